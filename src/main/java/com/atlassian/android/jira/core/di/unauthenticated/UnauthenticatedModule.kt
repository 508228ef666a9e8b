/*
 * Declares the Dagger bindings of the app-wide, unauthenticated graph: platform services,
 * analytics and feature-flag clients, device policy and compliance modules, version strings, and
 * builders of intents that open app activities. Many bindings are retrievers. These are anonymous
 * objects that take an Account and, only when called, look up that account's authenticated
 * component through JiraApp and return one of its objects, so code in this graph reaches
 * per-account objects without injecting them. Methods marked @Singleton give one shared instance
 * per component, and the others run again on every injection. The anonymous tracker feeds the
 * feature-flag client, the app switcher and both device modules, and Dagger builds the device
 * policy core before the two bindings that take it.
 */
package com.atlassian.android.jira.core.di.unauthenticated

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkManager

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.app.JiraApp
import com.atlassian.android.jira.core.app.LauncherActivity
import com.atlassian.android.jira.core.app.login.LoginNavigationImpl
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.data.unauthenticated.DelightDatabase
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.android.jira.core.base.di.qualifier.broadcastreceiver.ReferrerReceiver
import com.atlassian.android.jira.core.base.di.unauthenticated.VersionCode
import com.atlassian.android.jira.core.base.di.unauthenticated.VersionName
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticPropertiesHelper
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticScreenTrackingHelper
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTrackerRetriever
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.identityApiPrivateHost
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.productIdsList
import com.atlassian.android.jira.core.common.external.mobilekit.feedback.FeedbackExperienceTrackerImpl
import com.atlassian.android.jira.core.common.external.mobilekit.feedback.FeedbackModuleFacadeImpl
import com.atlassian.android.jira.core.common.internal.data.pii.AllAccountsPersonallyIdentifiableInformationCleaner
import com.atlassian.android.jira.core.common.internal.data.pii.DefaultAllAccountsPersonallyIdentifiableInformationCleaner
import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivity
import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivityProvider
import com.atlassian.android.jira.core.features.filter.issues.FilterTabIntentProvider
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.mdm.DefaultLogoutFromAllUseCase
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationQueries
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.jira.feature.feedback.FeedbackModuleFacade
import com.atlassian.jira.feature.inapp.notifications.domain.GenericNotificationsClientRetriever
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.jira.feature.profile.SiteProviderRetriever
import com.atlassian.jira.feature.push.notification.OpenActionIntentProvider
import com.atlassian.android.jira.core.peripheral.push.common.NotificationActionHelper
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationActionHelperRetriever
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationCommentHelper
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationCommentHelperRetriever
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationIntentProvider
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationTabIntentProvider
import com.atlassian.jira.feature.push.notification.smartexperiences.domain.NotificationSmartRepliesUseCase
import com.atlassian.jira.feature.push.notification.smartexperiences.domain.NotificationSmartRepliesUseCaseRetriever
import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.jira.feature.widget.issue.counter.widget.data.JnaAppWidgetDataProvider
import com.atlassian.jira.feature.widget.issue.counter.widget.data.JnaAppWidgetDataProviderRetriever
import com.atlassian.jira.feature.widget.issue.counter.widget.impl.data.LaunchIntentProvider
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationHelper
import com.atlassian.jira.infrastructure.account.AuthenticationHelperRetriever
import com.atlassian.jira.infrastructure.account.LoginNavigation
import com.atlassian.android.jira.core.features.mdm.LogoutFromAllUseCase
import com.atlassian.jira.infrastructure.account.domain.JiraUserContextRepository
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import com.atlassian.android.jira.core.common.internal.presentation.message.error.Process
import com.atlassian.jira.infrastructure.foldable.FoldableDataRepository
import com.atlassian.jira.infrastructure.foldable.FoldableDataRepositoryImpl
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.jira.jsm.ops.notification.OpsNotificationActionHelper
import com.atlassian.jira.jsm.ops.notification.OpsNotificationActionHelperRetriever
import com.atlassian.jira.jsm.ops.notification.OpsNotificationManager
import com.atlassian.jira.jsm.ops.notification.OpsNotificationManagerRetriever
import com.atlassian.jira.jsm.ops.notification.OpsNotificationMessageHelper
import com.atlassian.jira.jsm.ops.notification.OpsNotificationMessageHelperRetriever
import com.atlassian.jira.jsm.ops.user.info.GetOpsUserInfoUseCase
import com.atlassian.jira.jsm.ops.user.info.OpsUserInfoUseCaseRetriever
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyConfiguration
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.analytics.atlassian.AtlassianTrackingFactory
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.module.feedback.FeedbackExperienceTracker
import com.google.android.gms.analytics.CampaignTrackingReceiver
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

/**
 * The module holds one provider method per binding, so the function-count static-analysis rule is
 * silenced here rather than splitting the module.
 */
@Suppress("TooManyFunctions")
@Module
internal class UnauthenticatedModule {

    @Singleton
    @Provides
    fun provideDbPushRegistrationQueries(
        delightDatabase: DelightDatabase
    ): DbPushRegistrationQueries {
        return delightDatabase.dbPushRegistrationQueries
    }

    /**
     * The compat wrapper is built from the injected themed context once and shared, so every
     * caller posts notifications through the same instance.
     */
    @Singleton
    @Provides
    fun provideNotificationManagerCompat(
        @DefaultAppTheme context: Context
    ): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    /**
     * Kotlin gives internal members a module-suffixed JVM name; the annotation fixes that name
     * explicitly, with the dollar sign escaped inside the string template.
     */
    @Singleton
    @Provides
    @JvmName("provideAuthenticationHelper\$impl_release")
    internal fun provideAuthenticationHelper(): AuthenticationHelperRetriever {
        // The helper is looked up per call for the given account, so two calls with different
        // accounts return helpers from different authenticated components. Unlike most retrievers
        // here it passes the caller's context straight to JiraApp.from rather than its
        // applicationContext.
        return object : AuthenticationHelperRetriever {
            override fun getAuthenticationHelper(
                context: Context,
                account: Account
            ): AuthenticationHelper {
                return JiraApp.from(context)
                    .authenticatedComponentFor(account)
                    .authenticationHelper()
            }
        }
    }

    /**
     * Unscoped, so this runs on each injection; FirebaseRemoteConfig.getInstance returns the
     * default Firebase instance, so callers still share one config object.
     */
    @Provides
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }

    /**
     * Unscoped, so each injection point receives its own new facade instance.
     */
    @Provides
    fun provideFeedbackModuleFacade(): FeedbackModuleFacade {
        return FeedbackModuleFacadeImpl()
    }

    /**
     * The tracker reports feedback experience events through the injected v3 analytics tracker; a
     * new wrapper is made per injection.
     */
    @Provides
    fun provideFeedbackExperienceTracker(
        analytics: JiraV3EventTracker
    ): FeedbackExperienceTracker {
        return FeedbackExperienceTrackerImpl(analytics)
    }

    /**
     * The resolver is read from the themed context once and cached for the component's lifetime.
     */
    @Singleton
    @Provides
    fun provideContentResolver(
        @DefaultAppTheme
        context: Context
    ): ContentResolver {
        return context.contentResolver
    }

    /**
     * The qualifier keeps this one-element set apart from any other Set<BroadcastReceiver> in the
     * graph; callers get a mutable hash set holding a single campaign tracking receiver.
     */
    @ReferrerReceiver
    @Singleton
    @Provides
    fun provideReferrerReceivers(): Set<BroadcastReceiver> = hashSetOf(CampaignTrackingReceiver())

    /**
     * Singleton, so the cleaner and its feature-flag client, account repository, analytics, prefs
     * and clock are shared by every caller; the flag client is the application-scoped one bound
     * below, not a per-account client.
     */
    @Provides
    @Singleton
    fun provideAllAccountsPersonallyIdentifiableInformationCleaner(
        @DefaultAppTheme
        context: Context,
        @ConfigClient(scope = ConfigClient.Scope.Application)
        featureFlagClient: FeatureFlagClient,
        accountRepository: AccountRepository,
        analytics: JiraV3EventTracker,
        appPrefs: AppPrefs,
        dateTimeProvider: DateTimeProvider
    ): AllAccountsPersonallyIdentifiableInformationCleaner {
        return DefaultAllAccountsPersonallyIdentifiableInformationCleaner(
            context,
            featureFlagClient,
            accountRepository,
            analytics,
            appPrefs,
            dateTimeProvider
        )
    }

    /**
     * The return type is inferred as WorkManager; getInstance returns the process-wide instance,
     * and passing the application context avoids holding any shorter-lived context.
     */
    @Singleton
    @Provides
    fun provideWorkManager(
        application: Application
    ) = WorkManager.getInstance(application.applicationContext)

    @Singleton
    @Provides
    fun provideImageLoader(): ImageLoader = ImageLoader()

    /**
     * The app switcher records through the anonymous tracker, so it works before any account is
     * signed in.
     */
    @Singleton
    @Provides
    fun provideAppSwitcherModule(
        application: Application,
        atlassianAnonymousTracking: AtlassianAnonymousTracking
    ): AppSwitcher = AppSwitcher.createModule(application, atlassianAnonymousTracking)

    /**
     * The implementation is written with its full package because the imported FeatureFlagClient
     * name already refers to the mobilekit interface returned here.
     */
    @Singleton
    @Provides
    @ConfigClient(scope = ConfigClient.Scope.Application)
    fun provideFeatureFlagClient(
        application: Application,
        tracker: AtlassianAnonymousTracking
    ): FeatureFlagClient = com.atlassian.android.jira.core.features.config.FeatureFlagClient(application, tracker)

    /**
     * The tracker is built for the product named jira with the default product family and a fixed
     * version string, then every Destination from the injected set is attached. The value returned
     * is whatever addDestinations returns, and that single instance is what the flag client, app
     * switcher and device modules all receive.
     */
    @Singleton
    @Provides
    fun provideAtlassianAnonymousTracking(
        application: Application,
        destinations: Set<Destination>
    ): AtlassianAnonymousTracking = AtlassianTrackingFactory
        .getAtlassianAnonymousTracker(
            application,
            Product("jira", ProductFamily.DEFAULT.value, "158.1.4"),
            AnalyticPropertiesHelper.defaultProperties,
            AnalyticScreenTrackingHelper.defaultScreenTracking
        )
        .addDestinations(destinations)

    /**
     * identityApiPrivateHost() may return null; the elvis operator then supplies a fixed host, so
     * the configuration never holds a null host.
     */
    @Singleton
    @Provides
    fun provideDevicePolicyCoreModuleApi(
        tracking: AtlassianAnonymousTracking,
        application: Application,
        experimentsClient: ExperimentsClient,
        userContextRepository: JiraUserContextRepository
    ): DevicePolicyCoreModuleApi {
        // The app ARI and the product ids from productIdsList go to the device policy core as
        // they are; a change here changes what the core module is configured with.
        val configuration = DevicePolicyConfiguration(
            appAri = "ari:cloud:identity::app/android/com.atlassian.android.jira.core",
            productIds = productIdsList,
            prodApiPrivateHost = identityApiPrivateHost() ?: "api-private.company.example"
        )
        // The core module is created once with the anonymous tracker, the experiments client and
        // the user context repository as its user context provider, and is shared by the policy
        // and compliance bindings.
        return DevicePolicyCoreModuleApi.createModule(
            application = application,
            configuration = configuration,
            atlassianAnonymousTracking = tracking,
            experimentsClient = experimentsClient,
            userContextProvider = userContextRepository
        )
    }

    /**
     * Hands back the DevicePolicy object itself as the DevicePolicyApi; because core is a declared
     * parameter, Dagger creates the core module before this binding resolves.
     */
    @Singleton
    @Provides
    fun provideDevicePolicy(core: DevicePolicyCoreModuleApi): DevicePolicyApi = DevicePolicy

    /**
     * productName and productLogo are resource ids from R, not resolved text or images, so the
     * compliance module resolves them itself. The module also takes the policy API and core bound
     * above, and so is created after both.
     */
    @Singleton
    @Provides
    fun provideDeviceComplianceModule(
        tracking: AtlassianAnonymousTracking,
        application: Application,
        devicePolicyApi: DevicePolicyApi,
        core: DevicePolicyCoreModuleApi,
        experimentsClient: ExperimentsClient
    ): DeviceComplianceModuleApi = DeviceComplianceModuleApi.createModule(
        application = application,
        atlassianAnonymousTracking = tracking,
        productInfo = DeviceComplianceProductInfo(
            productName = R.string.jira_app_name,
            productLogo = R.drawable.jira_ic_white_jira_logo
        ),
        devicePolicyApi = devicePolicyApi,
        devicePolicyCoreModuleApi = core,
        experimentsClient = experimentsClient
    )

    /**
     * The use case logs out through the injected AuthenticationDelegate and is kept as a
     * singleton.
     */
    @Singleton
    @Provides
    fun provideLogoutFromAllUseCase(authenticationDelegate: AuthenticationDelegate): LogoutFromAllUseCase {
        return DefaultLogoutFromAllUseCase(authenticationDelegate)
    }

    /**
     * The version code is a fixed string, held as a singleton and marked with its own qualifier so
     * it cannot be mixed up with the version name string.
     */
    @Singleton
    @Provides
    @VersionCode
    fun provideVersionCode(): String = "158001004"

    /**
     * Also a fixed string, with no scope, so the value is rebuilt on each injection but is always
     * the same.
     */
    @Provides
    @VersionName
    fun provideVersionName(): String = "158.1.4"

    @Provides
    fun provideOpsUserInfoUseCaseRetriever(): OpsUserInfoUseCaseRetriever {
        // Resolves the account's authenticated component with the given context and returns that
        // component's ops user info use case, built per call.
        return object : OpsUserInfoUseCaseRetriever {
            override fun retrieveOpsUserInfoUseCase(
                context: Context,
                account: Account
            ): GetOpsUserInfoUseCase {
                val authenticatedComponent = JiraApp.from(context)
                    .authenticatedComponentFor(account)
                return authenticatedComponent.getOpsUserInfoUseCase()
            }
        }
    }

    @Provides
    fun provideJiraUserEventTrackerRetriever(
        @DefaultAppTheme
        context: Context
    ): JiraUserEventTrackerRetriever {
        // The themed context is captured at injection, and its applicationContext is used on each
        // call, so the retriever does not depend on which screen first requested it.
        return object : JiraUserEventTrackerRetriever {
            override fun getUserEventTracker(account: Account): JiraUserEventTracker {
                return JiraApp.from(context.applicationContext)
                    .authenticatedComponentFor(account)
                    .jiraUserEventTracker()
            }
        }
    }

    @Provides
    fun provideSiteProviderRetriever(
        @DefaultAppTheme
        context: Context
    ): SiteProviderRetriever {
        // Same lookup as the tracker retriever, returning the site provider of the given account's
        // authenticated component.
        return object : SiteProviderRetriever {
            override fun siteProviderRetriever(account: Account): SiteProvider {
                return JiraApp.from(context.applicationContext)
                    .authenticatedComponentFor(account)
                    .siteProvider();
            }
        }
    }

    @Provides
    fun provideLaunchActivityIntent(
        @DefaultAppTheme
        context: Context
    ): LaunchIntentProvider {
        // The intent targets LauncherActivity explicitly and is built from the context passed to
        // each call, not from the one injected here.
        return object : LaunchIntentProvider {
            override fun getLauncherIntent(context: Context): Intent {
                return Intent(context, LauncherActivity::class.java)
            }
        }
    }

    @Provides
    fun provideJnaAppWidgetDataProviderRetriever(
        @DefaultAppTheme
        context: Context
    ): JnaAppWidgetDataProviderRetriever {
        // Returns the widget data provider of the given account's authenticated component,
        // resolved on every call.
        return object : JnaAppWidgetDataProviderRetriever {
            override fun getJnaAppWidgetDataProvider(account: Account): JnaAppWidgetDataProvider {
                return JiraApp.from(context.applicationContext)
                    .authenticatedComponentFor(account)
                    .jnaAppWidgetDataProvider()
            }
        }
    }

    @Provides
    fun provideOpsNotificationActionHelperRetriever(): OpsNotificationActionHelperRetriever {
        // The four execute retrievers below share one pattern: the caller's context is reduced to
        // its applicationContext before the per-account component lookup, so an activity context
        // passed in is not the one handed on.
        return object : OpsNotificationActionHelperRetriever {
            override fun execute(
                context: Context,
                account: Account
            ): OpsNotificationActionHelper {
                return JiraApp.from(context.applicationContext)
                    .authenticatedComponentFor(account)
                    .opsNotificationActionHelper()
            }
        }
    }

    @Provides
    fun provideOpsNotificationMessageHelperRetriever(): OpsNotificationMessageHelperRetriever {
        // Returns the account's ops notification message helper from its authenticated component.
        return object : OpsNotificationMessageHelperRetriever {
            override fun execute(
                context: Context,
                account: Account
            ): OpsNotificationMessageHelper {
                return JiraApp.from(context.applicationContext)
                    .authenticatedComponentFor(account)
                    .opsNotificationMessageHelper()
            }
        }
    }

    @Provides
    fun provideNotificationActionHelperRetriever(): NotificationActionHelperRetriever {
        // Returns the account's notification action helper from its authenticated component.
        return object : NotificationActionHelperRetriever {
            override fun execute(
                context: Context,
                account: Account
            ): NotificationActionHelper {
                return JiraApp.from(context.applicationContext)
                    .authenticatedComponentFor(account)
                    .notificationActionHelper()
            }
        }
    }

    @Provides
    fun provideFilterTabIntent(
        @DefaultAppTheme
        context: Context
    ): FilterTabIntentProvider {
        // Uses the context captured at injection, so the filter tab intent is always built from
        // the themed context of this graph; the filter id is forwarded unchanged to MainActivity.
        return object : FilterTabIntentProvider {
            override fun getFilterTabIntent(filterId: Long): Intent {
                return MainActivity.getFilterTabIntent(context, filterId);
            }
        }
    }

    @Provides
    fun provideNotificationIntent(
        @DefaultAppTheme
        context: Context
    ): NotificationIntentProvider {
        // All five arguments are forwarded unchanged to LauncherActivity, which builds the final
        // intent around the given notification tab intent.
        return object : NotificationIntentProvider {
            override fun getNotificationIntent(
                context: Context,
                notificationTabIntent: Intent,
                uri: Uri,
                pushNotificationType: String,
                accountId: String
            ): Intent {
                return LauncherActivity.getNotificationIntent(
                    context,
                    notificationTabIntent,
                    uri,
                    pushNotificationType,
                    accountId
                )
            }
        }
    }

    @Provides
    fun provideNotificationTabIntent(
        @DefaultAppTheme
        context: Context
    ): NotificationTabIntentProvider {
        // The intent is built from the context passed in on each call.
        return object : NotificationTabIntentProvider {
            override fun getNotificationsTabIntent(context: Context): Intent {
                return MainActivity.getNotificationsTabIntent(context);
            }
        }
    }

    @Provides
    fun provideDeepLinkDispatchActivityIntent(
        @DefaultAppTheme
        context: Context
    ): DeepLinkDispatchActivityProvider {
        // Builds a new explicit intent to the deep link activity on every call, from the injected
        // context.
        return object : DeepLinkDispatchActivityProvider {
            override fun getIntent(): Intent =
                Intent(context, DeepLinkDispatchActivity::class.java)
        }
    }

    @Provides
    fun provideOpsNotificationCommentHelperRetriever(): NotificationCommentHelperRetriever {
        // Returns the notification comment helper of the given account's authenticated component.
        return object : NotificationCommentHelperRetriever {
            override fun execute(
                context: Context,
                account: Account
            ): NotificationCommentHelper {
                return JiraApp.from(context.applicationContext)
                    .authenticatedComponentFor(account)
                    .notificationCommentHelper()
            }
        }
    }

    @Provides
    fun provideGenericNotificationsClientRetriever(): GenericNotificationsClientRetriever {
        // The notifications client returned belongs to the given account's authenticated
        // component, so clients for different accounts stay separate.
        return object : GenericNotificationsClientRetriever {
            override fun execute(
                context: Context,
                account: Account
            ): NotificationsClient {
                return JiraApp.from(context.applicationContext)
                    .authenticatedComponentFor(account)
                    .genericNotificationsClient()
            }
        }
    }

    @Provides
    fun provideNotificationSmartRepliesUseCaseRetriever(): NotificationSmartRepliesUseCaseRetriever =
        object : NotificationSmartRepliesUseCaseRetriever {
            override fun execute(context: Context, account: Account): NotificationSmartRepliesUseCase {
                return JiraApp.from(context.applicationContext)
                    .authenticatedComponentFor(account)
                    .notificationSmartRepliesUseCase()
            }
        }

    /**
     * Unscoped, so each injection gets a new repository, but every one runs its work in the same
     * process-wide coroutine scope.
     */
    @Provides
    fun providesFoldableDataRepository(
        @Process coroutineScope: CoroutineScope
    ): FoldableDataRepository {
        return FoldableDataRepositoryImpl(coroutineScope)
    }

    @Provides
    fun provideOpsNotificationManagerRetriever(
        @DefaultAppTheme
        context: Context
    ): OpsNotificationManagerRetriever {
        // Resolves the component from the application context on each call and returns its ops
        // notification manager.
        return object : OpsNotificationManagerRetriever {
            override fun execute(context: Context, account: Account): OpsNotificationManager {
                val authenticatedComponent = JiraApp.from(context.applicationContext)
                    .authenticatedComponentFor(account)
                return authenticatedComponent.getOpsNotificationManager()
            }
        }
    }

    @Provides
    fun provideOpenActionIntentProvider(
        @DefaultAppTheme
        context: Context
    ): OpenActionIntentProvider {
        // The account id may be null and is passed through as is to DeepLinkDispatchActivity,
        // which builds the intent.
        return object : OpenActionIntentProvider {
            override fun getOpenActionIntent(
                context: Context,
                uri: Uri,
                uniqueAccountId: String?
            ): Intent {
                return DeepLinkDispatchActivity.getOpenActionIntent(context, uri, uniqueAccountId)
            }
        }
    }

    /**
     * Binds the interface to LoginNavigationImpl, which Dagger must be able to construct itself;
     * the binding is unscoped, so each request may get a new instance.
     */
    @Provides
    fun provideLoginNavigation(impl: LoginNavigationImpl): LoginNavigation {
        return impl
    }
}
