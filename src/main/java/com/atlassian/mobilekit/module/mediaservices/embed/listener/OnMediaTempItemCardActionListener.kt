package com.atlassian.mobilekit.module.mediaservices.embed.listener

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.embed.model.MediaAction

/**
 * Told of an action on the card of a file that is being uploaded.
 */
interface OnMediaTempItemCardActionListener {
    fun onAction(mediaAction: MediaAction, mediaUploadItem: MediaUploadItem)
}
