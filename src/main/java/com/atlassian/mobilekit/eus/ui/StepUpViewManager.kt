/*
 * Starts, skips or cancels a step-up login screen for a signed-in account. Verification requests
 * are debounced on the main dispatcher, looked up against the stored account, then either dropped
 * because a matching screen is already tracked, or the ongoing flow is reported cancelled and a
 * new screen is started from the foreground activity. Construction registers this instance as an
 * activity listener, begins tracking the login screen and subscribes to the signed-in account
 * stream, so no setup call is needed afterwards. A resumed login screen whose account is missing,
 * or an account signed out mid-flow, leads to a cancellation report and the screen being finished.
 */
package com.atlassian.mobilekit.eus.ui

import android.app.Activity
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.eus.StepUpFlowType
import com.atlassian.mobilekit.eus.requiresLogout
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerListener
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rx.Scheduler

internal class StepUpViewManager(
    private val authApi: AuthApi,
    private val activityTrackerApi: ActivityTrackerApi,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val dispatcherProvider: DispatcherProvider,
    private val stepUpStatusTracker: StepUpStatusTrackerApi,
) : StepUpViewManagerApi, ActivityTrackerListener {

    companion object {
        private const val TAG = "StepUpViewManager"
    }

    /**
     * Holds the most recent pending request; replacing it happens under the synchronized method,
     * so two callers cannot both keep a live job.
     */
    private var job: Job? = null

    init {
        activityTrackerApi.registerListener(this)
        activityTrackerApi.startTracking(StepUpLoginActivity::class.java)
        checkForAuthAccounts()
    }

    override fun notifyActivityResumed(activity: Activity) {
        if (activity is StepUpLoginActivity) {
            val stepUpAccount = activity.getStepUpAccount()
            // The id comes from the screen itself, so the cancellation is reported for exactly the
            // account the screen was opened with.
            if (authApi.getAuthAccount(stepUpAccount.accountLocalId) == null) {
                // Step-up activity was started with a non-existent accountLocalId
                stepUpStatusTracker.stepUpCancelled(stepUpAccount.accountLocalId)
                activity.finish()
            }
        }
    }

    override fun notifyActivityCreated(activity: Activity) {
    }

    override fun onAppForeground() {
    }

    override fun onAppBackground() {
    }

    override fun notifyActivityDestroyed(activity: Activity) {
    }

    @Synchronized
    override fun performStepUpVerification(stepUpFlowType: StepUpFlowType, accountLocalId: String, acrValue: String) {
        // Cancelling the previous job and delaying lets requests made in quick succession consolidate into one.
        job?.cancel()
        // Each call gets a fresh scope with no parent, and only this reference can cancel it. For
        // example, three calls 100 ms apart cancel the first two during their delay, and only the
        // third goes on.
        job = CoroutineScope(dispatcherProvider.main).launch {
            delay(300)

            Sawyer.unsafe.d(TAG, "Evaluating conditions for launching a new StepUp flow.")
            val authAccount = authApi.getAuthAccount(accountLocalId)
            authAccount ?: run {
                Sawyer.safe.d(TAG, "No matching account found")
                return@launch
            }
            // The profile email serves as the login hint; an account without one never reaches the
            // launch step.
            val loginHint = authAccount.userProfile?.email
            loginHint ?: run {
                Sawyer.safe.d(TAG, "No loginHint found")
                return@launch
            }
            val accountRemoteId = authAccount.remoteId!!
            val env = authAccount.authEnvironment!!
            // These parameters are later compared by equality with those of an ongoing screen, so
            // a different acr value alone is enough to count as a new flow.
            val openIdOptionalParams = OpenIdOptionalParams(loginHint, acrValue)
            startStepUpFlow(
                stepUpFlowType = stepUpFlowType,
                accountLocalId = accountLocalId,
                accountRemoteId = accountRemoteId,
                env = env,
                openIdOptionalParams = openIdOptionalParams,
            )
        }
    }

    /**
     * Starts the screen unconditionally; duplicate checks happen only in the flow-start path.
     */
    fun launchStepUp(launcher: Launcher, stepUpAccount: StepUpAccount) {
        StepUpLoginActivity.start(launcher, stepUpAccount)
    }

    private fun checkForAuthAccounts() {
        // Work is subscribed on the io scheduler and results are handled on the main scheduler;
        // repeated equal account maps are dropped before the handler runs.
        authApi.getSignedInAuthAccounts()
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
            .distinctUntilChanged()
            .subscribe { authAccountMap ->
                if (activityTrackerApi.getForegroundActivity() is StepUpLoginActivity) {
                    val foregroundActivity = activityTrackerApi.getForegroundActivity() as StepUpLoginActivity
                    val stepUpAccount = foregroundActivity.getStepUpAccount()
                    // A missing key in the signed-in map is taken to mean the account is no longer
                    // signed in.
                    authAccountMap[stepUpAccount.accountLocalId]
                        ?: run {
                            // The account was signed out during the step-up flow
                            stepUpStatusTracker.stepUpCancelled(stepUpAccount.accountLocalId)
                            foregroundActivity.finish()
                        }
                }
            }
    }

    private suspend fun startStepUpFlow(
        stepUpFlowType: StepUpFlowType,
        accountLocalId: String,
        accountRemoteId: String,
        env: AuthEnvironment,
        openIdOptionalParams: OpenIdOptionalParams,
    ) {
        // The safe cast yields null when no tracked login screen exists, which falls straight
        // through to launching.
        val foregroundActivity: StepUpLoginActivity? =
            activityTrackerApi.getTrackingActivity(StepUpLoginActivity::class.java) as? StepUpLoginActivity

        if (foregroundActivity != null) {
            val stepUpAccount = foregroundActivity.getStepUpAccount()
            val isSameAccount = stepUpAccount.accountLocalId == accountLocalId
            val isSameAuthEnvironment = stepUpAccount.authEnvironment == env
            val isSameOpenIdParams = stepUpAccount.openIdOptionalParams == openIdOptionalParams
            val shouldReplaceActivity = shouldReplaceStepUp(stepUpAccount.flowType, stepUpFlowType)

            // A relaunch is skipped only when account, environment and parameters all match and
            // the type rule does not force a replacement. Identical parameters still trigger
            // cancel and relaunch when the ongoing type needs no logout but the new one does.
            if (isSameAccount && isSameAuthEnvironment && isSameOpenIdParams && !shouldReplaceActivity) {
                Sawyer.safe.d(TAG, "Conditions for launching a new StepUp flow matches ongoing. Skipping relaunch.")
                return
            } else {
                // Conditions fail to match an ongoing step-up flow. Cancel the ongoing flow before starting a new one.
                stepUpStatusTracker.stepUpCancelled(stepUpAccount.accountLocalId)
            }
        }

        Sawyer.safe.d(TAG, "Conditions met. Launching a new StepUp flow.")

        // A host activity is needed to start the screen; when none is returned the method ends
        // here, even if an ongoing flow was already reported cancelled above.
        val activity = activityTrackerApi.getForegroundActivityAfterIdle()
        activity ?: run {
            Sawyer.safe.d(TAG, "foreground activity is null")
            return
        }

        launchStepUp(
            launcher = Launcher.from(activity),
            stepUpAccount = StepUpAccount(
                accountLocalId = accountLocalId,
                accountRemoteId = accountRemoteId,
                openIdOptionalParams = openIdOptionalParams,
                authEnvironment = env,
                flowType = stepUpFlowType,
            ),
        )
    }

    /**
     * Returns true in one case only: ongoing flow needs no logout and the new one does. Ongoing
     * needs logout while the new one does not gives false, as do both needing it or neither.
     */
    private fun shouldReplaceStepUp(ongoingFlowType: StepUpFlowType, newFlowType: StepUpFlowType): Boolean {
        return !ongoingFlowType.requiresLogout() && newFlowType.requiresLogout()
    }
}
