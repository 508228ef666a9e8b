/*
 * Two banner layouts that share one 8dp rounded shape. The first takes composable slots and tints
 * a colour from the caller at 12% opacity. The second builds its texts, action and close button
 * from plain values on the theme's container surface. Both fill the width they are given.
 */
package com.atlassian.jira.infrastructure.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import com.atlassian.jira.infrastructure.compose.ui.theme.JiraBannerColors
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme

/**
 * Shared by both overloads so their corners match.
 */
private val BANNER_SHAPE = RoundedCornerShape(8.dp)

/**
 * A banner with an icon, a title and a description, in the given colours.
 */
@Composable
fun JiraBanner(
    icon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    description: @Composable () -> Unit,
    colors: JiraBannerColors,
    modifier: Modifier = Modifier
) {
    // The container colour is drawn at CONTAINER_ALPHA, so an opaque colour becomes a 12% tint
    // over what lies behind. The content colour stays at full strength.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = BANNER_SHAPE,
        color = colors.containerColor.copy(alpha = CONTAINER_ALPHA),
        contentColor = colors.contentColor
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            icon()
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Title and description get the primary text colour in place of the banner's
                // contentColor, so contentColor reaches only the icon slot.
                CompositionLocalProvider(LocalContentColor provides JiraTheme.colors.textPrimary) {
                    title()
                    description()
                }
            }
        }
    }
}

/**
 * A banner with an icon, a title, a description and an action, which may be dismissed when
 * [onDismiss] is given.
 */
@Composable
fun JiraBanner(
    modifier: Modifier = Modifier,
    imageVector: ImageVector? = null,
    contentDescription: String? = null,
    title: String? = null,
    description: String? = null,
    actionText: String? = null,
    onClick: () -> Unit = {},
    onDismiss: (() -> Unit)? = null
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = BANNER_SHAPE,
        color = JiraTheme.colors.surfaceContainer,
        contentColor = JiraTheme.colors.textPrimary
    ) {
        // The end has no padding and the bottom only 4dp. The close and action buttons therefore
        // sit closer to those edges than the text sits to the start and top.
        Row(
            modifier = Modifier.padding(start = 12.dp, top = 12.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            if (imageVector != null) {
                Icon(imageVector = imageVector, contentDescription = contentDescription, tint = JiraTheme.colors.primary)
            }
            // weight(1f) gives the column all the width left after the icon and close button, so
            // long text wraps instead of pushing the close button off.
            Column(modifier = Modifier.weight(1f)) {
                if (title != null) {
                    Text(text = title, style = JiraTheme.typography.titleMedium)
                }
                if (description != null) {
                    Text(text = description, style = JiraTheme.typography.bodyMedium, color = JiraTheme.colors.textSecondary)
                }
                // The action button is shown only when actionText is set. Without it, onClick is
                // never called.
                if (actionText != null) {
                    TextButton(onClick = onClick) {
                        Text(text = actionText)
                    }
                }
            }
            // Without onDismiss there is no close button.
            if (onDismiss != null) {
                IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.Top)) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Opacity applied to the first banner's container colour.
 */
private const val CONTAINER_ALPHA = 0.12f
