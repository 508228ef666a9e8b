package com.atlassian.mobilekit.editor.toolbar.internal

import com.atlassian.mobilekit.editor.AdfEditorConfiguration

class InsertPopupData(
    config: AdfEditorConfiguration,
    viewModel: EditorToolbarVM,
) {
    /**
     * listOfNotNull drops every entry whose takeIf returned null, so options disabled in the
     * configuration disappear. The others keep this order.
     */
    val insertItems = listOfNotNull(
        EditorInsertMenuItems.FROM_CAMERA,
        EditorInsertMenuItems.FROM_CAMERA_IMAGIFY.takeIf { config.isImagifyEnabled },
        EditorInsertMenuItems.FROM_VIDEO_CAMERA,
        EditorInsertMenuItems.IMAGE,
        EditorInsertMenuItems.IMAGE_IMAGIFY.takeIf { config.isImagifyEnabled },
        EditorInsertMenuItems.FILE,
        EditorInsertMenuItems.ACTION.takeIf { config.isActionEnabled },
        EditorInsertMenuItems.CODEBLOCK,
        EditorInsertMenuItems.DATE.takeIf { config.dateOptions.enableAddEdit },
        EditorInsertMenuItems.DECISION.takeIf { config.isDecisionEnabled },
        EditorInsertMenuItems.DIVIDER.takeIf { config.dividerOptions.enableAdd },
        EditorInsertMenuItems.EXPAND.takeIf { config.expandOptions.enableAdd },
        EditorInsertMenuItems.LINK.apply {
            // This sets isEnabled on the shared LINK constant before the takeIf check, so it runs
            // even when adding links is off. It holds the link state from construction time until
            // another InsertPopupData is built.
            isEnabled = viewModel.state.linkEnabled()
        }.takeIf { config.linkOptions.enableAdd },
        EditorInsertMenuItems.PANEL,
        EditorInsertMenuItems.BLOCKQUOTE,
        EditorInsertMenuItems.STATUS.takeIf { config.statusOptions.enableAddEdit },
        EditorInsertMenuItems.TABLE.takeIf { config.tableOptions.enableAdd },
    )
}
