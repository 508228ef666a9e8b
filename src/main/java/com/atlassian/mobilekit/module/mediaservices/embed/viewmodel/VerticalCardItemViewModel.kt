package com.atlassian.mobilekit.module.mediaservices.embed.viewmodel

import android.content.Context
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaImage
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaFileUtils
import com.atlassian.mobilekit.module.mediaservices.common.R
import com.atlassian.mobilekit.module.mediaservices.common.model.MimeType

/**
 * The view model of a vertical card: the file's name over its size and kind, and its thumbnail
 * when one was loaded.
 */
class VerticalCardItemViewModel : MediaCardItemViewModel() {

    override fun init(context: Context, data: MediaFile, fileData: ByteArray?) {
        title = data.name
        subtitle = MediaFileUtils.getFileSizeAsString(context, data.size)
        icon = MediaImage(iconFor(data.mediaType))
        thumbnail = fileData?.let { MediaImage(it) }
    }

    /**
     * A file whose metadata has been fetched can be shown without asking the service again.
     */
    override fun hasCardInformation(data: MediaFile): Boolean = data.name != null

    private fun iconFor(mediaType: MimeType.MediaType?): Int = when (mediaType) {
        MimeType.MediaType.DOCUMENT -> R.drawable.mediaservices_ic_media_type_document
        MimeType.MediaType.ARCHIVE -> R.drawable.mediaservices_ic_media_type_archive
        MimeType.MediaType.VIDEO -> R.drawable.mediaservices_ic_media_type_video
        MimeType.MediaType.AUDIO -> R.drawable.mediaservices_ic_media_type_audio
        MimeType.MediaType.IMAGE -> R.drawable.mediaservices_ic_media_type_image
        MimeType.MediaType.UNKNOWN, null -> R.drawable.mediaservices_ic_media_type_unknown
    }
}
