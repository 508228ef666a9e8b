package com.atlassian.jira.infrastructure.compose.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme

/**
 * Shows a preview in the app's theme, on its surface colour.
 */
@Composable
fun JiraPreview(content: @Composable () -> Unit) {
    JiraTheme {
        Surface(color = JiraTheme.colors.surface, content = content)
    }
}
