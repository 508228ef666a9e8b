package com.atlassian.mobilekit.module.mediaservices.embed.listener

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.embed.model.MediaAction

/**
 * Told of an action on the card of a file that is already stored.
 */
interface OnMediaItemCardActionListener {
    fun onAction(mediaAction: MediaAction, mediaFile: MediaFile, mediaCollection: MediaCollection?)
}
