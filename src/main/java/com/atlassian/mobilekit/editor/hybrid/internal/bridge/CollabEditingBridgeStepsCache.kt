/*
 * Keeps at most one pending commit-steps broadcast per document while the collab connection is
 * down, and replays it after reconnecting. The caller calls load with a config, which pulls and
 * deletes any stored step for that document. Calling disconnected() makes emit keep the latest
 * matching broadcast. A "disconnect" event writes that step to a disk LRU store keyed by account
 * and document. A "data" event marks the connection as up again and re-sends the cached step
 * through emitFunction. The state they share is guarded by the object's monitor in the
 * synchronized methods.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.content.Context
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.editor.hybrid.CollabConfig
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.BlockingExpirableStore
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.DatakitFileStoreConfig
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.atlassian.mobilekit.io.MiB
import com.atlassian.mobilekit.uuids.Version3UUID
import kotlin.text.Charsets

// Caches commit steps emitted while disconnected, persists them on disconnect and re-sends them once collab data arrives.
internal class CollabEditingBridgeStepsCache(
    context: Context,
    private val accountId: String?,
    private val emitFunction: ((String, String) -> Unit)? = null,
    private val dataStoreProvider: () -> BlockingExpirableStore =
        {
            DatakitFileStoreConfig.FileStore(
                context.applicationContext,
                "CollabEditingStore",
                "offline_steps_dir",
                MemoryCacheType.None,
                DiskCacheType.LRU(CACHE_SIZE, Storage.INTERNAL),
            )
        },
) {

    private data class CollabEditStep(val args: String)

    data class PageStepData(
        private val config: CollabConfig,
        val lastStep: String,
    )

    // The store is built on first use, so the provider runs at most once per cache instance.
    private val dataStore by lazy { dataStoreProvider.invoke() }

    private fun key(ari: Ari): ExpirableKey<PageStepData> {
        // Key is the account id followed by a name-based UUID of the document ARI
        val uuid = Version3UUID.fromBytes(ari.toString().toByteArray(Charsets.UTF_8)).toString()
        // Because accountId is nullable, a null account produces the literal prefix "null" before
        // the UUID.
        return ExpirableKey(accountId + uuid, PageStepData::class.java)
    }

    private fun retrieveValue(store: BlockingExpirableStore, ari: Ari): PageStepData? {
        val key = key(ari)
        val data = store.get(key)
        // The entry is deleted as soon as it is read, so a stored step is handed back by at most
        // one load.
        store.remove(key)

        Sawyer.safe.v(TAG, "retrieveValue for $key")

        val pageData = data.value
        // A missing value or an expired entry both yield null.
        return if (pageData != null && !data.isExpired) {
            pageData
        } else null
    }

    private fun saveValue(store: BlockingExpirableStore, ari: Ari, data: PageStepData) {
        val key = key(ari)

        Sawyer.safe.v(TAG, "saveValue for $key")

        store.put(key, data)
    }

    private var connected = true
    private var cachedSteps: CollabEditStep? = null
    private var collabConfig: CollabConfig? = null

    @Synchronized
    fun load(config: CollabConfig) {
        collabConfig = config
        // Replaces any in-memory step with the stored one, or clears it when nothing valid was
        // stored.
        cachedSteps = retrieveValue(dataStore, config.documentAri)?.let { CollabEditStep(it.lastStep) }
    }

    @Synchronized
    fun onCollabEvent(event: String) {
        // Events other than "disconnect" and "data" are ignored.
        when (event) {
            "disconnect" -> flushCacheToDisk()
            "data" -> {
                connected = true
                sendCachedEvents()
            }
        }
    }

    private fun flushCacheToDisk() {
        val jsonArgs = cachedSteps?.args
        // Nothing is written unless a step is cached and load has set a config. Clearing the
        // config afterwards means a repeated disconnect without a new load writes nothing.
        if (jsonArgs != null && collabConfig != null) {
            saveValue(dataStore, collabConfig!!.documentAri, PageStepData(collabConfig!!, jsonArgs))
        }
        collabConfig = null
    }

    private fun sendCachedEvents() {
        Sawyer.safe.v(TAG, "sendCachedEvents")
        cachedSteps?.let {
            // Cleared before emitting so the same step cannot be replayed a second time.
            cachedSteps = null
            emitFunction?.invoke("broadcast", it.args)
        }
    }

    fun disconnected() {
        connected = false
    }

    @Synchronized
    fun emit(event: String, jsonArgs: String) {
        // Caching only happens after disconnected() and before the next "data" event. Each
        // matching broadcast overwrites the previous one, so only the newest commit is kept.
        if (!connected && event == "broadcast" && jsonArgs.startsWith("[{\"type\":\"steps:commit\"")) {
            cachedSteps = CollabEditStep(jsonArgs)
        }
    }

    companion object {
        private const val TAG = "CollabEditingBridgeStepsCache"

        /**
         * Upper bound for the disk LRU cache, which is 20 MiB expressed in bytes.
         */
        internal val CACHE_SIZE = 20.MiB.toBytes
    }
}
