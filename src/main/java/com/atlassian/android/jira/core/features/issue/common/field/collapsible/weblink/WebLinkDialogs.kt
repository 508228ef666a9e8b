/*
 * Renders the web link dialogs for an issue field from a view-model State. WebLinkDialogs picks a
 * dialog by the state's subtype, and each dialog draws only while its state's isVisible is true.
 * Dialogs hold no state of their own: they read url, displayText and flags such as isSaving from
 * the state, and send every user event back through WebLinkActions callbacks. The add dialog is
 * built from Title, AddLinkTextFields and AddLinkButtons, which take plain values and lambdas
 * rather than a State.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Language
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink.WebLinksViewModel.State
import com.atlassian.jira.infrastructure.compose.ui.JiraTertiaryButton
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.jira.infrastructure.compose.util.nullableComposable
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.material3.SecureOutlinedTextField

@Composable
fun WebLinkDialogs(
    state: State,
    actions: WebLinkActions
) {
    // State.None draws nothing; for Add and Remove, the dialog's own isVisible flag still decides
    // whether anything appears.
    when (state) {
        is State.None -> Unit
        is State.Add -> AddWebLinkDialog(state, actions)
        is State.Remove -> RemoveWebLinkDialog(state, actions)
    }
}

@Composable
private fun RemoveWebLinkDialog(
    state: State.Remove,
    actions: WebLinkActions
) {
    if (state.isVisible) {
        // A bound method reference is a new object on each evaluation, so remember(actions) keeps
        // the same callback across recompositions until the actions instance changes.
        val onDismissAction = remember(actions) { actions::onDismissWebLinkDialog }
        // Tapping outside or pressing back routes to the same dismiss action as the Cancel button.
        AlertDialog(
            onDismissRequest = onDismissAction,
            confirmButton = {
                JiraTertiaryButton(
                    onClick = remember(actions) { actions::onRemoveWebLinkConfirmed },
                    isLoading = state.isSaving,
                    colors = ButtonDefaults.textButtonColors(contentColor = JiraTheme.colors.error)
                ) {
                    Text(text = stringResource(R.string.jira_issue_screen_web_link_dialog_delete_label))
                }
            },
            dismissButton = {
                JiraTertiaryButton(onClick = remember(actions) { actions::onDismissWebLinkDialog }) {
                    Text(text = stringResource(R.string.jira_issue_screen_web_link_dialog_cancel_label))
                }
            },
            title = { Text(text = stringResource(R.string.jira_issue_screen_web_link_dialog_delete_title)) },
            text = {
                Text(
                    text = stringResource(R.string.jira_issue_screen_web_link_dialog_delete_description)
                )
            }
        )
    }
}

/**
 * While the URL fails validation, the text selection handle uses the error colour.
 */
@Composable
internal fun AddLinkTextFields(
    url: String,
    displayText: String,
    urlValidationFailed: Boolean = false,
    onUrlChanged: (String) -> Unit,
    onDisplayTextChanged: (String) -> Unit
) {
    // Reads the ambient selection colours before they are overridden, so the error variant can
    // reuse their background and the normal case can pass them through unchanged.
    val textSelectionColors = LocalTextSelectionColors.current
    val errorColor = JiraTheme.colors.error
    CompositionLocalProvider(
        LocalTextSelectionColors provides remember(urlValidationFailed) {
            if (urlValidationFailed) {
                TextSelectionColors(
                    handleColor = errorColor,
                    backgroundColor = textSelectionColors.backgroundColor
                )
            } else {
                textSelectionColors
            }
        }
    ) {
        // Only the URL field sits inside the provider, so the display-text field below keeps the
        // ambient selection colours even when validation fails.
        SecureOutlinedTextField(
            value = url,
            onValueChange = onUrlChanged,
            label = { Text(stringResource(id = R.string.jira_issue_screen_web_link_dialog_url_label)) },
            placeholder = { Text(stringResource(id = R.string.web_link_dialog_url_hint)) },
            supportingText = nullableComposable(urlValidationFailed) {
                Text(stringResource(id = R.string.jira_issue_screen_web_link_dialog_no_valid_url_error))
            },
            isError = urlValidationFailed,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = JiraTheme.colors.primary,
                focusedLabelColor = JiraTheme.colors.primary,
                cursorColor = JiraTheme.colors.primary
            )
        )
    }

    // The display-text field is optional and has no validation or error styling.
    SecureOutlinedTextField(
        value = displayText,
        onValueChange = onDisplayTextChanged,
        label = { Text(stringResource(id = R.string.jira_issue_screen_web_link_dialog_optional_text_label)) },
        placeholder = {
            Text(
                text = stringResource(R.string.web_link_dialog_optional_text_hint),
                style = JiraTheme.typography.bodyMedium,
                color = JiraTheme.colors.onSurfaceVariant
            )
        }
    )
}

@Composable
internal fun AddLinkButtons(
    isSaving: Boolean,
    confirmButtonEnabled: Boolean,
    onDismissAction: () -> Unit,
    onConfirmAction: () -> Unit
) {
    // Buttons are pushed to the end edge in order Cancel, then Add.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        JiraTertiaryButton(
            onClick = onDismissAction,
            enabled = !isSaving,
        ) {
            Text(text = stringResource(R.string.jira_issue_screen_web_link_dialog_cancel_label))
        }
        JiraTertiaryButton(
            onClick = onConfirmAction,
            isLoading = isSaving,
            enabled = confirmButtonEnabled
        ) {
            Text(text = stringResource(R.string.web_link_dialog_add_link_button_label))
        }
    }
}

@SuppressWarnings("LongMethod")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AddWebLinkDialog(
    state: State.Add,
    actions: WebLinkActions
) {
    if (state.isVisible) {
        // Uses the content-slot AlertDialog overload, which needs the experimental opt-in and
        // draws no container, so the Surface below provides the shape and background.
        AlertDialog(
            onDismissRequest = remember(actions) { actions::onDismissWebLinkDialog },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            ),
        ) {
            Surface(
                modifier = Modifier.padding(24.dp),
                shape = AlertDialogDefaults.shape,
                color = JiraTheme.colors.surfaceContainerHigh,
                contentColor = JiraTheme.colors.onSurface,
            ) {
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp,
                            vertical = 24.dp
                        )
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Title emits an Icon and a Text with no wrapper, so both become direct
                    // children of this Column and are centred and spaced 16dp apart by it.
                    Title()
                    AddLinkTextFields(
                        url = state.url,
                        displayText = state.displayText,
                        urlValidationFailed = state.urlValidationFailed,
                        onUrlChanged = remember(actions) { actions::onWebLinkUrlChanged },
                        onDisplayTextChanged = remember(actions) { actions::onWebLinkDisplayTextUpdated }
                    )
                    AddLinkButtons(
                        isSaving = state.isSaving,
                        confirmButtonEnabled = state.confirmButtonEnabled,
                        onDismissAction = remember(actions) { actions::onDismissWebLinkDialog },
                        onConfirmAction = remember(actions) { actions::onAddWebLinkConfirmed }
                    )
                }
            }
        }
    }
}

@Composable
internal fun Title() {
    // contentDescription is null because the title text that follows carries the meaning for
    // accessibility.
    Icon(
        imageVector = Icons.Default.Language,
        contentDescription = null
    )
    Text(
        text = stringResource(R.string.web_link_add_dialog_title),
        style = JiraTheme.typography.headlineSmall
    )
}
