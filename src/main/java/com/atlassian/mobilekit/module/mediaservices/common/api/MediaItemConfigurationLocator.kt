package com.atlassian.mobilekit.module.mediaservices.common.api

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration

/**
 * Where the configured item lives in the media service.
 */
fun MediaItemConfiguration.toFileLocator(): FileLocator =
    FileLocator(mediaItem.id, mediaCollection?.name, occurrenceKey)
