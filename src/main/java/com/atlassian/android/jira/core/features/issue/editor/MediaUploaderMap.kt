/*
 * Caches one MediaUploader per string identifier, building it from the given upload configuration,
 * collection request and item transformer the first time that identifier is requested; the cache
 * lives as long as this instance.
 */
package com.atlassian.android.jira.core.features.issue.editor

import com.atlassian.android.jira.core.common.external.mobilekit.media.JiraMediaServicesUploadConfiguration
import com.atlassian.android.jira.core.features.issue.editor.media.IssueMediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.uploader.MediaUploadItemTransformer
import javax.inject.Inject

@EditorScope
class MediaUploaderMap @Inject constructor() {
    private val map = mutableMapOf<String, MediaUploader>()

    /**
     * Later calls with the same identifier return the stored uploader and ignore the arguments
     * passed, so a second call with a different configuration still gets the uploader built on the
     * first call.
     */
    fun get(
        identifier: String,
        jiraMediaServicesUploadConfiguration: JiraMediaServicesUploadConfiguration,
        issueMediaCollectionRequest: IssueMediaCollectionRequest,
        mediaUploadItemTransformer: MediaUploadItemTransformer
    ): MediaUploader = map.getOrPut(identifier) {
        MediaUploader(
            mediaServicesConfiguration = jiraMediaServicesUploadConfiguration,
            mediaCollectionRequest = issueMediaCollectionRequest,
            itemTransformer = mediaUploadItemTransformer
        )
    }
}
