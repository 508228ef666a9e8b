package com.atlassian.mobilekit.module.editor.media

import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker

/**
 * The editor's entry to a media picker: each pick starts the matching source of [picker], whose
 * listener then receives the picked files.
 */
open class MediaPickerWrapper(val picker: MediaPicker) {

    open fun pickFile() = picker.pickFile()

    open fun pickFromCamera() = picker.pickFromCamera()

    open fun pickVideoFromCamera() = picker.pickVideoFromCamera()

    /**
     * Images and videos together.
     */
    open fun pickMedia() = picker.pickVideoAndImage()

    open fun pickImageImagify() = picker.pickImageImagify()

    open fun pickFromCameraImagify() = picker.pickFromCameraImagify()

    /**
     * The picker has no drawing source of its own, so a drawing is picked as an image.
     */
    open fun pickDrawing() = picker.pickImage()
}
