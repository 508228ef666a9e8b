/*
 * Defines the insert menu's entries as enum constants, each pairing a string resource label and a
 * drawable icon with an action that runs against a ToolbarCallback receiver. A caller holding a
 * callback runs an entry with item.action(callback), so the enum itself holds no editor reference.
 * Because enum constants are singletons, the mutable isEnabled flag is shared by every menu in the
 * process that uses these items.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import com.atlassian.mobilekit.editor.analytics.EditorAnalyticsTracker
import com.atlassian.mobilekit.editor.core.R

/**
 * label and icon are Android resource ids; labels all come from the editor core R class, while
 * icons come from either the toolbar or the atlaskit R class. values() returns the constants in
 * this declaration order.
 */
enum class EditorInsertMenuItems(
    override val label: Int,
    override val icon: Int,
    override var isEnabled: Boolean = true,
    override val action: ToolbarCallback.() -> Unit
) : PopupItem {
    /**
     * The attachment and photo actions pass the literal "insertMenu" as their source argument,
     * while FROM_VIDEO_CAMERA and most block inserts pass nothing.
     */
    IMAGE(
        label = R.string.editor_insert_menu_insert_photo,
        icon = com.atlassian.mobilekit.editor.toolbar.R.drawable.ic_insert_photo,
        action = {
            onInsertAttachClicked("insertMenu")
        }
    ),
    /**
     * Shares ic_transcribe_photo with FROM_CAMERA_IMAGIFY, so only their labels tell the two
     * apart.
     */
    IMAGE_IMAGIFY(
        label = R.string.editor_insert_menu_insert_photo_imagify,
        icon = com.atlassian.mobilekit.editor.toolbar.R.drawable.ic_transcribe_photo,
        action = {
            onInsertAttachImagifyClicked("insertMenu")
        }
    ),
    FROM_CAMERA(
        label = R.string.editor_insert_menu_take_photo,
        icon = com.atlassian.mobilekit.editor.toolbar.R.drawable.ic_insert_camera,
        action = {
            onInsertFromCameraClicked("insertMenu")
        }
    ),
    FROM_CAMERA_IMAGIFY(
        label = R.string.editor_insert_menu_take_photo_imagify,
        icon = com.atlassian.mobilekit.editor.toolbar.R.drawable.ic_transcribe_photo,
        action = {
            onInsertFromCameraImagifyClicked("insertMenu")
        }
    ),
    FROM_VIDEO_CAMERA(
        label = R.string.editor_insert_menu_record_video,
        icon = com.atlassian.mobilekit.editor.toolbar.R.drawable.ic_insert_video,
        action = {
            onInsertVideoFromCameraClicked()
        }
    ),
    FILE(
        label = R.string.editor_insert_menu_insert_document,
        icon = com.atlassian.mobilekit.editor.toolbar.R.drawable.ic_insert_document,
        action = {
            onInsertFileClicked("insertMenu")
        }
    ),
    CODEBLOCK(
        label = R.string.editor_insert_menu_insert_codeblock,
        icon = com.atlassian.mobilekit.editor.toolbar.R.drawable.ic_insert_code,
        action = {
            onInsertCodeBlockClicked()
        }
    ),
    /**
     * Calls insertDate directly instead of an onInsert handler and takes its icon from the
     * atlaskit R class.
     */
    DATE(
        label = R.string.editor_insert_menu_insert_date,
        icon = com.atlassian.mobilekit.module.atlaskit.R.drawable.ak_calendar,
        action = {
            insertDate()
        }
    ),
    /**
     * ACTION and LINK identify the insert menu through EditorAnalyticsTracker enum values rather
     * than the "insertMenu" string.
     */
    ACTION(
        label = R.string.editor_insert_menu_insert_action,
        icon = com.atlassian.mobilekit.editor.toolbar.R.drawable.ic_insert_action,
        action = {
            onInsertActionBlockClicked(EditorAnalyticsTracker.InputMethodForActionNodes.INSERT_MENU)
        }
    ),
    DECISION(
        label = R.string.editor_insert_menu_insert_decision,
        icon = com.atlassian.mobilekit.editor.toolbar.R.drawable.ic_insert_decision,
        action = {
            onInsertDecisionBlockClicked()
        }
    ),
    LINK(
        label = R.string.editor_insert_menu_insert_link,
        icon = com.atlassian.mobilekit.module.atlaskit.R.drawable.ak_ic_link,
        action = {
            onInsertLinkClicked(EditorAnalyticsTracker.TriggerForLinkDialogCreation.INSERT_MENU)
        }
    ),
    BLOCKQUOTE(
        label = R.string.editor_insert_menu_insert_block_quote,
        icon = com.atlassian.mobilekit.editor.toolbar.R.drawable.ic_insert_quote,
        action = { onInsertBlockQuoteClicked() }
    ),
    PANEL(
        label = R.string.editor_insert_menu_insert_panel,
        icon = com.atlassian.mobilekit.editor.toolbar.R.drawable.ic_insert_info_panel,
        action = {
            onInsertPanelClicked()
        }
    ),
    STATUS(
        label = R.string.editor_insert_menu_insert_status,
        icon = com.atlassian.mobilekit.editor.toolbar.R.drawable.ic_insert_status,
        action = {
            onInsertStatusClicked()
        }
    ),
    TABLE(
        label = R.string.editor_insert_menu_insert_table,
        icon = com.atlassian.mobilekit.editor.toolbar.R.drawable.ic_insert_table,
        action = {
            onInsertTableClicked()
        }
    ),
    DIVIDER(
        label = R.string.editor_insert_menu_insert_divider,
        icon = com.atlassian.mobilekit.editor.toolbar.R.drawable.ic_insert_divider,
        action = { onInsertDividerClicked() }
    ),
    /**
     * The last entry has no trailing semicolon because the enum declares no members after its
     * constants; adding a body would require one here.
     */
    EXPAND(
        label = R.string.editor_insert_menu_insert_expand,
        icon = com.atlassian.mobilekit.editor.toolbar.R.drawable.ic_insert_expand,
        action = { onInsertExpandClicked() }
    )
}
