package com.atlassian.editor.media

import com.atlassian.editor.media.ui.MediaSource
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.MediaServicesImageService
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MediaServicesMetadataService
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService

/**
 * The media source of the renderer: one image and one metadata service built from the
 * configuration, shared by every media node that reads through it.
 */
@Suppress("DEPRECATION")
internal open class MediaSourceForConfiguration(
    final override val mediaServicesConfiguration: MediaServicesConfiguration,
) : MediaSource {
    override val imageService: ImageService = MediaServicesImageService(mediaServicesConfiguration)
    override val metadataService: MetadataService = MediaServicesMetadataService(mediaServicesConfiguration)
}
