package com.atlassian.editor.media.editor

import android.Manifest
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.MenuAction
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItemSortOrder
import com.atlassian.mobilekit.editor.toolbar.R as ToolbarR
import com.atlassian.mobilekit.events.EditorEventHandler

/**
 * Takes a photo with the camera and uploads it, as InsertCameraVideoMenuAction does for a video.
 */
class InsertCameraStillMenuAction(
    private val launcherToolbarHandler: MediaActivityLauncher?,
    private val requestCameraPermissions: Boolean,
) : MenuAction {

    val menuItem = MenuToolbarItem(
        action = this,
        name = R.string.editor_insert_menu_take_photo,
        icon = ToolbarR.drawable.ic_insert_camera,
        sortOrder = MenuToolbarItemSortOrder.Priority(1),
    )

    override fun process(state: AdfEditorState, eventHandler: EditorEventHandler?) {
        // With the flag set, the camera opens only once its permission is granted; a denial ends
        // the flow with nothing reported.
        if (requestCameraPermissions) {
            launcherToolbarHandler?.launchRequestPermission(Manifest.permission.CAMERA) { hasGranted ->
                if (hasGranted) {
                    takePictureAndUpload(eventHandler)
                }
            }
        } else {
            takePictureAndUpload(eventHandler)
        }
    }

    private fun takePictureAndUpload(currentHandler: EditorEventHandler?) {
        currentHandler?.mediaFLowInitiated()
        launcherToolbarHandler?.launchTakePicture()
    }
}
