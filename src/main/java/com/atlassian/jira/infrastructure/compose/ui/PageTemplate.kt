/*
 * Stacks its parts in a centred column 12dp apart, with 32dp side padding and 24dp vertical
 * padding across the full width. The text is centre-aligned, so wrapped lines stay centred.
 */
package com.atlassian.jira.infrastructure.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme

/**
 * A fixed image size, whatever the painter's own size. Image scales the painter to fit it.
 */
private val IMAGE_SIZE = 120.dp

/**
 * A full-page state: an image, a title, a description and an optional action.
 */
@Composable
fun PageTemplate(
    image: Painter,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    actionText: String? = null,
    onAction: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The image has no content description, so screen readers read only the texts.
        Image(painter = image, contentDescription = null, modifier = Modifier.size(IMAGE_SIZE))
        Text(
            text = title,
            style = JiraTheme.typography.titleLarge,
            color = JiraTheme.colors.textPrimary,
            textAlign = TextAlign.Center
        )
        Text(
            text = description,
            style = JiraTheme.typography.bodyMedium,
            color = JiraTheme.colors.textSecondary,
            textAlign = TextAlign.Center
        )
        // onAction is reached only through this button, so without actionText it is never called.
        if (actionText != null) {
            Button(onClick = onAction) {
                Text(text = actionText)
            }
        }
    }
}
