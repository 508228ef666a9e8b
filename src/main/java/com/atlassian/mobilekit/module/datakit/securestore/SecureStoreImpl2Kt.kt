/*
 * Public factory that builds a SecureStore from a config and Android Context while keeping the
 * implementation class internal; analytics stay off unless a provider is passed.
 */
@file:JvmName("SecureStoreImpl2Kt")

package com.atlassian.mobilekit.module.datakit.securestore

import android.content.Context

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.datakit.SecureStore

@Suppress("FunctionName")
public fun SecureStore(
    config: SecureStoreConfig,
    context: Context,
    contextTracking: AnalyticsContextProvider? = null,
): SecureStore = SecureStoreImpl2(config, context, contextTracking)
