/*
 * Base for toolbar actions that recolour a node. The color picker lists colorOptions, built by
 * setupColorOptions from the subclass's availableColorOptions. In dark mode these options are
 * darkened for display unless the subclass already has dark-mode colors. When a picker key is
 * chosen, process maps it back to a stored color. It then writes that color into the node's
 * attributes through attrsForEditColor. setupColorOptions must run before defaultColorOption or
 * process, because both read colorOptions.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.actions.nodes.utils.focusNode
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.ColorItemOption
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.renderer.ui.utils.ColorUtils
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

abstract class NodeColorChangeAction<T : Node>(
    val color: String?,
    private val isDarkMode: Boolean,
    private val hasDarkModeColorOptions: Boolean,
) : NodeAction<T> {

    data class Color(val label: String, val newColor: String, val color: String, val border: String)

    abstract val availableColorOptions: List<Color>

    /**
     * Filled by setupColorOptions. Reading it before that call throws, because it is lateinit.
     */
    lateinit var colorOptions: List<ColorItemOption>

    /**
     * Finds the picker entry for a node's current color. Hex values such as "#abc" match either
     * newColor or color, and any other string is compared to the label. A null color never matches
     * a label, so the result is null.
     */
    open fun defaultColorOption(color: String?, colors: AdsColorTokens): ColorItemOption? {
        val selectedColorOption = availableColorOptions.firstOrNull { option ->
            if (color != null && color.startsWith("#")) {
                option.newColor == color || option.color == color
            } else {
                option.label == color
            }
        } ?: return null

        /**
         * The match is made on the label, so colorOptions and availableColorOptions must keep
         * their labels in step.
         */
        return colorOptions.firstOrNull { it.label == selectedColorOption.label }
    }

    override fun toolbarItem() = ToolbarActionItem.ColorPickerToolbarItem(this, color)

    override fun Transaction.process(
        pos: Int,
        node: Node,
        key: String,
        value: String?,
        colorTokens: AdsColorTokens,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ) {
        // Looks up the chosen option by key. An unknown key gives null and leaves the node
        // untouched.
        val newColor = colorOptions.firstOrNull { it.key == key }?.let { newColor ->
            if (isDarkMode) {
                // In dark mode the option may hold a darkened display value. This swaps it back to
                // the option's newColor and border by matching the label, so the stored attribute
                // is not the darkened hex.
                availableColorOptions.firstOrNull { newColor.label == it.label }?.let { color ->
                    newColor.copy(value = color.newColor, border = color.border)
                } ?: newColor
            } else {
                newColor
            }
        }

        newColor?.let { newColor ->
            setNodeMarkup(
                pos,
                node.type,
                node.attrs + attrsForEditColor(newColor),
                node.marks,
            )

            // Only inline nodes are refocused, and only when their spec does not explicitly set
            // selectable to false. A null selectable counts as selectable.
            if (node.isInline && node.type.spec.selectable != false) {
                focusNode(pos)
            }
        }
    }

    abstract fun attrsForEditColor(color: ColorItemOption): Map<String, String>

    /**
     * Sets up theme aware color options that are used to populate the color picker toolbar item.
     */
    fun setupColorOptions(keyPrefix: String) {
        // Keys follow list order, for example prefix "p" gives "p.0", "p.1" and so on. process
        // finds an option by this key.
        colorOptions = availableColorOptions.mapIndexed { i, availableColor ->
            ColorItemOption(
                if (hasDarkModeColorOptions) {
                    availableColor.newColor
                } else {
                    darkModeAwareColor(availableColor.newColor)
                },
                availableColor.label,
                if (hasDarkModeColorOptions) {
                    availableColor.border
                } else {
                    darkModeAwareColor(availableColor.border)
                },
                "$keyPrefix.$i",
            )
        }
    }

    private fun darkModeAwareColor(color: String): String =
        if (isDarkMode) toDarkCustomColorHex(color) else color

    fun toDarkCustomColorHex(color: String): String =
        with(ColorUtils) { color.toColor().toDarkCustomColor().toHexCode() }

    // Equal when color, dark mode and whether color options have been set up all match.
    override fun equals(other: Any?): Boolean =
        other is NodeColorChangeAction<*> &&
            color == other.color &&
            isDarkMode == other.isDarkMode &&
            this::colorOptions.isInitialized == other::colorOptions.isInitialized

    /**
     * Leaves out whether colorOptions is initialized, but instances that are equal still share a
     * hash.
     */
    override fun hashCode(): Int = (color?.hashCode() ?: 0) * 31 + isDarkMode.hashCode()
}
