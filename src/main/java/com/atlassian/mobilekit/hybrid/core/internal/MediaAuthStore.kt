/*
 * Keeps per-collection auth JSON in an in-memory map backed by a secure store that is obtained
 * through a DeferredInitializer delegate and may be null. Writes update the map at once and
 * persist on a background coroutine, while reads check the map before the store. getInstance
 * shares one process-wide instance, and only the arguments of the first call take effect.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import android.content.Context

import com.atlassian.mobilekit.coroutines.DeferredInitializer
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.SecureStore
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class MediaAuthStore(private val ioDispatcher: CoroutineDispatcher, storeProvider: DeferredInitializer<SecureStore>) {
    private val secureStore: SecureStore? by storeProvider
    private val memoryCache = ConcurrentHashMap<String, String>()

    /*
     * Writes are asynchronous, reads are synchronous
     */
    fun putAuthJson(collectionName: String, json: String) {
        // Putting the JSON already cached for that collection writes and launches nothing.
        if (memoryCache[collectionName] != json) { // Quick cache check
            // Updating the cache here and only launching an extra coroutine if the value needs to be replaced
            memoryCache[collectionName] = json
            GlobalScope.launch(ioDispatcher) {
                try {
                    secureStore?.put(collectionName.toKey(), json)
                } catch (e: Exception) {
                    try {
                        // A failed write resets the store, and the original write error is logged
                        // even when the reset also fails.
                        secureStore?.resetStore()
                    } catch (e: Exception) {
                        Sawyer.safe.wtf(TAG, e, "Couldn't reset Secure Store")
                    }
                    Sawyer.safe.wtf(TAG, e, "Couldn't write to Secure Store")
                }
            }
        }
    }

    fun getAuthJson(collectionName: String): String? {
        // A cache miss reads the store on the caller's thread, and the value read is not cached. A
        // null store, a missing key and a read error all give null.
        return memoryCache[collectionName] ?: try {
            secureStore?.get(collectionName.toKey())
        } catch (e: Exception) {
            Sawyer.safe.wtf(TAG, e, "Couldn't read from Secure Store")
            null
        }
    }

    private fun String.toKey() = Key(this, String::class.java)

    companion object {
        private const val TAG = "MediaAuthStore"

        @Volatile
        private var instance: MediaAuthStore? = null

        fun getInstance(
            context: Context,
            ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
            storeProvider: DeferredInitializer<SecureStore> = createDeferredInitializer(context, ioDispatcher)
        ): MediaAuthStore =
            instance ?: synchronized(this) {
                // Second check inside the lock, so two threads racing on first use still create a
                // single instance.
                instance
                    ?: MediaAuthStore(ioDispatcher, storeProvider).also { instance = it }
            }

        // The store is built over the shared preferences file "fabric-media-auth-store".
        private fun createDeferredInitializer(context: Context, ioDispatcher: CoroutineDispatcher): DeferredInitializer<SecureStore> = DeferredInitializer(ioDispatcher, GlobalScope) {
            com.atlassian.mobilekit.module.datakit.securestore.SecureStore(
                SharedPreferenceStore(context, "fabric-media-auth-store"),
                context
            )
        }
    }
}
