/*
 * Builds a non-cancelable dialog for an immediate update whose message depends on the reason. The
 * positive button runs update, and a high-priority update also gets a learn-more button that
 * reports the click and opens the app's Play Store page.
 */
package com.atlassian.android.jira.core.features.appupdate.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.app.Dialog
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.appupdate.domain.AppUpdate
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun ImmediateUpdateDialog(
    context: Context,
    reason: AppUpdate.Immediate.Reason,
    learnMoreClicked: () -> Unit = {},
    update: () -> Unit
): Dialog {
    val updateDialogBuilder = MaterialAlertDialogBuilder(context.asMaterial3(true))
        .setCancelable(false)
        .setTitle(R.string.required_update_dialog_title)
        .setMessage(
            when (reason) {
                AppUpdate.Immediate.Reason.UpdateRequired -> R.string.required_update_dialog_message_unsupported_version
                AppUpdate.Immediate.Reason.HighPriorityUpdate -> R.string.required_update_dialog_message_high_priority
            }
        )
        .setPositiveButton(R.string.required_update_dialog_continue_button_text) { _, _ ->
            update()
        }

    // Only a high-priority update gets the neutral button; an update-required dialog offers
    // continue alone.
    if (reason == AppUpdate.Immediate.Reason.HighPriorityUpdate) {
        updateDialogBuilder.setNeutralButton(R.string.required_update_dialog_learn_more_button_text, null)
    }

    return updateDialogBuilder.create()
        .apply {
            // Dialog buttons are available only once the dialog is shown, so the learn-more
            // listener is attached here; setting it directly on the button replaces the default
            // handler, which keeps the dialog open after the click.
            setOnShowListener {
                getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener {
                    learnMoreClicked()

                    val dialogContext = this@apply.context
                    val playStoreURI = "http://play.google.com/store/apps/details?id="
                    // The store URL ends with the dialog context's package name, so it points at
                    // whichever app is running.
                    val playStoreIntent = Intent(Intent.ACTION_VIEW).setData(Uri.parse("$playStoreURI${dialogContext.packageName}"))
                    dialogContext.startActivity(playStoreIntent)
                }
            }
        }
}
