/*
 * Toolbar action that sets a panel's icon to the emoji passed in as value, clearing its built-in
 * iconId while keeping a background colour.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Panel
import com.atlassian.mobilekit.adf.schema.nodes.PanelNodeSupport
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.renderer.ui.nodes.getBackgroundColor
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

data class PanelCustomEmojiAction(val isSelected: Boolean = false) : NodeAction<Panel> {
    override fun toolbarItem() = ToolbarActionItem.EmojiPickerToolbarItem(action = this, isSelected = isSelected)

    override fun Transaction.process(
        pos: Int,
        node: Node,
        key: String,
        value: String?,
        colorTokens: AdsColorTokens,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ) {
        // Throws ClassCastException if the node at pos is not a Panel.
        node as Panel

        // The type's themed background colour, as hex, wins over the stored panelColor; panelColor
        // is used only when the type gives no colour.
        val modifiedBackgroundColor = node.panelType.getBackgroundColor(colorTokens)
        val attrs = PanelNodeSupport.attrsForEdit(
            color = modifiedBackgroundColor?.toHexCode() ?: node.panelColor,
            iconId = null,
            icon = value
        )
        // Only the attributes change; node type and marks are passed through as they are.
        setNodeMarkup(pos, node.type, attrs, node.marks)
    }
}
