/*
 * Colour picker for table cell backgrounds, using the shared 21-entry palette without dark mode
 * variants.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.TableCell
import com.atlassian.mobilekit.editor.actions.nodes.utils.COLOUR_OPTIONS_21
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.ColorItemOption

internal class TableCellColourChangeAction(
    color: String?,
    isDarkMode: Boolean,
) : NodeColorChangeAction<TableCell>(color, isDarkMode = isDarkMode, hasDarkModeColorOptions = false) {
    override val availableColorOptions: List<Color> = COLOUR_OPTIONS_21

    override fun attrsForEditColor(color: ColorItemOption): Map<String, String> {
        // Unlike status, the stored attribute is the option's value, not its label.
        return mapOf("background" to color.value)
    }
}
