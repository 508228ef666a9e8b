package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain

import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import android.net.Uri

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient

import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import okhttp3.HttpUrl

import rx.Scheduler

/**
 * A use case to search responders by requesting the auto complete url's path on top of the site's private API url
 */
class SearchRespondersUseCase @Inject constructor(
    private val genericClient: GenericRestClient,
    private val siteProvider: SiteProvider,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler
) {
    /**
     * The request fails with the client's error thrown from here, and the coroutine resumes on the
     * main scheduler.
     */
    suspend fun execute(params: SearchRespondersUseCaseParams): RespondersResult =
        suspendCancellableCoroutine { continuation ->
            val url = construct(params.autoCompleteUrl, siteProvider.site.apiPrivateUrl, params.query)
            val subscription = rxSingle { genericClient
                .getData<RespondersResult>(url, RespondersResult::class.java) }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { result -> continuation.resume(result) },
                    { error -> continuation.resumeWithException(error) }
                )

            // Cancelling the coroutine unsubscribes, so the request is dropped instead of
            // delivering to a cancelled continuation.
            continuation.invokeOnCancellation {
                subscription.unsubscribe()
            }
        }

    /**
     * Appends the path of the auto complete url and the query to the base stargate url
     *
     * @param autoCompleteUrl url whose path segments are appended
     * @param baseStargateUrl base url the path is appended to
     * @param query the string to search for
     */
    private fun construct(autoCompleteUrl: String, baseStargateUrl: HttpUrl, query: String): String =
        baseStargateUrl.newBuilder()
            .addPathSegments(Uri.parse(autoCompleteUrl).pathSegments.joinToString("/"))
            .addQueryParameter("query", query)
            .build()
            .toString()
}
