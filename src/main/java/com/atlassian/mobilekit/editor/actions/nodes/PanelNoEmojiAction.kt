/*
 * Toolbar action that removes a panel's icon. It rewrites the panel's attributes with both iconId
 * and icon set to null, while keeping a background colour. The button is shown disabled when the
 * panel is already a CUSTOM panel with no icon.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Panel
import com.atlassian.mobilekit.adf.schema.nodes.PanelNodeSupport
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.renderer.ui.nodes.getBackgroundColor
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

data class PanelNoEmojiAction(private val isDisabled: Boolean) : NodeAction<Panel> {
    override fun toolbarItem() = ToolbarActionItem.BasicToolbarItem(
        action = this,
        isDisabled = isDisabled,
        title = R.string.editor_panel_action_remove_emoji,
        icon = R.drawable.ic_ne_toolbar_remove_emoji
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
        // Throws ClassCastException if the node at pos is not a Panel.
        node as Panel

        // The type's themed background colour, as hex, is preferred over the stored panelColor,
        // which is used only when the type yields no colour.
        val modifiedBackgroundColor = node.panelType.getBackgroundColor(colorTokens)
        val transformAttrs = PanelNodeSupport.attrsForEdit(
            color = modifiedBackgroundColor?.toHexCode() ?: node.panelColor,
            iconId = null,
            icon = null
        )
        // Replaces only the attributes at pos; node type and marks stay as they were.
        setNodeMarkup(pos, node.type, transformAttrs, node.marks)
    }
}
