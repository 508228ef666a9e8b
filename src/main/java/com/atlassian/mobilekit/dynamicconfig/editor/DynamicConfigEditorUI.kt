/*
 * Provides the Compose screens for browsing and editing dynamic configs. The public screen builds
 * a cache-backed editor, keeps it across recompositions, and hands it to the internal screen. The
 * internal screen holds the search text in a search bar and passes that text to its list content.
 * By default the list content draws the editor's configs through the internal list, filtered by
 * that text, with one list item per config.
 */
package com.atlassian.mobilekit.dynamicconfig.editor

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SearchBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.atlassian.mobilekit.dynamicconfig.DynamicConfigContext
import com.atlassian.mobilekit.dynamicconfig.impl.data.DynamicConfigCache
import com.atlassian.mobilekit.dynamicconfig.impl.editor.DynamicConfigEditorImpl
import com.atlassian.mobilekit.dynamicconfig.impl.editor.DynamicConfigEditorListInternal
import com.atlassian.mobilekit.dynamicconfig.impl.editor.DynamicConfigListItem

/**
 * A dynamic config editor screen.
 *
 * @param appContext the app context object
 * @param context the dynamic config context
 * @param cacheNameSuffix the suffix appended to the cache name
 */
@Composable
fun DynamicConfigEditorScreen(
    appContext: Context,
    context: DynamicConfigContext,
    cacheNameSuffix: String? = null,
    onBack: () -> Unit,
) {
    // The editor and its cache are rebuilt only when context or cacheNameSuffix changes. A new
    // appContext alone keeps the old editor. The cache receives the application-level context, not
    // the one passed in.
    val editor = remember(context, cacheNameSuffix) {
        DynamicConfigEditorImpl(
            DynamicConfigCache(
                context,
                appContext.applicationContext,
                cacheNameSuffix,
            ),
        )
    }
    DynamicConfigEditorScreen(editor = editor, onBack = onBack)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DynamicConfigEditorScreen(
    editor: DynamicConfigEditor,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    listContent: @Composable (queryText: String) -> Unit = { queryText ->
        DynamicConfigEditorList(editor, filterString = queryText)
    },
) {
    // The query starts empty and survives recomposition, but it resets if the screen leaves
    // composition.
    var queryText by remember { mutableStateOf("") }

    // With active fixed to true and a no-op onActiveChange, the bar stays expanded, so the list is
    // always shown. onSearch does nothing because the list already filters on every keystroke. The
    // clear icon appears only while the query is non-empty.
    SearchBar(
        query = queryText,
        onQueryChange = { queryText = it },
        placeholder = { Text("Search configs") },
        active = true,
        onActiveChange = {},
        onSearch = {},
        leadingIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Close editor")
            }
        },
        trailingIcon = if (queryText.isEmpty()) null else {
            { IconButton(onClick = { queryText = "" }) { Icon(Icons.Default.Close, contentDescription = "Cancel text") } }
        },
        modifier = modifier,
        content = { listContent(queryText) },
    )
}

/**
 * Each item's content defaults to DynamicConfigListItem, which receives the editor, the config and
 * the displayPluralized flag.
 */
@Composable
internal fun DynamicConfigEditorList(
    editor: DynamicConfigEditor,
    modifier: Modifier = Modifier,
    filterString: String = "",
    itemContent: @Composable (config: DynamicConfigEditor.EditorConfig, displayPluralized: Boolean) -> Unit =
        { config: DynamicConfigEditor.EditorConfig, displayPluralized: Boolean ->
            DynamicConfigListItem(editor, config, displayPluralized)
        },
) {
    // The filtering and the item layout are both handled by the internal list.
    DynamicConfigEditorListInternal(
        editor,
        modifier,
        filterString,
        itemContent,
    )
}
