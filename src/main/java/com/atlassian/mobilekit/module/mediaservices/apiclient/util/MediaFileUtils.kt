package com.atlassian.mobilekit.module.mediaservices.apiclient.util

import android.content.Context
import android.text.format.Formatter
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.ProcessingStatus
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.common.model.MimeType

object MediaFileUtils {

    /**
     * A file size in the device's short form, for example "1.2 MB".
     */
    @JvmStatic
    fun getFileSizeAsString(context: Context, size: Long): String = Formatter.formatShortFileSize(context, size)

    /**
     * The service gives an image of a file only once it has processed it.
     */
    @JvmStatic
    fun canLoadImage(mediaFile: MediaFile): Boolean = mediaFile.mediaStatus == ProcessingStatus.SUCCEEDED

    @JvmStatic
    fun isImage(mediaFile: MediaFile): Boolean = mediaFile.mediaType == MimeType.MediaType.IMAGE

    @JvmStatic
    fun isAudioVideo(mediaFile: MediaFile): Boolean =
        mediaFile.mediaType == MimeType.MediaType.AUDIO || mediaFile.mediaType == MimeType.MediaType.VIDEO
}
