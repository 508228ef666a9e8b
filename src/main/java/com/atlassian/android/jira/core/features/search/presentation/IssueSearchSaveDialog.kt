/*
 * Shows the save-search dialog from IssueSearchViewModel state while saveSearchState is marked
 * shown, and sends every edit, confirm and dismiss back to the view model. The confirm button
 * calls updateSearchConfirmed while an advanced search is being edited and saveSearchConfirmed
 * otherwise. It is disabled for an empty name and shows loading while saving. The error text comes
 * from the state's load error.
 */
package com.atlassian.android.jira.core.features.search.presentation

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.atlassian.android.jira.core.app.R
import com.atlassian.jira.feature.issue.filter.FilterNameException
import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel
import com.atlassian.jira.infrastructure.compose.ui.JiraInputDialog
import com.atlassian.jira.infrastructure.compose.ui.JiraTertiaryButton

@Composable
fun IssueSearchSaveDialog(
    viewModel: IssueSearchViewModel,
) {
    // Collection pauses while the lifecycle is below started, so state changes are drawn only
    // after the screen returns.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()
    // When the dialog is not shown, nothing is composed, so it disappears on the first state
    // update that clears the flag.
    if (state.value.saveSearchState.shown) {
        // Both onDismissed and the negative button call saveSearchDialogDismissed.
        JiraInputDialog(
            title = stringResource(id = R.string.search_save_dialog_title),
            input = state.value.saveSearchState.filterName,
            onInputChanged = viewModel::saveSearchFilterNameChanged,
            onDismissed = viewModel::saveSearchDialogDismissed,
            positiveAction = {
                val onClick = if (state.value.isEditAdvancedSearch) {
                    // The action is chosen at composition, so a change to isEditAdvancedSearch
                    // switches it on the next recomposition.
                    viewModel::updateSearchConfirmed
                } else {
                    viewModel::saveSearchConfirmed
                }

                JiraTertiaryButton(
                    onClick = onClick,
                    isLoading = state.value.saveSearchState.isSaving,
                    enabled = state.value.saveSearchState.filterName.isNotEmpty(),
                ) {
                    Text(text = stringResource(id = R.string.search_save_dialog_positive))
                }
            },
            negativeAction = {
                JiraTertiaryButton(
                    onClick = viewModel::saveSearchDialogDismissed,
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onSurface),
                ) {
                    Text(text = stringResource(id = R.string.search_save_dialog_negative))
                }
            },
            hint = stringResource(id = R.string.search_save_dialog_hint),
            label = stringResource(id = R.string.search_save_dialog_label),
            error = when (val error = state.value.saveSearchState.loadError) {
                is FilterNameException -> error.message
                // With no error the text is cleared; a FilterNameException shows its own message,
                // and any other error shows the generic save error string.
                null -> null
                else -> stringResource(id = R.string.search_save_error)
            },
        )
    }
}
