/*
 * Gives an editor view of stored feature flags together with local overrides kept in a separate
 * interceptor store; both stores are built from the same context and identifier. Reads run on the
 * IO dispatcher. They pair each stored flag with the interceptor's flag for the same identifier,
 * or null when there is none. Writes go only to the interceptor: putFlag records an override and
 * restoreFlag deletes it, so the underlying store is never changed here.
 */
package com.atlassian.mobilekit.module.featureflags.editor

import android.content.Context
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.DoubleKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey
import com.atlassian.mobilekit.module.featureflags.StringKey
import com.atlassian.mobilekit.module.featureflags.store.FeatureFlagStore
import com.atlassian.mobilekit.module.featureflags.store.StoreFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class FeatureFlagEditorImpl(context: Context, identifier: String) : FeatureFlagEditor {

    private val ioDispatcher: CoroutineContext by lazy { Dispatchers.IO }
    private val store: FeatureFlagStore = StoreFactory.createFeatureFlagStore(context, identifier)
    private val interceptor: FeatureFlagStore = StoreFactory.createInterceptorStore(context, identifier)

    override suspend fun getAllFlags(): List<FeatureFlagData<*>> {
        return withContext(ioDispatcher) {
            // Stored identifiers carry no type, so each one is tried as Boolean, then Double, then
            // String. The first type for which the store returns a flag wins, and identifiers that
            // match none are left out of the list.
            store.getAllFeatureFlagKeys().mapNotNull { identifier ->
                (
                    BooleanKey(identifier).let { key ->
                        store.getFeatureFlag(key.identifier, Boolean::class)?.let { flag ->
                            FeatureFlagData(key, flag, interceptor.getFeatureFlag(key.identifier, Boolean::class))
                        }
                    } ?: DoubleKey(identifier).let { key ->
                        store.getFeatureFlag(key.identifier, Double::class)?.let { flag ->
                            FeatureFlagData(key, flag, interceptor.getFeatureFlag(key.identifier, Double::class))
                        }
                    } ?: StringKey(identifier).let { key ->
                        store.getFeatureFlag(key.identifier, String::class)?.let { flag ->
                            FeatureFlagData(key, flag, interceptor.getFeatureFlag(key.identifier, String::class))
                        }
                    }
                    )
            }
        }
    }

    /**
     * Returns null when the store has no flag of the key's type, even if an override exists for
     * it.
     */
    override suspend fun <T : Any> getFlag(key: FeatureFlagKey<T>): FeatureFlagData<T>? {
        return withContext(ioDispatcher) {
            store.getFeatureFlag(key.identifier, key.type)?.let { flag ->
                FeatureFlagData(key, flag, interceptor.getFeatureFlag(key.identifier, key.type))
            }
        }
    }

    /**
     * This is not suspending and does not switch dispatchers, so the write runs on the caller's
     * thread.
     */
    override fun <T : Any> putFlag(key: FeatureFlagKey<T>, featureFlag: FeatureFlag<T>) {
        interceptor.putFeatureFlag(key.identifier, key.type, featureFlag)
    }

    override fun <T : Any> restoreFlag(key: FeatureFlagKey<T>) {
        interceptor.removeFeatureFlag(key.identifier)
    }
}
