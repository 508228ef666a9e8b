/*
 * Recognises a screenshot MediaUri by its exact name and deletes the file at a Uri's path, if it
 * has one.
 */
@file:JvmName("MediaUriExtensions")

package com.atlassian.mobilekit.module.core.utils

import android.net.Uri
import com.atlassian.mobilekit.module.mediaservices.picker.MediaUri
import java.io.File

fun MediaUri.isScreenshot() = name == "feedback_screenshot"

fun MediaUri.deleteScreenshot() = uri.deleteFile()

fun Uri.deleteFile() {
    path?.let { File(it).delete() }
}
