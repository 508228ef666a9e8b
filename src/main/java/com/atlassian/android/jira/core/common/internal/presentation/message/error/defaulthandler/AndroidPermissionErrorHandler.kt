/*
 * Reports a denied Android permission with a snackbar message. It also provides a function object
 * that opens this app's system settings page. The handler claims only
 * AndroidPermissionDeniedException. OpenSettingsAction matches the () -> Unit action type, so it
 * can be supplied wherever such an action is expected.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.message.error.AndroidPermissionDeniedException
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.common.SnackbarErrorHandler

import java.lang.ref.WeakReference

internal class AndroidPermissionErrorHandler : SnackbarErrorHandler() {
    override fun canHandle(e: Throwable): Boolean = e is AndroidPermissionDeniedException
    override val messageResId: Int = R.string.error_android_permission

    /**
     * Holds the activity through a [WeakReference] so that a stored action does not leak it.
     */
    class OpenSettingsAction(
        activity: Activity
    ) : () -> Unit {
        val activityRef = WeakReference(activity)

        override fun invoke() {
            // If the activity has already been garbage-collected, invoking the action does
            // nothing.
            val activity = activityRef.get() ?: return
            // The package: scheme plus this app's package name points the details-settings screen
            // at this app rather than at any other.
            val packageUri = Uri.parse("package:${activity.packageName}")
            // Starts the settings screen with the default category and the NEW_TASK flag, so it
            // opens in its own task.
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
                    .addCategory(Intent.CATEGORY_DEFAULT)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
