/*
 * Renders the advanced (JQL) search toolbar, driven entirely by the state that
 * IssueSearchViewModel emits. Each state emission recomposes the toolbar: the query text area, the
 * error/warning panel, the mode-switch control and the enablement of the save/update button. User
 * actions go back to the view model as method references: text edits, search or submit, and mode
 * switching. The view model owns all state, and these composables hold only UI-local objects such
 * as the focus requester and the highlighter.
 */
package com.atlassian.android.jira.core.features.search.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.atlassian.android.jira.core.app.R
import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel
import com.atlassian.jira.infrastructure.compose.ui.JiraToolbar
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.jira.infrastructure.grammar.rememberJqlHighlighter
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureBasicTextField

/**
 * Toolbar entry point; everything shown is derived from the view model state, so it holds no
 * search state of its own.
 */
@Composable
fun IssueSearchAdvancedToolbar(
    viewModel: IssueSearchViewModel,
    onNavigateUp: () -> Unit
) {
    // Collection follows the lifecycle, so state updates stop while the screen is below the
    // started state and resume afterwards.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // True only once the current text has been submitted, so any edit after the last search
    // disables the action until the user searches again.
    val areQueriesEqual =
        state.advancedSearch.query == state.advancedSearch.submittedQuery
    // The loading check blocks the button only for a fresh search; for example, isLoading true
    // with isLoadMoreRequest true still enables it, while isLoading true with isLoadMoreRequest
    // false disables it.
    val actionButtonEnabled = state.advancedSearch.query.isNotEmpty() &&
        state.jqlErrors.isEmpty() &&
        (!state.isLoading || state.isLoadMoreRequest) && areQueriesEqual

    JiraToolbar(
        onNavigateUp = onNavigateUp,
        actions = {
            TextButton(
                enabled = actionButtonEnabled,
                onClick = viewModel::onAdvanceSearchSubmitted
            ) {
                IssueSearchAdvancedToolbarLabel(state)
            }
        },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                JQLTextArea(
                    value = state.advancedSearch.query,
                    onValueChanged = viewModel::searchQueryUpdated,
                    onSearch = viewModel::onAdvanceSearchSubmitted
                )

                Spacer(Modifier.height(16.dp))
                val jqlErrors = state.jqlErrors
                // The panel animates in when errors arrive and out when the list becomes empty;
                // the empty list is still passed in, so no null handling is needed.
                AnimatedVisibility(visible = jqlErrors.isNotEmpty()) { JqlErrors(jqlErrors) }

                // No mode-switch control is offered while a saved filter's query is being edited;
                // otherwise the flag picks the chip or the plain text button.
                if (!state.isEditAdvancedSearch) {
                    if (state.isNewJqlSearchPlacement) {
                        SearchTypeSwitchChip(viewModel = viewModel)
                    } else {
                        TextButton(
                            modifier = Modifier.padding(start = 4.dp),
                            onClick = viewModel::switchToBasicSearchMode,
                            content = { Text("JCS-3 (Make available for selection)") }
                        )
                    }
                }
            }
        }
    )
}

/**
 * The advanced search's action label: updating the filter while its query is edited, saving
 * otherwise.
 */
@Composable
internal fun IssueSearchAdvancedToolbarLabel(state: IssueSearchViewModel.State) {
    Text(
        text = stringResource(
            id = if (state.isEditAdvancedSearch) R.string.search_update_filter else R.string.search_save
        )
    )
}

/**
 * Shows one severity icon for the whole list, with every message stacked beside it.
 */
@Composable
internal fun JqlErrors(list: List<IssueSearchViewModel.JqlError>) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Error outranks Warning; a list holding one of each gets the error tint, and a list with
        // neither gets a transparent tint.
        val iconTint = when {
            list.any { it is IssueSearchViewModel.JqlError.Error } ->
                JiraTheme.colors.error
            list.any { it is IssueSearchViewModel.JqlError.Warning } ->
                JiraTheme.colors.warning
            else -> Color.Transparent
        }

        val errorIcon = Icons.Filled.Error
        val warningIcon = Icons.Filled.Warning
        // The same Error-first rule picks the icon, so the icon and its tint always agree.
        Icon(
            if (list.any { it is IssueSearchViewModel.JqlError.Error }) {
                errorIcon
            } else warningIcon,
            contentDescription = null,
            tint = iconTint
        )

        val textStyle = JiraTheme.typography.bodySmall.copy(
            color = JiraTheme.colors.textSecondary
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Messages appear in list order, one text line per entry, spaced 16dp apart.
            list.forEach {
                Text(text = it.message, style = textStyle)
            }
        }
    }
}

/**
 * The chip is always drawn as selected and labelled with the current mode; tapping it asks the
 * view model to open the search mode picker rather than toggling anything here.
 */
@Composable
@Suppress("LongMethod")
private fun SearchTypeSwitchChip(viewModel: IssueSearchViewModel) {
    FilterChip(
        selected = true,
        onClick = { viewModel.openSearchModePicker() },
        label = { Text("JQL") },
        modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 12.dp),
        trailingIcon = {
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                tint = LocalContentColor.current,
                contentDescription = null
            )
        }
    )
}

/**
 * Controlled text field: it shows only the value passed in, and every keystroke goes to
 * onValueChanged, so the text changes only when the caller feeds back the new value.
 */
@Composable
private fun JQLTextArea(
    value: String,
    onValueChanged: (String) -> Unit,
    onSearch: () -> Unit
) {
    val textStyle = JiraTheme.typography.bodyLarge

    // Remembered so the same requester stays attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }

    val highlighter = rememberJqlHighlighter()

    CompositionLocalProvider(LocalTextStyle provides textStyle) {
        // The focusRequester modifier is placed before onGloballyPositioned, so the requester is
        // already attached when focus is requested after each layout positioning.
        SecureBasicTextField(
            value = value,
            onValueChange = onValueChanged,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onGloballyPositioned { focusRequester.requestFocus() }
                .padding(horizontal = 16.dp),
            textStyle = LocalTextStyle.current.copy(
                color = LocalContentColor.current
            ),
            cursorBrush = SolidColor(JiraTheme.colors.primary),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(onSearch = { onSearch() }),
            maxLines = 4,
            visualTransformation = VisualTransformation {
                // The identity offset mapping is valid only while the highlighter keeps the input
                // characters and length unchanged and adds styling alone; otherwise cursor and
                // selection positions would drift.
                TransformedText(
                    highlighter.highlight(it.text),
                    OffsetMapping.Identity
                )
            },
            decorationBox = { innerTextField ->
                Box {
                    // Box stacks its children, so the placeholder sits under the real input and
                    // disappears as soon as the value is non-empty.
                    if (value.isEmpty()) {
                        Text("JQL")
                    }
                    innerTextField()
                }
            }
        )
    }
}
