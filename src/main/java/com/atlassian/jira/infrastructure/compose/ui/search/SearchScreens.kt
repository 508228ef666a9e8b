/*
 * Compose building blocks for search: a screen that swaps its content while a search bar is
 * active, a text field that turns focus into that active flag, and single- and multi-select
 * pickers built on one private picker layout. The pickers keep the typed query themselves and
 * report each change through onSearch. Selection, results, loading and error come in through the
 * models, and selection changes go out only as callbacks, so the screen changes only when the
 * caller passes a new model. Inside each picker an error takes precedence over the empty state,
 * which takes precedence over the list.
 */
package com.atlassian.jira.infrastructure.compose.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme

/**
 * A screen with a search bar above its content; while the search is active it shows
 * [activeContent] instead. [onHeightChanged] is told the screen's height in pixels.
 */
@Composable
fun SearchScreen(
    active: Boolean,
    onActiveChange: (Boolean) -> Unit,
    searchPadding: PaddingValues,
    searchbar: @Composable (PaddingValues) -> Unit,
    content: @Composable () -> Unit,
    activeContent: @Composable () -> Unit,
    loading: Boolean,
    modifier: Modifier = Modifier,
    onHeightChanged: ((Float) -> Unit)? = null
) {
    // The height in pixels is reported only when the measured size changes, including the first
    // layout, and not on every recomposition; with no callback nothing is reported.
    Column(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { onHeightChanged?.invoke(it.height.toFloat()) }
    ) {
        searchbar(searchPadding)
        // The progress bar sits between the search bar and the content, so showing it pushes the
        // content down rather than covering it.
        if (loading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // weight(1f) gives the box all the height the bar and progress bar leave, so either
        // content slot fills the rest of the screen.
        Box(modifier = Modifier.weight(1f)) {
            if (active) activeContent() else content()
        }
    }
}

/**
 * The search bar's text field; it becomes active when it takes the focus.
 */
@Composable
fun SearchBarInputField(
    inputText: String,
    onInputTextChanged: (String) -> Unit,
    onSearch: (String) -> Unit,
    active: Boolean,
    onActiveChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: @Composable () -> Unit = {},
    leadingIcon: @Composable () -> Unit = {}
) {
    // The active flag follows focus. The comparison with the current flag means onActiveChanged
    // fires only when focus and active disagree: gaining focus while inactive sends true, and a
    // repeated focus event while already active sends nothing. The keyboard's search key sends the
    // current text to onSearch, while typing goes only to onInputTextChanged.
    OutlinedTextField(
        value = inputText,
        onValueChange = onInputTextChanged,
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { if (it.isFocused != active) onActiveChanged(it.isFocused) },
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch(inputText) })
    )
}

/**
 * A searchable picker of several items: the selected ones first, then the results, each with a
 * check box; [emptyState] shows when nothing matches and [errorState] when the search failed.
 */
@Composable
fun <T> JiraSearchMultiSelectPicker(
    model: MultiSelectModel<T>,
    onBack: () -> Unit,
    onDone: () -> Unit,
    onSearch: (String) -> Unit,
    onSelect: (List<T>) -> Unit,
    selectedItemContent: @Composable (T) -> Unit,
    resultItemContent: @Composable (T) -> Unit,
    emptyState: @Composable () -> Unit,
    errorState: @Composable () -> Unit
) {
    // The back arrow calls onBack and the check button calls onDone; neither changes the
    // selection, which changes only through onSelect.
    SearchPicker(
        searchHint = model.searchHint,
        loading = model.isLoadingResults,
        navigationIcon = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) },
        onNavigation = onBack,
        action = { IconButton(onClick = onDone) { Icon(Icons.Filled.Check, contentDescription = null) } },
        onSearch = onSearch
    ) {
        // A non-null error shows errorState even when showEmptyState is also set, and the list
        // appears only when neither holds.
        when {
            model.error != null -> errorState()
            model.showEmptyState -> emptyState()
            else -> LazyColumn {
                // Each selected row is checked, and tapping it sends the selection without that
                // item: with [a, b] selected, tapping b sends [a]. List minus removes only the
                // first equal element.
                items(model.selectedModels) { item ->
                    CheckedRow(checked = true, onCheckedChange = { onSelect(model.selectedModels - item) }) {
                        selectedItemContent(item)
                    }
                }
                // Results that are already selected are left out, so each item appears once, in
                // the selected block. Tapping a result sends the selection with that item
                // appended: [a] plus c gives [a, c]. Both checks use equals.
                items(model.resultsModels.filterNot { it in model.selectedModels }) { item ->
                    CheckedRow(checked = false, onCheckedChange = { onSelect(model.selectedModels + item) }) {
                        resultItemContent(item)
                    }
                }
            }
        }
    }
}

/**
 * A searchable picker of one item: the selected one first, then the suggestions; [emptyState]
 * shows when nothing matches and [errorState] when the search failed.
 */
@Composable
fun <T> JiraSearchSingleSelectPicker(
    state: SingleSelectState<T>,
    onDismiss: () -> Unit,
    onClear: () -> Unit,
    onSearch: (String) -> Unit,
    onSelect: (T) -> Unit,
    selectedItemContent: @Composable (T) -> Unit,
    suggestionContent: @Composable (T) -> Unit,
    emptyState: @Composable () -> Unit,
    errorState: @Composable () -> Unit
) {
    // The close icon dismisses the picker, and the bar has no trailing action.
    SearchPicker(
        searchHint = state.searchHint,
        loading = state.isLoadingSuggestions,
        navigationIcon = { Icon(Icons.Filled.Close, contentDescription = null) },
        onNavigation = onDismiss,
        action = {},
        onSearch = onSearch
    ) {
        when {
            state.error != null -> errorState()
            state.showEmptyState -> emptyState()
            else -> LazyColumn {
                // When there is a selected item it comes first with a check mark, and tapping it
                // calls onClear rather than onSelect; with no selection the list starts at the
                // suggestions.
                state.selectedItem?.let { selected ->
                    item {
                        ListItem(
                            headlineContent = { selectedItemContent(selected) },
                            modifier = Modifier.clickable(onClick = onClear),
                            trailingContent = { Icon(Icons.Filled.Check, contentDescription = null) }
                        )
                    }
                }
                // The selected item is removed from the suggestions by equality so it is not
                // listed twice; with no selection, every non-null suggestion stays.
                items(state.suggestions.filterNot { it == state.selectedItem }) { item ->
                    ListItem(
                        headlineContent = { suggestionContent(item) },
                        modifier = Modifier.clickable { onSelect(item) }
                    )
                }
            }
        }
    }
}

/**
 * Shared layout of both pickers: a row holding the navigation button, the query field and the
 * action, then an optional progress bar, then the content filling the remaining height.
 */
@Composable
private fun SearchPicker(
    searchHint: String,
    loading: Boolean,
    navigationIcon: @Composable () -> Unit,
    onNavigation: () -> Unit,
    action: @Composable () -> Unit,
    onSearch: (String) -> Unit,
    content: @Composable () -> Unit
) {
    // The query lives only in this remembered state and starts empty; it survives recomposition
    // but not leaving the composition, and no model field sets it.
    var query by remember { mutableStateOf("") }
    Column(modifier = Modifier.fillMaxSize()) {
        androidx.compose.foundation.layout.Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onNavigation) { navigationIcon() }
            // Each edit updates the field and calls onSearch at once with the new text, with no
            // debounce, so callers see every keystroke, including the empty string after clearing.
            OutlinedTextField(
                value = query,
                onValueChange = {
                    query = it
                    onSearch(it)
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp),
                placeholder = { Text(text = searchHint, color = JiraTheme.colors.textHint) },
                singleLine = true
            )
            action()
        }
        if (loading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        Box(modifier = Modifier.weight(1f)) { content() }
    }
}

/**
 * The row and its check box run the same callback, so a tap anywhere toggles the item; the checked
 * value comes from the caller and changes only with a new model.
 */
@Composable
private fun CheckedRow(
    checked: Boolean,
    onCheckedChange: () -> Unit,
    content: @Composable () -> Unit
) {
    ListItem(
        headlineContent = content,
        modifier = Modifier.clickable(onClick = onCheckedChange),
        leadingContent = { Checkbox(checked = checked, onCheckedChange = { onCheckedChange() }) }
    )
}
