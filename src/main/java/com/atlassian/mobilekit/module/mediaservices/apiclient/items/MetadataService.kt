package com.atlassian.mobilekit.module.mediaservices.apiclient.items

import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator

/**
 * Gives the metadata of media files; files the service does not know are left out.
 */
interface MetadataService {
    suspend fun get(fileLocators: Collection<FileLocator>): Map<FileLocator, MediaFile>
}
