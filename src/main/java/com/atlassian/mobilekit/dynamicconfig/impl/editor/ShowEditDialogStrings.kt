package com.atlassian.mobilekit.dynamicconfig.impl.editor

import androidx.compose.runtime.MutableState

// Shows the edit dialog of a string list config.
internal class ShowEditDialogStrings(
    private val editDialogVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Only sets visibility to true; this never hides the dialog.
        setStringsEditDialogVisible(editDialogVisible, true)
    }
}
