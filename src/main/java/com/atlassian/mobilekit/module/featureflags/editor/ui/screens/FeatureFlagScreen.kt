/*
 * Renders a searchable list of feature flags with Compose Material 3. FeatureFlagScreen builds a
 * Scaffold whose TopBar switches between a title and SearchField. Each typed text goes to
 * onSearch, and the back button reports whether search was open, so the caller does any filtering
 * and passes the list back in. Each row, FeatureFlagItem, shows the flag's key, description,
 * effective value and evaluation reason, and prefers overwritten data when it exists. Tapping the
 * reason chip stores the reason's description in screen-level dialog state, which the screen reads
 * to show FeatureFlagDialogue until it is dismissed.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.material3.SecureTextField
import com.atlassian.mobilekit.module.featureflags.R
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagData
import com.atlassian.mobilekit.module.featureflags.editor.toDescriptionString
import com.atlassian.mobilekit.module.featureflags.editor.toDisplayableString
import com.atlassian.mobilekit.module.featureflags.editor.ui.components.FeatureFlagDialogue
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.chipColorsFrom

@Composable
fun FeatureFlagScreen(
    featureFlags: List<FeatureFlagData<*>>,
    onBack: (isSearching: Boolean) -> Unit,
    onItemClicked: (FeatureFlagData<*>) -> Unit,
    onSearch: (searchText: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The text is empty whenever the dialog is hidden. It is only read while show is true.
    var dialogState by remember { mutableStateOf(DialogState()) }
    // The Scaffold's content padding is applied to the LazyColumn so the rows are laid out below
    // the top bar rather than under it.
    Scaffold(
        modifier = modifier,
        topBar = { TopBar(onBack, onSearch) },
        content = { padding ->
            LazyColumn(
                modifier = Modifier
                    .padding(padding)
                    .testTag("fflist")
            ) {
                // itemsIndexed supplies the index only for the divider check, and key(...) ties
                // each row's composition to its flag identifier, so row state follows the flag
                // when the list is re-filtered.
                itemsIndexed(featureFlags) { index, item ->
                    key(item.key.identifier) {
                        FeatureFlagItem(
                            data = item,
                            onItemClicked = onItemClicked,
                            onEvaluationReasonClicked = {
                                dialogState = DialogState(true, it)
                            }
                        )
                    }
                    // Dividers go only between rows. With three flags, indices 0 and 1 get a
                    // divider and index 2 does not, and an empty list draws nothing.
                    if (index < featureFlags.size - 1) {
                        HorizontalDivider()
                    }
                }
            }
        }
    )
    // The dialog is composed outside the Scaffold and driven only by dialogState. Dismissing it
    // puts back a fresh DialogState(), the same value the screen starts with.
    if (dialogState.show) {
        FeatureFlagDialogue(dialogState.text) {
            dialogState = DialogState()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(onBack: (isSearching: Boolean) -> Unit, onSearch: (searchText: String) -> Unit) {
    // Search mode is private to the top bar. The caller learns of it only through the flag that
    // onBack receives.
    var isSearching by remember { mutableStateOf(false) }
    // The back click passes the mode as it was before resetting it. This lets the caller tell
    // "close search" (true) apart from "leave screen" (false).
    TopAppBar(
        title = {
            if (isSearching) {
                // SearchField is composed only while searching, so its remembered text is
                // discarded on leaving search mode, and reopening search starts with an empty
                // field.
                SearchField(onSearch)
            } else {
                Text(stringResource(R.string.fx3_label))
            }
        },
        navigationIcon = {
            IconButton(
                onClick = {
                    onBack(isSearching)
                    isSearching = false
                },
                content = {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back arrow top bar"
                    )
                }
            )
        },
        actions = {
            if (!isSearching) {
                // The search button is hidden while searching, so the back arrow is the only
                // control in this bar that leaves search mode.
                IconButton(
                    onClick = {
                        isSearching = true
                    },
                    content = {
                        Icon(Icons.Default.Search, contentDescription = "Search top bar")
                    }
                )
            }
        }
    )
}

@Composable
fun SearchField(onSearch: (searchText: String) -> Unit) {
    var searchText by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // SideEffect runs after every successful recomposition, so focus is requested again on each
    // recomposition, such as every keystroke, and not only when the field first appears.
    SideEffect {
        focusRequester.requestFocus()
    }
    // onValueChange stores the new text first and then forwards it, so onSearch always receives
    // the current field contents. The Done action only clears focus and does not search again.
    SecureTextField(
        value = searchText,
        onValueChange = {
            searchText = it
            onSearch(searchText)
        },
        modifier = Modifier
            .focusRequester(focusRequester)
            .testTag("SearchField"),
        leadingIcon = {
            Icon(Icons.Default.Search, contentDescription = null)
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            focusManager.clearFocus()
        })
    )
}

@Composable
fun FeatureFlagItem(
    data: FeatureFlagData<*>,
    onItemClicked: (FeatureFlagData<*>) -> Unit,
    onEvaluationReasonClicked: (reason: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The reason comes from the overwritten value when one exists, otherwise from the base value.
    // It drives both the reason chip's label and colors and the dialog text.
    val evaluationReason = data.valueOverwritten?.evaluationReason ?: data.value.evaluationReason

    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clickable {
                // The padding is applied after clickable, so the touch and ripple area covers the
                // whole padded row.
                onItemClicked(data)
            }
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = data.key.identifier,
            fontSize = 18.sp
        )
        // A null description falls back to the fixed placeholder text, so every row keeps the same
        // layout.
        Text(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            text = data.key.description ?: "Feature flag description not provided.",
            fontSize = 16.sp
        )

        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // This chip is display only (its onClick is empty). Its label uses the overwritten
            // value's string when that is non-null. If valueOverwritten exists but its value is
            // null, the label falls back to the base value, while the reason chip still uses the
            // overwritten reason.
            SuggestionChip(
                modifier = Modifier.wrapContentSize(),
                onClick = {},
                label = {
                    Text(
                        text = data.valueOverwritten?.value?.toString() ?: data.value.value.toString(),
                        fontSize = 16.sp
                    )
                },
            )

            // Clicking passes the reason's long description string upward, and the screen turns it
            // into the dialog. The label shows the short display string, and the colors are
            // derived from the same reason.
            SuggestionChip(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .wrapContentSize(),
                onClick = {
                    onEvaluationReasonClicked(evaluationReason.toDescriptionString())
                },
                label = {
                    Text(
                        text = evaluationReason.toDisplayableString(),
                        fontSize = 16.sp
                    )
                },
                colors = SuggestionChipDefaults.chipColorsFrom(evaluationReason)
            )
        }
    }
}
