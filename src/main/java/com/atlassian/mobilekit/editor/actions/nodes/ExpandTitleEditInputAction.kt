/*
 * Toolbar action that edits an expand's title through a text input. The input is prefilled from
 * the node's current title. On submit, process rewrites the node's attributes in the transaction.
 * afterTransaction then clears the editable flag stored for the node, so the toolbar goes back to
 * the plain edit button.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Expand
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.renderer.ui.nodes.ExpandItemState
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

data class ExpandTitleEditInputAction(
    private val node: Expand,
) : NodeAction<Expand> {
    /**
     * The prefill comes from the node given at construction and falls back to an empty string when
     * the expand has no title.
     */
    override fun toolbarItem() =
        ToolbarActionItem.InputToolbarItem(
            action = this,
            title = R.string.editor_expand_title_edit,
            placeholder = R.string.editor_expand_empty,
            defaultValue = node.getTitle() ?: "",
        )

    override fun Transaction.process(
        pos: Int,
        node: Node,
        key: String,
        value: String?,
        colorTokens: AdsColorTokens,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ) {
        // Keeps the node's type and marks and passes an attrs map holding only the title, which is
        // null when the input supplied no value.
        setNodeMarkup(
            pos = pos,
            type = node.type,
            attrs = mapOf("title" to value),
            marks = node.marks,
        )
    }

    override fun afterTransaction(
        state: AdfEditorState,
        node: Node,
    ): Unit =
        with(state) {
            // Nothing changes when no loaded data is stored for the node or the stored data is not
            // an ExpandItemState.
            val itemState =
                nodesLoadedData[node.nodeId] as? ExpandItemState
                    ?: return@with

            // Clearing editable makes the next toolbar build show the edit button again
            // instead of the input.
            nodesLoadedData[node.nodeId] = itemState.copy(editable = false)
        }
}
