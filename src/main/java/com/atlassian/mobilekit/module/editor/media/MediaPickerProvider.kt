package com.atlassian.mobilekit.module.editor.media

import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker

/**
 * Gives the media picker whose activity results are to be handled.
 */
interface MediaPickerProvider {
    fun getMediaPicker(): MediaPicker?
}
