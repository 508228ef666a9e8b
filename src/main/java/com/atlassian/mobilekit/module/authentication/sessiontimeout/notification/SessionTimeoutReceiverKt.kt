/*
 * Fills a receiver's dependencies from the application's auth component; the application context
 * must implement AuthDependenciesProvider, or the cast throws ClassCastException.
 */
@file:JvmName("SessionTimeoutReceiverKt")

package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.content.Context

internal val DefaultInjector: (Context, SessionTimeoutReceiver) -> Unit = { context: Context, caller: SessionTimeoutReceiver ->
    (context.applicationContext as AuthDependenciesProvider)
        .authComponent
        .inject(caller)
}
