/*
 * Handles the insert-link menu item and later edits of existing links. process puts a temporary
 * insert-link node, kept out of undo history, at the end of the current selection and carries the
 * selected text in its attributes. When the user submits, insertLink first removes that node in
 * its own transaction, then replaces the selection with an inline card (empty text) or with text
 * carrying a link mark. editLink picks a path by the selected node: cards and text nodes are
 * rewritten in place, and any other node is left unchanged.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.marks.LinkMarkSupport
import com.atlassian.mobilekit.adf.schema.nodes.BlockCard
import com.atlassian.mobilekit.adf.schema.nodes.EmbedCard
import com.atlassian.mobilekit.adf.schema.nodes.InlineCard
import com.atlassian.mobilekit.adf.schema.nodes.InlineCardNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.InsertLinkNodeSupport
import com.atlassian.mobilekit.components.selection.hasToolbarItems
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.MenuAction
import com.atlassian.mobilekit.editor.actions.nodes.utils.focusInlineNode
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertParagraphIfDocEmpty
import com.atlassian.mobilekit.editor.actions.nodes.utils.positionCursorAfterNode
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.Slice
import com.atlassian.prosemirror.model.TextNode
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.TextSelection
import com.atlassian.prosemirror.state.Transaction
import com.atlassian.mobilekit.editor.toolbar.R as ModuleR

class AddLinkMenuAction(val inputMethod: InputMethod, enabled: Boolean = true) : MenuAction {
    val menuItem = MenuToolbarItem(
        this,
        R.string.editor_insert_menu_insert_link,
        ModuleR.drawable.ic_action_link,
        enabled = enabled,
    )

    override fun process(state: AdfEditorState, eventHandler: EditorEventHandler?) {
        state.applyTransaction {
            insertParagraphIfDocEmpty()
            // The returned node is not used here; the placeholder is inserted into this same
            // transaction after a paragraph is ensured.
            insertInsertLinkTempNode(this, inputMethod)
            Sawyer.d { "AddLinkMenuAction: $doc" }
        }
    }

    /**
     * Empty text gives an inline card built from the url; for example, text "Docs" gives the text
     * node "Docs" with a link mark for the url.
     */
    fun insertLink(state: AdfEditorState, text: String, url: String, eventHandler: EditorEventHandler?) {
        val noAdditionalText = text.isEmpty()
        val node = if (text.isEmpty()) {
            state.doc.type.schema.node(
                InlineCardNodeSupport.name,
                InlineCardNodeSupport.attrsForUrl(url),
            )
        } else {
            val link = state.doc.type.schema.mark(LinkMarkSupport.name, LinkMarkSupport.attrsForHref(url))
            state.doc.type.schema.text(text, listOf(link))
        }
        // This runs as its own transaction before the insertion, and it only finds the placeholder
        // if it sits directly before the selection end.
        removeInsertLinkTempNodeIfNeeded(state)
        state.applyTransaction {
            replaceSelectionWith(node, false)
            if (noAdditionalText) {
                // Only cards get a trailing plain space, inserted after the card at the new
                // selection.
                replaceSelectionWith(state.doc.type.schema.text(" "), false)
            }
            Sawyer.d { "insertLink: $doc" }
        }

        eventHandler?.nodeInserted(inputMethod, node)
    }

    private fun insertInsertLinkTempNode(tr: Transaction, inputMethod: InputMethod): Node {
        // Keeps the placeholder out of undo history, as the removal transaction also does.
        tr.setMeta("addToHistory", false)
        val schema = tr.doc.type.schema
        val slice = tr.selection.content()
        return schema.node(
            InsertLinkNodeSupport.name,
            InsertLinkNodeSupport.attrsForInputMode(
                inputMethod,
                slice.content.textBetween(0, slice.content.size, " ", ""),
            ),
        ).also {
            // Inserted at the selection end, so selected content stays in place before the
            // placeholder.
            tr.insert(tr.selection.to, it)
            // only focus the temp node when nothing was selected
            if (tr.selection.empty) {
                tr.focusInlineNode(it)
            }
        }
    }

    fun removeInsertLinkTempNodeIfNeeded(state: AdfEditorState) {
        // Only the node directly before the main selection's end is checked; anything else leaves
        // the document untouched.
        val node = state.mainSelection._to.nodeBefore
        if (node?.type?.name == InsertLinkNodeSupport.name) {
            state.applyTransaction {
                setMeta("addToHistory", false)
                doc.resolve(node)?.let {
                    // Deletes a single position from the node's start; if resolve returns null,
                    // nothing is removed.
                    replace(it.pos, it.pos + 1, Slice.empty)
                }
            }
        }
    }

    fun editLink(state: AdfEditorState, text: String, url: String) {
        val selection = state.mainSelection
        // Without a node selection, the node comes from hasToolbarItems; any type not matched
        // below is ignored.
        val node = if (selection is NodeSelection) selection.node else selection.hasToolbarItems()
        when (node) {
            is InlineCard, is BlockCard, is EmbedCard -> editCard(state, text, url, node)
            is TextNode -> editTextNode(state, text, url, node)
        }
    }

    fun editCard(state: AdfEditorState, text: String, url: String, oldNode: Node) {
        // no visible text: keep the card and only update its url
        if (text.isEmpty()) {
            state.applyTransaction {
                val pos = state.pos(oldNode)
                // Adding the url attributes last replaces the old url entries and keeps every
                // other card attribute.
                val newAttrs = oldNode.attrs + InlineCardNodeSupport.attrsForUrl(url)
                val linkMark = oldNode.marks
                // setNodeMarkup keeps the card's existing marks, then the cursor moves past the
                // card at pos.
                positionCursorAfterNode(setNodeMarkup(pos, oldNode.type, newAttrs, linkMark), pos)
            }
        } else {
            // With text, the card is replaced through insertLink at the current selection; passing
            // a null handler means no insertion event fires.
            insertLink(state, text, url, null)
        }
    }

    private fun editTextNode(state: AdfEditorState, text: String, url: String, oldNode: TextNode) {
        val pos = state.pos(oldNode)
        // Selects the whole text node first, so both branches replace exactly this node.
        state.mainSelection = TextSelection(state.doc.resolve(pos), state.doc.resolve(pos + oldNode.nodeSize))
        if (text.isEmpty()) {
            insertLink(state, text, url, null)
        } else {
            state.applyTransaction {
                // The new link mark is added to the node's existing marks, so formatting such as
                // bold stays on the rewritten text.
                val oldMarks = doc.type.schema.mark(
                    LinkMarkSupport.name,
                    LinkMarkSupport.attrsForHref(url),
                ).addToSet(oldNode.marks)
                val node = oldNode.withText(text).mark(oldMarks)
                replaceSelectionWith(node, false)
                // Collapses the cursor to just after the rewritten text.
                selection = TextSelection(doc.resolve(pos + node.nodeSize))
            }
        }
    }
}
