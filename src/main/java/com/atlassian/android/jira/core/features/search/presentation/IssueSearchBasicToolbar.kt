/*
 * Builds the issue-search toolbar: a single-line search field, a save button, and a horizontal
 * RecyclerView of quick filters below it. The public entry collects the view model's state and
 * passes plain values and view-model callbacks to a stateless private overload. Filter models are
 * rebuilt only when the quick filters or the placement flag change, then submitted to one
 * remembered adapter. A scroll position of -1 means "no scroll": any other value makes
 * QuickFilterBar smooth-scroll once and reset to -1, while -1 lets the search field take focus
 * after its first layout.
 */
package com.atlassian.android.jira.core.features.search.presentation

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.atlassian.android.jira.core.app.R
import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel
import com.atlassian.android.jira.core.features.search.presentation.FilterBarAdapter
import com.atlassian.jira.feature.issue.filter.bar.FilterBarItemDecoration
import com.atlassian.android.jira.core.features.search.presentation.FilterBarItemType
import com.atlassian.jira.feature.issue.filter.bar.FilterBarModelBuilder
import com.atlassian.jira.feature.issue.filter.bar.isNotBlank
import com.atlassian.jira.feature.issue.filter.bar.models.AdvancedSearchModel
import com.atlassian.jira.feature.issue.filter.bar.models.AdvancedSearchModelV2
import com.atlassian.jira.infrastructure.compose.ui.JiraToolbar
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureBasicTextField

@Composable
internal fun IssueSearchBasicToolbar(
    onNavigateUp: () -> Unit,
    viewModel: IssueSearchViewModel,
) {
    // Collection is tied to the lifecycle, so state updates pause while the screen is not at least
    // started.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()
    // derivedStateOf reads only scrollToFilterPosition, so readers of scrollPosition are notified
    // only when that field changes, not on every state emission.
    val scrollPosition = remember { derivedStateOf { state.value.scrollToFilterPosition } }
    val filterBarAdapter = rememberFilterBarAdapter(
        state.value,
        viewModel::toggleSearchMode,
        viewModel::onFilterSelected,
        viewModel::openSearchModePicker,
    )
    // Save is enabled when the parameters are not blank and no first-page load is running; for
    // example, isLoading=true with isLoadMoreRequest=false disables it, while a load-more keeps it
    // enabled.
    IssueSearchBasicToolbar(
        value = state.value.basicSearch.parameters.textQuery,
        onValueChanged = viewModel::searchQueryUpdated,
        onNavigateUp = onNavigateUp,
        saveSearchSelected = viewModel::saveSearchSelected,
        filterBarAdapter = filterBarAdapter,
        saveSearchEnabled = state.value.basicSearch.parameters.isNotBlank() && (!state.value.isLoading || state.value.isLoadMoreRequest),
        showAdvancedSearchTooltip = state.value.advancedSearchTooltipEnabled,
        onAdvancedSearchTooltipSelected = viewModel::onAdvancedSearchTooltipSelected,
        customFilterPosition = scrollPosition.value
    )
}

@Composable
private fun IssueSearchBasicToolbarSearchField(value: String, onValueChanged: (String) -> Unit, modifier: Modifier = Modifier) {
    val textStyle = JiraTheme.typography.bodyLarge
    val focusManager = LocalFocusManager.current
    CompositionLocalProvider(
        LocalTextStyle provides textStyle,
    ) {
        // The decoration box draws only the inner field, so there is no placeholder or underline.
        // The Search IME action clears focus instead of submitting anything, because queries
        // already reach the view model on each change.
        SecureBasicTextField(
            value = value,
            onValueChange = onValueChanged,
            modifier = modifier.fillMaxWidth(),
            textStyle = LocalTextStyle.current.copy(color = LocalContentColor.current),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus(true) }),
            singleLine = true,
            cursorBrush = SolidColor(JiraTheme.colors.primary),
            decorationBox = { innerTextField ->
                innerTextField()
            },
        )
    }
}

@Composable
private fun rememberFilterBarAdapter(
    state: IssueSearchViewModel.State,
    onToggleSearchMode: () -> Unit,
    onFilterSelected: (FilterBarItemType) -> Unit,
    onOpenSearchModePicker: () -> Unit,
): FilterBarAdapter {
    val context = LocalContext.current
    // Remembered without keys, so the builder keeps the resources and onFilterSelected from the
    // first composition.
    val filterBarModelBuilder = remember { FilterBarModelBuilder(context.resources, onFilterSelected) }
    // Models are rebuilt when quickFilters or isNewJqlSearchPlacement change, and the callbacks
    // are captured from the build that last ran.
    val models = remember(state.basicSearch.quickFilters, state.isNewJqlSearchPlacement) {
        // The built list is copied into a mutable list so the advanced-search entry can be
        // inserted into it.
        filterBarModelBuilder.buildModels(
            state.basicSearch.quickFilters,
            state.basicSearch.quickFilters.filtersToShow
        ).toMutableList().apply {
            // With filters [A, B], the new placement gives [V2, A, B] and the old one gives [A, B,
            // Advanced].
            if (state.isNewJqlSearchPlacement) {
                // Adjust the placement to be first item at index 0
                add(0, AdvancedSearchModelV2(onOpenSearchModePicker))
            } else {
                add(AdvancedSearchModel(onToggleSearchMode))
            }
        }
    }
    // A single adapter lives for the whole composition; QuickFilterBar binds it to the
    // RecyclerView only once, in its factory, so a new instance would never reach the view.
    val adapter = remember { FilterBarAdapter() }
    // Keyed on the models list, so a list is submitted only when the remember block above has
    // produced a new one.
    LaunchedEffect(models) {
        adapter.submitList(models)
    }
    return adapter
}

@Composable
private fun IssueSearchBasicToolbar(
    value: String,
    onValueChanged: (String) -> Unit,
    onNavigateUp: () -> Unit,
    saveSearchSelected: () -> Unit,
    filterBarAdapter: FilterBarAdapter,
    saveSearchEnabled: Boolean = true,
    showAdvancedSearchTooltip: Boolean = false,
    onAdvancedSearchTooltipSelected: () -> Unit = {},
    customFilterPosition: Int = -1
) {
    // The requester must be attached through the field's modifier before requestFocus is called;
    // the flag below records that the field has been laid out.
    val focusRequester = remember { FocusRequester() }
    val initialToolbarPositioning = remember { mutableStateOf(false) }

    JiraToolbar(
        onNavigateUp = onNavigateUp,
        content = {
            IssueSearchBasicToolbarSearchField(
                value,
                onValueChanged,
                Modifier
                    .onGloballyPositioned { initialToolbarPositioning.value = true }
                    .focusRequester(focusRequester)
            )
        },
        actions = {
            TextButton(
                onClick = saveSearchSelected,
                enabled = saveSearchEnabled,
            ) {
                Text(
                    text = stringResource(id = R.string.search_save),
                )
            }
        },
        bottomContent = {
            BoxWithConstraints {
                QuickFilterBar(filtersAdapter = filterBarAdapter, scrollPosition = customFilterPosition)
                // The popup shows only while the state flag is set, and dismissing it reports back
                // to the view model.
                if (showAdvancedSearchTooltip) {
                    Popup(onDismissRequest = onAdvancedSearchTooltipSelected) {}
                }
            }
        },
    )

    // On the first pass the flag is false and nothing happens. The effect runs again once the
    // field is positioned and never after, because the flag stays true. Focus is skipped when a
    // filter scroll is requested.
    LaunchedEffect(initialToolbarPositioning.value) {
        if (initialToolbarPositioning.value) {
            if (customFilterPosition == -1) {
                focusRequester.requestFocus()
            }
        }
    }
}

@Composable
fun QuickFilterBar(
    filtersAdapter: FilterBarAdapter,
    scrollPosition: Int = -1
) {
    // Keyed on scrollPosition, so a new incoming position resets the state. After a scroll, the
    // consumed -1 is saved, so an unchanged input or a configuration change does not repeat the
    // scroll.
    val _scrollToPosition = rememberSaveable(scrollPosition) { mutableStateOf(scrollPosition) }
    AndroidView(
        factory = { context ->
            RecyclerView(context).apply {
                // A fixed id lets the RecyclerView save and restore its own state as part of the
                // view hierarchy.
                id = R.id.issueSearchQuickFilterList
                adapter = filtersAdapter
                layoutManager = buildLayoutManager(context)
                // Change animations are turned off just below, so resubmitted chips do not
                // cross-fade when they change.
                addItemDecoration(FilterBarItemDecoration(context.resources))
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }
        },
        update = { recyclerView ->
            if (_scrollToPosition.value != -1) {
                // Reading the state here makes update run again when it changes; writing -1 makes
                // the next pass a no-op.
                recyclerView.smoothScrollToPosition(_scrollToPosition.value)
                _scrollToPosition.value = -1
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
    )
}

/**
 * A horizontal, non-reversed manager whose smooth scrolls align the target with the start edge
 * instead of scrolling only as far as needed.
 */
private fun buildLayoutManager(context: Context) =
    object : LinearLayoutManager(context, HORIZONTAL, false) {
        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State?,
            position: Int
        ) {
            val linearSmoothScroller = object : LinearSmoothScroller(context) {
                // Scrolling to item 5 places it as the first visible chip, unless the list end is
                // reached first.
                override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
            }
            linearSmoothScroller.targetPosition = position
            // The scroller is handed to the manager, which drives the animation until the target
            // is in place.
            startSmoothScroll(linearSmoothScroller)
        }
    }
