/*
 * Media hub callback that opens the camera and then tracks the opened camera with the input method
 * fixed at construction.
 */
package com.atlassian.mobilekit.editor.mini.internal

import com.atlassian.mobilekit.module.editor.media.MediaServicesHub

internal class InsertCameraCallback(private val view: EditorLightView, private val inputMethod: String) : (MediaServicesHub) -> Unit {
    override fun invoke(it: MediaServicesHub) {
        it.showCamera()
        view.tracker.trackOpenedCamera(inputMethod)
    }
}
