/*
 * Four popup entries, each tying a label string and an icon drawable to an action lambda. None
 * overrides isEnabled, so all of them start enabled. Whoever invokes action supplies the
 * ToolbarCallback that the lambda runs against.
 */
package com.atlassian.mobilekit.editor.core.internal

import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.module.editor.ToolbarCallback
import com.atlassian.mobilekit.module.editor.toolbar.PopupItem

/**
 * The media entries of the mini editor's insert menu; each runs the matching insert on the
 * callback it is clicked with.
 */
enum class EditorInsertMenuItems(
    override val label: Int,
    override val icon: Int,
    override val isEnabled: Boolean = true,
    override val action: (ToolbarCallback) -> Unit
) : PopupItem {
    /**
     * The photo, camera and file entries pass the same "insertMenu" source string, so the callback
     * sees one origin for all three.
     */
    IMAGE(
        label = R.string.editor_insert_menu_insert_photo,
        icon = com.atlassian.mobilekit.editor.toolbar.R.drawable.ic_insert_photo,
        action = { it.onInsertAttachClicked("insertMenu") }
    ),
    FROM_CAMERA(
        label = R.string.editor_insert_menu_take_photo,
        icon = com.atlassian.mobilekit.editor.toolbar.R.drawable.ic_insert_camera,
        action = { it.onInsertFromCameraClicked("insertMenu") }
    ),
    /**
     * The video entry calls its callback with no source argument, unlike the other three.
     */
    FROM_VIDEO_CAMERA(
        label = R.string.editor_insert_menu_record_video,
        icon = com.atlassian.mobilekit.editor.toolbar.R.drawable.ic_insert_video,
        action = { it.onInsertVideoFromCameraClicked() }
    ),
    FILE(
        label = R.string.editor_insert_menu_insert_document,
        icon = com.atlassian.mobilekit.editor.toolbar.R.drawable.ic_insert_document,
        action = { it.onInsertFileClicked("insertMenu") }
    )
}
