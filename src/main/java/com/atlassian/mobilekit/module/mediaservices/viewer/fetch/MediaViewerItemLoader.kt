/*
 * Gives the viewer one place for its fetch operations. Each call asks its factory for a fresh
 * loader or downloader and delegates to it, so the class keeps no state between calls. Metadata
 * loading returns a list of per-item Results. A preview download gets the size limit, a public
 * download gets only the item, and sharing also passes on an Int callback.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch

import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.dagger.ActivityScope
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.PublicDownloaderFactory
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview.MetadataLoaderFactory
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview.PreviewDownloaderFactory
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.ShareDownloaderFactory

/**
 * Loads metadata for specified items.
 */
@ActivityScope
class MediaViewerItemLoader(
    private val metadataLoaderFactory: MetadataLoaderFactory,
    private val previewDownloaderFactory: PreviewDownloaderFactory,
    private val publicDownloaderFactory: PublicDownloaderFactory,
    private val shareDownloaderFactory: ShareDownloaderFactory
) {
    internal suspend fun loadMetadata(fileLocators: List<FileLocator>): List<Result<MediaViewerItem>> {
        return metadataLoaderFactory.create().load(fileLocators)
    }

    internal suspend fun downloadFileInternal(mediaViewerItem: MediaViewerItem) {
        // The same VIEW_IMAGE_SIZE value, 4096, is passed for both size arguments.
        previewDownloaderFactory.create().download(mediaViewerItem, VIEW_IMAGE_SIZE, VIEW_IMAGE_SIZE)
    }

    internal suspend fun downloadFilePublic(mediaViewerItem: MediaViewerItem) {
        publicDownloaderFactory.create().download(mediaViewerItem)
    }

    internal suspend fun shareFile(mediaViewerItem: MediaViewerItem, listener: (Int) -> Unit) {
        // The listener is handed to the share downloader unchanged; this class never calls it
        // itself.
        shareDownloaderFactory.create().download(mediaViewerItem, listener)
    }

    companion object {
        /**
         * The single size value used for both arguments of downloadFileInternal's preview request.
         */
        const val VIEW_IMAGE_SIZE = 4096
    }
}
