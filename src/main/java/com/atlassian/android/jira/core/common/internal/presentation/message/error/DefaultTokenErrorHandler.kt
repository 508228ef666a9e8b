/*
 * Expires the session when a token error reports wrong credentials, but only once the process
 * lifecycle is at least started. handle schedules the check on the main scheduler; if the process
 * is not yet started, this object observes the lifecycle and expires the session at the next
 * ON_START instead.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error

import androidx.annotation.GuardedBy
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.error.Process
import com.atlassian.mobilekit.module.authentication.error.TokenError
import javax.inject.Inject
import rx.Scheduler
import rx.Subscription

/**
 * Default handler for [TokenError.Type.WRONG_CREDENTIALS] errors.
 * It expires the session once the process lifecycle is at least started.
 */
class DefaultTokenErrorHandler @Inject constructor(
    private val authenticationDelegate: AuthenticationDelegate,

    @Process
    private val processLifecycleOwner: LifecycleOwner,
    @Main
    private val mainScheduler: Scheduler
) : TokenErrorHandler, LifecycleObserver {

    /**
     * Holds the pending main-thread check; handle reads and replaces it under the object lock
     * because it may be called from any thread.
     */
    @GuardedBy("this")
    private var handleSubscription: Subscription? = null

    override fun handle(tokenError: TokenError) {
        synchronized(this) {
            if (tokenError.errorType == TokenError.Type.WRONG_CREDENTIALS) {
                // Cancelling the earlier scheduled check means a burst of errors leaves at most
                // one pending check.
                handleSubscription?.unsubscribe()
                handleSubscription = mainScheduler.createWorker().schedule(::handleWrongCredentials)
            }
        }
    }

    @MainThread
    private fun handleWrongCredentials() {
        val lifecycle = processLifecycleOwner.lifecycle
        // For example, a process in the CREATED state is not at least STARTED, so the expiry waits
        // for ON_START.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            onSessionExpired()
        } else {
            lifecycle.addObserver(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onSessionExpired() {
        // Removing the observer first ensures a later ON_START does not expire the session again;
        // this runs both from the direct call and from the lifecycle event.
        processLifecycleOwner.lifecycle.removeObserver(this)
        authenticationDelegate.onSessionExpired()
    }
}
