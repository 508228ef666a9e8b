/*
 * Wires the sign-in stack that is used before any account is active. AuthApi is assembled from a
 * theme-wrapped context, an auth config, the logo, six onboarding frames, production build mode, a
 * notification service, device policy and compliance APIs and an experiments client. The EUS
 * module then takes that AuthApi together with the user context repository and logout delegate.
 * The remaining providers bind interfaces used elsewhere to their concrete types: the interceptor
 * factory and base URL builder read by the authenticated network module, and the token error
 * handler. They also expose the process-wide lifecycle owner. Every provider is unscoped, so each
 * injection of AuthApi or EUSModuleApi constructs a fresh instance.
 */
package com.atlassian.android.jira.core.di.unauthenticated

import android.app.Application
import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthInterceptorFactory
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.MkAuthInterceptorFactory
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.StargateUrlBuilder
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.getJiraConsolidatedAuthConfig
import com.atlassian.android.jira.core.common.external.mobilekit.mdm.DevicePolicyApiFactory
import com.atlassian.android.jira.core.common.internal.presentation.message.error.DefaultTokenErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.error.TokenErrorHandler
import com.atlassian.android.jira.core.peripheral.push.DefaultAtlassianNotificationService
import com.atlassian.jira.infrastructure.account.domain.JiraUserContextRepository
import com.atlassian.android.jira.core.common.internal.presentation.message.error.Process
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.eus.EUSModule
import com.atlassian.mobilekit.eus.EUSProductInfo
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.BuildMode
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.eus.EUSModuleApi
import com.atlassian.mobilekit.module.user.LogoutDelegate

import javax.inject.Provider
import dagger.Module
import dagger.Provides

@Module
class ApplicationAuthModule {

    /**
     * The onboarding frames are shown in list order, each pairing an illustration with a title
     * string. devicePolicyApiFactory.create() runs on every call, so each AuthApi gets its own
     * device policy API object, while the other collaborators are injected.
     */
    @Provides
    fun provideAuthApi(
        @DefaultAppTheme context: Context,
        anonymousTracking: AtlassianAnonymousTracking,
        devicePolicyCoreApi: DevicePolicyCoreModuleApi,
        devicePolicyApiFactory: DevicePolicyApiFactory,
        devicePolicyComplianceApi: DeviceComplianceModuleApi,
        experimentsClient: ExperimentsClient
    ): AuthApi = AuthApi(
        context = context,
        config = getJiraConsolidatedAuthConfig("158.1.4"),
        logoId = R.drawable.jira_ic_white_jira_logo,
        valuePropAssets = listOf(
            OnBoardingFrame(
                frameImage = com.atlassian.android.jira.core.app.R.drawable.jira_login_carousel_opening_illustration,
                title = R.string.value_proposition_opening_message
            ),
            OnBoardingFrame(
                frameImage = com.atlassian.android.jira.core.app.R.drawable.jira_welcome_page_issues,
                title = R.string.welcome_page_issue_message
            ),
            OnBoardingFrame(
                frameImage = com.atlassian.android.jira.core.app.R.drawable.jira_welcome_page_boards_and_backlog,
                title = R.string.welcome_page_boards_and_backlog_message
            ),
            OnBoardingFrame(
                frameImage = com.atlassian.android.jira.core.app.R.drawable.jira_welcome_page_stay_in_the_loop,
                title = R.string.welcome_page_stay_in_the_loop_message
            ),
            OnBoardingFrame(
                frameImage = com.atlassian.android.jira.core.app.R.drawable.jira_welcome_page_queues,
                title = R.string.welcome_page_queues_message
            ),
            OnBoardingFrame(
                frameImage = com.atlassian.android.jira.core.app.R.drawable.jira_welcome_page_sla,
                title = R.string.welcome_page_sla_message
            )
        ),
        buildMode = BuildMode.PRODUCTION,
        notificationService = DefaultAtlassianNotificationService(context),
        eventTracker = anonymousTracking,
        devicePolicyCoreModuleApi = devicePolicyCoreApi,
        devicePolicyApi = devicePolicyApiFactory.create(),
        deviceComplianceModuleApi = devicePolicyComplianceApi,
        experimentsClient = experimentsClient
    )

    @Provides
    @Process
    fun provideProcessLifecycleOwner(): LifecycleOwner = ProcessLifecycleOwner.get()

    /**
     * Resolution through Provider defers building MkAuthInterceptorFactory until get() runs.
     * Whether that call returns a shared instance depends on how MkAuthInterceptorFactory itself
     * is bound.
     */
    @Provides
    fun provideAuthInterceptorFactory(provider: Provider<MkAuthInterceptorFactory>): AuthInterceptorFactory =
        provider.get()

    /**
     * The EUS module receives the same AuthApi type used for sign-in. It reads user context from
     * the repository, and on logout it goes through the injected delegate.
     */
    @Provides
    fun provideEUSApi(
        application: Application,
        authApi: AuthApi,
        anonymousTracking: AtlassianAnonymousTracking,
        userContextRepository: JiraUserContextRepository,
        logoutDelegate: LogoutDelegate,
        experimentsClient: ExperimentsClient
    ): EUSModuleApi {
        return EUSModule(
            application = application,
            atlassianAnonymousTracking = anonymousTracking,
            authApi = authApi,
            productInfo = EUSProductInfo(
                R.string.jira_app_name,
                R.drawable.jira_ic_white_jira_logo
            ),
            userContextProvider = userContextRepository,
            logoutDelegate = logoutDelegate,
            experimentsClient = experimentsClient
        )
    }

    /**
     * Every BaseUrlBuilder consumer, including the authenticated base URL provider, gets the
     * StargateUrlBuilder implementation.
     */
    @Provides
    fun provideUrlBuilder(stargateUrlBuilder: StargateUrlBuilder): BaseUrlBuilder = stargateUrlBuilder

    /**
     * Callers that depend on TokenErrorHandler receive the injected DefaultTokenErrorHandler
     * instance.
     */
    @Provides
    fun tokenErrorHandler(tokenErrorHandler: DefaultTokenErrorHandler): TokenErrorHandler = tokenErrorHandler
}
