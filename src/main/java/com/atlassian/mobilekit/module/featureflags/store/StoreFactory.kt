package com.atlassian.mobilekit.module.featureflags.store

import android.content.Context

/**
 * Every store file is named with the "fx3." prefix, so that StorePurgerImpl can find the ones that
 * expired.
 */
internal object StoreFactory {
    fun createSharedStore(context: Context): SharedFeatureFlagStore =
        SharedFeatureFlagStoreImpl(context, asynchronousWrite = true)

    /**
     * The values fetched for the client with this identifier.
     */
    fun createFeatureFlagStore(context: Context, identifier: String): FeatureFlagStore =
        FeatureFlagStoreImpl(context, asynchronousWrite = true, name = "fx3.$identifier")

    /**
     * The values overridden in the editor for the client with this identifier; they win over the
     * fetched ones.
     */
    fun createInterceptorStore(context: Context, identifier: String): FeatureFlagStore =
        FeatureFlagStoreImpl(context, asynchronousWrite = false, name = "fx3.$identifier.interceptor")
}
