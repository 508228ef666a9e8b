/*
 * A success dialog that tells its host activity exactly once that it closed, whether by the
 * positive button or any other dismissal. The host must implement OnFeedbackSuccessDialogDismiss,
 * because onAttach casts the context to it.
 */
package com.atlassian.mobilekit.module.feedback

import android.content.Context
import android.content.DialogInterface

class FeedbackSuccessDialogFragment : FeedbackInfoDialogFragment() {

    interface OnFeedbackSuccessDialogDismiss {
        fun onFeedbackSuccessDialogDismiss()
    }

    private lateinit var onFeedbackSuccessDialogDismiss: OnFeedbackSuccessDialogDismiss

    /**
     * Stops a second callback when a positive-button press is followed by onDismiss. It is reset
     * on each attach, so a re-attached dialog can notify again.
     */
    private var hostNotified = false

    private fun notifyHostOnce() {
        if (hostNotified) return
        hostNotified = true
        onFeedbackSuccessDialogDismiss.onFeedbackSuccessDialogDismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onFeedbackSuccessDialogDismiss = context as OnFeedbackSuccessDialogDismiss
        hostNotified = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        notifyHostOnce()
    }

    /**
     * The positive button notifies the host directly; onDismiss notifies it only if not already done.
     */
    override fun onPositiveButtonClick() {
        notifyHostOnce()
    }
}
