/*
 * Builds the insert menu entries once, at construction, from the editor configuration.
 */
package com.atlassian.mobilekit.editor.mini.internal

import com.atlassian.mobilekit.editor.core.internal.EditorInsertMenuItems
import com.atlassian.mobilekit.module.editor.Configuration
import com.atlassian.mobilekit.module.editor.toolbar.PopupItem

internal class InsertPopupData(config: Configuration) {

    /**
     * Example: media enabled without a device camera gives IMAGE, FILE; with a camera it gives
     * IMAGE, FROM_CAMERA, FROM_VIDEO_CAMERA, FILE in that order.
     */
    val insertItems: List<PopupItem> = if (config.isMediaEnabled()) {
        listOfNotNull(
            EditorInsertMenuItems.IMAGE,
            EditorInsertMenuItems.FROM_CAMERA.takeIf { config.hasCameraOnDevice },
            EditorInsertMenuItems.FROM_VIDEO_CAMERA.takeIf { config.hasCameraOnDevice },
            EditorInsertMenuItems.FILE
        )
    } else {
        // Media disabled means no insert entries at all, camera or not.
        emptyList()
    }
}
