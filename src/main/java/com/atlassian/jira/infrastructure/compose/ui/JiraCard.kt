/*
 * A Material 3 card with 8dp corners. Its container colour defaults to the theme's container
 * surface, and its content is laid out in a column.
 */
package com.atlassian.jira.infrastructure.compose.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme

@Composable
fun JiraCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = JiraTheme.colors.surfaceContainer,
    content: @Composable ColumnScope.() -> Unit
) {
    // Only the container colour is set, so CardDefaults picks the matching content colour for it.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        content = content
    )
}
