package com.atlassian.android.jira.core.features.issue.view

import kotlinx.coroutines.CoroutineScope

/**
 * Both the limit and the uploader id are parameters, so both must be produced first.
 */
internal class UploadSizeLimitPassthrough : suspend (CoroutineScope, Long, String) -> Long {

    // Only the upload size limit is kept from the combined results.
    override suspend fun invoke(scope: CoroutineScope, uploadSizeLimit: Long, uploaderId: String): Long =
        uploadSizeLimit
}
