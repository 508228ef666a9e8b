/*
 * Fetches metadata for all locators in one service call and builds a MediaViewerItem per locator,
 * each in its own Result, so the output keeps the input's order and length and a bad entry fails
 * only itself.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

@AutoFactory
internal class MetadataLoader(
    @Provided private val metadataService: MetadataService,
    @Provided private val codePresenterEnabled: Boolean
) {
    internal suspend fun load(fileLocators: List<FileLocator>): List<Result<MediaViewerItem>> {
        Sawyer.safe.d(TAG, "loading file metadata")
        // A failure here is not wrapped in a Result and propagates out of load.
        val metadata = metadataService.get(fileLocators)
        return fileLocators.map { fileLocator ->
            runCatching {
                MediaViewerItem(
                    fileLocator,
                    metadata.getOrThrow(fileLocator),
                    codePresenterEnabled
                )
            }
        }
    }

    /**
     * A missing key throws from getValue and a null value throws here; runCatching in load catches
     * both.
     */
    private fun <K, V : Any> Map<K, V?>.getOrThrow(key: K) =
        this.getValue(key) ?: throw NullPointerException("value for $key was null")
}
