/*
 * Launches media pickers made by a factory, one kind of pick per call. Each show call builds a new
 * picker with an empty listener, stores it in picker, then starts the pick, so picker exposes the
 * most recently launched one.
 */
package com.atlassian.mobilekit.module.editor.media

import com.atlassian.mobilekit.module.editor.dependency.MediaPickerFactory
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener

class MediaServicesHub(
    private val factory: MediaPickerFactory
) {
    // Falls back to a fresh picker with a no-op listener when none has been created yet
    var picker: MediaPickerWrapper? = null
        get() = field ?: factory.createMediaPicker(object : MediaPickerListener {})
        private set

    fun showFilePicker() {
        picker = factory.createMediaPicker(object : MediaPickerListener {})
        picker?.pickFile()
    }

    fun showCamera() {
        picker = factory.createMediaPicker(object : MediaPickerListener {})
        picker?.pickFromCamera()
    }

    fun showVideoCamera() {
        picker = factory.createMediaPicker(object : MediaPickerListener {})
        picker?.pickVideoFromCamera()
    }

    fun showMediaPicker() {
        picker = factory.createMediaPicker(object : MediaPickerListener {})
        picker?.pickMedia()
    }
}
