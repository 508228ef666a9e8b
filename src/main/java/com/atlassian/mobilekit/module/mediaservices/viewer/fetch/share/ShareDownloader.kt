/*
 * Downloads an item's original file through the binary service, reporting percent progress to the
 * listener, and stores the returned file in the item's originalFile; AutoFactory generates a
 * factory that supplies the binary service.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share

import com.atlassian.mobilekit.module.mediaservices.apiclient.binary.BinaryService
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

@AutoFactory
internal class ShareDownloader(
    @Provided private val binaryService: BinaryService
) {
    internal suspend fun download(mediaViewerItem: MediaViewerItem, listener: (percent: Int) -> Unit) {
        mediaViewerItem.originalFile = binaryService.downloadOriginal(mediaViewerItem.fileLocator, mediaViewerItem.name, listener)
    }
}
