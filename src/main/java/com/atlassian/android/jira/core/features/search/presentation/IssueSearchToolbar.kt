/*
 * Shows the issue-search toolbar, choosing between three variants based on the view model's
 * current state. It observes the view model's state flow with lifecycle awareness, so the toolbar
 * recomposes whenever the state changes. A saved filter name takes priority over the advanced or
 * basic search toolbars.
 */
package com.atlassian.android.jira.core.features.search.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel
import com.atlassian.jira.infrastructure.compose.ui.JiraToolbar
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme

@Composable
fun IssueSearchToolbar(
    viewModel: IssueSearchViewModel,
    onNavigateUp: () -> Unit
) {
    // Collection pauses while the lifecycle is below the started state, and resumes with the
    // latest state.
    val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .onGloballyPositioned { coordinates -> isExpanded = true }
            .background(JiraTheme.colors.surface)
    ) {
        when {
            // This branch is checked first, so a named saved filter shows a plain titled toolbar
            // even when advanced search is on.
            uiState.savedFilterName != null -> JiraToolbar(
                onNavigateUp,
                titleContent = {
                    Text(text = requireNotNull(uiState.savedFilterName))
                }
            )
            uiState.isAdvancedSearch -> {
                // The advanced toolbar takes the view model first, while the basic one takes the
                // navigation callback first.
                IssueSearchAdvancedToolbar(viewModel, onNavigateUp)
            }
            else -> {
                IssueSearchBasicToolbar(onNavigateUp, viewModel)
            }
        }
    }
}
