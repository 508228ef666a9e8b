/*
 * Forwards a dialog's lifecycle to an optional callback: every onStart reports readiness, while
 * dismiss and cancel are reported only when the fragment is added and resumed. A dismissal carries
 * the subclass's getResult value. The callback is stored by setDialogCallBack and is never cleared
 * by the fragment itself.
 */
package com.atlassian.android.jira.core.common.internal.presentation.dialogfragment

import android.content.DialogInterface

import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Dialog fragment that reports its lifecycle to a [DialogCallback].
 */
abstract class SimpleDialogFragment : AppCompatDialogFragment() {

    private var dialogCallback: DialogCallback<*>? = null

    override fun onStart() {
        super.onStart()
        // Runs on every start, so onDialogReady can arrive more than once for the same fragment.
        callOnDialogReady(dialogCallback)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isAdded && isResumed) {
            dialogCallback?.onDialogDismissed(getResult())
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (isAdded && isResumed) {
            dialogCallback?.onDialogCancelled()
        }
    }

    /**
     * Sets the dialog callback.
     */
    fun setDialogCallBack(callback: DialogCallback<*>?) {
        dialogCallback = callback
    }

    /**
     * The star-projected callback is cast so this fragment can be passed to onDialogReady.
     */
    @Suppress("UNCHECKED_CAST")
    private fun callOnDialogReady(callback: DialogCallback<*>?) {
        (callback as DialogCallback<SimpleDialogFragment>?)?.onDialogReady(this)
    }

    abstract fun getResult(): Any?
}
