package com.atlassian.mobilekit.module.authentication.v2

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import androidx.annotation.DrawableRes
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.BuildMode
import com.atlassian.mobilekit.module.authentication.DevicePolicyAccountDataProvider
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.config.AuthConfigValidator
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.di.AuthDaggerWrapper
import com.atlassian.mobilekit.module.authentication.experiments.wrap
import com.atlassian.mobilekit.module.authentication.managers.ConnectivityReceiver
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.user.UserContextProvider

/**
 * Builds the auth component through AuthDaggerWrapper and returns its AuthApi. The config is
 * validated for buildMode before it reaches the component.
 */
fun AuthApi(
    eventTracker: AtlassianAnonymousTracking,
    context: Context,
    authInternalSettings: AuthInternalSettings,
    authConfig: AuthConfig,
    devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
    devicePolicyApi: DevicePolicyApi,
    deviceComplianceModuleApi: DeviceComplianceModuleApi,
    experimentsClient: ExperimentsClient,
    @DrawableRes productLogo: Int,
    valuePropAssets: List<OnBoardingFrame>,
    notificationService: AtlassianNotificationService,
    buildMode: BuildMode,
    userContentProvider: UserContextProvider?
): AuthApi {
    return AuthDaggerWrapper.initComponent(context) {
        DaggerAuthAndroidComponent.factory().create(
            eventTracker,
            context,
            authInternalSettings,
            AuthConfigValidator(authConfig).validate(buildMode),
            devicePolicyCoreModuleApi,
            devicePolicyApi,
            deviceComplianceModuleApi,
            experimentsClient.wrap(),
            productLogo,
            valuePropAssets,
            notificationService,
            userContentProvider
        ).also { component ->
            devicePolicyCoreModuleApi.accountDataProvider = DevicePolicyAccountDataProvider(
                component.authApi,
                component.authAnalytics
            )
            // These steps run in order on the new component before initialize(). The device policy
            // provider and the connectivity receiver are wired first, so both exist once
            // initialize() runs.
            component.accountStatsReporter.reportOnInit()
            // Cancels any scheduled token refresh job at startup.
            component.authTokenRefreshJobHandler.cancelJobAsync()
            // Connectivity broadcasts are forwarded to the component's network manager.
            context.registerReceiver(
                ConnectivityReceiver(component.networkManager),
                IntentFilter(CONNECTIVITY_ACTION)
            )
            component.initialize()
        }
    }.authApi
}
