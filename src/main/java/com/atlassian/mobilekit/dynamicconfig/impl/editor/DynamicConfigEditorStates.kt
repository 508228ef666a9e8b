package com.atlassian.mobilekit.dynamicconfig.impl.editor

import androidx.compose.runtime.MutableState

// Reads and writes of the editor's remembered states, for the callback classes beside this file.

/** The edit dialog's pending text. */
internal fun dynamicConfigEditDialogLambda40(editedString: MutableState<String>): String = editedString.value

internal fun dynamicConfigEditDialogLambda41(editedString: MutableState<String>, value: String) {
    editedString.value = value
}

/** Whether the edit dialog of a number, numbers, string or strings config is shown. */
internal fun dynamicConfigNumberLambda12(editDialogVisible: MutableState<Boolean>, value: Boolean) {
    editDialogVisible.value = value
}

internal fun dynamicConfigNumbersLambda28(editDialogVisible: MutableState<Boolean>, value: Boolean) {
    editDialogVisible.value = value
}

internal fun dynamicConfigStringLambda17(editDialogVisible: MutableState<Boolean>, value: Boolean) {
    editDialogVisible.value = value
}

internal fun dynamicConfigStringsLambda33(editDialogVisible: MutableState<Boolean>, value: Boolean) {
    editDialogVisible.value = value
}
