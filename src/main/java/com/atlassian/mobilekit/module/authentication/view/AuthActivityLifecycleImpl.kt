/*
 * Registers one Application.ActivityLifecycleCallbacks in the constructor and fans each event out
 * through report, which maps the activity to an AuthScreen with screenOf and calls the matching
 * method on every callback in callbacks. The registration is not removed by this class, so events
 * keep flowing for as long as the application lives.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.view.AuthActivityLifecycle.AuthScreen
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watches the application's activities and reports the lifecycle of the sign-in screens, each
 * tagged with its screen, to the registered callbacks. Other activities are not reported.
 */
internal class AuthActivityLifecycleImpl(application: Application) : AuthActivityLifecycle {

    /**
     * CopyOnWriteArrayList lets registerCallback add a callback while report is iterating, on any
     * thread; the loop already under way works on a snapshot and does not see the new entry.
     */
    private val callbacks = CopyOnWriteArrayList<AuthActivityLifecycle.Callback>()

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
                report(activity) { onAuthActivityCreated(it) }

            override fun onActivityStarted(activity: Activity) = report(activity) { onAuthActivityStarted(it) }

            override fun onActivityResumed(activity: Activity) = report(activity) { onAuthActivityResumed(it) }

            override fun onActivityPaused(activity: Activity) = report(activity) { onAuthActivityPaused(it) }

            override fun onActivityStopped(activity: Activity) = report(activity) { onAuthActivityStopped(it) }

            // Saving instance state is not reported to callbacks.
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

            override fun onActivityDestroyed(activity: Activity) = report(activity) { onAuthActivityDestroyed(it) }
        })
    }

    /**
     * Duplicates are not filtered: the same callback added twice is called twice per event.
     */
    override fun registerCallback(authActivityCallback: AuthActivityLifecycle.Callback) {
        callbacks.add(authActivityCallback)
    }

    private fun report(activity: Activity, event: AuthActivityLifecycle.Callback.(AuthScreen) -> Unit) {
        // Non-auth activities return here before any callback is touched.
        val screen = screenOf(activity) ?: return
        callbacks.forEach { it.event(screen) }
    }

    // A screen that extends another is matched before its base.
    private fun screenOf(activity: Activity): AuthScreen? = when (activity) {
        is ProcessPasswordResetView -> AuthScreen.PROCESS_PASSWORD_RESET
        is LoginView -> AuthScreen.LOGIN
        is ProcessInviteView -> AuthScreen.PROCESS_INVITE
        is ProcessVerifyEmailView -> AuthScreen.PROCESS_VERIFY_EMAIL
        is CreateSiteView -> AuthScreen.CREATE_SITE
        is SiteIsReadyEmailView -> AuthScreen.SITE_IS_READY
        is JoinableSitesView -> AuthScreen.JOIN_SITE
        else -> null
    }
}
