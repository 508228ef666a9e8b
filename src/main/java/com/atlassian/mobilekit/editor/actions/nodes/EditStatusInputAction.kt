/*
 * Lets the user retype a status node's text through an input toolbar item prefilled with the
 * wrapped node's current text. On submit, process merges new text attributes into the node at pos
 * through setNodeMarkup, keeping its type and marks, and then places the cursor after the node.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Status
import com.atlassian.mobilekit.adf.schema.nodes.StatusNodeSupport
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.actions.nodes.utils.positionCursorAfterNode
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

internal data class EditStatusInputAction(private val node: Status) : NodeAction<Status> {

    override fun toolbarItem(): ToolbarActionItem.InputToolbarItem<EditStatusInputAction> {
        return ToolbarActionItem.InputToolbarItem(
            this,
            R.string.editor_status_title,
            com.atlassian.mobilekit.editor.ui.components.R.string.editor_status_input_placeholder,
            node.statusText
        )
    }

    /**
     * The node parameter shadows the constructor property, so the edit applies to the node passed
     * in here, while toolbarItem reads the property.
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
        // A null value leaves the transaction untouched.
        if (value != null) {
            // Keys from attrsForEditText replace same-named keys, because the right-hand map wins
            // in Kotlin's map plus; other attributes are kept.
            val attrs = node.attrs + StatusNodeSupport.attrsForEditText(value)
            val tr = setNodeMarkup(pos, node.type, attrs, node.marks)
            positionCursorAfterNode(tr, pos)
        }
    }
}
