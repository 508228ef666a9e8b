/*
 * Keeps data shared by all feature-flag clients in one preferences file: a device-wide UUID and
 * the time stored for expired-store removal. The UUID is created lazily on first request and
 * persisted, so later calls return the same value.
 */
package com.atlassian.mobilekit.module.featureflags.store

import android.content.Context

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.PreferenceStoreMapperIml
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.atlassian.mobilekit.module.featureflags.Dependencies

import java.util.UUID

/**
 * An implementation of [SharedFeatureFlagStore]
 */
internal class SharedFeatureFlagStoreImpl(
    context: Context,
    asynchronousWrite: Boolean,
) : SharedFeatureFlagStore {

    private val store: PreferenceStore by lazy {
        SharedPreferenceStore(
            context = context,
            storeName = "fx3.shared-feature-flag-store",
            asynchronousWrite = asynchronousWrite,
            mapper = PreferenceStoreMapperIml(gson = Dependencies.gson),
        )
    }
    private val uuidKey = Key<String>("shared-uuid", String::class.java)
    /**
     * The boxed Long class is used because the stored value may be absent.
     */
    private val removeExpiredStoreKey = Key<Long>("remove-expired-store", Long::class.javaObjectType)

    override fun getSharedUUID(): String {
        // Locks on the class, not the instance, so two instances cannot both see no UUID and write
        // different ones.
        synchronized(SharedFeatureFlagStoreImpl::class.java) {
            var storedUuid = store.get(uuidKey)
            if (storedUuid == null) {
                storedUuid = UUID.randomUUID().toString()
                store.put(uuidKey, storedUuid)
            }
            return storedUuid
        }
    }

    override fun getRemoveExpiredStoreTime(): Long {
        // Returns 0 when no time has been stored yet.
        return store.get(removeExpiredStoreKey) ?: 0L
    }

    override fun setRemoveExpiredStoreTime(millis: Long) {
        store.put(removeExpiredStoreKey, millis)
    }
}
