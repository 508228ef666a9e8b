/*
 * Three dialogs built on one another. JiraAlertDialog sets the app's container and text colours on
 * a Material alert dialog. The other two both go through it, so all three share those colours.
 * JiraDialog feeds it a styled title and body, and JiraInputDialog feeds it a single-line text
 * field.
 */
package com.atlassian.jira.infrastructure.compose.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme

/**
 * An alert dialog with the app's colours.
 */
@Composable
fun JiraAlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null
) {
    // If dismissButton, title or text is null, that slot is left out of the dialog.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        modifier = modifier,
        dismissButton = dismissButton,
        title = title,
        text = text,
        containerColor = JiraTheme.colors.surfaceContainerHigh,
        titleContentColor = JiraTheme.colors.textPrimary,
        textContentColor = JiraTheme.colors.textSecondary
    )
}

/**
 * A dialog with a title and a body text.
 */
@Composable
fun JiraDialog(
    title: String,
    body: String,
    onDismiss: () -> Unit,
    confirmButton: @Composable () -> Unit,
    dismissButton: (@Composable () -> Unit)? = null
) {
    // Plain strings become the title and body, styled as headline and body text. The dismiss
    // button stays optional.
    JiraAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = confirmButton,
        dismissButton = dismissButton,
        title = { Text(text = title, style = JiraTheme.typography.headlineSmall) },
        text = { Text(text = body, style = JiraTheme.typography.bodyMedium) }
    )
}

/**
 * A dialog that asks for one line of text: [text] above the field, the field shows [label] above
 * and [hint] inside while empty, and [error] below it; [enabled] false locks the field.
 */
@Composable
fun JiraInputDialog(
    title: String,
    input: String,
    onInputChanged: (String) -> Unit,
    onDismissed: () -> Unit,
    positiveAction: @Composable () -> Unit,
    negativeAction: (@Composable () -> Unit)? = null,
    hint: String? = null,
    label: String? = null,
    error: String? = null,
    text: String? = null,
    enabled: Boolean = true
) {
    // The caller owns the field's text. input is shown, and each edit goes to onInputChanged, so
    // the caller must store the edit and pass it back or typing has no effect.
    JiraAlertDialog(
        onDismissRequest = onDismissed,
        confirmButton = positiveAction,
        dismissButton = negativeAction,
        title = { Text(text = title, style = JiraTheme.typography.headlineSmall) },
        text = {
            Column {
                text?.let { Text(text = it) }
                // singleLine keeps the field to one line. Setting error turns on the error styling
                // and shows the message below the field, and a null error clears both.
                OutlinedTextField(
                    value = input,
                    onValueChange = onInputChanged,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    singleLine = true,
                    label = label?.let { { Text(text = it) } },
                    placeholder = hint?.let { { Text(text = it) } },
                    isError = error != null,
                    supportingText = error?.let { { Text(text = it) } }
                )
            }
        }
    )
}
