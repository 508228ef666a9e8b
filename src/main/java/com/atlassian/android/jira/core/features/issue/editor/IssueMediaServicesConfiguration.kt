/*
 * Supplies media-services authentication for one issue's attachments. authRequest reads the stored
 * read credentials and, if they have no token for the requested media item, fetches fresh ones
 * once. If the media is still not covered, it falls back to the issue's upload credentials. The
 * chain runs on the IO scheduler and answers the auth request on the main scheduler. Each
 * subscription joins a shared CompositeSubscription, so dispose cancels requests still pending.
 */
package com.atlassian.android.jira.core.features.issue.editor

import android.content.Context
import android.net.Uri

import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.common.external.mobilekit.media.ViewIssueUsageType
import com.atlassian.android.jira.core.features.issue.media.data.IssueAttachmentReadCredentials
import com.atlassian.jira.feature.issue.media.domain.MediaRepository
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesClientIdAuth

import java.util.UUID

import kotlinx.coroutines.Dispatchers

import rx.Scheduler
import rx.Single
import rx.subscriptions.CompositeSubscription

class IssueMediaServicesConfiguration(
    private val issueIdOrKey: IdOrKey.IssueIdOrKey,
    override val context: Context,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    override val atlassianAnonymousTracking: AtlassianAnonymousTracking,
    private val mediaRepository: MediaRepository
) : DisposableMediaServicesConfiguration {

    /**
     * Holds the subscriptions made by authRequest. clear unsubscribes them but, unlike
     * unsubscribe, still accepts new ones, so authRequest keeps working after dispose.
     */
    private val subs = CompositeSubscription()

    override fun dispose() = subs.clear()

    override fun authRequest(
        mediaAuthContext: MediaAuthContext,
        mediaServicesAuthRequest: MediaServicesConfiguration.MediaServicesAuthRequest
    ) {
        // Unconfined runs the suspend call on the subscribing thread, which subscribeOn below
        // makes the IO scheduler.
        rxSingle(Dispatchers.Unconfined) {
            // Get the issue's attachment tokens & urls
            mediaRepository.getIssueReadCredentials(issueIdOrKey.value)
        }.flatMap { credentials ->
            // Ensure the attachment tokens contain the media ID, otherwise refresh the attachment
            // tokens
            fetchFreshCredentialsIfTokenNotFound(credentials, mediaAuthContext)
        }.flatMap { credentials ->
            // Ensure the attachment tokens now contain the media ID, otherwise use an upload token
            useUploadTokenIfMediaTokenNotFound(credentials, mediaAuthContext)
        }.subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                {
                    // UUID.fromString throws on a malformed client ID. Catching the error here
                    // turns it into onFailed instead of an error escaping the subscriber.
                    try {
                        mediaServicesAuthRequest.onSuccess(
                            MediaServicesClientIdAuth(
                                clientId = UUID.fromString(it.clientId),
                                token = it.token
                            ),
                            Uri.parse(it.endpointUrl)
                        )
                    } catch (t: Throwable) {
                        // Only throwables that nonFatalOrThrow returns from reach onFailed.
                        t.nonFatalOrThrow()
                        mediaServicesAuthRequest.onFailed()
                    }
                },
                {
                    // An error from any step of the chain ends here.
                    mediaServicesAuthRequest.onFailed()
                }
            )
            .also {
                // Tracked so that dispose can cancel the request.
                subs.plusAssign(it)
            }
    }

    private fun fetchFreshCredentialsIfTokenNotFound(
        credentials: IssueAttachmentReadCredentials,
        mediaAuthContext: MediaAuthContext
    ): Single<IssueAttachmentReadCredentials> = if (credentials.hasTokenForMedia(mediaAuthContext)) {
        Single.just(credentials)
    } else {
        // The result of fetchIssueReadCredentials is discarded, and the credentials are read again
        // through getIssueReadCredentials. The next step rechecks them.
        rxSingle(Dispatchers.Unconfined) {
            mediaRepository.fetchIssueReadCredentials(issueIdOrKey.value)
            mediaRepository.getIssueReadCredentials(issueIdOrKey.value)
        }
    }

    private fun useUploadTokenIfMediaTokenNotFound(
        credentials: IssueAttachmentReadCredentials,
        mediaAuthContext: MediaAuthContext
    ): Single<MediaInfo> = if (credentials.hasTokenForMedia(mediaAuthContext)) {
        // hasTokenForMedia only searches the first token group, so that group's token is the one
        // covering the item.
        Single.just(
            MediaInfo(
                credentials.clientId,
                credentials.tokensWithFiles.first().token,
                credentials.endpointUrl
            )
        )
    } else {
            // Reached when even fresh read credentials list neither the item nor any of the item
            // IDs.
            rxSingle(Dispatchers.Unconfined) {
                mediaRepository.getAttachmentUploadCredentials(ViewIssueUsageType(issueIdOrKey))
            }.map {
                MediaInfo(it.clientId, it.token, it.endpointUrl)
            }
    }
}
