/*
 * Builds the insert menu's entries once, when the object is constructed, from the config and an
 * optional view model. Each entry pairs an icon and a label resource with an action that calls one
 * method on the ToolbarCallback it is given. An optional entry becomes null through takeIf when
 * its config flag is off, and listOfNotNull drops it while keeping the order of the rest. The link
 * entry's enabled state is read here and then fixed for the object's life.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import com.atlassian.mobilekit.editor.core.internal.EditorToolbarVM
import com.atlassian.mobilekit.editor.hybrid.EditorConfig
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import com.atlassian.mobilekit.module.editor.ToolbarCallback
import com.atlassian.mobilekit.module.editor.toolbar.PopupItem

/**
 * The entries of the hybrid editor's insert menu, in menu order. Entries that the configuration
 * turns off are left out; with a view model, the link entry is enabled only where the selection
 * takes a link.
 */
internal class InsertPopupData(
    config: EditorConfig,
    viewModel: EditorToolbarVM? = null,
) {
    /**
     * Immutable PopupItem whose icon and label are resource ids; isEnabled defaults to true, so
     * only the link entry can be disabled.
     */
    private class Item(
        override val icon: Int,
        override val label: Int,
        override val isEnabled: Boolean = true,
        override val action: (ToolbarCallback) -> Unit,
    ) : PopupItem

    /**
     * With isImagifyEnabled false, for example, both imagify entries drop out and the list runs
     * take photo, record video, insert photo, document, and so on.
     */
    val insertItems: List<PopupItem> = listOfNotNull(
        Item(R.drawable.ic_insert_camera, R.string.editor_insert_menu_take_photo) {
            // The string-taking callbacks all receive the same INPUT_METHOD tag.
            it.onInsertFromCameraClicked(INPUT_METHOD)
        },
        Item(R.drawable.ic_insert_camera, R.string.editor_insert_menu_take_photo_imagify) {
            // Uses the same camera icon as the entry above; only the label tells them apart.
            it.onInsertFromCameraImagifyClicked(INPUT_METHOD)
        }.takeIf { config.isImagifyEnabled },
        Item(R.drawable.ic_insert_video, R.string.editor_insert_menu_record_video) {
            // Unlike the photo entries, the video callback takes no input method.
            it.onInsertVideoFromCameraClicked()
        },
        Item(R.drawable.ic_insert_photo, R.string.editor_insert_menu_insert_photo) {
            it.onInsertAttachClicked(INPUT_METHOD)
        },
        Item(R.drawable.ic_insert_photo, R.string.editor_insert_menu_insert_photo_imagify) {
            it.onInsertAttachImagifyClicked(INPUT_METHOD)
        }.takeIf { config.isImagifyEnabled },
        Item(R.drawable.ic_insert_document, R.string.editor_insert_menu_insert_document) {
            it.onInsertFileClicked(INPUT_METHOD)
        },
        Item(R.drawable.ic_insert_action, R.string.editor_insert_menu_insert_action) {
            // Action blocks take an EditorAnalyticsTracker enum in place of the string tag.
            it.onInsertActionBlockClicked(EditorAnalyticsTracker.InputMethodForActionNodes.INSERT_MENU)
        }.takeIf { config.isActionEnabled },
        Item(R.drawable.ic_insert_code, R.string.editor_insert_menu_insert_codeblock) {
            it.onInsertCodeBlockClicked()
        },
        Item(R.drawable.ic_insert_decision, R.string.editor_insert_menu_insert_decision) {
            it.onInsertDecisionBlockClicked()
        }.takeIf { config.isDecisionEnabled },
        Item(R.drawable.ic_insert_divider, R.string.editor_insert_menu_insert_divider) {
            it.onInsertDividerClicked()
        }.takeIf { config.dividerOptions.enableAdd },
        Item(R.drawable.ic_insert_expand, R.string.editor_insert_menu_insert_expand) {
            it.onInsertExpandClicked()
        }.takeIf { config.expandOptions.enableAdd },
        Item(
            R.drawable.ic_insert_link,
            R.string.editor_insert_menu_insert_link,
            isEnabled = viewModel?.state?.linkEnabled() ?: true,
        ) {
            // A null view model or a null state leaves the entry enabled; when
            // linkOptions.enableAdd is false the entry is dropped, whatever isEnabled says.
            it.onInsertLinkClicked(EditorAnalyticsTracker.TriggerForLinkDialogCreation.INSERT_MENU)
        }.takeIf { config.linkOptions.enableAdd },
        Item(R.drawable.ic_insert_info_panel, R.string.editor_insert_menu_insert_panel) {
            it.onInsertPanelClicked()
        },
        Item(R.drawable.ic_insert_quote, R.string.editor_insert_menu_insert_block_quote) {
            it.onInsertBlockQuoteClicked()
        },
        Item(R.drawable.ic_insert_status, R.string.editor_insert_menu_insert_status) {
            it.onInsertStatusClicked()
        }.takeIf { config.statusOptions.enableAdd },
        Item(R.drawable.ic_insert_table, R.string.editor_insert_menu_insert_table) {
            it.onInsertTableClicked()
        }.takeIf { config.tableOptions.enableAdd },
    )

    private companion object {
        // The tag that every string-taking callback in this list receives.
        const val INPUT_METHOD = "insertMenu"
    }
}
