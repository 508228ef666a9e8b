/*
 * Contract for observing lifecycle events of the auth screens. Callers register a Callback whose
 * methods default to no-ops, so they override only the events they need. Each event names the
 * screen by AuthScreen, and build returns an AuthActivityLifecycleImpl bound to the given
 * application.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.app.Application

interface AuthActivityLifecycle {

    fun registerCallback(authActivityCallback: Callback)

    enum class AuthScreen {
        LOGIN, PROCESS_INVITE, PROCESS_VERIFY_EMAIL, CREATE_SITE,
        PROCESS_PASSWORD_RESET, SITE_IS_READY, JOIN_SITE
    }

    interface Callback {
        fun onAuthActivityCreated(authScreen: AuthScreen) {}
        fun onAuthActivityResumed(authScreen: AuthScreen) {}
        fun onAuthActivityPaused(authScreen: AuthScreen) {}
        fun onAuthActivityStopped(authScreen: AuthScreen) {}
        fun onAuthActivityStarted(authScreen: AuthScreen) {}
        fun onAuthActivityDestroyed(authScreen: AuthScreen) {}
    }

    companion object {
        /**
         * Creates a new AuthActivityLifecycleImpl on every call.
         */
        fun build(application: Application): AuthActivityLifecycle {
            return AuthActivityLifecycleImpl(application)
        }
    }
}
