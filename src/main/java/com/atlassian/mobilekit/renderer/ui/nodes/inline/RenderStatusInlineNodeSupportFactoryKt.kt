/*
 * Draws a status chip, choosing the text color by the placeholder flag and the background color
 * from StatusColor.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.runtime.Composable
import com.atlassian.editor.ui.status.Status

@Composable
fun renderStatus(color: StatusColor, text: String, isPlaceholder: Boolean = false) {
    Status(
        textColor = color.getTextColor(isPlaceholder),
        backColor = color.getBackgroundColor(),
        text = text
    )
}
