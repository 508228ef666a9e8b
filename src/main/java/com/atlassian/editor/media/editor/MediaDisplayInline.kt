/*
 * Converts a media node to inline display as a toolbar node action. A MediaSingle becomes a
 * paragraph holding an inline media node built from its first child's attributes, and only when
 * inline images are allowed. Any other media node gets an inline media node inserted after its
 * parent. In both cases the new node is inserted first and the original is deleted afterwards,
 * through deleteMedia, which also removes a parent left empty.
 */
package com.atlassian.editor.media.editor

import com.atlassian.editor.media.R
import com.atlassian.editor.media.adf.MediaInlineNodeSupport
import com.atlassian.editor.media.adf.MediaSingle
import com.atlassian.editor.media.adf.MediaType
import com.atlassian.mobilekit.adf.schema.nodes.ParagraphNodeSupport
import com.atlassian.mobilekit.adf.schema.transforms.schema
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.actions.nodes.NodeAction
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertEmptyNode
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertNode
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.ResolvedPos
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.Transaction

/**
 * The selected flag is the state shown on the toolbar item and makes process a no-op when true.
 */
data class MediaDisplayInline<T: Node>(private val selected: Boolean, private val allowInlineImages: Boolean): NodeAction<T> {
    override fun toolbarItem(): ToolbarActionItem.BasicToolbarItem<MediaDisplayInline<T>> = ToolbarActionItem.BasicToolbarItem(this, selected, false, R.string.editor_media_display_inline, null, true)

    override fun Transaction.process(
        pos: Int,
        node: Node,
        key: String,
        value: String?,
        colorTokens: AdsColorTokens,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ) {
        // Already displayed inline, so there is nothing to convert.
        if (selected) return
        // The position is resolved from the node in the transaction's current doc, and the action
        // stops if the node cannot be found.
        val pos = doc.resolve(node) ?: return
        if (node is MediaSingle && allowInlineImages) {
            val newNode = schema.node(
                ParagraphNodeSupport.name,
                content = Fragment.from(
                    schema.node(
                        MediaInlineNodeSupport.name,
                        node.firstChild?.attrs?.toMutableMap()?.apply {
                            set("type", MediaType.IMAGE.label)
                            // The copied first-child attributes keep everything except these two
                            // keys, and the type is forced to the image label.
                            remove("occurrenceKey")
                            remove("alt")
                        },
                        null as Fragment?,
                        node.firstChild?.marks,
                    )
                )
            )
            // Inserting directly after the MediaSingle leaves every position before it unchanged,
            // so the old resolved pos still addresses the original node for the delete that
            // follows.
            insertNode(newNode, pos.pos + node.nodeSize, null)
            eventHandler?.nodeInserted(InputMethod.TOOLBAR, MediaInlineNodeSupport.name)
            deleteMedia(this, pos, node, eventHandler)

            // Update the selection so it doesn't point to a deleted node
            val contentPos = doc.resolve(newNode.content.child(0))
            // The lookup can return null, in which case the selection is left as the transaction
            // mapped it.
            if (contentPos != null) {
                setSelection(NodeSelection(contentPos))
            }
        } else if (node !is MediaSingle) {
            // The position just past the media's parent: if the parent spans 10 to 20, the inline
            // node goes in at 20, after every range deleteMedia may remove.
            val afterParentPos = pos.after(pos.depth)
            // Only type, id and collection are carried over; every other attribute is dropped.
            insertEmptyNode(MediaInlineNodeSupport.name, null, node.attrs.filter {
                it.key in listOf("type", "id", "collection")
            }, null, true, afterParentPos)
            eventHandler?.nodeInserted(InputMethod.TOOLBAR, MediaInlineNodeSupport.name)
            deleteMedia(this, pos, node, eventHandler)
        }
    }

    /**
     * Removes the original media node using positions resolved before the insertion, which stay
     * valid because the insertion happened after them.
     */
    private fun deleteMedia(tr: Transaction, pos: ResolvedPos, node: Node, eventHandler: EditorEventHandler?) {
        val parent = pos.parent
        if (parent.childCount == 1 && parent.firstChild == node) { // cleanup paragraph if media was solo
            // Deletes the whole parent, from before its opening to after its closing, so no empty
            // container remains.
            tr.delete(pos.before(pos.depth), pos.after(pos.depth))
        } else {
            // Otherwise removes only the node's own span: at pos 11 with nodeSize 1, the range is
            // 11 to 12.
            tr.delete(pos.pos, pos.pos + node.nodeSize)
        }
        eventHandler?.nodeDeleted(InputMethod.TOOLBAR, node)
    }
}
