package com.atlassian.mobilekit.module.mediaservices.viewer.api

import android.os.Parcelable
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import kotlinx.parcelize.Parcelize

/**
 * The files the viewer pages through, and the one it opens on.
 */
@Parcelize
data class FileLocators(
    val fileLocators: List<FileLocator>,
    val startingPosition: Int = 0
) : Parcelable {
    fun size(): Int = fileLocators.size
}
