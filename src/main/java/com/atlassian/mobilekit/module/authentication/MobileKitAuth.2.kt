package com.atlassian.mobilekit.module.authentication

import android.content.Context
import android.os.SystemClock
import androidx.annotation.DrawableRes
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.experiments.wrap
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.module.authentication.tokens.AuthDevTokenDomainConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthProductionTokenDomainConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthStagingTokenDomainConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.user.UserContextProvider

/**
 * Builds the library entry point: creates MobileKitAuth, runs init with the caller's services,
 * then logs a creation analytics event.
 */
fun AuthApi(
    context: Context,

    config: AuthConfig,
    @DrawableRes logoId: Int,
    valuePropAssets: List<OnBoardingFrame>,
    buildMode: BuildMode,

    notificationService: AtlassianNotificationService,
    eventTracker: AtlassianAnonymousTracking,
    devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
    devicePolicyApi: DevicePolicyApi,
    deviceComplianceModuleApi: DeviceComplianceModuleApi,
    experimentsClient: ExperimentsClient,
    userContextProvider: UserContextProvider? = null
): AuthApi {
    val wrappedExperimentsClient = experimentsClient.wrap()
    // Stamped before construction so timeElapsed covers construction plus init, in milliseconds;
    // uptimeMillis cannot jump backwards when the wall clock is changed.
    val createdAt = SystemClock.uptimeMillis()
    // The application context outlives any Activity, so long-lived library objects built from it
    // never hold the caller's Activity.
    val applicationContext = context.applicationContext
    val authInternalSettings = AuthInternalSettings(context.applicationContext)

    // Initialize the library
    val authImpl = MobileKitAuth(
        context = applicationContext,
        buildMode = buildMode,
        authInternalSettings = authInternalSettings,
        experimentsClient = wrappedExperimentsClient
    )

    authImpl.init(
        eventTracker,
        notificationService,
        config,
        devicePolicyCoreModuleApi,
        devicePolicyApi,
        deviceComplianceModuleApi,
        logoId,
        valuePropAssets,
        userContextProvider
    )

    // Track GAS event for library creation
    val timeElapsed = SystemClock.uptimeMillis() - createdAt
    // Logged only after init returns; if init throws, no creation event is sent.
    eventTracker
        .screenTracker(GASAuthEvents.AuthScreen.NONE.screenName)
        .track()
        .action(
            GASAuthEvents.AuthAction.CREATED.actionName,
            GASAuthEvents.AuthActionSubject.MOBILE_AUTH_LIB.subjectName
        )
        .setTags(listOf("identityMobilePlatform"))
        .setAttributes(mapOf("timeElapsed" to timeElapsed))
        .log()

    return authImpl
}

// When building the public Auth Config, it is way more convenient for users of the lib to
// build the AuthTokenDomainConfigs as a list so they can be more agnostic of what environment are there or not
// but this lib uses them as 3 separated config for better type safety.
// This converts back a good public AuthConfig into the internal AuthTokenConfig.
fun AuthTokenConfig(authConfig: AuthConfig): AuthTokenConfig {
    // Each slot keeps the last domain seen for its environment, so a later duplicate overwrites an
    // earlier one.
    var production: AuthProductionTokenDomainConfig? = null
    var staging: AuthStagingTokenDomainConfig? = null
    var development: AuthDevTokenDomainConfig? = null

    for (domainConfig in authConfig.domains) {
        // Environments other than PROD, STG and DEV are skipped.
        when (domainConfig.authEnvironment) {
            AuthEnvironment.PROD -> production = AuthProductionTokenDomainConfig(domainConfig.oauthClientId)
            AuthEnvironment.STG -> staging = AuthStagingTokenDomainConfig(domainConfig.oauthClientId)
            AuthEnvironment.DEV -> development = AuthDevTokenDomainConfig(domainConfig.oauthClientId)
            else -> Unit
        }
    }

    // A production domain is required: with no PROD entry in authConfig.domains, production!!
    // throws. Staging and development may stay null. Product ids go into a hash set, so duplicates
    // collapse.
    return AuthTokenConfig(
        products = authConfig.productIds.map { it.id }.toHashSet(),
        oauthRedirectUrl = authConfig.oauthRedirectUrl,
        oauthScopes = authConfig.oauthScopes,
        oauthInstantAppRedirectUrl = authConfig.oauthInstantAppRedirectUrl,
        productionTokenDomainConfig = production!!,
        stagingTokenDomainConfig = staging,
        devTokenDomainConfig = development,
        emailValidationStrategy = authConfig.emailValidationStrategy
    )
}
