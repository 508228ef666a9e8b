/*
 * Shows a confirm-or-cancel alert for feedback. By default it shows a general error message;
 * through show it warns about the size of the attached files before upload. show puts the title,
 * description and button label into the fragment arguments, and onCreateDialog reads them back,
 * falling back to the general error strings when a key is absent. The host activity must implement
 * OnFeedbackWarningDialogPositiveClick, because onAttach casts the context to it and the positive
 * button calls it. Cancel just dismisses the dialog.
 */
package com.atlassian.mobilekit.module.feedback

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.format.Formatter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

internal class FeedbackWarningDialogFragment : DialogFragment() {

    private lateinit var onFeedbackWarningDialogPositiveClick: OnFeedbackWarningDialogPositiveClick

    interface OnFeedbackWarningDialogPositiveClick {
        fun onFeedbackWarningDialogPositiveClick()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement the callback interface.
        onFeedbackWarningDialogPositiveClick = context as OnFeedbackWarningDialogPositiveClick
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())

        // Reading the text from arguments lets it survive the fragment being recreated.
        val dialogTitle = this.arguments?.getString(DIALOG_TITLE_KEY)
            ?: getString(R.string.mk_fb_general_error_dialog_title)

        val dialogDescription = this.arguments?.getString(DIALOG_DESCRIPTION_KEY)
            ?: getString(R.string.mk_fb_general_error_dialog_description)

        val positiveButtonLabel = this.arguments?.getString(DIALOG_POSITIVE_BUTTON_LABEL_KEY)
            ?: getString(android.R.string.ok)

        builder.apply {
            setTitle(dialogTitle)
            setMessage(dialogDescription)
            // Only the positive button reaches the host callback.
            setPositiveButton(positiveButtonLabel) { _, _ ->
                onFeedbackWarningDialogPositiveClick.onFeedbackWarningDialogPositiveClick()
            }
            setNegativeButton(getString(android.R.string.cancel), null)
        }

        return builder.create()
    }

    companion object {
        private const val DIALOG_TITLE_KEY = "dialogTitleKey"
        private const val DIALOG_DESCRIPTION_KEY = "dialogDescriptionKey"
        private const val DIALOG_POSITIVE_BUTTON_LABEL_KEY = "dialogPositiveButtonLabelKey"

        fun show(activity: AppCompatActivity, initialAttachedFilesSize: Long) {
            val feedbackWarningDialogFragment = FeedbackWarningDialogFragment()
            val bundle = Bundle().apply {
                putString(DIALOG_TITLE_KEY, activity.getString(R.string.mk_fb_warning_upload_dialog_title))
                // The byte count is formatted as a short size string such as kB or MB and inserted
                // into the description's format placeholder.
                putString(DIALOG_DESCRIPTION_KEY, activity.getString(R.string.mk_fb_warning_upload_dialog_description).format(Formatter.formatShortFileSize(activity, initialAttachedFilesSize)))
                putString(DIALOG_POSITIVE_BUTTON_LABEL_KEY, activity.getString(R.string.mk_fb_warning_upload_dialog_button))
            }
            feedbackWarningDialogFragment.arguments = bundle
            feedbackWarningDialogFragment.show(activity.supportFragmentManager, FeedbackWarningDialogFragment::class.java.simpleName)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
