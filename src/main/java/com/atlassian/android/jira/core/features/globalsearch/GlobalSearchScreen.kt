/*
 * Draws the global search screen from the view model's state and turns taps into navigation. The
 * text field sends every edit to onQueryChanged. The progress bar and the retry button each show
 * on their own condition, above the results list, which is always drawn. Each row's tap goes to
 * openResult, which reads a numeric id from the result's id and picks the navigation call by
 * result type.
 */
package com.atlassian.android.jira.core.features.globalsearch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment
import com.atlassian.android.jira.agql.graphql.type.SearchResultType
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.features.board.data.BoardDescription
import com.atlassian.jira.feature.home.GlobalSearchNavigationManager

/**
 * The global search: a search field over the site's issues, projects, boards and filters; a result
 * opens what it names.
 */
@Composable
fun GlobalSearchScreen(navigationManager: GlobalSearchNavigationManager, viewModel: GlobalSearchViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen keeps its last state while stopped.
    val state by viewModel.state.collectAsStateWithLifecycle()
    Column(modifier = Modifier.fillMaxSize()) {
        OutlinedTextField(
            value = state.query,
            onValueChange = viewModel::onQueryChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            singleLine = true,
            placeholder = { Text(stringResource(R.string.global_search_hint)) },
        )
        // Loading does not hide the list, so earlier results stay visible while a new search runs.
        if (state.isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // The retry button sits above the list rather than replacing it, and it shows whenever
        // error is non-null.
        if (state.error != null) {
            TextButton(onClick = viewModel::retry, modifier = Modifier.padding(horizontal = 16.dp)) {
                Text(stringResource(R.string.global_search_error_retry))
            }
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Rows are keyed by result id so they keep their identity as results change, and
            // LazyColumn throws if two results share an id.
            items(state.results, key = { it.id }) { result ->
                GlobalSearchResultRow(result) { openResult(navigationManager, result) }
            }
        }
    }
}

@Composable
private fun GlobalSearchResultRow(result: QuickAccessSearchResultFragment, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(text = result.title, style = MaterialTheme.typography.bodyLarge)
        // The description line is left out when it is empty, so such rows show only the title.
        if (result.description.isNotEmpty()) {
            Text(text = result.description, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Results name their entity by id, the numeric id being the last segment of the id.
 */
private fun openResult(navigationManager: GlobalSearchNavigationManager, result: QuickAccessSearchResultFragment) {
    // For example, an id ending in "/10042" gives 10042. An id with no slash is read whole, and a
    // last segment that is not a number makes the tap do nothing.
    val numericId = result.id.substringAfterLast('/').toLongOrNull() ?: return
    // Types not listed below fall to else and do nothing.
    when (result.type) {
        // Passes "globalSearch.issue.open" with the issue id and null as the last argument.
        SearchResultType.issue -> navigationManager.openIssue(numericId, "globalSearch.issue.open", null)
        // A project result's numeric id is used as a project id.
        SearchResultType.project -> navigationManager.openBoardOrProject(BoardDescription.ProjectIdBoard(numericId))
        // Board results ignore the numeric id and open by the project key of the board's
        // container.
        SearchResultType.board -> {
            val projectKey = result.onSearchResultJiraBoard?.container?.onSearchResultJiraBoardProjectContainer?.projectKey
            // A board with no project container, or no key, does nothing on tap.
            if (projectKey != null) {
                navigationManager.openBoardOrProject(BoardDescription.ProjectKeyBoard(projectKey))
            }
        }
        // The id is narrowed with toInt, which keeps the low 32 bits, so 4294967297 becomes 1.
        SearchResultType.filter -> navigationManager.openIssueFilter(numericId.toInt())
        else -> Unit
    }
}
