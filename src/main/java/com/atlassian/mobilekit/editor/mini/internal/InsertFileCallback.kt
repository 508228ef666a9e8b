/*
 * Media hub callback that opens the file picker and then tracks the opened file picker with the
 * input method fixed at construction.
 */
package com.atlassian.mobilekit.editor.mini.internal

import com.atlassian.mobilekit.module.editor.media.MediaServicesHub

internal class InsertFileCallback(private val view: EditorLightView, private val inputMethod: String) : (MediaServicesHub) -> Unit {
    override fun invoke(it: MediaServicesHub) {
        it.showFilePicker()
        view.tracker.trackOpenedFilePicker(inputMethod)
    }
}
