/*
 * Renders a media group node as a horizontally scrollable row. Decorator is the entry point and
 * delegates to ComposeMediaGroup. That builds a padded, test-tagged Row with 12dp gaps and top
 * alignment, then hands this item to the content lambda.
 */
package com.atlassian.editor.media.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.atlassian.editor.media.adf.MediaGroup
import com.atlassian.mobilekit.configuration.NativeEditorConfiguration
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

internal class RenderMediaGroupItem(
    override val item: MediaGroup,
    override val mapFunction: (Node) -> UITextItem<*>,
    private val config: NativeEditorConfiguration,
) : UITextItem<MediaGroup> {

    @Composable
    private fun ComposeMediaGroup(content: @Composable (UITextItem<*>) -> Unit) {
        // rememberScrollState keeps the scroll offset across recompositions.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(4.dp)
                .testTag("MediaGroupItem"),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The item passes itself, not its children, so the lambda decides what to place inside
            // the row.
            content(this@RenderMediaGroupItem)
        }
    }

    @Composable
    override fun Decorator(content: @Composable (renderItem: UITextItem<*>) -> Unit) {
        ComposeMediaGroup(content)
    }
}
