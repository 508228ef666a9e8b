/*
 * Retrofit endpoints, all suspending POST calls relative to the base URL. Two GraphQL queries
 * return recent views in the older and the v3 shapes. Jira and Confluence results come from the
 * same search path, each parsed into its own reply type.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

internal interface SearchResultsApi {
    @POST("graphql")
    suspend fun getMostRecentViews(@Body body: RequestBody): SearchResultsResponse

    @POST("graphql")
    suspend fun getMostRecentViewsv3(@Body body: RequestBody): SearchResultsResponsev3

    @POST("gateway/api/xpsearch-aggregator/search/v2/advanced")
    suspend fun jiraSearch(@Body body: ProductSiteSearchRequest): JiraSearchResultsResponse

    @POST("gateway/api/xpsearch-aggregator/search/v2/advanced")
    suspend fun confluenceSearch(@Body body: ProductSiteSearchRequest): ConfluenceSearchResultsResponse
}
