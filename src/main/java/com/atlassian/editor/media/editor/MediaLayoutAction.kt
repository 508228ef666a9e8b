/*
 * Turns one media layout choice into a selectable toolbar button and, when processed, rewrites the
 * node at the given position with attributes for that layout. The toolbar item wraps this same
 * instance as its action, so the button and the processing share one layout type and selection
 * flag.
 */
package com.atlassian.editor.media.editor

import com.atlassian.editor.media.adf.MediaLayoutType
import com.atlassian.editor.media.adf.MediaSingle
import com.atlassian.editor.media.adf.MediaSingleNodeSupport
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.actions.nodes.NodeAction
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

data class MediaLayoutAction(
    val layoutType: MediaLayoutType,
    val isSelected: Boolean,
    val title: Int,
    val icon: Int,
) : NodeAction<MediaSingle> {

    override fun toolbarItem(): ToolbarActionItem.BasicToolbarItem<MediaLayoutAction> {
        return ToolbarActionItem.BasicToolbarItem(
            action = this,
            isSelected = isSelected,
            title = title,
            icon = icon,
        )
    }

    /**
     * Ignores key, value, colours, events and experiments, so only layoutType, the node and pos
     * decide the result. Width is null for CENTER, and also when node is not a MediaSingle.
     */
    override fun Transaction.process(
        pos: Int,
        node: Node,
        key: String,
        value: String?,
        colorTokens: AdsColorTokens,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ) {
        // Non-centered layouts keep the node's current layout width
        val width: Number? =
            if (layoutType == MediaLayoutType.CENTER) null else (node as? MediaSingle)?.layoutWidth
        val attrs = MediaSingleNodeSupport.attrs(layoutType, width)
        // Keeps the node's type and marks but takes its attributes only from the attrs built
        // above.
        setNodeMarkup(pos, node.type, attrs, node.marks)
    }
}
