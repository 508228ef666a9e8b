/*
 * Warns that the attachments will be uploaded over a metered connection, shows their total size,
 * and lets the user go ahead. `show` formats the size into the description and stores all texts as
 * argument strings. `onCreateDialog` rebuilds the alert from those strings, with general-error
 * defaults. The positive button calls the hosting activity, captured in `onAttach`, through the
 * callback interface.
 */
package com.atlassian.mobilekit.module.feedback

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.format.Formatter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

class FeedbackCellularSizeWarningDialogFragment : DialogFragment() {

    companion object {
        /**
         * `totalAttachmentsSize` is in bytes. `Formatter.formatShortFileSize` turns it into a
         * short, locale-aware size string such as a value in MB, which fills the description's
         * format placeholder.
         */
        fun show(activity: AppCompatActivity, totalAttachmentsSize: Long) {
            val feedbackWarningDialogFragment =
                FeedbackCellularSizeWarningDialogFragment()
            val args = Bundle().apply {
                putString(
                    "dialogTitleKey",
                    activity.getString(R.string.mk_fb_warning_upload_dialog_title)
                )
                val warningDescription = String.format(
                    activity.getString(R.string.mk_fb_warning_upload_dialog_description),
                    Formatter.formatShortFileSize(activity, totalAttachmentsSize)
                )
                putString(
                    "dialogDescriptionKey",
                    warningDescription
                )
                putString(
                    "dialogPositiveButtonLabelKey",
                    activity.getString(R.string.mk_fb_warning_upload_dialog_button)
                )
            }
            feedbackWarningDialogFragment.arguments = args
            feedbackWarningDialogFragment
                .show(
                    activity.supportFragmentManager,
                    FeedbackCellularSizeWarningDialogFragment::class.java.simpleName
                )
        }
    }

    private lateinit var onFeedbackWarningDialogPositiveClick: OnFeedbackCellularWarningDialogPositiveClick

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the interface, or attaching throws
        // `ClassCastException`.
        onFeedbackWarningDialogPositiveClick = context as OnFeedbackCellularWarningDialogPositiveClick
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())

        // Missing arguments fall back to the general error texts and the platform OK label.
        val dialogTitle = arguments?.getString("dialogTitleKey")
            ?: getString(R.string.mk_fb_general_error_dialog_title)

        val description =
            arguments?.getString("dialogDescriptionKey") ?: getString(R.string.mk_fb_general_error_dialog_description)

        val positiveButtonLabel =
            arguments?.getString("dialogPositiveButtonLabelKey") ?: getString(android.R.string.ok)

        builder.setTitle(dialogTitle)
        builder.setMessage(description)
        // Confirming only notifies the host, which resends the feedback without the cellular
        // check. Cancel has no listener and simply closes the dialog.
        builder.setPositiveButton(positiveButtonLabel) { _, _ ->
            onFeedbackWarningDialogPositiveClick.onFeedbackCellularWarningDialogPositiveClick()
        }
        builder.setNegativeButton(getString(android.R.string.cancel), null)

        return builder.create()
    }

    interface OnFeedbackCellularWarningDialogPositiveClick {
        fun onFeedbackCellularWarningDialogPositiveClick()
    }
}
