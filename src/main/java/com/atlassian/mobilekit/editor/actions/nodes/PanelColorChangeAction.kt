/*
 * Supplies the colour picker action for a panel, offering the COLOUR_OPTIONS_21 palette. When a
 * colour is picked, it writes that colour together with the icon that belongs to the panel's type.
 * When the panel has no stored colour, it preselects the type's themed colour.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Panel
import com.atlassian.mobilekit.adf.schema.nodes.PanelNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.PanelType
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.editor.actions.nodes.utils.COLOUR_OPTIONS_21
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.ColorItemOption
import com.atlassian.mobilekit.renderer.ui.nodes.getBackgroundColor

class PanelColorChangeAction(
    color: String?,
    private val panelType: PanelType,
    isDarkMode: Boolean,
) : NodeColorChangeAction<Panel>(color, isDarkMode, false) {

    override val availableColorOptions: List<Color> = COLOUR_OPTIONS_21

    override fun attrsForEditColor(color: ColorItemOption): Map<String, String> {
        // For CUSTOM panels icon() returns null, so both iconId and icon are passed as null; for
        // WARNING, for example, iconId is "atlassian-warning" and icon is ":warning:".
        val iconInfo = panelType.icon()
        val icon = iconInfo?.first
        val emoji = iconInfo?.second
        return PanelNodeSupport.attrsForEdit(
            color = color.value,
            iconId = icon,
            icon = emoji,
        )
    }

    /**
     * A non-null stored colour is matched directly. When it is null, the type's themed background
     * colour is converted to hex and matched instead, and null comes back if the type yields no
     * colour.
     */
    override fun defaultColorOption(color: String?, colors: AdsColorTokens): ColorItemOption? {
        return color?.let {
            super.defaultColorOption(it, colors)
        } ?: run {
            val defaultColor = panelType.getBackgroundColor(colors)

            defaultColor?.let {
                super.defaultColorOption(it.toHexCode(), colors)
            }
        }
    }

    /**
     * panelType is folded into the hash, keeping it consistent with equals, which also compares
     * panelType.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + panelType.hashCode()
        return result
    }

    /**
     * Two actions with the same colour but different panel types are not equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is PanelColorChangeAction && panelType == other.panelType && super.equals(other)
    }

    override fun toString(): String {
        return "PanelColorChangeAction(panelType: $panelType, color: $color)"
    }
}
