/*
 * Dagger module that wires application-wide services: preferences storage, a themed context, the
 * SQLDelight database, account storage, connectivity, messaging, error handling, analytics
 * trackers and app-interaction tracking. Providers feed each other. SharedPreferences become
 * AppPrefs, which backs account storage, the referrer receiver and prefs configuration. The
 * connectivity manager feeds a shared LiveData that the connectivity message delegate reads. The
 * error handler list plus a message delegate form the ErrorDelegate. Bindings marked @Singleton
 * are built once per component, the rest on every request.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.view.ContextThemeWrapper

import app.cash.sqldelight.db.SqlDriver

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.data.unauthenticated.DelightDatabase
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.android.jira.core.base.di.qualifier.broadcastreceiver.ReferrerReceiver
import com.atlassian.android.jira.core.common.external.google.DefaultGoogleApiProvider
import com.atlassian.android.jira.core.common.external.google.GoogleApiProvider
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.StoringReferrerReceiver
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraAnonymousEventTrackerImpl
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.UnauthenticatedEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AccountRepositoryImpl
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.currentaccount.DefaultCurrentAccountStorage
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.DefaultGlobalSiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider
import com.atlassian.android.jira.core.common.internal.data.remote.connectivity.ConnectedToInternetLiveData
import com.atlassian.android.jira.core.common.internal.data.remote.connectivity.ConnectivityMessageDelegate
import com.atlassian.android.jira.core.common.internal.data.remote.connectivity.DefaultConnectivityMessageDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.DefaultMessageDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.error.DefaultErrorDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.AccountAuthenticationErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.AlertLinkingErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.AndroidPermissionErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.AttachmentIoErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.BadRequestErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.CatchAllErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.GoogleApiAvailabilityErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.JiraPermissionErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.MediaViewerDownloadErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.MediaViewerOpenErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.MultiAccountAuthenticationErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.NetworkErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.NetworkTimeoutErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.OAuthCredentialsErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.SQLFailureErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.SecondaryFetchErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.SessionTokenExpiredHandler
import com.atlassian.android.jira.core.common.internal.util.android.ConfigureAppPrefsUseCase
import com.atlassian.android.jira.core.common.internal.util.android.DefaultConfigureAppPrefsUseCase
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepositoryImpl
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionUseCaseImpl
import com.atlassian.android.jira.core.features.discovery.data.local.AppInteractionDao
import com.atlassian.android.jira.core.features.discovery.data.local.AppInteractionDaoImpl
import com.atlassian.android.jira.core.features.discovery.data.local.DbAppInteractionQueries
import com.atlassian.android.jira.core.features.discovery.domain.IncrementIssuesTabInteractionUseCase
import com.atlassian.android.jira.core.features.discovery.domain.IncrementIssuesTabInteractionUseCaseImpl
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.presentation.utils.datetime.DefaultDateTimeProvider
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.AttachmentTooLargeErrorHandler
import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.jira.infrastructure.account.AccountRepositoryListener
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.jira.infrastructure.account.domain.JiraUserContextRepository
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.jira.infrastructure.experimentsclient.discovery.AppInteractionUseCase
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The class and every provider are open, so a subclass module can override any single binding
 * while inheriting the rest.
 */
@Module
open class BaseApplicationModule {

    /**
     * Unscoped, so each injection gets a new wrapper around the application with R.style.AppTheme
     * applied; attributes and views resolved through it use that theme rather than whatever theme
     * the caller's own context carries.
     */
    @Provides
    @DefaultAppTheme
    open fun provideDefaultAppThemedContext(application: Application): Context =
        ContextThemeWrapper(application, R.style.AppTheme)

    /**
     * A single AppPrefs over the shared preferences, so account storage, the referrer receiver and
     * prefs configuration all read and write the same store.
     */
    @Provides
    @Singleton
    open fun provideAppPrefs(prefs: SharedPreferences) = AppPrefs(prefs)

    /**
     * Mode 0 is Context.MODE_PRIVATE, so the "JiraPrefs" file is only readable by this app;
     * changing the name would start from an empty store.
     */
    @Provides
    @Singleton
    open fun provideSharedPreferences(application: Application): SharedPreferences =
        application.getSharedPreferences("JiraPrefs", 0)

    /**
     * Not scoped: each request wraps the injected SqlDriver in a new DelightDatabase, so sharing
     * of the underlying connection depends on how the driver itself is scoped.
     */
    @Provides
    open fun provideDelightDatabase(sqlDriver: SqlDriver): DelightDatabase = DelightDatabase(sqlDriver)

    /**
     * Exposes the app-interaction query set of the database so the DAO layer can depend on the
     * queries alone instead of the whole database.
     */
    @Provides
    open fun providesAppInteractionQueries(db: DelightDatabase): DbAppInteractionQueries =
        db.dbAppInteractionQueries

    /**
     * The arguments are positional and must match the AccountRepositoryImpl constructor order. The
     * current-account storage is built here over the same AppPrefs that is also passed in
     * directly, so both see the same values. The analytics tracker is the JiraV3EventTracker bound
     * below to the anonymous tracker, and blocking work is given the Io dispatcher.
     */
    @Provides
    @Singleton
    open fun provideAccountRepository(
        authApi: AuthApi,
        userContextRepository: JiraUserContextRepository,
        appPrefs: AppPrefs,
        dateTimeProvider: DateTimeProvider,
        errorEventLogger: ErrorEventLogger,
        accountRepositoryListener: AccountRepositoryListener,
        analytics: JiraV3EventTracker,
        @Scheduler(type = Scheduler.Type.Io) ioDispatcher: CoroutineDispatcher,
    ): AccountRepository =
        AccountRepositoryImpl(
            accountRepositoryListener,
            DefaultCurrentAccountStorage(appPrefs), authApi, userContextRepository, appPrefs, dateTimeProvider,
            errorEventLogger,
            ioDispatcher,
            analytics,
        )

    /**
     * Looks up the platform service once and caches it for the component's lifetime.
     */
    @Provides
    @Singleton
    open fun provideConnectivityManager(application: Application): ConnectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Singleton so every observer of internet connectivity shares one LiveData over the same
     * ConnectivityManager instead of each registering its own.
     */
    @Provides
    @Singleton
    open fun provideConnectedToInternetLiveData(connectivityManager: ConnectivityManager): ConnectedToInternetLiveData =
        ConnectedToInternetLiveData(connectivityManager)

    /**
     * Unscoped: every injection point, including the connectivity and error delegates built here,
     * gets its own DefaultMessageDelegate instance.
     */
    @Provides
    open fun provideMessageDelegate(): MessageDelegate = DefaultMessageDelegate()

    /**
     * The explicit cast makes the inferred return type the ConnectivityMessageDelegate interface;
     * without it Dagger would bind only the concrete class and requests for the interface would go
     * unsatisfied.
     */
    @Provides
    open fun provideConnectivityMessageDelegate(
        connectedToInternetLiveData: ConnectedToInternetLiveData,
        messageDelegate: MessageDelegate
    ) =
        DefaultConnectivityMessageDelegate(connectedToInternetLiveData, messageDelegate) as ConnectivityMessageDelegate

    /**
     * The list keeps the order written here, with CatchAllErrorHandler last, and
     * DefaultErrorDelegate receives it in that order, so place a new handler deliberately. The
     * four authentication-related handlers share one AuthenticationDelegate, the attachment size
     * handler comes from the graph, and SecondaryFetchErrorHandler gets the feature-flag Boolean
     * provided below.
     */
    @Provides
    open fun provideDefaultErrorHandlers(
        authenticationDelegate: AuthenticationDelegate,
        attachmentTooLargeErrorHandler: AttachmentTooLargeErrorHandler,
        @FetchDevelopmentSummary fetchDevelopmentSummary: Boolean,
        tracker: JiraV3EventTracker
    ) = ErrorHandlers(
        listOf(
            AccountAuthenticationErrorHandler(authenticationDelegate),
            AndroidPermissionErrorHandler(),
            AttachmentIoErrorHandler(),
            attachmentTooLargeErrorHandler,
            BadRequestErrorHandler(),
            GoogleApiAvailabilityErrorHandler(),
            JiraPermissionErrorHandler(),
            MediaViewerDownloadErrorHandler(),
            MediaViewerOpenErrorHandler(),
            MultiAccountAuthenticationErrorHandler(authenticationDelegate),
            NetworkTimeoutErrorHandler(),
            SessionTokenExpiredHandler(authenticationDelegate),
            OAuthCredentialsErrorHandler(authenticationDelegate),
            SecondaryFetchErrorHandler(fetchDevelopmentSummary),
            AlertLinkingErrorHandler(),
            NetworkErrorHandler(),
            SQLFailureErrorHandler(),
            CatchAllErrorHandler(tracker)
        )
    )

    /**
     * Unscoped, so the flag is read from the application-scoped client each time the Boolean is
     * injected, with false passed as the second argument of the lookup; a consumer keeps whatever
     * value it got at construction.
     */
    @Provides
    @FetchDevelopmentSummary
    open fun provideFetchDevelopmentSummaryFlag(
        @ConfigClient(scope = ConfigClient.Scope.Application)
        featureFlagClient: FeatureFlagClient
    ): Boolean = featureFlagClient.getCurrentFlagValue(
        BooleanKey("jira-mobile-is-fetch-development-summary-show-error-enabled"),
        false
    )

    /**
     * Combines a fresh message delegate with the ordered handler list; the ErrorHandlers type is
     * what lets Dagger find that list.
     */
    @Provides
    open fun provideErrorDelegate(
        messageDelegate: MessageDelegate,
        defaultErrorHandlers: ErrorHandlers
    ): ErrorDelegate =
        DefaultErrorDelegate(messageDelegate, defaultErrorHandlers)

    /**
     * ErrorEventLogger is a Kotlin object, so every provision returns the same instance after
     * calling init with the application again.
     */
    @Provides
    open fun provideErrorEventLogger(application: Application): ErrorEventLogger = ErrorEventLogger.apply { init(application) }

    /**
     * The anonymous tracker is the graph's only JiraV3EventTracker here, so the account repository
     * and CatchAllErrorHandler both report through it; singleton so they share one instance.
     */
    @Provides
    @Singleton
    open fun provideJiraAnonymousEventTracker(
        atlassianAnonymousTracking: AtlassianAnonymousTracking,
        jiraUfoExperienceTracker: JiraUfoExperienceTracker
    ): JiraV3EventTracker =
        JiraAnonymousEventTrackerImpl(atlassianAnonymousTracking, jiraUfoExperienceTracker)

    /**
     * Binds the general event tracker to UnauthenticatedEventTracker, which needs no dependencies.
     */
    @Provides
    @Singleton
    open fun provideJiraEventTracker(): JiraEventTracker = UnauthenticatedEventTracker()

    /**
     * Unscoped, so each request builds a new provider over the application.
     */
    @Provides
    open fun provideGoogleApiProvider(application: Application): GoogleApiProvider =
        DefaultGoogleApiProvider(application)

    /**
     * New DefaultDateTimeProvider per request; the account repository receives one for its time
     * values.
     */
    @Provides
    open fun provideDateTimeProvider(): DateTimeProvider = DefaultDateTimeProvider()

    /**
     * Configures preferences through the same singleton AppPrefs used elsewhere in this module.
     */
    @Provides
    open fun provideConfigureAppPrefsUseCase(appPrefs: AppPrefs): ConfigureAppPrefsUseCase =
        DefaultConfigureAppPrefsUseCase(appPrefs)

    /**
     * Singleton receiver qualified with ReferrerReceiver; requests must carry that qualifier to
     * get it, and it stores what it receives into AppPrefs.
     */
    @Provides
    @Singleton
    @ReferrerReceiver
    open fun provideReferrerReceiver(appPrefs: AppPrefs): BroadcastReceiver = StoringReferrerReceiver(appPrefs)

    /**
     * Empty by default, adding no extra analytics destinations; an overriding module can return a
     * non-empty set.
     */
    @Provides
    open fun provideAdditionalAnalyticsDestinations(): Set<Destination> = emptySet()

    /**
     * Site lookup backed by the same AuthApi the account repository uses.
     */
    @Provides
    open fun provideGlobalSiteProvider(authApi: AuthApi): GlobalSiteProvider =
        DefaultGlobalSiteProvider(authApi)

    @Provides
    @Singleton
    open fun bindIncrementIssueTabAppInteraction(impl: IncrementIssuesTabInteractionUseCaseImpl): IncrementIssuesTabInteractionUseCase =
        impl

    /**
     * Same interface-to-implementation pattern: one DAO instance is shared by everything asking
     * for AppInteractionDao.
     */
    @Provides
    @Singleton
    open fun provideAppInteractionDao(impl: AppInteractionDaoImpl): AppInteractionDao = impl

    /**
     * Single repository instance behind the AppInteractionRepository interface.
     */
    @Provides
    @Singleton
    open fun provideAppInteractionRepository(impl: AppInteractionRepositoryImpl): AppInteractionRepository =
        impl

    /**
     * Exposes the discovery implementation under the experiments-client AppInteractionUseCase
     * interface as one shared instance.
     */
    @Provides
    @Singleton
    open fun provideAppInteractionUseCase(impl: AppInteractionUseCaseImpl): AppInteractionUseCase = impl

    /**
     * Wraps the handler list in its own named type that still behaves as a List through
     * delegation, so the graph keys it by this class rather than by a generic List that other
     * modules might also provide.
     */
    class ErrorHandlers(handlers: List<ErrorHandler>) : List<ErrorHandler> by handlers
}
