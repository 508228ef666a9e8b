/*
 * Shows a Material 3 alert dialog with the given message and a single OK button. Both the button
 * and any dismiss request call the same callback.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.module.featureflags.R

@Composable
fun FeatureFlagDialogue(
    text: String,
    onDismiss: () -> Unit,
) {
    // The dialog stays shown until the caller stops composing it from onDismiss. Zero tonal
    // elevation keeps the container color from being tinted.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.fx3_editor_ok))
            }
        },
        text = {
            Text(text)
        },
        shape = MaterialTheme.shapes.large,
        tonalElevation = 0.dp,
    )
}
