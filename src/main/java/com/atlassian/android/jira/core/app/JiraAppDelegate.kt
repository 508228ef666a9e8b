/*
 * Sets up the app once the process starts and follows the user's account changes. onCreate
 * installs the RxJava 2 error handler and applies the saved theme. It then starts feedback,
 * compliance and push work, and launches the feature-flag and install-referrer calls in a
 * process-wide coroutine scope. initWithAccount and logout move the user context, feedback data,
 * notification channels and push registration to or away from one account. Each account's Dagger
 * graph is held in AuthenticatedComponentCache: it is built on first use through
 * authenticatedComponentFor and dropped on logout, and androidInjector chooses between that
 * per-account graph and the application injector.
 */
package com.atlassian.android.jira.core.app

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.authenticated.AccountEntryPoint
import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.JiraReferrerUseCase
import com.atlassian.android.jira.core.common.external.mobilekit.feedback.AccountFeedbackDataProvider
import com.atlassian.android.jira.core.common.internal.presentation.base.JiraTheme
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.android.jira.core.common.internal.util.android.ConfigureAppPrefsUseCase
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.di.authenticated.AuthenticatedComponent
import com.atlassian.android.jira.core.di.authenticated.AuthenticatedComponentCache
import com.atlassian.android.jira.core.di.authenticated.DaggerAuthenticatedComponent
import com.atlassian.android.jira.core.di.unauthenticated.UnauthenticatedComponent
import com.atlassian.android.jira.core.features.config.FetchFeatureFlagsUseCase
import com.atlassian.android.jira.core.features.notification.channels.ChannelUseCases
import com.atlassian.android.jira.core.peripheral.datasync.FetchFreshDataUseCase
import com.atlassian.android.jira.core.peripheral.push.registration.ReRegisterForPushUseCase
import com.atlassian.android.jira.core.peripheral.push.registration.UnregisterReason
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.PushRegistrations
import com.atlassian.jira.feature.feedback.FeedbackModuleFacade
import com.atlassian.jira.feature.settings.JiraThemeUseCase
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.jira.infrastructure.account.domain.JiraUserContextRepository
import com.atlassian.android.jira.core.common.internal.presentation.message.error.Process
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.module.feedback.FeedbackExperienceTracker
import com.atlassian.mobilekit.module.user.LogoutDelegate
import com.atlassian.mobilekit.module.user.WorkspaceContext
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rx.Completable
import rx.Scheduler
import javax.inject.Inject
import javax.inject.Singleton

private const val LOG_TAG = "JiraAppDelegate"

/**
 * The application's work, apart from the [Application] class itself: what runs when the process
 * starts, what follows when the user switches to an account or logs out of one, and the graph of
 * each signed-in account.
 */
@Singleton
class JiraAppDelegate @Inject constructor(
    private val app: Application,
    private val unauthenticatedComponent: UnauthenticatedComponent,
    private val authenticatedComponentCache: AuthenticatedComponentCache,
    private val appPrefs: AppPrefs,
    private val accountRepository: AccountRepository,
    private val configureAppPrefsUseCase: ConfigureAppPrefsUseCase,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    private val pushRegistrations: PushRegistrations,
    private val channelUseCases: ChannelUseCases,
    private val feedbackModuleFacade: FeedbackModuleFacade,
    private val feedbackExperienceTracker: FeedbackExperienceTracker,
    private val freshDataFetchScheduler: FetchFreshDataUseCase,
    private val reRegisterForPushScheduler: ReRegisterForPushUseCase,
    private val appInjector: DispatchingAndroidInjector<Any>,
    private val fetchFeatureFlags: FetchFeatureFlagsUseCase,
    @ConfigClient(scope = ConfigClient.Scope.Application)
    private val featureFlagClient: FeatureFlagClient,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val devicePolicyApi: DevicePolicyApi,
    private val anonymousTracking: AtlassianAnonymousTracking,
    private val installReferrerUseCase: JiraReferrerUseCase,
    @Process private val externalScope: CoroutineScope,
    private val deviceComplianceModuleApi: DeviceComplianceModuleApi,
    private val experimentsClient: ExperimentsClient,
    private val logoutDelegate: LogoutDelegate,
    private val userContextRepository: JiraUserContextRepository,
    private val themeUseCase: JiraThemeUseCase,
) {

    /**
     * Screens launched with an account ([AccountEntryPoint]) are injected from that account's
     * graph; every other Android type from the application's own.
     */
    val androidInjector: AndroidInjector<Any> = AndroidInjector { instance ->
        if (instance is AccountEntryPoint) {
            // The graph is built as part of this call when the account has none cached yet, so the
            // first screen of an account can create it.
            authenticatedComponentFor(instance.account).androidInjector().inject(instance)
        } else {
            appInjector.inject(instance)
        }
    }

    fun onCreate() {
        // Set first, so later work in this method already reports undelivered RxJava 2 errors to
        // it; the Completable below is RxJava 1 and reports through its own error callback
        // instead.
        RxJavaPlugins.setErrorHandler(DefaultRxErrorHandler)
        applyTheme()
        configureAppPrefsUseCase.configure()

        feedbackModuleFacade.init(app, anonymousTracking, feedbackExperienceTracker)
        // At startup no account is attached to feedback; initWithAccount replaces this provider
        // with one that carries the account, and logout restores this account-less one.
        feedbackModuleFacade.setFeedbackDataProvider(AccountFeedbackDataProvider(null, firebaseRemoteConfig, null))
        // A device that falls out of compliance logs its accounts out through the app's logout.
        deviceComplianceModuleApi.registerDeviceComplianceLogoutListener(logoutDelegate)

        freshDataFetchScheduler.execute()
        reRegisterForPushScheduler.execute()

        // Registrations of accounts that are gone are dropped, and accounts without one get one.
        Completable.fromAction {
            // The two calls run one after the other in one action on the io scheduler:
            // registerAccounts starts only once cleanup's get() has returned, and an exception
            // from either ends the chain in the error callback, which logs it.
            pushRegistrations.cleanup().get()
            pushRegistrations.registerAccounts().get()
        }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({}, { ErrorEventLogger.logError(it) })

        // Each step has its own try, so a failed feature-flag fetch still lets the
        // install-referrer step run; every caught throwable goes through nonFatalOrThrow before it
        // is logged.
        externalScope.launch {
            try {
                fetchFeatureFlags.execute()
            } catch (e: Throwable) {
                Sawyer.safe.e(LOG_TAG, e.nonFatalOrThrow(), "Feature flags fetch failed")
            }
            try {
                installReferrerUseCase.execute()
            } catch (e: Throwable) {
                Sawyer.safe.e(LOG_TAG, e.nonFatalOrThrow(), "Install referrer failed")
            }
        }
    }

    /**
     * The user is now on [account]: its graph is built, the user context, the feedback data and the
     * notification channels follow it, and the device registers for its pushes.
     */
    fun initWithAccount(account: Account) {
        Sawyer.unsafe.d(LOG_TAG, "init with account: %s", account.uniqueId)
        // The user context is switched to this account's ids before its graph is built or its
        // channels and pushes are set up.
        userContextRepository.updateContext(
            WorkspaceContext(account.localAuthId, account.accountId, account.orgId, account.workspaceAri)
        )
        // Called only for its effect: the graph is built and cached now, so later injections for
        // this account reuse it; the return value is unused.
        authenticatedComponentFor(account)
        feedbackModuleFacade.setFeedbackDataProvider(AccountFeedbackDataProvider(account, firebaseRemoteConfig, null))
        // The channel use case is built for the account and run right away.
        channelUseCases.userLogin(account).execute()
        // Push registration is started last, after the graph is built and the channel use case's
        // execute call.
        pushRegistrations.register(account)
    }

    /**
     * The user logged out of [account]: its pushes stop, its notification channels go and its
     * graph is dropped (the graph's coroutines are cancelled with it).
     */
    fun logout(account: Account) {
        Sawyer.unsafe.d(LOG_TAG, "logout account: %s", account.uniqueId)
        // Push unregistration comes first, while the account's graph is still in the cache;
        // removeComponent is the last step.
        pushRegistrations.unregister(account, UnregisterReason.Logout)
        channelUseCases.userLogout(account, appPrefs).execute()
        feedbackModuleFacade.setFeedbackDataProvider(AccountFeedbackDataProvider(null, firebaseRemoteConfig, null))
        authenticatedComponentCache.removeComponent(account)
    }

    /**
     * The graph of [account]: the one built before while it stays signed in, else a new one.
     */
    fun authenticatedComponentFor(account: Account): AuthenticatedComponent =
        authenticatedComponentCache.getOrCreate(account) {
            // The account becomes part of the new graph, and unauthenticatedComponent is passed in
            // as the component it depends on.
            DaggerAuthenticatedComponent.builder()
                .account(account)
                .component(unauthenticatedComponent)
                .build()
        }

    // The when has no else branch, so a new JiraTheme value must get a night mode here before the
    // code compiles.
    private fun applyTheme() {
        AppCompatDelegate.setDefaultNightMode(
            when (themeUseCase.get()) {
                // MODE_NIGHT_FOLLOW_SYSTEM lets the device's dark setting decide; LIGHT and DARK
                // force the mode regardless of it.
                JiraTheme.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                JiraTheme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                JiraTheme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            }
        )
    }
}
