/*
 * Renders a filterable, scrolling list of dynamic config entries in Compose and lets the user
 * override or clear each one through the DynamicConfigEditor. The list collects editor.configs,
 * sorts and filters them by key, and passes each entry to an item that draws a row plus a divider.
 * DynamicConfigItem picks a widget from the JSON shape of the value. Booleans are switches that
 * apply at once; numbers, strings, objects and primitive arrays open a text dialog, and on Save
 * the text is parsed back before editor.override runs. Text that fails to parse is dropped without
 * feedback, and the row's chip calls editor.reset for that key.
 */
package com.atlassian.mobilekit.dynamicconfig.impl.editor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.dynamicconfig.editor.DynamicConfigEditor
import com.atlassian.mobilekit.dynamicconfig.editor.DynamicConfigEditor.EditorConfig
import com.atlassian.mobilekit.dynamicconfig.impl.json
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Entry point for the list; itemContent can replace the default row, and it receives each config
 * plus whether it is the final visible entry.
 */
@Composable
internal fun DynamicConfigEditorListInternal(
    editor: DynamicConfigEditor,
    modifier: Modifier = Modifier,
    filterString: String = "",
    itemContent: @Composable (EditorConfig, Boolean) -> Unit = { config, isLastItem ->
        DynamicConfigListItem(editor, config, isLastItem)
    }
) {
    // The initial empty list means the first frame shows no rows until the flow emits.
    val configs by editor.configs.collectAsState(initial = emptyList())

    // Sorting and filtering are redone on every recomposition, so a new emission or filter string
    // is reflected immediately.
    val filteredConfigs =
        configs.sortedBy { it.key }
            .filter {
                // Case-sensitive substring match; the default empty filter matches every key
                // because contains("") is true.
                it.key.contains(filterString)
            }

    LazyColumn(
        modifier =
        modifier.fillMaxSize(),
        contentPadding = PaddingValues(top = 8.dp, bottom = 8.dp)
    ) {
        // last() cannot throw here because items only calls this lambda when the filtered list has
        // at least one entry.
        items(filteredConfigs) { config ->
            itemContent(config, config == filteredConfigs.last())
        }
    }
}

/**
 * Connects one entry to the editor: the reset chip clears the override for config.key and an edit
 * stores the new JsonElement as an override.
 */
@Composable
internal fun DynamicConfigListItem(
    editor: DynamicConfigEditor,
    config: EditorConfig,
    isLastItem: Boolean = false
) {
    Column {
        DynamicConfigItem(
            config,
            onReset = { editor.reset(config.key) },
            onEdit = { key, value -> editor.override(key, value) }
        )
        // Skipping the divider after the final entry keeps the list from ending on a line.
        if (!isLastItem) HorizontalDivider(
            modifier = Modifier.padding(vertical = 8.dp)
        )
    }
}


/**
 * Shared layout for every value type: a top row with the key on the left and type-specific
 * trailing content on the right, and a second row holding the override chip.
 */
@Composable
private fun DynamicConfigRow(
    key: String,
    overridden: Boolean = false,
    onReset: () -> Unit = {},
    trailingContent: @Composable () -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(32.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Long keys are cut to one ellipsized line so the trailing value keeps its space.
            Text(
                text = key,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall
            )

            Spacer(modifier = Modifier.width(16.dp))

            // Trailing text uses labelSmall unless the trailing content sets its own style.
            ProvideTextStyle(value = MaterialTheme.typography.labelSmall) {
                trailingContent()
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The chip is disabled when nothing is overridden, so onReset can only fire for an
            // overridden entry.
            SuggestionChip(
                modifier = Modifier,
                onClick = onReset,
                label = { Text(if (overridden) "Clear override" else "No override") },
                enabled = overridden,
            )
        }
    }
}

@Composable
internal fun DynamicConfigItem(editorConfig: EditorConfig, onReset: () -> Unit = {}, onEdit: (String, JsonElement) -> Unit = {_, _ ->}) {
    // Destructuring takes the key, the current JSON value and the overridden flag, in that order.
    val (key, element, overridden) = editorConfig
    when {
        // Order matters: the checks read the primitive's content text, so one whose content parses
        // as a boolean is shown as a switch and one that parses as a number gets the number
        // editor, even if it was written as a JSON string. A JSON null passes none of the three
        // and is skipped below.
        element is JsonPrimitive && element.booleanOrNull != null -> {
            // A switch flip sends the new Boolean to onEdit as a JsonPrimitive with no dialog.
            DynamicConfigBool(key, element.boolean, overridden, onReset, {
                onEdit(key, JsonPrimitive(it))
            })
        }

        element is JsonPrimitive && element.doubleOrNull != null -> {
            // Numbers round-trip as Double, so an integer such as 3 is shown as 3.0 and saved as
            // 3.0.
            DynamicConfigNumber(key, element.double, overridden, onReset, {
                onEdit(key, JsonPrimitive(it))
            })
        }

        element is JsonPrimitive && element.contentOrNull != null -> {
            DynamicConfigString(key, element.content, overridden, onReset, {
                onEdit(key, JsonPrimitive(it))
            })
        }
        element is JsonPrimitive -> {
            // JSON null values are not shown
        }
        // An empty array also passes all() and goes to DynamicConfigs with an empty list.
        element is JsonArray && element.all { it is JsonPrimitive } -> {
            DynamicConfigs(key, element.map { it.jsonPrimitive }, overridden, onReset, {
                onEdit(key, it)
            })
        }
        element is JsonArray -> {
            // Arrays holding nested arrays or objects are not shown
        }
        element is JsonObject -> {
            // toString gives the object's JSON text, which seeds the dialog for raw editing.
            DynamicConfigString(key, element.toString(), overridden, onReset, {
                // The object is edited as its raw JSON text. Text that does not decode as a JSON
                // object is ignored on Save.
                runCatching { json.decodeFromString<JsonObject>(it) }.onSuccess { obj -> onEdit(key, obj) }
            })
        }
        else -> error("Unsure what $element is. It's not currently supported!")
    }
}

/**
 * Shows a numeric array in the form "[1.0, 2.5]"; tapping opens a dialog seeded with the
 * JSON-encoded list, and the raw edited text goes to onEdit.
 */
@Composable
private fun DynamicConfigNumbers(
    key: String,
    config: Collection<Number>,
    overridden: Boolean = false,
    onReset: () -> Unit,
    onEdit: (String) -> Unit = {},
) {
    // Dialog visibility is local state for this row, so opening one entry's dialog does not affect
    // others.
    var editDialogVisible by remember { mutableStateOf(false) }
    DynamicConfigRow(key, overridden, onReset) {
        Text(
            config.toString(),
            modifier = Modifier.clickable { editDialogVisible = true },
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
    // Save and Cancel both clear the flag through onDismiss, which removes the dialog.
    if (editDialogVisible) {
        DynamicConfigEditDialog(
            json.encodeToString(config),
            key,
            onDismiss = { editDialogVisible = false },
            onEdit
        )
    }
}

/**
 * Same as the numeric variant but for string arrays, with each item wrapped in quotes for display.
 */
@Composable
private fun DynamicConfigStrings(
    key: String,
    config: Collection<String>,
    overridden: Boolean = false,
    onReset: () -> Unit,
    onEdit: (String) -> Unit = {},
) {
    var editDialogVisible by remember { mutableStateOf(false) }
    DynamicConfigRow(key, overridden, onReset) {
        Text(
            config.joinToString(prefix = "[", postfix = "]") { """"$it"""" },
            modifier = Modifier.clickable { editDialogVisible = true },
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
    if (editDialogVisible) {
        // The dialog gets proper JSON text, so the edited text can be decoded back as a JsonArray
        // by the caller.
        DynamicConfigEditDialog(
            json.encodeToString(config),
            key,
            onDismiss = { editDialogVisible = false },
            onEdit,
        )
    }
}

/**
 * Shows one number; the dialog text must parse as a Double to be saved.
 */
@Composable
private fun DynamicConfigNumber(
    key: String,
    config: Double,
    overridden: Boolean = false,
    onReset: () -> Unit,
    onEdit: (Double) -> Unit,
) {
    var editDialogVisible by remember { mutableStateOf(false) }
    DynamicConfigRow(key, overridden, onReset) {
        Text(
            config.toString(),
            modifier = Modifier.clickable { editDialogVisible = true },
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
    if (editDialogVisible) {
        DynamicConfigEditDialog(
            config.toString(),
            key,
            onDismiss = { editDialogVisible = false },
            { it.toDoubleOrNull()?.let(onEdit) }
        )
    }
}

/**
 * Booleans need no dialog; each change of the switch goes straight to toggle.
 */
@Composable
private fun DynamicConfigBool(
    key: String,
    config: Boolean,
    overridden: Boolean = false,
    onReset: () -> Unit,
    toggle: (Boolean) -> Unit
) {
    DynamicConfigRow(key, overridden, onReset) {
        Switch(checked = config, onCheckedChange = { checked -> toggle(checked) })
    }
}

/**
 * The displayed value is wrapped in quotes, but the dialog is seeded with the raw content and Save
 * passes the edited text back unchanged.
 */
@Composable
private fun DynamicConfigString(
    key: String,
    config: String,
    overridden: Boolean = false,
    onReset: () -> Unit = {},
    onEdit: (String) -> Unit = {},
) {
    var editDialogVisible by remember { mutableStateOf(false) }
    DynamicConfigRow(key, overridden, onReset) {
        Text(
            "\"$config\"",
            modifier = Modifier.clickable { editDialogVisible = true },
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
    if (editDialogVisible) {
        DynamicConfigEditDialog(
            config,
            key,
            onDismiss = { editDialogVisible = false },
            onEdit,
        )
    }
}

/**
 * Chooses how to show an array of primitives by checking each element's content text.
 */
@Composable
private fun DynamicConfigs(
    key: String,
    config: Collection<JsonPrimitive>,
    overridden: Boolean = false,
    onReset: () -> Unit,
    onEdit: (JsonArray) -> Unit = {},
) {
    when {
        // A JSON null has neither a double nor content, so one null element hides the whole array.
        config.any { it.doubleOrNull == null } && config.any { it.contentOrNull == null } -> {
            // Arrays holding null values are not shown
        }
        // Any non-numeric element makes the whole array a string list; the array 1 and "a" shows
        // as ["1", "a"] because the content of 1 is "1".
        config.any { it.doubleOrNull == null } && config.any { it.contentOrNull != null } -> {
            DynamicConfigStrings(
                key,
                config.map { it.content },
                overridden,
                onReset,
                { runCatching { json.decodeFromString<JsonArray>(it) }.onSuccess(onEdit) }
            )
        }
        else -> {
            // Reached when every element parses as a number, including strings like "2", or when
            // the array is empty.
            DynamicConfigNumbers(
                key,
                config.map { it.double },
                overridden,
                onReset,
                { runCatching { json.decodeFromString<JsonArray>(it) }.onSuccess(onEdit) }
            )
        }
    }
}

/**
 * Generic text dialog; the title shows the config key, and Save hands the typed text to onEdit
 * before closing.
 */
@Composable
private fun DynamicConfigEditDialog(
    value: String,
    title: String,
    onDismiss: () -> Unit,
    onEdit: (String) -> Unit,
) {
    // The text is seeded from value only when the dialog is first composed, so later changes to
    // value do not overwrite what the user is typing.
    var editedString by remember { mutableStateOf(value) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onEdit(editedString)
                onDismiss()
            }) { Text("Save") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text(title, style = MaterialTheme.typography.titleMedium) },
        text = { TextField(editedString, { editedString = it }) }
    )
}
