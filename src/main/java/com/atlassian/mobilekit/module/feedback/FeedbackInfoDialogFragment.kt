/*
 * Shows a one-button informational alert whose title and description come from a
 * `FeedbackInfoDialogType`. `show` resolves the type's string resources into arguments and chooses
 * `FeedbackSuccessDialogFragment` for the success type. `onCreateDialog` reads the arguments back,
 * with general-error defaults. The OK button goes through an overridable hook.
 */
package com.atlassian.mobilekit.module.feedback

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

open class FeedbackInfoDialogFragment : DialogFragment() {

    companion object {
        /**
         * The class tag is taken from the runtime class, so success and plain info dialogs are
         * tagged differently. Nothing checks for an existing dialog first.
         */
        fun show(activity: AppCompatActivity, feedbackInfoDialogType: FeedbackInfoDialogType) {
            val feedbackInfoDialogFragment =
                if (feedbackInfoDialogType is FeedbackInfoDialogType.SuccessFeedbackInfo)
                    FeedbackSuccessDialogFragment() else FeedbackInfoDialogFragment()
            val args = Bundle().apply {
                putString(
                    "dialogTitleKey",
                    activity.getString(feedbackInfoDialogType.titleRes)
                )

                putString(
                    "dialogDescriptionKey",
                    activity.getString(feedbackInfoDialogType.descriptionRes)
                )
            }
            feedbackInfoDialogFragment.arguments = args
            feedbackInfoDialogFragment
                .show(activity.supportFragmentManager, feedbackInfoDialogFragment.javaClass.simpleName)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())

        // Missing arguments fall back to the general error title and description.
        val dialogTitle = arguments?.getString("dialogTitleKey")
            ?: getString(R.string.mk_fb_general_error_dialog_title)

        val description = arguments?.getString("dialogDescriptionKey")
            ?: getString(R.string.mk_fb_general_error_dialog_description)

        builder.setTitle(dialogTitle)
        builder.setMessage(description)

        builder.setPositiveButton(getString(android.R.string.ok)) { _, _ ->
            onPositiveButtonClick()
        }

        return builder.create()
    }

    /**
     * The default only dismisses; subclasses override it to add their own action on OK.
     */
    protected open fun onPositiveButtonClick() {
        dismiss()
    }
}
