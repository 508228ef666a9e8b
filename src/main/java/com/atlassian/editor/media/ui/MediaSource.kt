/*
 * Groups the media services configuration with the image and metadata services, so one object can
 * hand all three to media UI code.
 */
package com.atlassian.editor.media.ui

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService

interface MediaSource {
    val mediaServicesConfiguration: MediaServicesConfiguration
    val imageService: ImageService
    val metadataService: MetadataService
}
