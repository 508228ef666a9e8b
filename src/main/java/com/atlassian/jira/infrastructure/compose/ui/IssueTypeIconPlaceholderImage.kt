/*
 * Gives an empty box the theme's high surface colour and 2dp rounded corners. fillMaxSize comes
 * after the caller's modifier, so the parent or an earlier size modifier sets its bounds.
 */
package com.atlassian.jira.infrastructure.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme

/**
 * The square shown where an issue type's icon has not loaded, filling its parent.
 */
@Composable
fun IssueTypeIconPlaceholderImage(
    contentDescription: String?,
    modifier: Modifier = Modifier
) {
    // The description is set only when it is non-null, so a null leaves the box with no spoken
    // label.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(JiraTheme.colors.surfaceContainerHigh, RoundedCornerShape(2.dp))
            .semantics { if (contentDescription != null) this.contentDescription = contentDescription }
    )
}
