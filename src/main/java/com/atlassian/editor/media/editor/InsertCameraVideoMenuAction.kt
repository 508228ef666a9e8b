/*
 * Menu action that records a video for upload. When process runs, it either asks for camera
 * permission first or goes straight to capture, depending on the constructor flag. Capture means
 * notifying the event handler that a media flow started, then asking the launcher to record a
 * video.
 */
package com.atlassian.editor.media.editor

import android.Manifest
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.MenuAction
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItemSortOrder
import com.atlassian.mobilekit.editor.toolbar.R as ToolbarR
import com.atlassian.mobilekit.events.EditorEventHandler

class InsertCameraVideoMenuAction(
    private val launcherToolbarHandler: MediaActivityLauncher?,
    private val requestCameraPermissions: Boolean,
) : MenuAction {

    val menuItem = MenuToolbarItem(
        action = this,
        name = R.string.editor_insert_menu_record_video,
        icon = ToolbarR.drawable.ic_insert_video,
        sortOrder = MenuToolbarItemSortOrder.Priority(2),
    )

    override fun process(state: AdfEditorState, eventHandler: EditorEventHandler?) {
        if (requestCameraPermissions) {
            // Capture starts only if the permission callback reports granted, and a denial does
            // nothing. A null launcher means neither the request nor the capture happens.
            launcherToolbarHandler?.launchRequestPermission(Manifest.permission.CAMERA) { hasGranted ->
                if (hasGranted) {
                    takeVideoAndUpload(eventHandler)
                }
            }
        } else {
            takeVideoAndUpload(eventHandler)
        }
    }

    private fun takeVideoAndUpload(currentHandler: EditorEventHandler?) {
        currentHandler?.mediaFLowInitiated()
        launcherToolbarHandler?.launchTakeVideo()
    }
}
