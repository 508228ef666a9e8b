/*
 * Media hub callback that opens the video camera and tracks it as an opened camera, always with
 * the input method "insertMenu".
 */
package com.atlassian.mobilekit.editor.mini.internal

import com.atlassian.mobilekit.module.editor.media.MediaServicesHub

internal class InsertVideoCameraCallback(private val view: EditorLightView) : (MediaServicesHub) -> Unit {
    override fun invoke(it: MediaServicesHub) {
        it.showVideoCamera()
        view.tracker.trackOpenedCamera("insertMenu")
    }
}
