/*
 * Shows a message as an AlertDialog built from string resources, with either a close button alone
 * or an action button plus cancel. Dialog dismissal is reported through Message.dismiss.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.app

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.message.Message

open class DialogMessage @JvmOverloads constructor(
    val message: Int,
    val title: Int = Message.NO_RESOURCE,
    val actionNameId: Int = Message.NO_RESOURCE,
    priority: Int = Message.DEFAULT_PRIORITY,
    val action: () -> Unit = Message.DEFAULT_ACTION
) : Message(priority) {
    var dialog: AlertDialog? = null

    override fun onReset() {
        // The listener is cleared first, so this dismiss does not call the callback of a message
        // being reset.
        dialog?.setOnDismissListener { }
        dialog?.dismiss()
    }

    override fun displayMessage(targetView: View) {
        // The builder is configured before the dismiss listener is attached, and subclasses can
        // override either step.
        dialog = applyOnDismiss(configure(AlertDialog.Builder(targetView.context))).create()
        dialog?.show()
    }

    open fun configure(
        builder: AlertDialog.Builder
    ): AlertDialog.Builder {
        builder.setMessage(message)
        if (title != Message.NO_RESOURCE) {
            builder.setTitle(title)
        }

        // NO_ACTION, like NO_RESOURCE, is 0, so an unset actionNameId shows only the close button.
        if (actionNameId == Message.NO_ACTION) {
            builder.setPositiveButton(R.string.error_close, null) // closes the dialog
        } else {
            builder.setPositiveButton(actionNameId) { _, _ -> action() }
            builder.setNegativeButton(R.string.error_cancel, null)
        }
        return builder
    }

    open fun applyOnDismiss(
        builder: AlertDialog.Builder
    ) = builder.setOnDismissListener {
        dismiss()
    }
}
