/*
 * Runs a CMDB search by rebuilding the autocomplete URL on the current site's stargate base,
 * posting the query and field values, and bridging the Rx1 result into a coroutine. The request is
 * subscribed on the IO scheduler and its result delivered on the main scheduler, and cancelling
 * the coroutine unsubscribes it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.domain

import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import android.net.Uri

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.HttpUrl

import rx.Scheduler

class SearchCmdbUseCaseImpl @Inject constructor(
    private val genericClient: GenericRestClient,
    private val siteProvider: SiteProvider,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler
) : SearchCmdbUseCase {

    // Appends the path of this URL to the stargate base URL and adds the query parameter
    private fun String.construct(baseStargateUrl: HttpUrl, query: String): String =
        baseStargateUrl.newBuilder()
            .addPathSegments(Uri.parse(this).pathSegments.joinToString("/"))
            .addQueryParameter("query", query)
            .build()
            .toString()

    override suspend fun execute(params: SearchCmdbUseCaseParams) = suspendCancellableCoroutine<CmdbItemsResult> { continuation ->
        val searchUrl = with(params.autoCompleteUrl) {
            val site = siteProvider.site
            val baseStargateUrl = site.oauthStargateUrl
            construct(baseStargateUrl, params.query)
        }

        val requestBody = HashMap<String, Any>().apply {
            put("query", params.query)
            put("fieldValueMap", params.fieldValueMap)
            // An issueId of 0 is treated as absent, so the key is left out of the body.
            if (params.issueId != 0L) {
                put("issueId", params.issueId)
            }
        }

        val subscription = rxSingle { genericClient.postData<CmdbItemsResult>(searchUrl, requestBody, CmdbItemsResult::class.java) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })

        // Ties coroutine cancellation to the Rx subscription, so abandoning the search
        // unsubscribes from the pending request.
        continuation.invokeOnCancellation { subscription.unsubscribe() }
    }
}
