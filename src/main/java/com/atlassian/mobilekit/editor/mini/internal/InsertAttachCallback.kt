/*
 * Media hub callback that opens the media picker and then tracks the opened image picker with the
 * input method fixed at construction.
 */
package com.atlassian.mobilekit.editor.mini.internal

import com.atlassian.mobilekit.module.editor.media.MediaServicesHub

internal class InsertAttachCallback(private val view: EditorLightView, private val inputMethod: String) : (MediaServicesHub) -> Unit {
    override fun invoke(it: MediaServicesHub) {
        it.showMediaPicker()
        view.tracker.trackOpenedImagePicker(inputMethod)
    }
}
