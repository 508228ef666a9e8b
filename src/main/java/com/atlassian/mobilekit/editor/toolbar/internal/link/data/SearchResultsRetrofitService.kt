/*
 * Loads link suggestions over HTTP: recently viewed items come from a GraphQL query template read
 * from app assets, and site searches go through a Retrofit interface. The constructor builds one
 * Retrofit API on the cloud config's base URL and OkHttp client, with Gson conversion, and every
 * public suspend method calls through it. `usev3Api` selects the recent-views template, its
 * placeholder values and the response shape that is walked. Each result is mapped to
 * SearchResultItem. The top-level functions read a name, icon, container, URL or key out of a raw
 * JsonObject node according to its GraphQLDataType.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import android.content.Context
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.editor.toolbar.internal.link.Product
import com.atlassian.mobilekit.editor.toolbar.internal.link.currentProduct
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class SearchResultsRetrofitService(
    private val context: Context,
    private val cloudConfig: CloudConfig,
    private val usev3Api: Boolean
) {

    companion object

    /**
     * Built once at construction from the constructor parameters. Retrofit's baseUrl rejects a
     * malformed URL, so `cloudConfig.baseUrl` must already be valid when the service is created.
     */
    private val api: SearchResultsApi = Retrofit.Builder()
        .baseUrl(cloudConfig.baseUrl.toString())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .callFactory(cloudConfig.okHttpClient)
        .build().create(SearchResultsApi::class.java)

    /**
     * Reads a template, fills the `${...}` placeholders by plain string replacement, posts the
     * result as a JSON body and flattens the response into items. Nothing is caught here, so
     * network or parse exceptions reach the caller, unlike in the search methods.
     */
    suspend fun mostRecentViews(): List<SearchResultItem> {
        if (usev3Api) {
            val product = context.currentProduct()
            // The `when` covers every Product value plus null, so a new Product value must be
            // added here. A null product falls back to the unprefixed query name.
            val queryName = when (product) {
                Product.JIRA -> "jira_mobileeditor_getMostRecentViews"
                Product.CONFLUENCE -> "confluence_mobileeditor_getMostRecentViews"
                null -> "mobileeditor_getMostRecentViews"
            }
            // The v3 API expects the cloud id as a site ARI
            val query =
                getQueryFromAssets("query_get_most_recent_views_v3.json")
                    .replace("\${limit}", "100")
                    .replace("\${cloudId}", "ari:cloud:platform::site/${cloudConfig.cloudId}")
                    .replace("\${queryName}", queryName)
            val requestBody = createJsonRequestBody(query)
            val data = api.getMostRecentViewsv3(requestBody)
            Sawyer.unsafe.d("SearchResultsRetrofitService", "Most recent views: $query : $data")
            // Only this v3 path drops nodes whose conversion returns null, so the list can be
            // shorter than the 100 that were requested.
            return data.data.activity.myActivity.all.toListOfActivityNodes()
                .mapNotNull { it.toSearchResultItem() }
        } else {
            // The older template takes the bare cloud id instead of a site ARI, with a limit of
            // 200. Its nodes map one-to-one with no filtering.
            val query =
                getQueryFromAssets("query_get_most_recent_views.json")
                    .replace("\${limit}", "200")
                    .replace("\${cloudId}", "${cloudConfig.cloudId}")
            val requestBody = createJsonRequestBody(query)
            val data = api.getMostRecentViews(requestBody)
            Sawyer.unsafe.d("SearchResultsRetrofitService", "Most recent views: $query : $data")
            return data.data.activities.myActivities.all.nodes.map { it.toSearchResultItem() }
        }
    }

    /**
     * Requests at most 5 `jira.issue` results that match `query` in this cloud. A
     * NullPointerException from the call, or from walking `results.items`, is logged and gives an
     * empty list. Other exceptions propagate.
     */
    suspend fun jiraItems(query: String?): List<SearchResultItem> {
        val response: JiraSearchResultsResponse
        try {
            response = api.jiraSearch(
                ProductSiteSearchRequest(
                    query,
                    cloudConfig.cloudId,
                    "jira.issue",
                    5
                )
            )
        } catch (e: NullPointerException) {
            Sawyer.safe.wtf("SearchResultsRetrofitService", e, "Unable to load search results for Jira")
            return listOf()
        }

        return try {
            Sawyer.unsafe.d("SearchResultsRetrofitService", "Jira search: $query : $response")
            // Items whose conversion returns null are skipped, so fewer than 5 items can come
            // back.
            return response.results.items.mapNotNull {
                it.toSearchResultItem(
                    cloudId = cloudConfig.cloudId
                )
            }
        } catch (e: NullPointerException) {
            Sawyer.safe.wtf("SearchResultsRetrofitService", e, "Unable to load search results for Jira")
            listOf()
        }
    }

    /**
     * Follows the same flow as jiraItems, but the type filter names both the page and blogpost
     * entity types in one comma-separated string.
     */
    suspend fun confluenceItems(query: String?): List<SearchResultItem> {
        val response: ConfluenceSearchResultsResponse
        try {
            response = api.confluenceSearch(
                ProductSiteSearchRequest(
                    query,
                    cloudConfig.cloudId,
                    "confluence.page,blogpost",
                    5
                )
            )
        } catch (e: NullPointerException) {
            Sawyer.safe.wtf("SearchResultsRetrofitService", e, "Unable to load search results for Confluence")
            return listOf()
        }

        return try {
            Sawyer.unsafe.d("SearchResultsRetrofitService", "Confluence search: $query : $response")
            return response.results.items.mapNotNull { it.toSearchResultItem(cloudId = cloudConfig.cloudId) }
        } catch (e: NullPointerException) {
            Sawyer.safe.wtf("SearchResultsRetrofitService", e, "Unable to load search results for Confluence")
            listOf()
        }
    }

    /**
     * Reads the whole asset as one string, and `use` closes the reader even if reading throws. If
     * the asset is missing, `open` throws.
     */
    private fun getQueryFromAssets(filename: String): String {
        return context.assets.open(filename).bufferedReader().use {
            it.readText()
        }
    }

    private fun createJsonRequestBody(json: String): RequestBody {
        // The media type states UTF-8 explicitly, and toRequestBody encodes the string in that
        // charset.
        return json.toRequestBody("application/json; charset=utf-8".toMediaType())
    }
}

/**
 * Compares the node's `graphQLType` string with each enum entry. An unrecognised type gives null,
 * but the field must exist, because `get` returns null and `asString` then throws.
 */
internal fun getDataType(data: JsonObject): GraphQLDataType? =
    GraphQLDataType.values().firstOrNull { it.entry == data.get("graphQLType").asString }

/**
 * Delegates to Ari.parse, so the input must be a parseable ARI string.
 */
internal fun cloudIdFromAri(ari: String) = Ari.parse(ari).cloudId

internal fun resolveActivityName(data: JsonObject, dataType: GraphQLDataType): String =
    when (dataType) {
        GraphQLDataType.CONFLUENCEPAGE -> data.get("title").asString
        // For issues the name is the `text` of the first `fieldsById` edge, so the field order in
        // the query decides which value is read. On every path an absent field throws.
        GraphQLDataType.JIRAISSUE -> data.get("fieldsById").asJsonObject.get("edges").asJsonArray.get(0).asJsonObject.get("node").asJsonObject.get("text").asString
    }

internal fun resolveIconUrl(data: JsonObject, dataType: GraphQLDataType): String {
    return when (dataType) {
        GraphQLDataType.CONFLUENCEPAGE -> ""
        // Pages return an empty string instead of an icon. Issues read the medium avatar of the
        // issue type from the second edge.
        GraphQLDataType.JIRAISSUE -> data.get("fieldsById").asJsonObject.get("edges").asJsonArray.get(1).asJsonObject.get("node").asJsonObject.get("issueType").asJsonObject.get("avatar").asJsonObject.get("medium").asString
    }
}

internal fun resolveContainer(data: JsonObject, dataType: GraphQLDataType): String =
    when (dataType) {
        // Pages use their space name. Issues read the project name from the third edge (index 2).
        GraphQLDataType.CONFLUENCEPAGE -> data.get("space").asJsonObject.get("name").asString
        GraphQLDataType.JIRAISSUE -> data.get("fieldsById").asJsonObject.get("edges").asJsonArray.get(2).asJsonObject.get("node").asJsonObject.get("project").asJsonObject.get("name").asString
    }

internal fun resolveUrl(data: JsonObject, dataType: GraphQLDataType): String =
    when (dataType) {
        // The page URL joins the base link and the web UI path; for example, base `B` and webUi
        // `/p` give `B/p`.
        GraphQLDataType.CONFLUENCEPAGE -> data.get("links").asJsonObject.let { it.get("base").asString + it.get("webUi").asString }
        GraphQLDataType.JIRAISSUE -> data.get("webUrl").asString
    }

internal fun resolveJiraKey(data: JsonObject, dataType: GraphQLDataType): String? =
    when (dataType) {
        // Only issues have a key, so pages always yield null.
        GraphQLDataType.CONFLUENCEPAGE -> null
        GraphQLDataType.JIRAISSUE -> data.get("key").asString
    }
