/*
 * Construction alone starts the work. The init block launches a collector on the io dispatcher in
 * its own CoroutineScope rather than one passed in, and it runs for as long as
 * appRestrictionsState keeps emitting. Of each emitted config, only loginAccount reaches storage,
 * wrapped in a DevicePolicyConfig.
 */
package com.atlassian.mobilekit.devicepolicycore.repository

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics
import com.atlassian.mobilekit.devicepolicycore.analytics.GASDevicePolicyCoreEvents
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsDataSource
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyConfig
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stores each app restrictions config that the data source emits; a storage failure is only
 * logged and tracked.
 */
class AppRestrictionsRepository(
    private val dataSource: AppRestrictionsDataSource,
    private val devicePolicyDataApi: DevicePolicyDataApi,
    private val analytics: DevicePolicyCoreAnalytics,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * Each instance starts its own collector, so two repositories built on one data source save
     * every config twice.
     */
    init {
        CoroutineScope(dispatcherProvider.io).launch {
            dataSource.appRestrictionsState.collect { appRestrictionsConfig ->
                try {
                    // The try sits inside collect, so a failed save skips only that config and the
                    // collector keeps receiving later ones.
                    devicePolicyDataApi.saveAppRestrictionsConfigData(DevicePolicyConfig(appRestrictionsConfig.loginAccount))
                } catch (e: Exception) {
                    Sawyer.unsafe.d(TAG, "Storage error when saving app config", e.message)
                    analytics.trackPlatformEvent(GASDevicePolicyCoreEvents.storeAppConfigErrorEvent)
                }
            }
        }
    }

    /**
     * Re-reads the app restrictions; the change reaches storage through the data source's flow.
     */
    fun updateAppRestrictions() {
        dataSource.handleAppRestrictionsUpdate()
    }

    companion object {
        private const val TAG = "AppRestrictionsRepository"
    }
}
