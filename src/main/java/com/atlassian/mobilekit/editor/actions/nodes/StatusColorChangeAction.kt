/*
 * Defines the colour picker for status lozenges, offering six fixed status colours whose swatches
 * are built once, at construction, from the theme's colour tokens. A picked option is turned back
 * into status attributes by its label, not by its hex value.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Status
import com.atlassian.mobilekit.adf.schema.nodes.StatusNodeSupport
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.ColorItemOption
import com.atlassian.mobilekit.renderer.ui.nodes.inline.StatusColor

/**
 * The literal true is passed as hasDarkModeColorOptions, unlike the table cell picker, which
 * passes false.
 */
internal class StatusColorChangeAction(
    color: String,
    isDarkMode: Boolean,
    colorTokens: AdsColorTokens,
) : NodeColorChangeAction<Status>(color, isDarkMode, true) {
    override val availableColorOptions: List<Color> = listOf(
        StatusColor.NEUTRAL,
        StatusColor.PURPLE,
        StatusColor.BLUE,
        StatusColor.RED,
        StatusColor.YELLOW,
        StatusColor.GREEN,
    ).map {
        // The list is built when the action is constructed, so a change of theme tokens needs a
        // new action instance.
        it.toNodeColorChangeColor(colorTokens)
    }

    override fun attrsForEditColor(color: ColorItemOption): Map<String, String> {
        // StatusNodeSupport.attrsForEditColor yields a single pair, which mapOf wraps into a
        // one-entry attribute map keyed by the option's label.
        return mapOf(StatusNodeSupport.attrsForEditColor(color.label))
    }

    private fun StatusColor.toNodeColorChangeColor(colorTokens: AdsColorTokens): Color {
        return Color(
            label = adfName,
            newColor = getBackgroundColor(colorTokens).toHexCode(),
            color = getBackgroundColor(colorTokens).toHexCode(),
            border = getBackgroundBorderColor(colorTokens).toHexCode(),
        )
    }
}
