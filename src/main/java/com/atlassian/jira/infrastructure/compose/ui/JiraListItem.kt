/*
 * Lays out a list row from left to right: optional leading content, a column with the headline and
 * optional supporting text, then optional trailing content. Items are centred vertically with 16dp
 * gaps. The row provides a text colour and style to the text slots, so plain Text calls in them
 * pick up list styling.
 */
package com.atlassian.jira.infrastructure.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme

/**
 * A list row: a headline with optional supporting text, between optional leading and trailing
 * content.
 */
@Composable
fun JiraListItem(
    headlineContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    supportingContent: (@Composable () -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null
) {
    // contentPadding comes after fillMaxWidth, so it insets the content inside the full-width row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        if (leadingContent != null) {
            Box { leadingContent() }
        }
        // weight(1f) lets the text column take the remaining width, so trailing content stays at
        // the end even when the headline is short.
        Column(modifier = Modifier.weight(1f)) {
            CompositionLocalProvider(
                LocalContentColor provides JiraTheme.colors.textPrimary,
                LocalTextStyle provides JiraTheme.typography.bodyLarge
            ) {
                headlineContent()
            }
            if (supportingContent != null) {
                // Supporting text gets the secondary colour and a smaller body style, overriding
                // the headline's values only inside this block.
                CompositionLocalProvider(
                    LocalContentColor provides JiraTheme.colors.textSecondary,
                    LocalTextStyle provides JiraTheme.typography.bodyMedium
                ) {
                    supportingContent()
                }
            }
        }
        if (trailingContent != null) {
            Box { trailingContent() }
        }
    }
}
