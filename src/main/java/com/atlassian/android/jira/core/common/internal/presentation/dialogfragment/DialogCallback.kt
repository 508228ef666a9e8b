package com.atlassian.android.jira.core.common.internal.presentation.dialogfragment

/**
 * F is the concrete dialog fragment type handed back in onDialogReady.
 */
interface DialogCallback<F : SimpleDialogFragment> {

    fun onDialogReady(dialogFragment: F)

    /**
     * Called when dialog is dismissed.
     *
     * Note: this is only invoked while the [SimpleDialogFragment] is added and resumed
     *
     * @param result an optional result from the dialog.
     */
    fun onDialogDismissed(result: Any? = null)

    fun onDialogCancelled()

}
