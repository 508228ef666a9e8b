package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.single

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation.GroupSearchState
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation.GroupSearchViewModel
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group
import com.atlassian.jira.infrastructure.compose.ui.search.JiraSearchSingleSelectPicker
import com.atlassian.jira.infrastructure.compose.ui.search.SingleSelectState

@Composable
private fun SingleGroupPickerRoute(
    model: GroupSearchViewModel,
    onDismiss: () -> Unit,
    onClear: () -> Unit,
    onGroupSelected: (Group) -> Unit
) {
    val groupSearchState by model.state.collectAsStateWithLifecycle()
    val searchHint = stringResource(R.string.issue_multi_group_search_hint)
    // Each recomposition rebuilds the picker state from the latest collected search state and the
    // same hint.
    JiraSearchSingleSelectPicker(
        state = groupSearchState.toSingleSelectState(searchHint),
        onDismiss = onDismiss,
        onClear = onClear,
        onSearch = remember(model) { { model.searchGroups(it) } },
        onSelect = remember(model, onGroupSelected) {
            {
                // The view model is updated before the caller's callback runs, so the caller sees
                // the selection already recorded.
                model.onGroupSingleSelect(it)
                onGroupSelected(it)
            }
        },
        { group -> Text(text = group.name) },
        { group -> Text(text = group.name) },
        {},
        {}
    )
}

/**
 * The picker allows one selection, so only the first selected group is shown. The empty state
 * appears only when nothing is loading, there is no error, and there are no results and no
 * selection.
 */
private fun GroupSearchState.toSingleSelectState(searchHint: String): SingleSelectState<Group> =
    SingleSelectState(
        searchHint = searchHint,
        isLoadingSuggestions = loadingResults,
        selectedItem = selectedGroups.firstOrNull(),
        suggestions = displayedGroups,
        showEmptyState = !loadingResults && error == null && displayedGroups.isEmpty() && selectedGroups.isEmpty(),
        error = error
    )
