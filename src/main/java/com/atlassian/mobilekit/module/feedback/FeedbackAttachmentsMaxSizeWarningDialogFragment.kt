/*
 * Shows a confirmation that some attachments exceed the maximum size. A positive answer is passed
 * to the hosting activity. `show` resolves the title, description and button label into strings in
 * the arguments. `onCreateDialog` reads them back, with general-error and OK defaults. The host is
 * captured in `onAttach` and must implement the callback interface.
 */
package com.atlassian.mobilekit.module.feedback

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

class FeedbackAttachmentsMaxSizeWarningDialogFragment : DialogFragment() {

    companion object {
        /**
         * The texts are stored as resolved strings, so a recreated dialog shows the same content
         * without access to the caller.
         */
        fun show(activity: AppCompatActivity) {
            val feedbackWarningDialogFragment =
                FeedbackAttachmentsMaxSizeWarningDialogFragment()
            val args = Bundle().apply {
                putString(
                    "dialogTitleKey",
                    activity.getString(R.string.mk_fb_max_size_warning_upload_dialog_title)
                )
                putString(
                    "dialogDescriptionKey",
                    activity.getString(R.string.mk_fb_max_size_warning_upload_dialog_description)
                )
                putString(
                    "dialogPositiveButtonLabelKey",
                    activity.getString(R.string.mk_fb_send)
                )
            }
            feedbackWarningDialogFragment.arguments = args
            feedbackWarningDialogFragment
                .show(
                    activity.supportFragmentManager,
                    FeedbackAttachmentsMaxSizeWarningDialogFragment::class.java.simpleName
                )
        }
    }

    private lateinit var onFeedbackWarningDialogPositiveClick: OnFeedbackMaxSizeWarningDialogPositiveClick

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails with `ClassCastException` if the hosting activity does not implement the
        // callback interface.
        onFeedbackWarningDialogPositiveClick = context as OnFeedbackMaxSizeWarningDialogPositiveClick
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())

        // Each argument falls back to the general error title and description, or to the platform
        // OK label, when it is missing.
        val dialogTitle = arguments?.getString("dialogTitleKey")
            ?: getString(R.string.mk_fb_general_error_dialog_title)

        val description =
            arguments?.getString("dialogDescriptionKey") ?: getString(R.string.mk_fb_general_error_dialog_description)

        val positiveButtonLabel =
            arguments?.getString("dialogPositiveButtonLabelKey") ?: getString(android.R.string.ok)

        builder.setTitle(dialogTitle)
        builder.setMessage(description)
        // Only the positive button reaches the host. Cancel has no listener and just closes the
        // dialog.
        builder.setPositiveButton(positiveButtonLabel) { _, _ ->
            onFeedbackWarningDialogPositiveClick.onFeedbackMaxSizeWarningDialogPositiveClick()
        }
        builder.setNegativeButton(getString(android.R.string.cancel), null)

        return builder.create()
    }

    interface OnFeedbackMaxSizeWarningDialogPositiveClick {
        fun onFeedbackMaxSizeWarningDialogPositiveClick()
    }
}
