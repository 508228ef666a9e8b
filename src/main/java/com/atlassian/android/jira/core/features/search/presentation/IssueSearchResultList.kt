/*
 * Renders the issue search body from the view model's state flow. It shows one of three things: a
 * connection-error page, a RecyclerView of results hosted through AndroidView, or one of three
 * empty-state pages. Every recomposition pushes the whole state into the adapter. A scroll
 * listener, rebuilt when the loading or more-issues flags change, asks the view model for the next
 * page near the end of the list. Side effects report the first result's id to the caller and show
 * a snackbar for connection errors that arrive while results are already on screen.
 */
package com.atlassian.android.jira.core.features.search.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.atlassian.android.jira.core.app.R
import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel
import com.atlassian.jira.infrastructure.compose.ui.PageTemplate
import com.atlassian.jira.infrastructure.model.error.ConnectionProblemException
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard

/**
 * Counted in adapter items, not pixels: with 50 items, paging starts once the last visible
 * position reaches 40.
 */
private const val NEXT_PAGE_REQUEST_THRESHOLD_FROM_BOTTOM = 10 // items

@Composable
fun IssueSearchResultList(
    modifier: Modifier = Modifier,
    viewModel: IssueSearchViewModel,
    searchResultsAdapter: IssueSearchAdapter,
    onFirstIssueChanged: (issueId: Long?) -> Unit,
    onCreateIssue: () -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Runs on every recomposition with the full state object, so the adapter receives each state
    // change, not only changes to the result list.
    searchResultsAdapter.submitList(uiState)

    // Requests the next page once the last visible item is close to the end of the list
    val scrollListener = remember(uiState.isLoading, uiState.hasMoreIssues) {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) recyclerView.hideSoftKeyboard()

                // Checked only on scroll state transitions (drag start, settling, idle), not on
                // every scrolled pixel, so paging is considered at most a few times per gesture.
                if (!uiState.isLoading && uiState.hasMoreIssues) {
                    // The cast relies on the LinearLayoutManager installed by Results; any other
                    // layout manager would throw here.
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // With 30 items, positions 20 and above trigger a load; with fewer than 10
                    // items the bound goes negative, so any scroll state change requests more.
                    if (linearLayoutManager.findLastVisibleItemPosition() >= searchResultsAdapter.itemCount - NEXT_PAGE_REQUEST_THRESHOLD_FROM_BOTTOM) {
                        viewModel.onLoadMore()
                    }
                }
            }
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        when {
            // The full error page appears only when there is nothing to show; with results already
            // listed, the same error is reported by the snackbar effect below instead.
            uiState.error is ConnectionProblemException && uiState.searchResults.isEmpty() -> ConnectionProblemTemplate(
                viewModel::retrySearch
            )

            // Existing results win over the empty states, even while a new load is running.
            uiState.searchResults.isNotEmpty() -> Results(searchResultsAdapter, scrollListener)

            else -> {
                EmptyState(
                    recentlyViewedIssues = uiState.isRecentlyViewedIssues,
                    onCreateIssue = onCreateIssue,
                    onLearnMore = viewModel::onLearnMoreSelected,
                    advancedSearch = uiState.isAdvancedSearch,
                    searchResultsReturned = uiState.searchResultsLoaded
                )
            }
        }

        // Load-more requests are excluded, so this bar appears only for loads that are not paging
        // requests.
        if (uiState.isLoading && !uiState.isLoadMoreRequest) {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
            )
        }
    }

    // Re-runs only when the result list changes and passes null when the list is empty.
    LaunchedEffect(uiState.searchResults) {
        onFirstIssueChanged(uiState.searchResults.firstOrNull()?.id)
    }

    // Tie snack bar to this composable lifetime so that it is only visible when this composable is visible
    val localContext = LocalContext.current
    // Keyed on the error alone, so the snackbar is not shown again for the same error value across
    // recompositions.
    LaunchedEffect(uiState.error) {
        if (uiState.error is ConnectionProblemException && uiState.searchResults.isNotEmpty()) {
            snackbarHostState.showSnackbar(
                localContext.getString(
                    com.atlassian.jira.infrastructure.ui.R.string.empty_state_fetch_fail_body
                )
            )
        }
    }
}

@Composable
private fun EmptyState(
    recentlyViewedIssues: Boolean = false,
    onCreateIssue: () -> Unit,
    onLearnMore: () -> Unit,
    advancedSearch: Boolean,
    searchResultsReturned: Boolean
) {
    // Vertical scrolling keeps tall page templates reachable on short screens.
    Box(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopStart
    ) {
        when {
            // Advanced search shows the JQL help only before any results have loaded; after an
            // empty load it falls through to the other two cases.
            advancedSearch && !searchResultsReturned -> JQLLearnMore(onLearnMore)
            recentlyViewedIssues -> NoRecentIssues(onCreateIssue)
            else -> NoMatchesFound(onCreateIssue)
        }
    }
}

@Composable
private fun Results(adapter: IssueSearchAdapter, listener: RecyclerView.OnScrollListener) {
    // The factory builds the RecyclerView once, while update re-runs when the listener argument
    // changes.
    AndroidView(
        modifier = Modifier
            .fillMaxWidth()
            .clipToBounds()
            .padding(bottom = 12.dp),
        factory = { context ->
            val layoutManager = LinearLayoutManager(context)
            RecyclerView(context).apply {
                id = R.id.issueSearchResultList
                this.layoutManager = layoutManager
                this.adapter = adapter
                (this.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }
        },
        update = { recyclerView ->
            recyclerView.clearOnScrollListeners()
            recyclerView.addOnScrollListener(listener)
        }
    )
}

@Composable
private fun NoRecentIssues(onCreateIssue: () -> Unit) {
    // Empty state for the recently viewed list; its action starts issue creation.
    PageTemplate(
        image = painterResource(id = com.atlassian.android.jira.core.base.R.drawable.jira_ic_search_empty_state),
        title = stringResource(id = com.atlassian.android.jira.core.base.R.string.search_recents_empty_state_heading),
        description = stringResource(id = com.atlassian.android.jira.core.base.R.string.search_recents_empty_state_body),
        actionText = stringResource(id = com.atlassian.android.jira.core.base.R.string.search_empty_state_btn),
        onAction = onCreateIssue,
    )
}

@Composable
private fun NoMatchesFound(onCreateIssue: () -> Unit) {
    // Empty state for a search that returned no matches; it offers the same create-issue action.
    PageTemplate(
        image = painterResource(id = com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_empty_search_no_results),
        title = stringResource(id = com.atlassian.android.jira.core.base.R.string.search_issues_empty_state_heading),
        description = stringResource(id = com.atlassian.android.jira.core.base.R.string.search_issues_empty_state_body),
        actionText = stringResource(id = com.atlassian.android.jira.core.base.R.string.search_empty_state_btn),
        onAction = onCreateIssue,
    )
}

@Composable
private fun JQLLearnMore(onLearnMore: () -> Unit) {
    // Advanced-search help page; its action forwards to the view model's learn-more handler.
    PageTemplate(
        image = painterResource(id = com.atlassian.android.jira.core.base.R.drawable.jira_ic_search_empty_state),
        title = stringResource(id = R.string.search_advanced_initial_state_title),
        description = stringResource(id = R.string.search_advanced_initial_state_body),
        actionText = stringResource(id = R.string.search_advanced_initial_state_action),
        onAction = onLearnMore,
    )
}

@Composable
private fun ConnectionProblemTemplate(onRetry: () -> Unit) {
    // Full-page error shown only when a connection problem leaves no results; its action re-runs
    // the search.
    PageTemplate(
        image = painterResource(id = com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_empty_error),
        title = stringResource(id = com.atlassian.jira.infrastructure.ui.R.string.empty_state_fetch_fail_header),
        description = stringResource(id = com.atlassian.jira.infrastructure.ui.R.string.empty_state_fetch_fail_body),
        actionText = stringResource(id = com.atlassian.android.jira.core.base.R.string.retry_button),
        onAction = onRetry
    )
}
