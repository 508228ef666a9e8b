package com.atlassian.mobilekit.dynamicconfig.impl.editor

import androidx.compose.runtime.MutableState

// Stores the text typed into the edit dialog.
internal class DynamicConfigEditDialogTextChange(
    private val editedString: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Each change overwrites the pending text; nothing reaches onEdit until confirm.
        setEditDialogText(editedString, it)
    }
}
