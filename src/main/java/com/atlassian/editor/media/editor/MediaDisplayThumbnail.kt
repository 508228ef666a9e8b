/*
 * Converts a media node to thumbnail display as a toolbar node action. When inline images are
 * allowed and the node is an inline image or video, it is rebuilt as a MediaSingle at the current
 * selection. Otherwise an empty media node wrapped in a media group is inserted after it, and the
 * original is then deleted. Both paths report the deleted and inserted nodes to the event handler.
 */
package com.atlassian.editor.media.editor

import com.atlassian.editor.media.R
import com.atlassian.editor.media.adf.MediaGroupNodeSupport
import com.atlassian.editor.media.adf.MediaNodeSupport
import com.atlassian.editor.media.adf.MediaSingle
import com.atlassian.editor.media.adf.MediaType
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.actions.nodes.NodeAction
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertEmptyNode
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertNode
import com.atlassian.mobilekit.editor.actions.nodes.utils.node
import com.atlassian.mobilekit.editor.actions.nodes.utils.replaceNode
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.Transaction

data class MediaDisplayThumbnail<T : Node>(private val selected: Boolean, private val allowInlineImages: Boolean) :
    NodeAction<T> {
    override fun toolbarItem(): ToolbarActionItem.BasicToolbarItem<MediaDisplayThumbnail<T>> = ToolbarActionItem.BasicToolbarItem(this, selected, false, R.string.editor_media_display_thumbnail, null, true)

    override fun Transaction.process(
        pos: Int,
        node: Node,
        key: String,
        value: String?,
        colorTokens: AdsColorTokens,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ) {
        // Already in thumbnail display, so nothing changes.
        if (selected) return
        // Without inline image support, inline media also takes the media group path.
        if (allowInlineImages && node.isInlineImageOrVideo()) {
            toMediaSingle(this, 0, node.attrs, eventHandler)
        } else {
            toMediaGroup(this, node, eventHandler)
        }
    }

    /**
     * Works on the node under the transaction's current selection rather than on the node passed
     * to process, and uses the supplied attrs to build the MediaSingle.
     */
    private fun toMediaSingle(
        tr: Transaction,
        attrPos: Int?,
        attrs: Map<String, Any?>,
        eventHandler: EditorEventHandler?
    ) {
        // using the MediaInlineNode attrs to fill the data in the new MediaSingle
        val n = tr.selection.node()
        // Without a selected node, or if it cannot be found in the doc, no change is made.
        val pos = n?.let { tr.doc.resolve(it) } ?: return
        val parent = pos.parent ?: return
        val newMediaSingleAttrs = attrs.toMutableMap().apply {
            // The attributes are copied before the type is overwritten with the file label.
            this["type"] = MediaType.FILE.label
        }
        val newNode = tr.createMediaSingle(newMediaSingleAttrs).first
        if (parent.childCount == 1) {
            // When the selected node is its parent's only child, the parent is handed to
            // replaceNode instead of doing a separate delete and insert.
            tr.replaceNode(newNode, parent, attrPos ?: 0)
        } else {
            tr.delete(pos.pos, pos.pos + n.nodeSize)
            val paragraphFirst = parent.firstChild == n
            // If the node opened the parent, stepping back one position lands just before the
            // parent's opening: with the parent at 10 and the node at 11, the delete removes 11 to
            // 12 and the insert happens at 10.
            tr.insertNode(newNode, pos.pos - if (paragraphFirst) 1 else 0)
        }

        // Update the selection so it doesn't point to a removed node
        val newPos = tr.doc.resolve(newNode)
        if (newPos != null) {
            tr.setSelection(NodeSelection(newPos))
        }

        // Events are sent only after all document and selection changes are done.
        eventHandler?.nodeDeleted(InputMethod.TOOLBAR, n)
        eventHandler?.nodeInserted(InputMethod.TOOLBAR, newNode)
    }

    private fun toMediaGroup(tr: Transaction, node: Node, eventHandler: EditorEventHandler?) {
        val pos = tr.doc.resolve(node) ?: return
        tr.insertEmptyNode(
            MediaNodeSupport.name,
            MediaGroupNodeSupport.name,
            node.attrs.toMutableMap().apply {
                this["type"] = MediaType.FILE.label
            },
            null,
            true,
            pos.pos + node.nodeSize
        )
        tr.delete(pos.pos, pos.pos + node.nodeSize)
        eventHandler?.nodeDeleted(InputMethod.TOOLBAR, node)
        eventHandler?.nodeInserted(InputMethod.TOOLBAR, MediaGroupNodeSupport.name)
    }
}
