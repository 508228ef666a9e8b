/*
 * Holds the settings screen's state, seeded at construction from the feedback provider, the device
 * policy and the app-lock and debug preferences, then updated as the user acts. An app-lock change
 * takes three steps. appLockChecked stores a pending LocalAuthToChangeState, localAuthStarted
 * marks it begun, and updateAppLockSettings commits or reverts the preference, sets the lock
 * timeout and monitor, and clears the pending value. A user fetch started in init fills
 * isSiteAdmin, and clean disposes that subscription along with the base state. Logout and
 * analytics calls go straight to the profile use case and the tracker.
 */
package com.atlassian.android.jira.core.features.settings.general.model

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.arch.BaseState
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.common.external.jiraplatform.user.MyselfProvider
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.isSiteAdmin
import com.atlassian.android.jira.core.common.external.mobilekit.feedback.FeedbackProvider
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.common.internal.util.rx.completable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.common.internal.util.rx.observable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.features.profile.ProfileUseCasesFactory
import com.atlassian.android.jira.core.features.settings.general.data.analytics.SettingsAnalyticTracker
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import com.atlassian.kotlinx.coroutines.rx1.asObservable
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

/**
 * Equals 120,000; used as the local-auth timeout when app lock is turned on, while turning it off
 * sets 0.
 */
private const val LOCAL_AUTH_TIMEOUT = 2 * 60 * 1000L // 2 minutes

/**
 * The app-lock switch is checked when policy enforces local auth or the preference is saved. It is
 * enabled only when not enforced and local auth is available, so enforcement gives checked true
 * and enabled false.
 */
class DefaultSettingsScreenModel(
    private val feedbackProvider: FeedbackProvider,
    private val appLockProvider: AppLockProvider,
    private val appPrefs: AppPrefs,
    private val profileUseCaseFactory: ProfileUseCasesFactory,
    private val ioScheduler: Scheduler,
    myselfProvider: MyselfProvider,
    coroutineContext: CoroutineContext,
    private val tracker: SettingsAnalyticTracker,
    private val devicePolicyApi: DevicePolicyApi
) : BaseState<SettingsScreenState>(
    initialState = SettingsScreenState(
        feedbackProvider.isShakeForFeedbackEnabled(),
        AppLockState(
            isChecked = devicePolicyApi.enforceLocalAuth || appPrefs.localAuthEnabled().get(),
            isEnabled = !devicePolicyApi.enforceLocalAuth && appLockProvider.localAuthApi.isAvailable()
        ),
        "92.1.2",
        false,
        true,
        null,
        appPrefs.getBoolean("Debug_setting", false)
    ),
    coroutineContext = coroutineContext
),
    SettingsScreenModel {
    /**
     * Owns only the user fetch from init, so clean can cancel it.
     */
    private val myselfSubscription = CompositeSubscription()

    /**
     * Injected entry point; fixes the state's coroutine context to Dispatchers.Main.
     */
    @Inject constructor(
        feedbackProvider: FeedbackProvider,
        appLockProvider: AppLockProvider,
        appPrefs: AppPrefs,
        profileUseCaseFactory: ProfileUseCasesFactory,
        @Io ioScheduler: Scheduler,
        myselfProvider: MyselfProvider,
        tracker: SettingsAnalyticTracker,
        devicePolicyApi: DevicePolicyApi
    ) : this(
        feedbackProvider,
        appLockProvider,
        appPrefs,
        profileUseCaseFactory,
        ioScheduler,
        myselfProvider,
        Dispatchers.Main,
        tracker,
        devicePolicyApi
    )

    init {

        // Without observeOn, update runs on the io scheduler's thread; errors are not handled
        // here.
        myselfSubscription += myselfProvider
            .getMyself(ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED).asObservable()
            // We specifically don't observe on, this subscription just updates a piece of memory.
            .subscribeOn(ioScheduler)
            .subscribeWithNoErrorHandling {
                update {
                    copy(isSiteAdmin = it.data.isSiteAdmin)
                }
            }
    }

    override fun setShakeToSendFeedbackEnabled(isEnabled: Boolean) {
        withState {
            // Skipping equal values keeps repeated toggles from sending duplicate tracker events
            // or provider calls.
            if (isEnabled != value.isShakeToSendFeedbackEnabled) {
                tracker.trackShakeToSendFeedback(isEnabled)
                feedbackProvider.setShakeForFeedback(isEnabled)
                value = value.copy(isShakeToSendFeedbackEnabled = isEnabled)
            }
        }
    }

    override fun appLockChecked(isChecked: Boolean) {
        withState {
            // appLockState.isChecked does not change here, only in updateAppLockSettings, so the
            // switch keeps its old position until authentication finishes; this only queues the
            // request.
            if (isChecked != value.appLockState.isChecked) {
                tracker.sendAppLockTrackerEvent(isChecked)
                value = value.copy(shouldLocalAuth = LocalAuthToChangeState(appLockProvider.localAuthApi, isChecked))
            }
        }
    }

    /**
     * Reapplies the constructor's rule to current policy and preferences, replacing only
     * appLockState.
     */
    override fun checkForAppLockEligibility() {
        withState {
            value = value.copy(
                appLockState = AppLockState(
                    isChecked = devicePolicyApi.enforceLocalAuth || appPrefs.localAuthEnabled().get(),
                    isEnabled = !devicePolicyApi.enforceLocalAuth && appLockProvider.localAuthApi.isAvailable()
                )
            )
        }
    }

    override fun localAuthStarted(isChecked: Boolean, hasStarted: Boolean) {
        withState {
            // With no pending change, the safe call yields null, which differs from either
            // Boolean, so a new pending state is created; isChecked replaces any earlier intended
            // state.
            if (value.shouldLocalAuth?.hasStarted != hasStarted) {
                value = value.copy(
                    shouldLocalAuth = LocalAuthToChangeState(appLockProvider.localAuthApi, isChecked, hasStarted)
                )
            }
        }
    }

    /**
     * Fire-and-forget on the io scheduler; the state is not updated from the result.
     */
    override fun logout() {
        profileUseCaseFactory.logoutUseCase()
            .execute()
            .subscribeOn(ioScheduler)
            .subscribeWithNoErrorHandling()
    }

    override fun enableDebug() {
        // The same key is read back into the initial state, so a later instance starts with it
        // set.
        appPrefs.edit().putBoolean("Debug_setting", true).apply()
        withState { value = value.copy(showDebug = true) }
    }

    override fun trackAboutJiraSelected() {
        tracker.trackAboutJiraSelected()
    }

    override fun trackSettingsScreen() {
        tracker.trackSettingsScreen()
    }

    override fun updateAppLockSettings(localAuthSucceeded: Boolean) {
        withState {
            // Does nothing when no change is pending.
            value.shouldLocalAuth?.let {
                // If authentication failed, the app lock switch goes back to its previous position
                val intendedState = if (localAuthSucceeded) {
                    it.intendedState
                } else {
                    // Failure inverts the request, so intendedState true with a failed check
                    // writes false, restoring the earlier position.
                    !it.intendedState
                }

                appPrefs.localAuthEnabled().set(intendedState)
                if (intendedState) {
                    appLockProvider.localAuthApi.setTimeout(LOCAL_AUTH_TIMEOUT)
                    appLockProvider.startMonitor()
                } else {
                    // Zero timeout and a stopped monitor undo what enabling set.
                    appLockProvider.localAuthApi.setTimeout(0L)
                    appLockProvider.stopMonitor()
                }

                // The switch is left enabled whatever the policy; the pending change is cleared so
                // a later result is ignored.
                value = value.copy(
                    appLockState = AppLockState(isChecked = intendedState, isEnabled = true),
                    shouldLocalAuth = null
                )
            }
        }
    }

    override fun clean() {
        // Base cleanup first, then the user subscription is cleared.
        super.clean()
        myselfSubscription.clear()
    }
}
