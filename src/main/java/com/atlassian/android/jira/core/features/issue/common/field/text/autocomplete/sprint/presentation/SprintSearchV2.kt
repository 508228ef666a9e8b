/*
 * Renders a sprint picker in Compose: a search bar above a grouped single-select list of sprint
 * suggestions, with onboarding, no-results and offline-error states. SprintSearchV2 shows the
 * onboarding empty state when no sprints exist; otherwise it turns the state into grouped entries
 * and hands them to SprintSearchScreen. SprintSearchScreen holds the local flag for whether search
 * is active and shows SprintSearchList in both the collapsed and the active content. Typed text
 * leaves through search and submission through onSearchClicked, while choosing or clearing a
 * sprint goes out through onSprintSelected, so the caller must supply an updated SprintSearchState
 * for the screen to change.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SprintSearchState
import com.atlassian.android.jira.core.features.sprints.data.BasicSprint
import com.atlassian.android.jira.core.features.sprints.data.SprintState
import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion
import com.atlassian.jira.infrastructure.compose.ui.PageTemplate
import com.atlassian.jira.infrastructure.compose.ui.search.SearchBarInputField
import com.atlassian.jira.infrastructure.compose.ui.search.SearchScreen
import com.atlassian.jira.infrastructure.compose.ui.singleselectlist.BasicGroupHeading
import com.atlassian.jira.infrastructure.compose.ui.singleselectlist.BasicListItem
import com.atlassian.jira.infrastructure.compose.ui.singleselectlist.JiraSingleSelectGroupedList
import com.atlassian.jira.infrastructure.compose.ui.singleselectlist.JiraSingleSelectGroupedListEntry
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme

@Composable
fun SprintSearchV2(
    state: SprintSearchState,
    onSprintSelected: ((SprintSuggestion?) -> Unit)?,
    search: (String) -> Unit,
    contentPadding: PaddingValues,
    onSearchClicked: () -> Unit,
    onHeightChanged: ((Float) -> Unit)? = null
) {

    // Returning early means neither the search bar nor the list is composed when there are no
    // sprints at all.
    if (state.noSprintsAvailable) {
        EmptyState()
        return
    }

    val context = LocalContext.current

    val selectedSprint = state.selectedSprint

    // Keyed on the whole state, so any change to it, including searchText or loadingResults,
    // rebuilds the grouped list.
    val list = remember(state, context) {
        state.toGroupedList(context)
    }

    Box(
        modifier = Modifier,
    ) {
        SprintSearchScreen(
            contentPadding = contentPadding,
            sprintSuggestions = list,
            onSprintSelected = onSprintSelected,
            searchText = state.searchText,
            onSearchClicked = onSearchClicked,
            loadingResults = state.loadingResults,
            selectedSprint = selectedSprint,
            onHeightChanged = onHeightChanged,
            search = search
        )
        // Both overlays are drawn after SprintSearchScreen inside the Box, so they sit on top of
        // it. An error is shown whenever one is present, even if the list has entries. An empty
        // list while loading is true and error is null shows neither overlay.
        if (list.isEmpty() && !state.loadingResults && state.error == null) {
            NoSearchResults()
        } else if (state.error != null) {
            SearchConnectionError()
        }
    }
}

@Composable
private fun EmptyState() {
    // Limits the onboarding template to 70% of the available height.
    Box(
        modifier = Modifier.fillMaxHeight(0.7f)
    ) {
        PageTemplate(
            image = painterResource(com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_empty_search_no_results),
            title = stringResource(
                R.string.sprint_onboarding_title2
            ),
            description = stringResource(
                R.string.sprint_onboarding_message2
            )
        )
    }
}

@Composable
private fun SprintSearchList(
    containerColor: Color,
    sprintSuggestions: List<JiraSingleSelectGroupedListEntry<SprintSuggestion>>,
    onSprintSelected: ((SprintSuggestion?) -> Unit)?,
    selectedSprint: BasicSprint?
) {
    // This may be null when no keyboard controller is provided, which is why hide is called with a
    // safe call below.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Entries whose sprint or sprint id is null all fall back to the id -1.
    JiraSingleSelectGroupedList(
        null,
        listItems = sprintSuggestions,
        contentPadding = PaddingValues(),
        idSelector = remember {
            { _, entity -> entity.sprint?.id ?: -1 }
        },
        headingRenderer = { title, items ->
            BasicGroupHeading(
                title = title,
                // The clear action is only offered in the group holding the selected sprint
                actionTitle = stringResource(R.string.sprint_field_clear).takeIf {
                    // When nothing is selected, both sides are null only for an entry without a
                    // sprint id. In that case the clear action appears only in a group holding
                    // such an entry.
                    items.any { it.sprint?.id == selectedSprint?.id }
                },
                onClickAction = remember(keyboardController, onSprintSelected) {
                    {
                        // The keyboard is hidden before selection is cleared; passing null to
                        // onSprintSelected is how a cleared sprint is reported.
                        keyboardController?.hide()
                        onSprintSelected?.invoke(null)
                    }
                }
            )
        },
        listItemRenderer = { sprintSuggestion ->
            val sprint = sprintSuggestion.sprint
            val title = if (sprint === BasicSprint.DEFAULT) {
                // The check is by identity, so only the BasicSprint.DEFAULT instance itself gets
                // the backlog title; any other object, even an equal one, shows its own name.
                stringResource(R.string.backlog_title)
            } else {
                // A suggestion with no sprint, or a sprint with no name, renders an empty title.
                sprint?.name ?: ""
            }
            val text = buildSprintSuggestionSupportingText(
                sprintState = sprintSuggestion.sprint?.state,
                boardName = sprintSuggestion.boardName,
            )
            BasicListItem(
                title = {
                    SprintSearchListHeadline(title = title)
                },
                supportingText = {
                    SprintSearchListSupportingText(text = text)
                },
                trailing = {
                    SprintSearchListTrailing(
                        sprintSuggestion = sprintSuggestion,
                        selectedSprint = selectedSprint,
                        keyboardController = keyboardController,
                        onSprintSelected = onSprintSelected,
                    )
                },
                onClick = remember(onSprintSelected, sprintSuggestion) {
                    { onSprintSelected?.invoke(sprintSuggestion) }
                },
                containerColor = containerColor
            )
        }
    )
}

@Composable
private fun SprintSearchScreen(
    contentPadding: PaddingValues,
    sprintSuggestions: List<JiraSingleSelectGroupedListEntry<SprintSuggestion>>,
    onSprintSelected: ((SprintSuggestion?) -> Unit)?,
    searchText: String,
    onSearchClicked: () -> Unit,
    loadingResults: Boolean,
    selectedSprint: BasicSprint?,
    onHeightChanged: ((Float) -> Unit)? = null,
    search: (String) -> Unit
) {
    // Remembered without keys, so the flag survives recomposition but resets to inactive when this
    // screen leaves composition.
    val searchActive = remember {
        mutableStateOf(false)
    }

    // The leading icon shows a back arrow while search is active and a search glass otherwise.
    // Both it and searchActive go to SprintSearchScreenLeadingIcon.
    val searchIcon = if (searchActive.value) Icons.Default.ArrowBack else Icons.Default.Search

    // Both the screen's onActiveChange and the bar's onActiveChanged write the same flag, so
    // either one can open or close search. The collapsed and active contents differ only in
    // container color.
    SearchScreen(
        active = searchActive.value,
        onActiveChange = remember {
            { active ->
                searchActive.value = active
            }
        },
        onHeightChanged = onHeightChanged,
        searchPadding = PaddingValues(
            start = 16.dp,
            top = contentPadding.calculateTopPadding(),
            end = 16.dp,
            bottom = 8.dp
        ),
        searchbar = { padding ->
            SearchBarInputField(
                modifier = Modifier.padding(padding),
                inputText = searchText,
                onInputTextChanged = search,
                onSearch = remember(onSearchClicked) {
                    { _ ->
                        onSearchClicked()
                    }
                },
                active = searchActive.value,
                onActiveChanged = remember {
                    { active ->
                        searchActive.value = active
                    }
                },
                placeholder = {
                },
                leadingIcon = {
                    SprintSearchScreenLeadingIcon(searchIcon, searchActive)
                }
            )
        },
        content = {
            SprintSearchList(
                containerColor = JiraTheme.colors.surfaceContainer,
                sprintSuggestions = sprintSuggestions,
                onSprintSelected = onSprintSelected,
                selectedSprint = selectedSprint
            )
        },
        activeContent = {
            SprintSearchList(
                containerColor = JiraTheme.colors.surface,
                sprintSuggestions = sprintSuggestions,
                onSprintSelected = onSprintSelected,
                selectedSprint = selectedSprint
            )
        },
        loading = loadingResults
    )
}

@Composable
private fun NoSearchResults() {
    // The no-results template has a heading and an empty description.
    PageTemplate(
        image = painterResource(com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_empty_search_no_results),
        title = stringResource(com.atlassian.jira.infrastructure.ui.R.string.search_empty_state_heading),
        description = "",
    )
}

@Composable
private fun SearchConnectionError() {
    // The offline error uses only the description; the title is empty.
    PageTemplate(
        image = painterResource(com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_empty_error),
        title = "",
        description = stringResource(
            com.atlassian.jira.infrastructure.ui.R.string.error_offline,
        )
    )
}

@Composable
private fun buildSprintSuggestionSupportingText(
    sprintState: String?,
    boardName: String?,
): String {
    // Compared without regard to case, so "ACTIVE" and "active" both count. A null or any other
    // state, such as a closed sprint, is treated as not active and gets the future wording.
    val isActive = SprintState.Active.state.equals(sprintState, ignoreCase = true)

    // isNullOrBlank treats a name made only of spaces the same as a missing one. For example,
    // boardName "  " with an active sprint yields the plain active-sprint text, not the in-board
    // one.
    return if (!boardName.isNullOrBlank()) {
        // ✅ board name exists → always show it
        if (isActive) {
            stringResource(R.string.sprint_field_active_in_board, boardName)
        } else {
            stringResource(R.string.sprint_field_future_in_board, boardName)
        }
    } else if (isActive) {
        stringResource(R.string.sprint_field_active_sprint)
    } else {
        stringResource(R.string.sprint_field_future_sprint)
    }
}
