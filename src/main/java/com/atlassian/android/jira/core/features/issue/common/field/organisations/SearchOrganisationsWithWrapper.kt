/*
 * Looks up organisations for a typed query. An empty query returns the project's full organisation
 * list from the issue client. Any other query is sent to a search URL, fetched through the generic
 * client and wrapped as AllOrganisations. That URL is the site's stargate url, followed by the
 * path of the configured autocomplete url, with the query added as a "query" parameter. The
 * project id for the empty case is read from the same autocomplete url.
 */
package com.atlassian.android.jira.core.features.issue.common.field.organisations

import android.net.Uri
import com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient
import com.atlassian.android.jira.core.features.issue.common.field.organisations.AllOrganisations
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * ## Organisation search completion strategy
 * Searches organisations through the autocomplete (search) endpoint, resolved against the
 * site's OAuth stargate url.
 */
class SearchOrganisationsWithWrapper(
    private val restClient: RestIssueClient,
    private val genericClient: GenericRestClient,
    private val organisationSearchParams: OrganisationSearchParams,
    private val siteProvider: SiteProvider
) : SearchOrganisations {

    override suspend fun execute(query: String): AllOrganisations = if (query.isEmpty()) defaultOrganisations() else {
        val completionUrl = construct(organisationSearchParams.autoCompleteUrl, siteProvider.site.oauthStargateUrl, query)
        genericClient.getData<OrganisationSearchResult>(completionUrl, OrganisationSearchResult::class.java).toModel()
    }

    private fun construct(autoCompleteUrl: String, baseStargateUrl: HttpUrl, query: String): String {
        val urlBuilder = baseStargateUrl.newBuilder()
        val oauthSegments = urlBuilder.addPathSegments(Uri.parse(autoCompleteUrl).pathSegments.joinToString("/"))

        return oauthSegments.addQueryParameter("query", query).build().toString()
    }

    /**
     * For an empty query, returns the whole list of organisations of the project instead of
     * search results.
     */
    private suspend fun defaultOrganisations(): AllOrganisations = restClient.getOrganisations(getProjectId())

    /**
     * Returns the segment that directly follows a "project" segment, so "/rest/project/42/orgs"
     * gives "42". forEachIndexed returns Unit, so the let only runs and throws when no segment
     * matched, including when "project" is the last segment. toHttpUrl also throws
     * IllegalArgumentException if the autocomplete url is not an absolute http or https url.
     */
    private fun getProjectId(): String {
        val segments = organisationSearchParams.autoCompleteUrl.segments()
        return segments
            .forEachIndexed { index, segment ->
                // The project id is the segment right after "project"
                if (segments.getOrNull(index - 1) == "project") return segment
            }
            .let { throw IllegalArgumentException("invalid autocomplete url: project id not found") }
    }

    /*
    * PRIVATE EXTENSION FUNCTIONS
    */

    private fun String.segments() = toHttpUrl().pathSegments
}

private fun OrganisationSearchResult.toModel(): AllOrganisations = AllOrganisations(this)
