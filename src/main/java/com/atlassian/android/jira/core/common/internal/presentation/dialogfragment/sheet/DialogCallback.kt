package com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Methods for communication between the Dialog and the hosting fragment
 */
interface DialogCallback<F : BottomSheetDialogFragment> {

    /**
     * Called by the dialog when it is ready
     */
    fun onDialogReady(dialogFragment: F) {}

    /**
     * Called by the dialog when it should be dismissed
     */
    fun onDialogDismissed() {}

    /**
     * Called by the dialog when the dialog is cancelled
     */
    fun onDialogCancelled() {}
}
