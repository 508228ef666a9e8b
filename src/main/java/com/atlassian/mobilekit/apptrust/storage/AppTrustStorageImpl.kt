package com.atlassian.mobilekit.apptrust.storage

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.SecureStore
import com.atlassian.mobilekit.module.datakit.securestore.SecureStoreConfig
import com.atlassian.mobilekit.module.datakit.securestore.SecureStore

class AppTrustStorageImpl(
    private val secureStore: SecureStore
) : AppTrustStorage {

    companion object {
        private const val TAG = "AppTrustStorageImpl"
    }

    constructor(context: Context) : this(
        SecureStore(
            SecureStoreConfig.FilesBasedConfig("app-trust-store"),
            context
        )
    )

    internal fun getKey(key: String): Key<AppTrustEntry> {
        return Key(
            identifier = key,
            type = AppTrustEntry::class.java
        )
    }

    override fun getAppTrustEntry(key: String): AppTrustEntry? =
        try {
            secureStore.get(getKey(key))
        } catch (ex: Exception) {
            Sawyer.safe.wtf(TAG, ex, "Reading data from SecureStore failed")
            null
        }

    override fun saveAppTrustEntry(key: String, entry: AppTrustEntry) {
        try {
            secureStore.put(
                key = getKey(key),
                value = entry
            )
        } catch (ex: Exception) {
            Sawyer.safe.wtf(TAG, ex, "Writing data to SecureStore failed")
            try {
                secureStore.resetStore()
            } catch (innerEx: Exception) {
                Sawyer.safe.wtf(TAG, innerEx, "Resetting SecureStore failed")
            }
        }
    }
}
