/*
 * Errors the picker can report; its only value names a missing camera permission.
 */
package com.atlassian.mobilekit.module.mediaservices.picker.model

enum class MediaPickerError {
    CAMERA_PERMISSION_MISSING
}
