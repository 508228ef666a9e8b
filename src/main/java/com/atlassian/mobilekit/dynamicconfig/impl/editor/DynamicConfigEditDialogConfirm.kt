package com.atlassian.mobilekit.dynamicconfig.impl.editor

import androidx.compose.runtime.MutableState

// Confirms the edit dialog: hands the edited string to the edit callback, then dismisses the dialog.
internal class DynamicConfigEditDialogConfirm(
    private val onEdit: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val editedString: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The edit runs before dismiss, so the edited text is delivered before the dialog closes.
        onEdit(getEditDialogText(editedString))
        onDismiss()
    }
}
