/*
 * Supplies Media Services with client-id authentication for one issue by fetching that issue's
 * read credentials from the media store on the IO scheduler and handing the result back on the
 * main scheduler. Each authRequest call starts its own subscription, and all of them are kept in
 * one shared CompositeSubscription until dispose clears it. The first upload token in the
 * credentials becomes the auth token. An empty token list or a stream error is reported to the
 * request as a failure, and only the empty-list case is also logged with the current environment.
 */
package com.atlassian.android.jira.core.features.issue.media

import android.content.Context
import android.net.Uri
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.EnvironmentProvider
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.features.issue.media.data.MediaStore
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesClientIdAuth
import java.util.UUID
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

private const val MEDIA_ISSUE_READ_CREDENTIALS_ERROR = "media_issue_read_credentials_error"

/**
 * The Jira configuration for Media Services, which will provide authentication context during calls to the module.
 */
class JiraMediaServicesConfiguration(
    private val issueIdOrKey: String,
    override val context: Context,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    override val atlassianAnonymousTracking: AtlassianAnonymousTracking,
    private val mediaStore: MediaStore,
    private val newRelicLogger: NewRelicLogger,
    private val environmentProvider: EnvironmentProvider
) : MediaServicesConfiguration {

    /**
     * Holds every credentials subscription started by authRequest so dispose can unsubscribe them
     * together; clear leaves the composite usable, so later requests can still be added.
     */
    private val subs: CompositeSubscription = CompositeSubscription()

    override fun authRequest(
        mediaAuthContext: MediaAuthContext,
        mediaServicesAuthRequest: MediaServicesConfiguration.MediaServicesAuthRequest
    ) {
        mediaStore.getIssueReadCredentials(issueIdOrKey)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ credentials ->
                val adfWithUploadToken = credentials.tokensWithFiles.firstOrNull()

                // When several tokens come back only the first is used; an empty list falls
                // through to the failure branch.
                if (adfWithUploadToken != null) {
                    // clientId must be a UUID string, since fromString throws on any other format.
                    val auth = MediaServicesClientIdAuth(
                        UUID.fromString(credentials.clientId),
                        adfWithUploadToken.token
                    )
                    mediaServicesAuthRequest.onSuccess(auth, Uri.parse(credentials.endpointUrl))
                } else {
                    mediaServicesAuthRequest.onFailed()
                    newRelicLogger.logEvent(
                        MEDIA_ISSUE_READ_CREDENTIALS_ERROR,
                        mapOf("env" to environmentProvider.environment.value)
                    )
                }
            }, {
                // Stream errors fail the request without the New Relic event that the empty-token
                // case sends.
                mediaServicesAuthRequest.onFailed()
            })
            .let { subs += it }
    }

    /**
     * Unsubscribes pending credential fetches, so their callbacks no longer reach the auth
     * requests; call when this configuration is no longer used.
     */
    fun dispose() {
        subs.clear()
    }
}
