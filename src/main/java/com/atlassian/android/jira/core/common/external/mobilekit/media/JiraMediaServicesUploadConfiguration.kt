/*
 * Answers media services auth requests by fetching credentials from MediaRepository in a coroutine
 * on the application scope and replying through the request's onSuccess or onFailed. authRequest
 * chooses issue read credentials only for a read on a view-issue usage with no collection name,
 * and upload credentials for the usage type in every other case. Every fetch runs under one parent
 * job owned by this instance, so dispose cancels all fetches it started. A client id that is not a
 * UUID, a missing token, or an error that passes nonFatalOrThrow all end in onFailed.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.media

import android.content.Context
import android.net.Uri

import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.common.external.mobilekit.media.JiraMediaServicesUsageType
import com.atlassian.android.jira.core.common.external.mobilekit.media.ViewIssueUsageType
import com.atlassian.jira.feature.issue.media.domain.MediaRepository
import com.atlassian.android.jira.core.common.internal.presentation.message.error.Process
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesClientIdAuth

import java.util.UUID

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * An [MediaServicesConfiguration] implementation to upload attachments to Jira.
 * @usageType Used to differentiate the different implementations of usage (e.g. comment, edit description, attach new file)
 * @applicationScope To launch coroutines that makes the network call.
 * @context App context.
 * @atlassianAnonymousTracking Analytics to track.
 * @mediaRepository Repository that allows making the API call.
 */
class JiraMediaServicesUploadConfiguration @Inject constructor(
    private val usageType: JiraMediaServicesUsageType,
    @Process private val applicationScope: CoroutineScope,
    override val context: Context,
    override val atlassianAnonymousTracking: AtlassianAnonymousTracking,
    private val mediaRepository: MediaRepository
) : MediaServicesConfiguration {
    /**
     * Passing this job to launch makes it, rather than the scope's own job, the parent of each
     * fetch; once cancelled, later launches under it are cancelled at once.
     */
    private val uploadParentJob = Job()

    override fun authRequest(
        mediaAuthContext: MediaAuthContext,
        mediaServicesAuthRequest: MediaServicesConfiguration.MediaServicesAuthRequest
    ) {
        // Example: ViewIssueUsageType with a READ context and collection name null or "" takes the
        // issue read path; a named collection, a non-read type or any other usage falls through to
        // upload credentials.
        if (usageType is ViewIssueUsageType && mediaAuthContext.type == MediaAuthContext.Type.READ) {
            val isValidIssueReadContext = mediaAuthContext.collectionName?.value.isNullOrEmpty()

            if (isValidIssueReadContext) {
                fetchIssueReadCredentials(usageType.issueOrKey, mediaServicesAuthRequest)
                // Returning here keeps the upload fetch from also being started for the same
                // request.
                return
            }
        }

        fetchUploadCredentials(mediaServicesAuthRequest)
    }

    /**
     * Cancels the parent job and with it every fetch this instance has launched.
     */
    fun dispose() {
        uploadParentJob.cancel()
    }

    private fun fetchIssueReadCredentials(
        issueIdOrKey: IdOrKey.IssueIdOrKey,
        request: MediaServicesConfiguration.MediaServicesAuthRequest
    ) {
        applicationScope.launch(uploadParentJob) {
            runCatching {
                val credentials = mediaRepository.getIssueReadCredentials(issueIdOrKey.value)
                // Only the first token is used; an empty list leads to onFailed.
                val tokenWithFiles = credentials.tokensWithFiles.firstOrNull()
                // An unparsable client id becomes null instead of throwing, so it reaches onFailed
                // through the check below rather than through onFailure.
                val clientId = runCatching { UUID.fromString(credentials.clientId) }.getOrNull()

                if (tokenWithFiles != null && clientId != null) {
                    request.onSuccess(MediaServicesClientIdAuth(clientId, tokenWithFiles.token), Uri.parse(credentials.endpointUrl))
                } else {
                    request.onFailed()
                }
            }.onFailure {
                // Errors that nonFatalOrThrow lets through, including one thrown from a request
                // callback, are reported as onFailed.
                it.nonFatalOrThrow()
                request.onFailed()
            }
        }
    }

    private fun fetchUploadCredentials(request: MediaServicesConfiguration.MediaServicesAuthRequest) {
        applicationScope.launch(uploadParentJob) {
            runCatching {
                // Upload credentials depend only on the usage type and carry a single token,
                // unlike the per-issue read path.
                val credentials = mediaRepository.getAttachmentUploadCredentials(usageType)
                val clientId = runCatching { UUID.fromString(credentials.clientId) }.getOrNull()

                // Same UUID rule as the read path: a malformed client id answers the request with
                // onFailed.
                if (clientId == null) {
                    request.onFailed()
                } else {
                    request.onSuccess(MediaServicesClientIdAuth(clientId, credentials.token), Uri.parse(credentials.endpointUrl))
                }
            }.onFailure {
                it.nonFatalOrThrow()
                request.onFailed()
            }
        }
    }
}
