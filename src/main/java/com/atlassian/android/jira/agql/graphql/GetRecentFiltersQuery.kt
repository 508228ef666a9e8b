/*
 * Builds an Apollo GraphQL query that fetches a cloud's recently used Jira filters, capped at
 * `first` items. The variables adapter writes `cloudId` and `first` as the request variables, and
 * the response adapter parses the reply into a nested chain of nullable types from `Data` down to
 * `Node`. Each `Node` holds `__typename` plus one object per inline fragment, one for system
 * filters and one for custom filters.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.GetRecentFiltersQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.GetRecentFiltersQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.selections.GetRecentFiltersQuerySelections

/**
 * `cloudId` and `first` fill `$cloudId` and `$first` in the document, where both are declared
 * non-null (`ID!`, `Int!`).
 */
data class GetRecentFiltersQuery(
    val cloudId: String,
    val first: Int
) : Query<GetRecentFiltersQuery.Data> {

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter reads this instance's two properties and writes them as the variables JSON
        // object.
        GetRecentFiltersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * `obj()` wraps the `Data` adapter so the response is read as a JSON object.
     */
    override fun adapter(): Adapter<Data> = GetRecentFiltersQuery_ResponseAdapter.Data.obj()

    data class Data(
        val jira: Jira?
    ) : Query.Data

    data class Jira(
        val recentItems: RecentItems?
    )

    data class RecentItems(
        val edges: List<Edge?>?
    )

    data class Edge(
        val node: Node?
    )

    /**
     * A fragment property is filled only when the node's `__typename` matches that fragment's
     * type; otherwise it is null.
     */
    data class Node(
        val __typename: String,
        val onJiraSystemFilter: OnJiraSystemFilter?,
        val onJiraCustomFilter: OnJiraCustomFilter?
    )

    data class OnJiraSystemFilter(
        val name: String,
        val id: String,
        val filterId: String,
        val jql: String,
        val isFavourite: Boolean?
    )

    /**
     * Unlike system filters, custom filters also carry the owner, description, URL and
     * editability.
     */
    data class OnJiraCustomFilter(
        val id: String,
        val filterId: String,
        val jql: String,
        val owner: Owner?,
        val name: String,
        val description: String?,
        val isFavourite: Boolean?,
        val filterUrl: String?,
        val isEditable: Boolean?
    )

    data class Owner(
        val name: String,
        val accountId: String,
        val picture: String
    )

    companion object {
        const val OPERATION_ID: String =
            "db1a3f3e34783ab46664589b5d2491c7035ca6ec49957d6c984d9b2d9c49f175"

        /**
         * `${'$'}` produces a literal dollar sign, so Kotlin does not treat `$cloudId` as string
         * interpolation. `types: [FILTER]` limits recent items to filters.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetRecentFilters(${'$'}cloudId: ID!, ${'$'}first: Int!) { jira @optIn(to: \"JiraRecentSearch\") { recentItems(cloudId: ${'$'}cloudId, types: [FILTER], first: ${'$'}first) { edges { node { __typename ... on JiraSystemFilter { name id filterId jql isFavourite } ... on JiraCustomFilter { id filterId jql owner { name accountId picture } name description isFavourite filterUrl isEditable } } } } } }"

        const val OPERATION_NAME: String = "GetRecentFilters"
    }

    /**
     * The root field uses the schema's `Query` type and the selection tree from
     * `GetRecentFiltersQuerySelections.__root`.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = com.atlassian.android.jira.agql.graphql.type.Query.type
        )
            .selections(selections = GetRecentFiltersQuerySelections.__root)
            .build()
    }
}
