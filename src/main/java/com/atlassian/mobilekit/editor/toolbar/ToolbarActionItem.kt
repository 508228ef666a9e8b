/*
 * Models toolbar entries as a closed set of variants, each pairing a node action with the data its
 * own kind of control needs, such as a date, a color, an input default or a list of options.
 * Because T is covariant, any variant can be held as a ToolbarActionItem of a wider action type,
 * so mixed lists of items share one element type.
 */
package com.atlassian.mobilekit.editor.toolbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.atlassian.mobilekit.editor.actions.nodes.EditDateAction
import com.atlassian.mobilekit.editor.actions.nodes.NodeAction
import com.atlassian.mobilekit.editor.actions.nodes.NodeColorChangeAction
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.SelectItemOption
import com.atlassian.prosemirror.model.Node

sealed interface ToolbarActionItem<out T : NodeAction<*>> : ToolbarItem {
    // Items without an action of their own, such as separators, report none.
    val action: T?
        get() = null

    /**
     * Being a data class, two items with the same action but different isSelected or isDisabled
     * values compare unequal.
     */
    data class BasicToolbarItem<T : NodeAction<*>>(
        override val action: T,
        override val isSelected: Boolean = false,
        val isDisabled: Boolean = false,
        @StringRes val title: Int,
        @DrawableRes val icon: Int? = null,
        val showTitle: Boolean = false,
    ) : ToolbarActionItem<T>

    data class DatePickerToolbarItem(
        override val action: EditDateAction,
        val date: String,
    ) : ToolbarActionItem<EditDateAction>

    data class EmojiPickerToolbarItem<T : NodeAction<*>>(
        override val action: T,
        override val isSelected: Boolean,
    ) : ToolbarActionItem<T>

    data class ColorPickerToolbarItem(
        override val action: NodeColorChangeAction<*>,
        val color: String?,
    ) : ToolbarActionItem<NodeColorChangeAction<*>>

    data class InputToolbarItem<T : NodeAction<*>>(
        override val action: T,
        @StringRes val title: Int,
        @StringRes val placeholder: Int,
        val defaultValue: String,
    ) : ToolbarActionItem<T>

    /**
     * Nothing here requires defaultValue to be one of options, and it may be null.
     */
    data class SelectToolbarItem<out T : NodeAction<*>>(
        override val action: T,
        @StringRes val placeholder: Int,
        val defaultValue: SelectItemOption?,
        val options: List<SelectItemOption>,
    ) : ToolbarActionItem<T>

    /**
     * As a single object it inherits the null action, and NodeAction<Node> only satisfies the type
     * bound.
     */
    object SeparatorToolbarItem : ToolbarActionItem<NodeAction<Node>>
}
