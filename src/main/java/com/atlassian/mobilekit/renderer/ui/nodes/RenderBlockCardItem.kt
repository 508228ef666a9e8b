/*
 * Renders a block card node in Compose as a leaf item with no child items. Decorator reads the
 * data loaded for the node's id from the current editor state. If that data is smart card fetch
 * data with the list-of-links render type, it shows ListOfLinks. Otherwise it draws
 * BlockCardInternal inside a padded, selectable, bordered, full-width box anchored to the top
 * start.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.adf.schema.nodes.BlockCard
import com.atlassian.mobilekit.editor.LocalAdfEditorState
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.utils.SmartCardFetchData
import com.atlassian.mobilekit.renderer.ui.utils.SmartCardRenderType
import com.atlassian.prosemirror.model.Node

internal class RenderBlockCardItem(
    override val item: BlockCard,
    override val mapFunction: (Node) -> UITextItem<*>
) : CardRenderer(), UITextItem<BlockCard> {

    override val childrenItems: List<UITextItem<*>>
        get() = emptyList()

    @Composable
    override fun Decorator(content: @Composable (UITextItem<*>) -> Unit) {
        val adfEditorState = LocalAdfEditorState.current
        // This is null when there is no editor state, when there is no entry for the node id, or
        // when the entry is of another type; in that case the bordered box is drawn with null data
        // and only the card URL.
        val loadedData = adfEditorState?.nodesLoadedData?.get(item.nodeId) as? SmartCardFetchData
        if (loadedData?.renderType == SmartCardRenderType.LIST_OF_LINKS) {
            ListOfLinks(item, loadedData)
        } else {
            Modifier
                .padding(vertical = 4.dp)
                .nodeSelection()
                .shadow(elevation = 8.dp, spotColor = Color.Transparent)
                .border(
                    width = 1.dp,
                    color = AtlasTheme.colors.editor.core.codeBlockGutterBackground
                )
                .fillMaxWidth()
                .let {
                    Box(modifier = it, contentAlignment = Alignment.TopStart) {
                        BlockCardInternal(loadedData, item.url)
                    }
                }
        }
    }
}
