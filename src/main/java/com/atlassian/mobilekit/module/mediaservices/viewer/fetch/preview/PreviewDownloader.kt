/*
 * Downloads what a media viewer item should display and stores it in the item's file. download
 * first skips items that are already ready or viewable remotely, then rejects unsupported types
 * and failed processing, and otherwise picks a source from the item's viewable kind. If fetching
 * that source fails for any reason, the original file is downloaded instead; width and height
 * reach only the image preview path.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview

import com.atlassian.mobilekit.module.mediaservices.apiclient.binary.BinaryService
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.ProcessingStatus
import com.atlassian.mobilekit.module.mediaservices.viewer.ImagePreview
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.NamedArtifact
import com.atlassian.mobilekit.module.mediaservices.viewer.OriginalFile
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FileNotSupportedException
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.NoArtifactException
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.ProcessingFailedException
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import java.io.File

@AutoFactory
internal class PreviewDownloader(
    @Provided private val imageService: ImageService,
    @Provided private val binaryService: BinaryService
) {
    internal suspend fun download(mediaViewerItem: MediaViewerItem, width: Int?, height: Int?) {
        // This runs before the rejections below, so a ready or remotely viewable item never throws
        // here.
        if (shouldSkipDownload(mediaViewerItem)) return
        if (mediaViewerItem.mediaType.isNotSupported()) throw FileNotSupportedException(mediaViewerItem)
        // A PDF whose processing failed is still downloaded.
        if (mediaViewerItem.processingStatus == ProcessingStatus.FAILED && mediaViewerItem.mimeType != "application/pdf") {
            throw ProcessingFailedException(mediaViewerItem)
        }

        // Fall back to the original file when the preview artifact can't be fetched
        val file: File = try {
            downloadArtifact(mediaViewerItem, width, height)
        } catch (e: Exception) {
            binaryService.downloadOriginal(mediaViewerItem.fileLocator, mediaViewerItem.name) { /*do nothing*/ }
        }

        // The file is set only after a download succeeds; early returns and throws leave it
        // unchanged.
        mediaViewerItem.file = file
    }

    private suspend fun downloadArtifact(
        mediaViewerItem: MediaViewerItem,
        width: Int?,
        height: Int?
    ): File {
        return when (val viewable = mediaViewerItem.mediaViewable) {
            is NamedArtifact -> binaryService.downloadArtifact(
                fileLocator = mediaViewerItem.fileLocator,
                artifactName = viewable.name
            )
            is OriginalFile -> binaryService.downloadOriginal(mediaViewerItem.fileLocator, mediaViewerItem.name) {}
            is ImagePreview -> imageService.download(mediaViewerItem.fileLocator, width, height)
            else -> throw NoArtifactException(mediaViewerItem)
        }
    }

    private fun shouldSkipDownload(mediaViewerItem: MediaViewerItem): Boolean {
        return mediaViewerItem.isFileReady() ||
            mediaViewerItem.mediaType.isViewableFromRemote()
    }
}
