/*
 * Builds the issue search screen inside the app theme. It lays out a Scaffold with the toolbar on
 * top, a snackbar host and the result list as the body, then adds the save dialog. The view model,
 * nav controller and adapter are passed down to the child composables. One snackbar host state is
 * created here and shared by the scaffold and the result list, so messages from the list appear in
 * this scaffold's host.
 */
package com.atlassian.android.jira.core.features.search.presentation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.atlassian.jira.feature.issue.filter.IssueSearchFragmentNavController
import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme

/**
 * Zero insets are passed as contentWindowInsets, so the body's paddingValues leave out system bar
 * insets and cover only the scaffold's own slots, such as the top bar.
 */
private val noWindowInsets = WindowInsets(0, 0, 0, 0)

@Composable
fun IssueSearchContent(
    viewModel: IssueSearchViewModel,
    navController: IssueSearchFragmentNavController,
    adapter: IssueSearchAdapter,
) {

    JiraTheme {
        // Remembered so the same host state survives recomposition; if it were recreated, any
        // snackbar already queued by the list would be lost.
        val snackbarHostState = remember { SnackbarHostState() }
        Scaffold(
            topBar = {
                val onNavigateUp = remember(navController, viewModel) {
                    {
                        // On each up press, navigation happens first and the view model is told
                        // afterwards.
                        navController.navigateUp()
                        viewModel.onNavigateUp()
                    }
                }
                IssueSearchToolbar(
                    viewModel = viewModel,
                    onNavigateUp = onNavigateUp,
                )
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState)
            },
            contentWindowInsets = noWindowInsets,
            content = { paddingValues ->
                val onFirstIssueChanged = remember(navController) {
                    // A bound reference remembered per nav controller, so the list gets the same
                    // callback instance across recompositions.
                    navController::onFirstIssueChanged
                }
                val onCreateIssue = remember(navController) {
                    {
                        navController.createIssue()
                    }
                }
                IssueSearchResultList(
                    modifier = Modifier.padding(paddingValues),
                    viewModel = viewModel,
                    searchResultsAdapter = adapter,
                    onFirstIssueChanged = onFirstIssueChanged,
                    onCreateIssue = onCreateIssue,
                    snackbarHostState = snackbarHostState,
                )
            },
        )
        // Composed beside the Scaffold rather than in one of its slots, and it gets only the view
        // model.
        IssueSearchSaveDialog(viewModel)
    }
}
