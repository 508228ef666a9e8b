/*
 * Asks the user whether shake-for-feedback should be on and passes the answer to the feedback
 * module instance named in the fragment arguments. `show` stores that name in the arguments.
 * `onCreateDialog` reads the name back and builds the two-button alert. Both buttons look the
 * module up again by name at click time and mark the enable dialog as displayed.
 */
package com.atlassian.mobilekit.module.feedback

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Dialog asking the user whether shake for feedback should be enabled.
 */
class EnableFeedbackDialogFragment : DialogFragment() {

    companion object {
        /**
         * Shows the dialog only if no fragment with this class's simple-name tag is already in the
         * manager, so repeated calls show at most one copy and otherwise just log.
         */
        fun show(activity: AppCompatActivity, feedbackModuleName: String) {
            val tag = EnableFeedbackDialogFragment::class.java.simpleName
            if (activity.supportFragmentManager.findFragmentByTag(tag) != null) {
                Sawyer.safe.i("EnableFeedbackDialogFragment", "Dialog already visible.")
            } else {
                EnableFeedbackDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("feedback_module_instance_name_key", feedbackModuleName)
                    }
                }.show(activity.supportFragmentManager, EnableFeedbackDialogFragment::class.java.simpleName)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())

        // The name is required: a missing argument makes dialog creation throw instead of showing
        // a dialog that cannot reach any module.
        val feedbackModuleName = arguments?.getString("feedback_module_instance_name_key")
            ?: throw IllegalArgumentException("Client have to provide feedbackModuleName argument via args")

        with(builder) {
            setTitle(R.string.mk_fb_confirm_shake_to_feedback)
            setMessage(R.string.mk_fb_shake_your_phone_for_feedback)
            // Enabling turns shake on and opens the feedback screen straight away with the
            // Settings launch source. All of it, including the explicit dismiss, is skipped when
            // no module is registered under the name.
            setPositiveButton(R.string.mk_fb_enable_feedback) { _, _ ->
                FeedbackModule.obtainNamedFeedbackModule(feedbackModuleName)?.let {
                    it.setEnableDialogDisplayed()
                    it.setShakeForFeedback(true)
                    it.showFeedbackScreen(true, FeedbackLaunchSource.Settings)
                    dismissAllowingStateLoss()
                }
            }
            // Declining still records that the dialog was shown and turns shake off, and the
            // dialog is dismissed whether or not the module lookup succeeds.
            setNegativeButton(R.string.mk_fb_disable_feedback) { _, _ ->
                FeedbackModule.obtainNamedFeedbackModule(feedbackModuleName)?.let {
                    it.setEnableDialogDisplayed()
                    it.setShakeForFeedback(false)
                }
                dismissAllowingStateLoss()
            }
        }
        return builder.create()
    }
}
