package com.atlassian.android.jira.core.features.issue.media

import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile

/**
 * The media uploader which is to be used for uploading files for a certain issue project, while creating drafts.
 */
internal data class ProjectDraftIssueUpload(
    val mediaUploader: MediaUploader,
    var unhandledFinishedUploads: MutableList<MediaFile> = mutableListOf(),
    var mappedIssueIdOrKey: String? = null
) {
    /**
     * Returns only the unhandled uploads that the uploader has also finalized, matched by id. The
     * finalized id list is rebuilt for each item checked.
     */
    val unhandledFinishedAndFinalizedUploads: List<MediaFile> get() {
        return unhandledFinishedUploads
            .filter { mediaItem ->
                mediaUploader.finalizedItems.map { it.first?.id }.contains(mediaItem.id)
            }
            .toList()
    }
}
