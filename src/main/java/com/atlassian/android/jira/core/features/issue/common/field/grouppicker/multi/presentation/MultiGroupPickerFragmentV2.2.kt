package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group
import com.atlassian.jira.infrastructure.compose.ui.search.JiraSearchMultiSelectPicker
import com.atlassian.jira.infrastructure.compose.ui.search.MultiSelectModel

@Composable
fun MultiGroupPickerRoute(
    model: GroupSearchViewModel,
    onBack: () -> Unit,
    onDone: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, so the picker stops receiving
    // updates when the screen is not visible.
    val state by model.state.collectAsStateWithLifecycle()
    val hint = stringResource(R.string.issue_multi_group_search_hint)
    MultiGroupSearchPicker(
        model = state.toModel(hint),
        onBack = onBack,
        onDone = onDone,
        onSearch = { model.searchGroups(it) },
        onSelect = { model.onGroupsSelected(it) }
    )
}

/**
 * The empty state shows only once loading has finished with no error and no groups, so it never
 * overlaps the spinner or the error view.
 */
private fun GroupSearchState.toModel(searchHint: String): MultiSelectModel<Group> =
    MultiSelectModel(
        searchHint = searchHint,
        isLoadingResults = loadingResults,
        selectedModels = selectedGroups,
        resultsModels = displayedGroups,
        showEmptyState = !loadingResults && error == null && displayedGroups.isEmpty(),
        error = error
    )

@Composable
private fun MultiGroupSearchPicker(
    model: MultiSelectModel<Group>,
    onBack: () -> Unit,
    onDone: () -> Unit,
    onSearch: (String) -> Unit,
    onSelect: (List<Group>) -> Unit
) {
    // Arguments are positional. Both row renderers show just the group name, and the last two
    // slots are left empty.
    JiraSearchMultiSelectPicker(
        model,
        onBack,
        onDone,
        onSearch,
        onSelect,
        { group: Group -> Text(text = group.name) },
        { group: Group -> Text(text = group.name) },
        { },
        { }
    )
}
