/*
 * Closes a dialog by setting the shared visibility flag to false.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.runtime.MutableState

internal class TableGridDialogDismiss(private val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
