/*
 * A top app bar with a back arrow that calls onNavigateUp, drawn on the theme surface. It sits in
 * a column above bottomContent, and the column has the same background, so the bar and what lies
 * under it read as one block.
 */
package com.atlassian.jira.infrastructure.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme

/**
 * A top bar with an up button, a title (or other content in its place) and actions, with
 * [bottomContent] laid out under it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JiraToolbar(
    onNavigateUp: () -> Unit,
    modifier: Modifier = Modifier,
    titleContent: @Composable () -> Unit = {},
    content: @Composable () -> Unit = titleContent,
    actions: @Composable RowScope.() -> Unit = {},
    bottomContent: @Composable () -> Unit = {}
) {
    Column(modifier = modifier.background(JiraTheme.colors.surface)) {
        // Only content fills the title slot. titleContent is shown only through content's default,
        // so it is not shown when content is passed.
        TopAppBar(
            title = content,
            navigationIcon = {
                IconButton(onClick = onNavigateUp) {
                    // The back arrow has no content description, so screen readers get no label
                    // for it.
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = JiraTheme.colors.surface,
                titleContentColor = JiraTheme.colors.textPrimary,
                navigationIconContentColor = JiraTheme.colors.textPrimary,
                actionIconContentColor = JiraTheme.colors.textPrimary
            )
        )
        bottomContent()
    }
}
