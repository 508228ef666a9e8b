/*
 * Fetches search results for the configured cloud site through a Retrofit API built on the site's
 * base URL and OkHttp client, and turns each response into SearchResultItem lists. Recent views
 * are loaded by reading a JSON query template from app assets, filling in its limit and cloud id
 * placeholders, and posting it as a raw body. Jira and Confluence searches send a
 * ProductSiteSearchRequest with a fixed entity filter and result cap, dropping items that map to
 * null.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import android.content.Context
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.gson.GsonBuilder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class SearchResultsRetrofitService(
    private val context: Context,
    val cloudConfig: CloudConfig
) {

    /**
     * Built once in init and reused by every call, so all requests share the same base URL, Gson
     * converter and HTTP client.
     */
    private val api: SearchResultsApi

    init {
        val gson = GsonBuilder()
            .create()
        val retrofit = Retrofit.Builder()
            .baseUrl(cloudConfig.baseUrl.toString())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .callFactory(cloudConfig.okHttpClient)
            .build()

        api = retrofit.create(SearchResultsApi::class.java)
    }

    suspend fun mostRecentViews(): List<SearchResultItem> {
        // The escaped dollar keeps the placeholder literal, so the template's "${limit}" text is
        // matched instead of being interpolated by Kotlin.
        val query = getQueryFromAssets(QUERY_MOST_RECENT)
            .replace("\${limit}", MAX_RECENT_ITEMS)
            .replace("\${cloudId}", cloudConfig.cloudId)
        val body = createJsonRequestBody(query)
        val result = api.getMostRecentViews(body)
        Sawyer.unsafe.d("SearchResultsRetrofitService", "Most recent views: $query : $result")
        // Not wrapped in a try, so any failure in the request or the nested response path reaches
        // the caller.
        return result.data.activities.myActivities.all.nodes.map { it.toSearchResultItem() }
    }

    suspend fun jiraItems(query: String): List<SearchResultItem> {
        return try {
            val request = ProductSiteSearchRequest(
                query,
                cloudConfig.cloudId,
                "jira.issue",
                MAX_JIRA_RESULTS
            )
            val result = api.jiraSearch(request)
            Sawyer.unsafe.d("SearchResultsRetrofitService", "Jira search: $query : $result")
            // Items whose conversion returns null are skipped, so at most MAX_JIRA_RESULTS items
            // come back.
            result.results.items.mapNotNull { it.toSearchResultItem(cloudConfig.cloudId) }
        } catch (e: NullPointerException) {
            Sawyer.safe.wtf("SearchResultsRetrofitService", e, "Unable to load search results for Jira")
            listOf()
        }
    }

    suspend fun confluenceItems(query: String): List<SearchResultItem> {
        return try {
            val request = ProductSiteSearchRequest(
                query,
                cloudConfig.cloudId,
                "confluence.page,blogpost",
                MAX_CONFLUENCE_RESULTS
            )
            val result = api.confluenceSearch(request)
            Sawyer.unsafe.d("SearchResultsRetrofitService", "Confluence search: $query : $result")
            result.results.items.mapNotNull { it.toSearchResultItem(cloudConfig.cloudId) }
        } catch (e: NullPointerException) {
            Sawyer.safe.wtf("SearchResultsRetrofitService", e, "Unable to load search results for Confluence")
            listOf()
        }
    }

    private fun getQueryFromAssets(filename: String): String {
        // use closes the reader once the whole template is read.
        return context.assets.open(filename).bufferedReader().use {
            it.readText()
        }
    }

    private fun createJsonRequestBody(jsonString: String) = run {
        jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    companion object {
        private const val QUERY_MOST_RECENT = "query_get_most_recent_views.json"
        /**
         * Kept as a string because it is spliced into the query text by replace.
         */
        private const val MAX_RECENT_ITEMS = "200"
        private const val MAX_JIRA_RESULTS = 5
        private const val MAX_CONFLUENCE_RESULTS = 5
    }
}
