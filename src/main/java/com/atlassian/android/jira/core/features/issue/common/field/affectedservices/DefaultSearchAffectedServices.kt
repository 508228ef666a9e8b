/*
 * Searches affected services by taking the path of the configured autocomplete URL, placing it
 * under the site's OAuth stargate base URL with the search text as the query parameter, then
 * fetching and parsing the response into AffectedServicesResult through GenericRestClient inside
 * an Rx Single.
 */
package com.atlassian.android.jira.core.features.issue.common.field.affectedservices

import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import android.net.Uri

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation.AffectedServicesSearchParams

import okhttp3.HttpUrl

import rx.Single

class DefaultSearchAffectedServices(
    private val genericClient: GenericRestClient,
    private val siteProvider: SiteProvider,
    private val affectedServicesSearchParams: AffectedServicesSearchParams
) : SearchAffectedServices {

    override fun execute(query: String): Single<AffectedServicesResult> {

        val url = affectedServicesSearchParams.autoCompleteUrl
            .construct(siteProvider.site.oauthStargateUrl, query)

        return rxSingle { genericClient.getData<AffectedServicesResult>(url, AffectedServicesResult::class.java) }
    }

    private fun String.construct(baseStargateUrl: HttpUrl, query: String): String {
        return baseStargateUrl
            .newBuilder()
            .addPathSegments(Uri.parse(this).pathSegments.joinToString(separator = "/"))
            .addQueryParameter("query", query)
            .build()
            .toString()
    }
}
