/*
 * Two wrappers over Material 3 buttons. One is a text button that swaps its content for a small
 * spinner while loading. The other is an icon button passed straight through.
 */
package com.atlassian.jira.infrastructure.compose.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val PROGRESS_SIZE = 16.dp
private val PROGRESS_STROKE = 2.dp

/**
 * A text button; while [isLoading] it shows a progress indicator instead of its content and does
 * not take clicks.
 */
@Composable
fun JiraTertiaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    content: @Composable RowScope.() -> Unit
) {
    // Loading also disables the button, so taps cannot call onClick again until isLoading goes
    // back to false.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !isLoading,
        colors = colors
    ) {
        if (isLoading) {
            // The spinner has a fixed size of 16dp with a 2dp stroke, whatever the button's text
            // size.
            CircularProgressIndicator(
                modifier = Modifier.size(PROGRESS_SIZE),
                strokeWidth = PROGRESS_STROKE
            )
        } else {
            content()
        }
    }
}

/**
 * Passes every argument straight to IconButton and adds no styling of its own.
 */
@Composable
fun JiraIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
}
