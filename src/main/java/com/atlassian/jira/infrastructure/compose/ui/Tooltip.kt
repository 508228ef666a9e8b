package com.atlassian.jira.infrastructure.compose.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider

import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.jira.infrastructure.compose.ui.theme.getTokens

/**
 * Shows [content] in a popup placed by [positionProvider], on a discovery-coloured surface cut to
 * [shape]. The caller's modifier applies to that surface.
 */
@Composable
fun Tooltip(
    positionProvider: PopupPositionProvider,
    shape: Shape,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Popup(popupPositionProvider = positionProvider) {
        Surface(
            modifier = modifier,
            shape = shape,
            color = getTokens(JiraTheme.colors).background.discoveryBold,
            contentColor = getTokens(JiraTheme.colors).text.inverse,
            content = content
        )
    }
}
