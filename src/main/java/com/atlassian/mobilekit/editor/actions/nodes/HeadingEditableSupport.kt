/*
 * Editing support for headings. It provides quick-insert entries for levels 1 to 6 and a menu item
 * for any level. It also converts between heading levels and toolbar block types, and offers a
 * transaction helper that turns the selected blocks into a heading or paragraph and reports the
 * insertion. A null level maps to the normal block type or to a paragraph.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Heading
import com.atlassian.mobilekit.adf.schema.nodes.HeadingNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.ParagraphNodeSupport
import com.atlassian.mobilekit.editor.actions.KeyboardShortcut
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertParagraphIfDocEmpty
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.mobilekit.editor.toolbar.R as ToolbarR
import com.atlassian.mobilekit.editor.toolbar.internal.BlockType
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertOption
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.state.Transaction

object HeadingEditableSupport : EditableSupport<Heading> {

    /**
     * Keyboard handling for headings comes from the HeadingInsertionShortcut singleton.
     */
    override val shortcuts: List<KeyboardShortcut> = listOf(HeadingInsertionShortcut)

    /**
     * Gives one entry per level from 1 to 6, each pairing its option, title string and
     * AddHeadingQuickInsertAction with the same level.
     */
    override fun quickInsertMenuItems(): List<QuickInsertToolbarItem> =
        listOf(
            QuickInsertToolbarItem(
                option = QuickInsertOption.HEADING1,
                title = R.string.editor_fullpage_style_toolbar_heading_1,
                action = AddHeadingQuickInsertAction(1),
            ),
            QuickInsertToolbarItem(
                option = QuickInsertOption.HEADING2,
                title = R.string.editor_fullpage_style_toolbar_heading_2,
                action = AddHeadingQuickInsertAction(2),
            ),
            QuickInsertToolbarItem(
                option = QuickInsertOption.HEADING3,
                title = R.string.editor_fullpage_style_toolbar_heading_3,
                action = AddHeadingQuickInsertAction(3),
            ),
            QuickInsertToolbarItem(
                option = QuickInsertOption.HEADING4,
                title = R.string.editor_fullpage_style_toolbar_heading_4,
                action = AddHeadingQuickInsertAction(4),
            ),
            QuickInsertToolbarItem(
                option = QuickInsertOption.HEADING5,
                title = R.string.editor_fullpage_style_toolbar_heading_5,
                action = AddHeadingQuickInsertAction(5),
            ),
            QuickInsertToolbarItem(
                option = QuickInsertOption.HEADING6,
                title = R.string.editor_fullpage_style_toolbar_heading_6,
                action = AddHeadingQuickInsertAction(6),
            ),
        )

    /**
     * The action receives the level unchanged, while the name falls back to the normal-text string
     * for null or any value outside 1 to 6; for example, level 7 gets the normal name.
     */
    fun menuItemForHeading(level: Int?): MenuToolbarItem =
        MenuToolbarItem(
            action = AddHeadingToolbarAction(level),
            name =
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

/**
 * Maps levels 1 to 6 to their block types and every other level to NORMAL, so level 0 or 7 shows
 * as normal text.
 */
internal fun Heading.toBlockType(): BlockType = when (level) {
    1 -> BlockType.HEADING_1
    2 -> BlockType.HEADING_2
    3 -> BlockType.HEADING_3
    4 -> BlockType.HEADING_4
    5 -> BlockType.HEADING_5
    6 -> BlockType.HEADING_6
    else -> BlockType.NORMAL
}

/**
 * Inverse of toBlockType for levels 1 to 6; NORMAL gives null, which insertHeading turns into a
 * paragraph.
 */
internal fun BlockType.level(): Int? = when (this) {
    BlockType.HEADING_1 -> 1
    BlockType.HEADING_2 -> 2
    BlockType.HEADING_3 -> 3
    BlockType.HEADING_4 -> 4
    BlockType.HEADING_5 -> 5
    BlockType.HEADING_6 -> 6
    BlockType.NORMAL -> null
}

/**
 * Converts the blocks between the selection ends into a heading of the given level, or into a
 * paragraph when level is null. It then reports the node name to the event handler if one is
 * given.
 */
internal fun Transaction.insertHeading(
    level: Int?,
    eventHandler: EditorEventHandler?,
    inputMethod: InputMethod
) {
    // Both node types are looked up in the schema of the current document.
    val headingNodeType = doc.type.schema.nodeType(HeadingNodeSupport.name)
    val paragraphNodeType = doc.type.schema.nodeType(ParagraphNodeSupport.name)

    // Runs before the selection positions are read below, so those reads see the document after
    // any paragraph this call adds.
    insertParagraphIfDocEmpty()
    // Falls back to a paragraph when no level is given or the heading can't be applied
    if (level == null) {
        setBlockType(selection._from.pos, selection._to.pos, paragraphNodeType)
    } else {
        // When this call returns null, the elvis repeats the conversion over the same range with
        // the paragraph type.
        setBlockType(
            selection._from.pos,
            selection._to.pos,
            headingNodeType,
            mapOf(HeadingNodeSupport.attrsForEditHeading(level))
        ) ?: setBlockType(selection._from.pos, selection._to.pos, paragraphNodeType)
    }

    // Reporting is skipped when there is no handler; the reported name follows level, so a null
    // level reports the paragraph type name.
    if (eventHandler != null) {
        val nodeName = if (level == null) {
            paragraphNodeType.name
        } else {
            headingNodeType.name ?: paragraphNodeType.name
        }
        eventHandler.nodeInserted(inputMethod, nodeName)
    }
}
