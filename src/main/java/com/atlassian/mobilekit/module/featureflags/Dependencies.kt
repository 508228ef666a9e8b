/*
 * Holds process-wide shared objects for the feature-flag module: a dispatcher provider, a Gson
 * built on first use with custom adapters, and one shared flag store created on first request from
 * the context passed in.
 */
package com.atlassian.mobilekit.module.featureflags

import android.content.Context
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.module.featureflags.store.SharedFeatureFlagStore
import com.atlassian.mobilekit.module.featureflags.store.StoreFactory
import com.atlassian.mobilekit.module.featureflags.network.FeatureFlagData
import com.atlassian.mobilekit.module.featureflags.network.FeatureFlagDataAdapter
import com.atlassian.mobilekit.module.featureflags.store.EvaluationReasonAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object Dependencies {
    internal val dispatcherProvider = DispatcherProvider()
    /**
     * Built on first access; the registered adapters decide how FeatureFlagData and any
     * EvaluationReason subtype are read and written.
     */
    internal val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(FeatureFlagData::class.java, FeatureFlagDataAdapter())
            .registerTypeHierarchyAdapter(EvaluationReason::class.java, EvaluationReasonAdapter())
            .create()
    }
    /**
     * Volatile so a store published inside the lock is seen by the unlocked fast-path read above
     * it.
     */
    @Volatile
    private var sharedStore: SharedFeatureFlagStore? = null

    internal fun getSharedFeatureFlagStore(context: Context): SharedFeatureFlagStore {
        val currentStore = this.sharedStore
        if (currentStore != null) {
            return currentStore
        }
        // Double-checked locking so the shared store is created only once
        return synchronized(this) {
            // Re-read under the lock, since another thread may have created the store after the
            // first check.
            val lockedStore = this.sharedStore
            if (lockedStore != null) {
                lockedStore
            } else {
                // Only the first caller's context is used; later calls get this store whatever
                // context they pass.
                val newStore = StoreFactory.createSharedStore(context)
                this.sharedStore = newStore
                newStore
            }
        }
    }
}
