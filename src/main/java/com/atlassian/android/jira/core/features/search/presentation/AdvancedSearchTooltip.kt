/*
 * Draws a tooltip card with a tick at its top end, holding a title, a body text and one action
 * button stacked vertically. It keeps no state: the caller passes a modifier for placement and an
 * onAction callback that the button runs when clicked.
 */
package com.atlassian.android.jira.core.features.search.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.atlassian.android.jira.core.app.R
import com.atlassian.jira.infrastructure.compose.ui.Tooltip
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.jira.infrastructure.compose.ui.theme.getTokens
import com.atlassian.jira.infrastructure.compose.ui.tooltip.TooltipPositionProvider
import com.atlassian.jira.infrastructure.compose.ui.tooltip.TooltipShape
import com.atlassian.jira.infrastructure.compose.ui.tooltip.TooltipTickPosition

@Composable
fun AdvancedSearchTooltip(
    modifier: Modifier = Modifier,
    onAction: () -> Unit
) {
    // The tick height is also used as top padding so the tick stays inside the bounds
    val arrowHeight = remember { 12.dp }
    // The card is inset 32dp on each side, then pushed down by the tick height; the same
    // arrowHeight value feeds both the padding and the shape, so changing one without the other
    // would clip the tick or leave a gap.
    Tooltip(
        modifier = modifier
            .padding(horizontal = 32.dp)
            .padding(top = arrowHeight),
        positionProvider = TooltipPositionProvider(LocalDensity.current),
        shape = TooltipShape(
            cornerRadius = 16.dp,
            tickHeight = arrowHeight,
            tickPosition = TooltipTickPosition.TopEnd
        ),
    ) {
        // The 16dp inner padding keeps the text and button off the rounded 16dp corners of the
        // shape.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.search_advanced_tooltip_title),
                style = JiraTheme.typography.titleMedium,
            )
            // There is a small 2dp gap between title and body, and a larger 8dp gap before the
            // button.
            Spacer(Modifier.height(2.dp))
            Text(
                text = stringResource(R.string.search_advanced_tooltip_body),
                style = JiraTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(8.dp))
            // The content colour is read from LocalContentColor, so the button label uses the
            // colour of the surrounding tooltip text rather than the default tonal button colour.
            FilledTonalButton(
                onClick = onAction,
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = getTokens(JiraTheme.colors).background.discoveryBoldHovered,
                    contentColor = LocalContentColor.current,
                ),
            ) {
                Text(text = stringResource(R.string.search_advanced_tooltip_action))
            }
        }
    }
}
