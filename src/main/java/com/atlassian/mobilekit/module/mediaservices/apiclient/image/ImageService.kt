package com.atlassian.mobilekit.module.mediaservices.apiclient.image

import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import java.io.File

/**
 * Gives the image of a media file, at the size asked for when one is given.
 */
interface ImageService {
    suspend fun download(fileLocator: FileLocator, width: Int?, height: Int?): File
}
