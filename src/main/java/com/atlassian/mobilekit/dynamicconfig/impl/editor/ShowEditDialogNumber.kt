package com.atlassian.mobilekit.dynamicconfig.impl.editor

import androidx.compose.runtime.MutableState

// Shows the edit dialog of a number config.
internal class ShowEditDialogNumber(
    private val editDialogVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Only sets visibility to true; this never hides the dialog.
        setNumberEditDialogVisible(editDialogVisible, true)
    }
}
