/*
 * Shows a login error in a dialog fragment whose content is a ComposeView built from the arguments
 * that newInstance stores in a Bundle, so the texts and the dialog id are read back from the
 * arguments when the fragment is recreated. Pressing a button sets callbackDone, reports to the
 * host activity if it implements Callback, and dismisses. onDismiss then reports a user dismissal
 * only when no button was pressed and the host is neither changing configuration nor finishing.
 * Every callback carries the dialogId argument, which may be null.
 */
package com.atlassian.mobilekit.idcore.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment

/**
 * Error alert drawn with Compose: a title, a message, a positive button and an optional negative
 * one. The host activity, as [Callback], is told which button was pressed or that the alert was
 * dismissed, with the dialog id it was created with.
 */
class LoginErrorComposableDialogFragment : DialogFragment() {

    /**
     * Implemented by the host activity. A host that does not implement it gets no calls, because
     * each lookup is a safe cast.
     */
    interface Callback {
        fun onPositiveButtonClicked(dialogId: String?)

        fun onNegativeButtonClicked(dialogId: String?)

        fun onUserDismissed(dialogId: String?)
    }

    /**
     * Set before a button's callback, so that the onDismiss that follows dismissAllowingStateLoss
     * does not also report onUserDismissed.
     */
    private var callbackDone = false

    /**
     * A missing title or message reads as an empty string, while dialogId stays null.
     * requireArguments throws IllegalStateException if the fragment has no arguments.
     */
    private val title: String get() = requireArguments().getString(TITLE_KEY).orEmpty()
    private val message: String get() = requireArguments().getString(MESSAGE_KEY).orEmpty()
    private val dialogId: String? get() = requireArguments().getString(DIALOG_ID_KEY)

    /** Whether this alert already shows [title] and [message] under [dialogId]. */
    fun isShowing(title: String, message: String, dialogId: String?): Boolean =
        this.title == title && this.message == message && this.dialogId == dialogId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val positiveText = requireArguments().getString(POSITIVE_BUTTON_TEXT_KEY).orEmpty()
        val negativeText = requireArguments().getString(NEGATIVE_BUTTON_TEXT_KEY)
        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    Column(modifier = Modifier.padding(24.dp)) {
                        Text(text = title, style = MaterialTheme.typography.titleLarge)
                        Text(
                            text = message,
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.padding(top = 16.dp),
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                            horizontalArrangement = Arrangement.End,
                        ) {
                            // Drawn only when newInstance got a negative text. The positive button
                            // always shows, even when its text is empty.
                            if (negativeText != null) {
                                TextButton(onClick = { onButtonClicked { it.onNegativeButtonClicked(dialogId) } }) {
                                    Text(negativeText)
                                }
                            }
                            TextButton(onClick = { onButtonClicked { it.onPositiveButtonClicked(dialogId) } }) {
                                Text(positiveText)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the platform dialog's own title area, so only the composed title shows.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    private fun onButtonClicked(report: (Callback) -> Unit) {
        callbackDone = true
        (activity as? Callback)?.let(report)
        // dismissAllowingStateLoss lets a click close the alert even after the host's state was
        // saved, where dismiss would throw.
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Once the fragment is detached, activity is null and nothing is reported.
        val hostActivity = activity ?: return
        // Rotation or finishing the host close the alert without counting as the user dismissing it.
        if (!callbackDone && !hostActivity.isChangingConfigurations && !hostActivity.isFinishing) {
            (hostActivity as? Callback)?.onUserDismissed(dialogId)
        }
    }

    companion object {
        private const val TITLE_KEY = "TITLE_KEY"
        private const val MESSAGE_KEY = "MESSAGE_KEY"
        private const val POSITIVE_BUTTON_TEXT_KEY = "POSITIVE_BUTTON_TEXT_KEY"
        private const val NEGATIVE_BUTTON_TEXT_KEY = "NEGATIVE_BUTTON_TEXT_KEY"
        private const val DIALOG_ID_KEY = "DIALOG_ID_KEY"

        /**
         * The arguments go into a Bundle so that the fragment manager can recreate the alert with
         * them. A null negativeButtonText or dialogId is stored as null and read back as null.
         */
        fun newInstance(
            title: String,
            message: String,
            positiveButtonText: String,
            negativeButtonText: String?,
            dialogId: String?,
        ): LoginErrorComposableDialogFragment = LoginErrorComposableDialogFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE_KEY, title)
                putString(MESSAGE_KEY, message)
                putString(POSITIVE_BUTTON_TEXT_KEY, positiveButtonText)
                putString(NEGATIVE_BUTTON_TEXT_KEY, negativeButtonText)
                putString(DIALOG_ID_KEY, dialogId)
            }
        }
    }
}
