/*
 * Builds a handler tied to an activity by registering HandleSessionTimeoutContract in its activity
 * result registry. The registration maps the contract's two outputs onto the handler's matching
 * results. The same onResult receives these mapped outputs and also the Completed result that the
 * implementation sends when a launch fails.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

fun SessionTimeoutNotificationHandler(
    activity: ComponentActivity,
    onResult: (SessionTimeoutNotificationHandler.Result) -> Unit
): SessionTimeoutNotificationHandler {
    // Because the activity is passed as lifecycle owner, this must run before the activity reaches
    // STARTED, or register throws.
    val launcher: ActivityResultLauncher<HandleSessionTimeoutContract.Input> = activity
        .activityResultRegistry
        .register(
            REGISTRY_KEY,
            activity,
            HandleSessionTimeoutContract,
        ) { result: HandleSessionTimeoutContract.Output ->
            when (result) {
                is HandleSessionTimeoutContract.Output.AccountAdded -> onResult(
                    SessionTimeoutNotificationHandler.Result.AccountCreated(result.localAccountId)
                )
                HandleSessionTimeoutContract.Output.Completed -> onResult(
                    SessionTimeoutNotificationHandler.Result.Completed
                )
            }
        }
    return SessionTimeoutNotificationHandlerImpl(
        launcher = launcher,
        onResult = onResult
    )
}

private const val REGISTRY_KEY = "SessionTimeoutNotificationHandler"
