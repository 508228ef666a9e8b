/*
 * Wraps the suspending REST calls in rx Singles, so each search runs when its Single is subscribed
 * and errors reach the subscriber through it. Both overloads join the field and expansion lists
 * with commas, so an empty list is sent as an empty string.
 */
package com.atlassian.android.jira.core.features.search.data

import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRestV2Api
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchResult
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import javax.inject.Inject
import rx.Single

/**
 * JQL searches through the REST API: the mobile search endpoint where asked, the platform's
 * search otherwise. Fields and expansions go comma-separated.
 */
class DefaultSearchRemoteDataSource @Inject constructor(
    private val restV2: IssueRestV2Api
) : SearchRemoteDataSource {

    override fun search(
        withMobileApi: Boolean,
        jql: String,
        startAt: Int?,
        maxResults: Int?,
        fields: List<String>,
        expand: List<String>
    ): Single<RestIssueSearchResult> = rxSingle {
        // This overload never sends validateQuery and passes null in its place to both endpoints.
        if (withMobileApi) {
            restV2.searchMobile(jql, startAt, maxResults, null, fields.joinToString(","), expand.joinToString(","))
        } else {
            restV2.search(jql, startAt, maxResults, null, fields.joinToString(","), expand.joinToString(","))
        }
    }

    override fun search(
        jql: String,
        startAt: Int?,
        maxResults: Int?,
        validateQuery: Boolean?,
        fields: List<String>,
        expand: List<String>
    ): Single<RestIssueSearchResult> = rxSingle {
        // Only this overload forwards validateQuery, and only to the platform search.
        restV2.search(jql, startAt, maxResults, validateQuery, fields.joinToString(","), expand.joinToString(","))
    }
}
