/*
 * Declares the application-wide Dagger graph that needs no signed-in account. The listed modules
 * supply the bindings, and the interface's provision methods hand selected objects to code that
 * holds the component instead of being injected. Dagger generates the implementation at compile
 * time. Factory.create takes the Application and an AccountRepositoryListener as bound instances,
 * and everything else is built from the modules when first requested. Bindings scoped @Singleton
 * live as long as the component instance, so creating a second component yields a second, separate
 * set of singletons.
 */
package com.atlassian.android.jira.core.di.unauthenticated

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkerFactory

import com.atlassian.android.jira.core.app.JiraAppDelegate
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.android.jira.core.base.di.unauthenticated.VersionCode
import com.atlassian.android.jira.core.base.di.unauthenticated.VersionName
import com.atlassian.android.jira.core.common.external.google.GoogleApiProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthInterceptorFactory
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider
import com.atlassian.android.jira.core.common.internal.data.pii.AllAccountsPersonallyIdentifiableInformationCleaner
import com.atlassian.android.jira.core.features.appupdate.domain.GetAppUpdateUseCase
import com.atlassian.android.jira.core.features.appupdate.domain.SaveFlexibleUpdateUseCase
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.android.jira.core.features.discovery.domain.IncrementIssuesTabInteractionUseCase
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.jira.feature.debugger.DebugInterceptorProvider
import com.atlassian.jira.feature.debugger.DebuggerPrefs
import com.atlassian.jira.feature.debugger.DebuggerUIProvider
import com.atlassian.jira.feature.debugger.impl.analytics.data.db.DbDebuggerAnalyticQueries
import com.atlassian.jira.feature.debugger.impl.analytics.domain.AnalyticDebuggerRepository
import com.atlassian.jira.feature.debugger.impl.network.data.db.DbDebuggerNetworkQueries
import com.atlassian.jira.feature.feedback.FeedbackModuleFacade
import com.atlassian.jira.feature.profile.SiteProviderRetriever
import com.atlassian.jira.feature.push.notification.channel.IsPushNotificationGrantedUseCase
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationActionHelperRetriever
import com.atlassian.jira.feature.push.notification.registration.domain.GetPushDeviceNameUseCase
import com.atlassian.jira.feature.push.notification.registration.domain.GetPushRegistrationIdUseCase
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.PushRegistrations
import com.atlassian.jira.feature.push.notification.registration.domain.UpdatePushDeviceNameUseCase
import com.atlassian.jira.feature.settings.AppLocaleUseCase
import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.jira.feature.settings.JiraThemeUseCase
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepository
import com.atlassian.jira.feature.widget.issue.counter.widget.data.JnaAppWidgetDataProviderRetriever
import com.atlassian.android.jira.core.widget.common.JNAWidgetTracker
import com.atlassian.jira.feature.widget.issue.counter.widget.impl.data.LaunchIntentProvider
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.jira.infrastructure.account.AccountRepositoryListener
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.jira.infrastructure.account.LoginNavigation
import com.atlassian.android.jira.core.features.mdm.LogoutFromAllUseCase
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker
import com.atlassian.jira.infrastructure.connectivity.ConnectivityStatus
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient
import com.atlassian.jira.infrastructure.experimentsclient.discovery.AppInteractionUseCase
import com.atlassian.jira.infrastructure.foldable.FoldableDataRepository
import com.atlassian.jira.infrastructure.navigation.deeplink.DeepLinkNavigationProvider
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate
import com.atlassian.jira.jsm.ops.notification.OpsNotificationActionHelperRetriever
import com.atlassian.jira.jsm.ops.notification.OpsNotificationManagerRetriever
import com.atlassian.jira.jsm.ops.notification.OpsNotificationMessageHelperRetriever
import com.atlassian.jira.jsm.ops.user.info.OpsUserInfoUseCaseRetriever
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceTracker
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.eus.EUSModuleApi
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.module.user.LogoutDelegate
import com.google.android.play.core.appupdate.AppUpdateManager

import com.atlassian.android.jira.core.app.ReRegisterForPushModule
import com.atlassian.android.jira.core.base.di.ConcurrencyModule
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule
import com.atlassian.android.jira.core.base.di.unauthenticated.ConcurrentExperienceTrackerModule
import com.atlassian.android.jira.core.base.di.unauthenticated.UfoTrackerModule
import com.atlassian.android.jira.core.common.internal.util.image.GlideModule
import com.atlassian.android.jira.core.di.BaseActivityModule
import com.atlassian.android.jira.core.features.appupdate.di.AppUpdateModule
import com.atlassian.android.jira.core.features.deeplink.di.DeeplinkDispatchActivityModule
import com.atlassian.android.jira.core.features.settings.push.di.DoNotDisturbSettingsModule
import com.atlassian.android.jira.core.widget.di.JNAWidgetUnauthenticatedModule
import com.atlassian.jira.infrastructure.account.impl.UnauthenticatedAccountModule
import com.atlassian.jira.infrastructure.connectivity.impl.ConnectivityModule
import com.atlassian.jira.infrastructure.experimentsclient.impl.ExperimentsClientModule
import com.atlassian.jira.feature.debugger.impl.analytics.di.AnalyticDebuggerModule
import com.atlassian.jira.feature.debugger.impl.di.DebuggerServiceModule
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule
import com.atlassian.jira.jsm.ops.notification.impl.di.OpsNotificationUnauthenticatedModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        UnauthenticatedModule::class,
        UnauthenticatedDataModule::class,
        ConcurrencyModule::class,
        BaseApplicationModule::class,
        UfoTrackerModule::class,
        ConcurrentExperienceTrackerModule::class,
        ApplicationAuthModule::class,
        AppLockProviderModule::class,
        AppUpdateModule::class,
        BaseActivityModule::class,
        GlideModule::class,
        DeeplinkDispatchActivityModule::class,
        ReRegisterForPushModule::class,
        WorkModule::class,
        UnauthenticatedAccountModule::class,
        ExperimentsClientModule::class,
        JNAWidgetUnauthenticatedModule::class,
        ConnectivityModule::class,
        DoNotDisturbSettingsModule::class,
        PushNotificationUnauthenticatedModule::class,
        OpsNotificationUnauthenticatedModule::class,
        DebuggerServiceModule::class,
        AnalyticDebuggerModule::class
    ]
)
/**
 * Each function with no parameters is a provision method: calling it returns the object the graph
 * builds for that type and qualifier. An unscoped binding gives a new instance on every call,
 * while a scoped binding returns the shared one.
 */
interface UnauthenticatedComponent {

    // region static
    @VersionName
    fun versionName(): String

    /**
     * versionName and versionCode both return String, so the qualifier annotations are the only
     * thing Dagger uses to tell them apart. Swapping the annotations would still compile but
     * return the other value.
     */
    @VersionCode
    fun versionCode(): String

    /**
     * The Context with this qualifier is also what UnauthenticatedDataModule.provideSqlDriver
     * takes, so the database driver is opened with the same Context this method returns.
     */
    @DefaultAppTheme
    fun appThemedContext(): Context

    /**
     * ErrorDelegate and MessageDelegate are separate types with their own bindings, so asking for
     * one never returns the other.
     */
    fun errorDelegate(): ErrorDelegate

    /**
     * The qualifier, including its Scope.Application argument, must match the providing binding
     * exactly. A FeatureFlagClient bound under a different scope value would not satisfy this
     * method.
     */
    @ConfigClient(ConfigClient.Scope.Application)
    fun featureFlagClient(): FeatureFlagClient

    fun analyticDestinations(): Set<@JvmSuppressWildcards Destination>

    /**
     * ExperienceTracker and ConcurrentExperienceTracker are requested as different types, so each
     * resolves to its own binding in the module list.
     */
    fun experienceTracker(): ExperienceTracker

    fun notificationManagerCompat(): NotificationManagerCompat

    fun appSwitcher(): AppSwitcher

    /**
     * Code outside the graph reaches the account repository here. The AccountRepositoryListener
     * given to Factory.create is available to whatever binding builds it.
     */
    fun accountRepository(): AccountRepository

    fun connectivityStatus(): ConnectivityStatus

    fun baseUrlBuilder(): BaseUrlBuilder

    fun authInterceptorFactory(): AuthInterceptorFactory

    fun appPrefs(): AppPrefs

    fun dateTimeProvider(): DateTimeProvider

    fun messageDelegate(): MessageDelegate

    fun googleApiProvider(): GoogleApiProvider

    fun foldableDataRepository(): FoldableDataRepository

    /**
     * Returns the platform ConnectivityManager as bound in the graph. Callers get the object, not
     * a fresh system-service lookup of their own.
     */
    fun connectivityManager(): ConnectivityManager

    fun concurrentExperienceTracker(): ConcurrentExperienceTracker

    fun authenticationDelegate(): AuthenticationDelegate

    fun authApi(): AuthApi

    fun eusApi(): EUSModuleApi

    fun application(): Application

    fun getLoginNavigation(): LoginNavigation

    fun globalSiteProvider(): GlobalSiteProvider

    /**
     * WorkModule binds WorkerFactory to DispatchingWorkerFactory, so this returns that dispatcher.
     * A WorkManager configured with it uses the graph-built worker factories.
     */
    fun workerFactory(): WorkerFactory

    fun imageLoader(): ImageLoader

    fun allAccountsPIICleaner(): AllAccountsPersonallyIdentifiableInformationCleaner
    // endregion

    fun jnaWidgetTracker(): JNAWidgetTracker

    /**
     * This is a separate binding from experienceTracker() and concurrentExperienceTracker(). Each
     * of the three types is resolved on its own.
     */
    fun jiraExperienceTracker(): JiraUfoExperienceTracker

    fun doNotDisturbSettingsProvider(): DoNotDisturbSettingsRepository

    // region debugger
    fun provideDebuggerPrefs(): DebuggerPrefs

    /**
     * This and the following debugger methods expose objects from the debugger modules in the
     * list. They are available without a signed-in account because they live in this component.
     */
    fun provideDbDebuggerAnalyticsQueries(): DbDebuggerAnalyticQueries

    fun provideAnalyticDebuggerRepository(): AnalyticDebuggerRepository

    fun provideDebuggerNetworkQueries(): DbDebuggerNetworkQueries

    /**
     * The debug interceptor provider is reachable here so that network setup outside the graph can
     * obtain it from the component.
     */
    fun provideDebugInterceptorProvider(): DebugInterceptorProvider

    fun provideDebuggerUIProvider(): DebuggerUIProvider
    // endregion

    fun provideExperimentsClient(): ExperimentsClient

    fun provideAppInteractionUseCase(): AppInteractionUseCase

    fun provideIsPushNotificationGrantedUseCase(): IsPushNotificationGrantedUseCase

    /**
     * PushRegistrations is available at this level, so callers can work with push registration
     * without an account-specific graph.
     */
    fun providePushRegistrations(): PushRegistrations

    fun provideLaunchActivityIntent(): LaunchIntentProvider

    fun provideDeepLinkNavigation(): DeepLinkNavigationProvider

    fun provideGetPushRegistrationIdUseCase(): GetPushRegistrationIdUseCase

    fun provideGetPushDeviceNameUseCase(): GetPushDeviceNameUseCase

    fun provideUpdatePushDeviceNameUseCase(): UpdatePushDeviceNameUseCase

    fun provideSiteProviderRetriever(): SiteProviderRetriever

    /**
     * The four retriever methods from here on return retriever types rather than the helpers
     * themselves. Each one is a separate binding.
     */
    fun notificationActionHelperRetriever(): NotificationActionHelperRetriever

    fun opsNotificationMessageHelperRetriever(): OpsNotificationMessageHelperRetriever

    fun opsNotificationActionHelperRetriever(): OpsNotificationActionHelperRetriever

    fun opsNotificationManagerRetriever(): OpsNotificationManagerRetriever

    fun opsUserInfoUseCaseRetriever(): OpsUserInfoUseCaseRetriever
    // region widgets WidgetIntegrationLib
    fun jnaAppWidgetDataProviderRetriever(): JnaAppWidgetDataProviderRetriever

    /**
     * AppLockProvider comes from AppLockProviderModule or another listed module. Asking for it
     * here builds it through the graph like any other binding.
     */
    fun appLockProvider(): AppLockProvider

    fun feedbackModuleFacade(): FeedbackModuleFacade

    fun provideLogoutDelegate(): LogoutDelegate

    /**
     * GetAppUpdateUseCase, SaveFlexibleUpdateUseCase and appUpdateManager() all resolve in this
     * same graph. AppUpdateDataSourceImpl also receives AppUpdateManager by injection, so it draws
     * from the same binding this method exposes.
     */
    fun getAppUpdateUseCase(): GetAppUpdateUseCase

    fun themeUseCase(): JiraThemeUseCase

    fun logoutFromAllUseCase(): LogoutFromAllUseCase

    /**
     * Returns JiraAppDelegate from the graph. Whether repeated calls share an instance depends on
     * how its binding is scoped.
     */
    fun getJiraAppDelegate(): JiraAppDelegate

    fun saveFlexibleUpdateUseCase(): SaveFlexibleUpdateUseCase

    /**
     * This is the Play Core AppUpdateManager binding that AppUpdateDataSourceImpl uses for update
     * checks.
     */
    fun appUpdateManager(): AppUpdateManager
    // endregion

    // region user onboarding
    fun appInteractionRepository(): AppInteractionRepository

    /**
     * The onboarding use case and the repository before it come from the same graph, so the use
     * case's dependencies are built with the same module bindings.
     */
    fun incrementIssueTabInteractionUseCase(): IncrementIssuesTabInteractionUseCase
    // endregion

    // region app locale
    fun localeUseCase(): AppLocaleUseCase
    // endregion

    // Each @BindsInstance represent a dependency provided when creating the component
    @Component.Factory
    interface Factory {
        /**
         * Each call builds a new, independent graph. Both arguments are non-null Kotlin types and
         * become bindings any module can inject.
         */
        fun create(
            @BindsInstance application: Application,
            @BindsInstance accountRepositoryListener: AccountRepositoryListener
        ): UnauthenticatedComponent
    }
}
