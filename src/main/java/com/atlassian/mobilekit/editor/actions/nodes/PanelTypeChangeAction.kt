/*
 * Switches an existing panel to a chosen panel type and supplies the toolbar button for that
 * choice. toolbarItem wraps this action in a basic toolbar item, and process runs inside a
 * transaction to rewrite the panel node's attributes in place.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.atlassian.mobilekit.adf.schema.nodes.Panel
import com.atlassian.mobilekit.adf.schema.nodes.PanelNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.PanelType
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

/**
 * One instance stands for one panel type; isSelected drives the toolbar item's selected state, and
 * title and icon are resource ids.
 */
internal data class PanelTypeChangeAction(
        private val type: PanelType,
        val isSelected: Boolean,
        @StringRes private val title: Int,
        @DrawableRes private val icon: Int
) : NodeAction<Panel> {

    override fun toolbarItem() = ToolbarActionItem.BasicToolbarItem(this, isSelected, title = title, icon = icon)

    override fun Transaction.process(
            pos: Int,
            node: Node,
            key: String,
            value: String?,
            colorTokens: AdsColorTokens,
            eventHandler: EditorEventHandler?,
            adfExperiments: AdfExperiments?
    ) {
        // The single pair from attrsForEditPanelType becomes the whole new attribute map.
        val attrs = mapOf(PanelNodeSupport.attrsForEditPanelType(type))
        // The node type and marks are kept as they are, so only the attributes of the node at pos
        // change.
        setNodeMarkup(pos, node.type, attrs, node.marks)
    }
}
