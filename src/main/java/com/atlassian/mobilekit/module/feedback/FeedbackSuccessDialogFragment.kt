package com.atlassian.mobilekit.module.feedback

import android.content.Context
import android.content.DialogInterface

class FeedbackSuccessDialogFragment : FeedbackInfoDialogFragment() {

    interface OnFeedbackSuccessDialogDismiss {
        fun onFeedbackSuccessDialogDismiss()
    }

    /**
     * Set in onAttach; the host activity must implement the interface.
     */
    private lateinit var onFeedbackSuccessDialogDismiss: OnFeedbackSuccessDialogDismiss

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host doesn't implement OnFeedbackSuccessDialogDismiss.
        onFeedbackSuccessDialogDismiss = context as OnFeedbackSuccessDialogDismiss
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onFeedbackSuccessDialogDismiss.onFeedbackSuccessDialogDismiss()
    }

    /**
     * The positive button notifies the host directly, and onDismiss notifies it too.
     */
    override fun onPositiveButtonClick() {
        onFeedbackSuccessDialogDismiss.onFeedbackSuccessDialogDismiss()
    }
}
