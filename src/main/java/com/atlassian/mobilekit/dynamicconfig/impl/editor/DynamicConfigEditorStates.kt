package com.atlassian.mobilekit.dynamicconfig.impl.editor

import androidx.compose.runtime.MutableState

// Reads and writes of the editor's remembered states, for the callback classes beside this file.

/** The edit dialog's pending text. */
internal fun getEditDialogText(editedString: MutableState<String>): String = editedString.value

internal fun setEditDialogText(editedString: MutableState<String>, value: String) {
    editedString.value = value
}

/** Whether the edit dialog of a number, numbers, string or strings config is shown. */
internal fun setNumberEditDialogVisible(editDialogVisible: MutableState<Boolean>, value: Boolean) {
    editDialogVisible.value = value
}

internal fun setNumbersEditDialogVisible(editDialogVisible: MutableState<Boolean>, value: Boolean) {
    editDialogVisible.value = value
}

internal fun setStringEditDialogVisible(editDialogVisible: MutableState<Boolean>, value: Boolean) {
    editDialogVisible.value = value
}

internal fun setStringsEditDialogVisible(editDialogVisible: MutableState<Boolean>, value: Boolean) {
    editDialogVisible.value = value
}
