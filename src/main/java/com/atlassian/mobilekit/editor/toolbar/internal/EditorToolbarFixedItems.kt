/*
 * Builds the fixed editor toolbar's items and keeps them in step with editor state. Each item sits
 * in a var and is swapped for a modified copy whenever update or onListVisibilityChanged runs, so
 * asList must be called again afterwards to get current items. The click lambdas read
 * toolbarCallback at tap time, so the callback can be attached after construction, and taps do
 * nothing while it is null. Visibility of the action, link and emoji items is read from the
 * configuration once, at construction, and never changes afterwards.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.analytics.EditorAnalyticsTracker
import com.atlassian.mobilekit.editor.toolbar.R

class EditorToolbarFixedItems(config: AdfEditorConfiguration) {

    /**
     * Receives every click. Each item forwards to one of its methods through a safe call, so a
     * null value silently drops taps.
     */
    var toolbarCallback: ToolbarCallback? = null

    /**
     * Formatting items are CheckableItem so they can show an on or off state, which update takes
     * from EditorToolbarState.
     */
    private var actionBold =
        CheckableItem(
            itemId = R.id.actionBold,
            stringDescription = CheckableItem.Description.FromResource(
                com.atlassian.mobilekit.editor.core.R.string.editor_inline_style_menu_bold_button
            ),
            iconRes = R.drawable.ic_action_bold,
            onClick = {
                toolbarCallback?.onBoldClicked()
            },
        )

    private var actionItalic =
        CheckableItem(
            itemId = R.id.actionItalic,
            stringDescription = CheckableItem.Description.FromResource(
                com.atlassian.mobilekit.editor.core.R.string.editor_inline_style_menu_italic_button
            ),
            iconRes = R.drawable.ic_action_italic,
            onClick = {
                toolbarCallback?.onItalicClicked()
            },
        )

    private var actionBulletList =
        CheckableItem(
            itemId = R.id.actionBulletList,
            stringDescription = CheckableItem.Description.FromResource(
                R.string.editor_fullpage_toolbar_bullet_list_button_tooltip
            ),
            iconRes = R.drawable.ic_action_bullet_list,
            onClick = {
                toolbarCallback?.onBulletListClicked()
            },
        )

    private var actionOrderList =
        CheckableItem(
            itemId = R.id.actionOrderList,
            stringDescription = CheckableItem.Description.FromResource(
                R.string.editor_fullpage_toolbar_order_list_button_tooltip
            ),
            iconRes = R.drawable.ic_action_order_list,
            onClick = {
                toolbarCallback?.onOrderedListClicked()
            },
        )

    /**
     * Outdent and indent start deactivated. Only onListVisibilityChanged changes activated, and
     * update leaves it as it is.
     */
    private var actionOutdent =
        CheckableItem(
            itemId = R.id.actionOutdent,
            stringDescription = CheckableItem.Description.FromResource(
                R.string.editor_fullpage_toolbar_outdent_button_tooltip
            ),
            iconRes = R.drawable.ic_action_outdent,
            onClick = {
                toolbarCallback?.onOutdentClicked()
            },
            activated = false,
        )

    private var actionIndent =
        CheckableItem(
            itemId = R.id.actionIndent,
            stringDescription = CheckableItem.Description.FromResource(
                R.string.editor_fullpage_toolbar_indent_button_tooltip
            ),
            iconRes = R.drawable.ic_action_indent,
            onClick = {
                toolbarCallback?.onIndentClicked()
            },
            activated = false,
        )

    /**
     * Shown only when the configuration enables actions. It reports TOOLBAR as the input method so
     * analytics can tell this insert apart from other entry points.
     */
    private var actionAction =
        TooltipItem(
            itemId = R.id.actionAction,
            stringDescription = com.atlassian.mobilekit.editor.core.R.string.editor_toolbar_insert_action_description,
            stringTooltip = com.atlassian.mobilekit.editor.core.R.string.editor_insert_menu_insert_action,
            iconRes = com.atlassian.mobilekit.module.atlaskit.R.drawable.ak_action_checkbox,
            onClick = {
                toolbarCallback?.onInsertActionBlockClicked(
                    inputMethod = EditorAnalyticsTracker.InputMethodForActionNodes.TOOLBAR,
                )
            },
            visible = config.isActionEnabled,
        )

    /**
     * Shown only when link adding is on in the configuration. Its enabled flag still follows
     * state.linkEnabled() through update.
     */
    private var actionLink =
        TooltipItem(
            itemId = R.id.actionLink,
            stringDescription = com.atlassian.mobilekit.editor.core.R.string.editor_toolbar_insert_link_description,
            stringTooltip = com.atlassian.mobilekit.editor.core.R.string.editor_insert_menu_insert_link,
            iconRes = R.drawable.ic_action_link,
            onClick = {
                toolbarCallback?.onInsertLinkClicked(
                    triggerForLinkDialogCreation = EditorAnalyticsTracker.TriggerForLinkDialogCreation.TOOLBAR,
                )
            },
            visible = config.linkOptions.enableAdd,
        )

    private var actionMention =
        TooltipItem(
            itemId = R.id.actionMention,
            stringDescription = com.atlassian.mobilekit.editor.core.R.string.editor_toolbar_mention_button_description,
            stringTooltip = com.atlassian.mobilekit.editor.core.R.string.editor_toolbar_mention_button_tooltip,
            iconRes = R.drawable.ic_action_mention,
            onClick = {
                toolbarCallback?.onMentionClicked()
            },
        )

    private var actionEmoji =
        TooltipItem(
            itemId = R.id.actionEmoji,
            stringDescription = com.atlassian.mobilekit.editor.core.R.string.editor_toolbar_emoji_button_description,
            stringTooltip = com.atlassian.mobilekit.editor.core.R.string.editor_toolbar_emoji_button_tooltip,
            iconRes = R.drawable.ic_action_emoji,
            onClick = {
                toolbarCallback?.onEmojiClicked()
            },
            visible = config.isEmojiEnabled,
        )

    /**
     * Photo, gallery and file pass the "toolbar" source string. Update never touches them, so they
     * keep whatever enabled and visible values they were built with.
     */
    private var actionPhoto =
        TooltipItem(
            itemId = R.id.actionPhoto,
            stringDescription = com.atlassian.mobilekit.editor.core.R.string.editor_toolbar_take_photo_description,
            stringTooltip = com.atlassian.mobilekit.editor.core.R.string.editor_insert_menu_take_photo,
            iconRes = com.atlassian.mobilekit.module.atlaskit.R.drawable.ak_camera,
            onClick = {
                toolbarCallback?.onInsertFromCameraClicked("toolbar")
            },
        )

    private var actionGallery =
        TooltipItem(
            itemId = R.id.actionGallery,
            stringDescription = com.atlassian.mobilekit.editor.core.R.string.editor_insert_menu_insert_photo,
            stringTooltip = com.atlassian.mobilekit.editor.core.R.string.editor_insert_menu_insert_photo,
            iconRes = R.drawable.ic_action_attach_media,
            onClick = {
                toolbarCallback?.onInsertAttachClicked("toolbar")
            },
        )

    private var actionInsertFile =
        TooltipItem(
            itemId = R.id.actionInsertFile,
            stringDescription = com.atlassian.mobilekit.editor.core.R.string.editor_insert_menu_insert_document,
            stringTooltip = com.atlassian.mobilekit.editor.core.R.string.editor_insert_menu_insert_document,
            iconRes = R.drawable.ic_action_insert_file,
            onClick = {
                toolbarCallback?.onInsertFileClicked("toolbar")
            },
        )

    /**
     * Replaces each state-driven item with a copy carrying new checked and enabled values. Fields
     * not named here, such as visible or activated, carry over from the current item. Bold,
     * italic, indent and outdent take enabled from their own checked state, while both list items
     * share listEnabled(). Link, emoji and mention change only their enabled flag.
     */
    fun update(state: EditorToolbarVM.EditorToolbarState) {
        actionBold = actionBold.copy(checkedState = state.bold, enabled = state.bold.enabled)
        actionItalic = actionItalic.copy(checkedState = state.italic, enabled = state.italic.enabled)
        actionLink = actionLink.copy(enabled = state.linkEnabled())
        actionBulletList = actionBulletList.copy(checkedState = state.bulletList, enabled = state.listEnabled())
        actionOrderList = actionOrderList.copy(checkedState = state.orderedList, enabled = state.listEnabled())
        actionIndent = actionIndent.copy(checkedState = state.indentList, enabled = state.indentList.enabled)
        actionOutdent = actionOutdent.copy(checkedState = state.outdentList, enabled = state.outdentList.enabled)
        actionEmoji = actionEmoji.copy(enabled = state.emojiEnabled())
        actionMention = actionMention.copy(enabled = state.mentionEnabled())
    }

    /**
     * The order is fixed: six formatting items, a Divider, then seven insert items, 14 entries in
     * all. Hidden items stay in the list with visible false, so positions do not shift with
     * configuration.
     */
    fun asList(): List<ToolbarItem> =
        listOf(
            actionBold, actionItalic,
            actionBulletList, actionOrderList, actionOutdent, actionIndent,
            Divider,
            actionAction, actionLink, actionMention, actionEmoji,
            actionPhoto, actionGallery, actionInsertFile,
        )

    /**
     * Sets activated on indent and outdent together. Their checked and enabled values from the
     * last update stay in place.
     */
    fun onListVisibilityChanged(listActivated: Boolean) {
        actionIndent = actionIndent.copy(activated = listActivated)
        actionOutdent = actionOutdent.copy(activated = listActivated)
    }
}
