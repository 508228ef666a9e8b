/*
 * Stores string values by key in a named SharedPreferenceStore, as the Storage implementation. The
 * store is created lazily on the io dispatcher inside this class's own coroutine scope. Writes and
 * deletes are launched without waiting, while reads block the caller until the io lookup returns.
 */
package com.atlassian.mobilekit.module.emoji

import android.content.Context

import com.atlassian.mobilekit.coroutines.CoroutineScopeImpl
import com.atlassian.mobilekit.coroutines.DeferredInitializer
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class DiskStorage @JvmOverloads constructor(
    context: Context,
    val name: String = "EMOJI_PREFERENCES",
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider()
):Storage {

    private val coroutineScope = CoroutineScopeImpl(dispatcherProvider)

    internal val preferences by DeferredInitializer(dispatcherProvider.io, coroutineScope) {
        SharedPreferenceStore(context, name)
    }

    override fun putString(key: String, value: String?) {
        coroutineScope.launch(dispatcherProvider.io) {
            preferences.put(key.toKey(), value)
        }
    }

    /**
     * Blocks the calling thread until the disk read finishes; a missing or null stored value
     * yields defaultValue.
     */
    override fun getString(key: String, defaultValue: String?): String? = runBlocking {
        withContext(dispatcherProvider.io) {
            preferences.get(key.toKey()) ?: defaultValue
        }
    }

    /**
     * Launched in the scope's own dispatcher, then switched to io for the removal; the caller does
     * not wait for it.
     */
    override fun delete(key: String) {
        coroutineScope.launch {
            withContext(dispatcherProvider.io) {
                preferences.remove(key.toKey())
            }
        }
    }

    /**
     * The key is typed as nullable String so putString can store a null value.
     */
    private fun String.toKey() = Key<String?>(this, String::class)
}
