/*
 * Renders an editor for one feature flag and keeps the edited text as state in
 * FeatureFlagEditorScreen, passing it down to stateless children. On Success the field is filled
 * once through syncTextField, then the flag's description, identifier, a type-specific input,
 * chips, the reason text and a Reset button are shown. On Error Save is disabled and a dialogue
 * shows the reason; Loading renders an empty body. Save hands the current text to onSave, and
 * Reset writes the fetched value back through launchReset on the screen's coroutine scope.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.material3.SecureOutlinedTextField
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.DoubleKey
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey
import com.atlassian.mobilekit.module.featureflags.IntKey
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagData
import com.atlassian.mobilekit.module.featureflags.editor.toDescriptionString
import com.atlassian.mobilekit.module.featureflags.editor.toDisplayableString
import com.atlassian.mobilekit.module.featureflags.editor.ui.Result
import com.atlassian.mobilekit.module.featureflags.editor.ui.components.FeatureFlagDialogue
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.chipColorsFrom

@ExperimentalMaterial3Api
@Composable
internal fun FeatureFlagEditorScreen(
    featureFlagDataResult: Result<FeatureFlagData<*>>,
    onFlagNotFound: () -> Unit,
    onBack: () -> Unit,
    onSave: (value: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the Success branch sets this to true, so Save stays disabled while the result is
    // Loading and after an Error.
    var isSaveEnabled by remember { mutableStateOf(false) }
    // The setter is shared by the initial sync, typing, dropdown selection and reset, so all of
    // them write the same text that onSave later receives.
    val (textFieldValue, onTextChange) = remember { mutableStateOf("") }
    // Tied to this composition, so a running reset job, including its snackbar, is cancelled when
    // the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Remembered so a snackbar being shown survives recomposition.
    val snackBarHostState = remember { SnackbarHostState() }

    Scaffold(
        modifier = modifier,
        topBar = {
            EditorTopBar(
                isSaveEnabled = isSaveEnabled,
                onSave = { onSave(textFieldValue) },
                onBack = onBack
            )
        },
        snackbarHost = {
            SnackbarHost(snackBarHostState)
        }
    ) { paddingValues ->
        when (featureFlagDataResult) {
            is Result.Success -> {
                // Written during composition, so the top bar reads the updated flag on the next
                // recomposition.
                isSaveEnabled = true
                // The constant key runs the sync once each time this branch enters composition, so
                // later recompositions do not overwrite the user's edits; a new Success arriving
                // while this branch stays composed is not re-synced.
                LaunchedEffect(true) {
                    syncTextField(
                        featureFlagDataResult,
                        onSync = onTextChange
                    )
                }
                val selectedFlag = featureFlagDataResult.selectedFlag
                // The override's evaluation reason is preferred; the evaluated value's reason is
                // used only when there is no override.
                FeatureFlagEditorItem(
                    modifier = Modifier.padding(paddingValues),
                    selectedKey = selectedFlag.key,
                    reason = selectedFlag.valueOverwritten?.evaluationReason
                        ?: selectedFlag.value.evaluationReason,
                    textFieldValue = textFieldValue,
                    onTextChange = onTextChange,
                    onResetClicked = {
                        coroutineScope.launchReset(
                            result = featureFlagDataResult,
                            onTextChange = onTextChange,
                            snackBarHostState = snackBarHostState
                        )
                    }
                )
            }
            is Result.Error -> {
                isSaveEnabled = false
                // Passes the error's reason and the onFlagNotFound callback straight to the
                // dialogue.
                FeatureFlagDialogue(
                    featureFlagDataResult.reason,
                    onFlagNotFound
                )
            }
            is Result.Loading -> {}
        }
    }
}

/**
 * Stateless layout: the text and its setter come from the caller, and Reset only invokes
 * onResetClicked without touching the field itself.
 */
@ExperimentalMaterial3Api
@Composable
fun FeatureFlagEditorItem(
    selectedKey: FeatureFlagKey<*>,
    reason: EvaluationReason,
    textFieldValue: String,
    onTextChange: (String) -> Unit,
    onResetClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            fontSize = 16.sp,
            text = selectedKey.description ?: "Feature flag description not provided."
        )
        Text(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            fontSize = 18.sp,
            text = selectedKey.identifier
        )

        // The input widget is chosen from the key's runtime subtype; see EditField.
        EditField(
            key = selectedKey,
            value = textFieldValue,
            onTextChange = onTextChange
        )
        SuggestionChips(
            key = selectedKey,
            reason = reason
        )

        // Shows a longer description of the same reason that the second chip labels.
        Text(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            fontSize = 16.sp,
            text = reason.toDescriptionString()
        )
        Button(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            onClick = onResetClicked
        ) {
            Text("Reset")
        }
    }
}

/**
 * Both chips have empty click handlers, so they only display information: the key's value type and
 * the evaluation reason.
 */
@ExperimentalMaterial3Api
@Composable
private fun SuggestionChips(
    key: FeatureFlagKey<*>,
    reason: EvaluationReason
) {
    Row(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        SuggestionChip(
            modifier = Modifier.wrapContentSize(),
            onClick = {},
            label = {
                Text(
                    text = key.type.java.simpleName,
                    fontSize = 16.sp
                )
            }
        )
        // Its colours are derived from the reason, so different reasons can be told apart by
        // colour.
        SuggestionChip(
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 8.dp),
            onClick = {},
            label = {
                Text(
                    text = reason.toDisplayableString(),
                    fontSize = 16.sp
                )
            },
            colors = SuggestionChipDefaults.chipColorsFrom(reason)
        )
    }
}

/**
 * All branches share one modifier, so every variant carries the "TextField" test tag. Input is not
 * validated here, and the raw string goes on to onSave unchanged.
 */
@ExperimentalMaterial3Api
@Composable
private fun EditField(
    key: FeatureFlagKey<*>,
    value: String,
    onTextChange: (updatedValue: String) -> Unit
) {
    val label: @Composable () -> Unit = { Text("Value") }
    val textFieldModifier = Modifier
        .padding(top = 12.dp)
        .fillMaxWidth()
        .wrapContentHeight()
        .testTag("TextField")

    // BooleanKey gets a fixed two-item dropdown; IntKey and DoubleKey get a text field with a
    // decimal keyboard; any other key gets a plain text field.
    when (key) {
        is BooleanKey -> EditorItemBoolean(
            modifier = textFieldModifier,
            textFieldValue = value,
            onTextChange = onTextChange,
            label = label
        )
        is IntKey -> SecureOutlinedTextField(
            modifier = textFieldModifier,
            value = value,
            onValueChange = { onTextChange(it) },
            label = label,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal
            )
        )
        is DoubleKey -> SecureOutlinedTextField(
            modifier = textFieldModifier,
            value = value,
            onValueChange = { onTextChange(it) },
            label = label,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal
            )
        )
        else -> SecureOutlinedTextField(
            modifier = textFieldModifier,
            value = value,
            onValueChange = { onTextChange(it) },
            label = label
        )
    }
}

/**
 * Limits a boolean flag to the literal strings "true" and "false"; the field is read-only, so its
 * value only changes through menu selection or the caller.
 */
@ExperimentalMaterial3Api
@Composable
fun EditorItemBoolean(
    textFieldValue: String,
    onTextChange: (String) -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    val items = arrayOf("true", "false")
    // Remembered per instance, so the menu's open state survives recomposition.
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {
            expanded = !expanded
        }
    ) {
        SecureOutlinedTextField(
            modifier = modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable),
            readOnly = true,
            value = textFieldValue,
            onValueChange = { /* no-op; selection only */ },
            label = label,
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
            }
        )
        // Tapping outside closes the menu without changing the value.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(item) },
                    onClick = {
                        onTextChange(item)
                        expanded = false
                    }
                )
            }
        }
    }
}

/**
 * Stateless: Save is shown disabled whenever isSaveEnabled is false, and both buttons only invoke
 * the callbacks they are given.
 */
@ExperimentalMaterial3Api
@Composable
fun EditorTopBar(
    isSaveEnabled: Boolean,
    onSave: () -> Unit,
    onBack: () -> Unit
) {
    TopAppBar(
        title = {
            Text("Feature Flag Editor")
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "back"
                )
            }
        },
        actions = {
            TextButton(onClick = onSave, enabled = isSaveEnabled) {
                Text("Save")
            }
        }
    )
}

/**
 * Fills the field with the flag's current value: the local override when there is one.
 */
internal fun syncTextField(result: Result.Success<FeatureFlagData<*>>, onSync: (String) -> Unit) {
    val flag = result.selectedFlag
    // The value is converted with toString, so an Int 3 becomes "3" and a Double 1.5 becomes
    // "1.5".
    onSync((flag.valueOverwritten ?: flag.value).value.toString())
}

/**
 * Puts the fetched value back in the field and shows it in a snackbar; saving it drops the
 * override's value.
 */
internal fun CoroutineScope.launchReset(
    result: Result.Success<FeatureFlagData<*>>,
    onTextChange: (String) -> Unit,
    snackBarHostState: SnackbarHostState,
): Job = launch {
    // Reads only the fetched value and ignores valueOverwritten, so the field shows what was
    // fetched even when an override exists.
    val fetchedValue = result.selectedFlag.value.value.toString()
    // The field is updated before the snackbar appears, because the snackbar call suspends.
    onTextChange(fetchedValue)
    // showSnackbar suspends until the snackbar is dismissed, so the returned Job stays active
    // until then or until the scope is cancelled.
    snackBarHostState.showSnackbar(fetchedValue)
}
