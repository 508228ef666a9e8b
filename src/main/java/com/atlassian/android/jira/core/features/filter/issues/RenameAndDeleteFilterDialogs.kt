/*
 * Shows at most one filter dialog, chosen from the view model's current state.
 */
package com.atlassian.android.jira.core.features.filter.issues

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

@Composable
internal fun FilterIssuesFragment.RenameAndDeleteFilterDialogs() {

    // Each new state recomposes this and picks the dialog again.
    val state = viewModel.stateFlow.collectAsState()

    // If both flags are set, the rename dialog wins; if neither is set, nothing is shown.
    when {
        state.value.renameDialogState.isVisible -> RenameFilterDialog(state.value)
        state.value.deleteDialogState.isVisible -> DeleteFilterDialog(state.value)
    }
}
