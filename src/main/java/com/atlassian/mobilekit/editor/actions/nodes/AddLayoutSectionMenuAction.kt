/*
 * Inserts a default layout section inside one transaction. An empty selected node is replaced by
 * the section, and a non-empty one gets the section inserted after it. Afterwards each direct
 * child of the section, then the section itself, is reported to the handler as a quick-insert
 * insertion.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.MenuAction
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertAfter
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertParagraphIfDocEmpty
import com.atlassian.mobilekit.editor.actions.nodes.utils.node
import com.atlassian.mobilekit.editor.actions.nodes.utils.replaceNode
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.model.Fragment

object AddLayoutSectionMenuAction : MenuAction {

    override fun process(state: AdfEditorState, eventHandler: EditorEventHandler?) {
        state.applyTransaction {
            val layoutSection = LayoutType.createDefaultLayoutSection(state.doc.type.schema)
            insertParagraphIfDocEmpty()
            // When selection.node() returns null nothing is inserted, but the events below still
            // fire.
            selection.node()?.let {
                if (it.content == Fragment.empty) {
                    // The selection's parent is the node that gets replaced.
                    replaceNode(layoutSection, selection._from.parent, LAYOUT_SECTION_REPLACED)
                } else {
                    insertAfter(layoutSection, it, CURSOR_ON_THE_LEFT_OF_LAYOUT_SECTION)
                }
            }
            // The children are reported before the section itself.
            layoutSection.content.asSequence().forEach {
                eventHandler?.nodeInserted(InputMethod.QUICK_INSERT, it)
            }

            eventHandler?.nodeInserted(InputMethod.QUICK_INSERT, layoutSection)
        }
    }

    /**
     * Passed to insertAfter.
     */
    private const val CURSOR_ON_THE_LEFT_OF_LAYOUT_SECTION = 3

    /**
     * Passed to replaceNode.
     */
    private const val LAYOUT_SECTION_REPLACED = 2
}
