package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Heading
import com.atlassian.mobilekit.editor.actions.KeyboardShortcut
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertOption
import com.atlassian.mobilekit.editor.toolbar.R as ToolbarR

/**
 * Provides the heading shortcut and menu entries for heading levels 1 to 6.
 */
object HeadingEditableSupport : EditableSupport<Heading> {

    override val shortcuts: List<KeyboardShortcut> = listOf(HeadingInsertionShortcut)

    /**
     * One entry per level. The option, title and action level must stay aligned; for example,
     * HEADING3 pairs with heading_3 and AddHeadingQuickInsertAction(3).
     */
    override fun quickInsertMenuItems(): List<QuickInsertToolbarItem> =
        listOf(
            QuickInsertToolbarItem(
                option = QuickInsertOption.HEADING1,
                titleResId = R.string.editor_fullpage_style_toolbar_heading_1,
                action = AddHeadingQuickInsertAction(1),
            ),
            QuickInsertToolbarItem(
                option = QuickInsertOption.HEADING2,
                titleResId = R.string.editor_fullpage_style_toolbar_heading_2,
                action = AddHeadingQuickInsertAction(2),
            ),
            QuickInsertToolbarItem(
                option = QuickInsertOption.HEADING3,
                titleResId = R.string.editor_fullpage_style_toolbar_heading_3,
                action = AddHeadingQuickInsertAction(3),
            ),
            QuickInsertToolbarItem(
                option = QuickInsertOption.HEADING4,
                titleResId = R.string.editor_fullpage_style_toolbar_heading_4,
                action = AddHeadingQuickInsertAction(4),
            ),
            QuickInsertToolbarItem(
                option = QuickInsertOption.HEADING5,
                titleResId = R.string.editor_fullpage_style_toolbar_heading_5,
                action = AddHeadingQuickInsertAction(5),
            ),
            QuickInsertToolbarItem(
                option = QuickInsertOption.HEADING6,
                titleResId = R.string.editor_fullpage_style_toolbar_heading_6,
                action = AddHeadingQuickInsertAction(6),
            ),
        )

    /**
     * Builds the style-menu item for a heading level. Null, or any level outside 1 to 6, gets the
     * normal-text title. The action still receives the raw level, so level 7 yields the normal
     * title with AddHeadingToolbarAction(7). Every level shares one icon.
     */
    fun menuItemForHeading(level: Int?): MenuToolbarItem =
        MenuToolbarItem(
            action = AddHeadingToolbarAction(level),
            titleResId =
            when (level) {
                1 -> R.string.editor_fullpage_style_toolbar_heading_1
                2 -> R.string.editor_fullpage_style_toolbar_heading_2
                3 -> R.string.editor_fullpage_style_toolbar_heading_3
                4 -> R.string.editor_fullpage_style_toolbar_heading_4
                5 -> R.string.editor_fullpage_style_toolbar_heading_5
                6 -> R.string.editor_fullpage_style_toolbar_heading_6
                else -> R.string.editor_fullpage_style_toolbar_heading_normal
            },
            icon = ToolbarR.drawable.ic_action_text_style,
        )
}
