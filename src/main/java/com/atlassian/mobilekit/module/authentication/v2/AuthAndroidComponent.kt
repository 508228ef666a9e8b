/*
 * Declares the interface that exposes five shared authentication services on top of
 * LibAuthDiComponent, and the factory that builds it. A caller passes every external collaborator
 * to Factory.create once, then reads the services from the returned component's properties. The
 * factory arguments are the only outside inputs, so any service reachable from the component is
 * built from them and from the bindings the component supplies.
 */
package com.atlassian.mobilekit.module.authentication.v2

import android.content.Context

import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.di.LibAuthDiComponent
import com.atlassian.mobilekit.module.authentication.di.ProductLogo
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.refreshtoken.AuthTokenRefreshJobHandler
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutLifecycleListener
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.user.UserContextProvider

interface AuthAndroidComponent : LibAuthDiComponent {
    /**
     * Each property hands out a service built from the factory inputs, so callers obtain these
     * services from the component rather than building their own.
     */
    val accountStatsReporter: AccountStatsReporter
    val sessionTimeoutLifecycleListener: SessionTimeoutLifecycleListener
    val authAnalytics: AuthAnalytics
    val networkManager: NetworkManager
    val authTokenRefreshJobHandler: AuthTokenRefreshJobHandler

    /**
     * Builds the component, which is then the only source of these services.
     */
    interface Factory {
        fun create(
            eventTracker: AtlassianAnonymousTracking,
            context: Context,
            authInternalSettings: AuthInternalSettings,
            authConfig: AuthConfig,
            devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
            devicePolicyApi: DevicePolicyApi,
            deviceComplianceModuleApi: DeviceComplianceModuleApi,
            experimentsClient: ExperimentsClient,
            @ProductLogo productLogo: Int,
            valuePropAssets: List<OnBoardingFrame>,
            notificationService: AtlassianNotificationService,
            userContextProvider: UserContextProvider?,
        ): AuthAndroidComponent
    }
}
