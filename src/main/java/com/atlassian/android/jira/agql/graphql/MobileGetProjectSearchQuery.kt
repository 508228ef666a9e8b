/*
 * Defines a GraphQL query that searches Jira projects in one cloud site by a text query and an
 * experience string, and models the nested response it returns. Data holds an optional Search,
 * which holds Search1 with a list of edges; each edge's node carries its __typename plus an
 * optional project fragment. The Operation overrides give the client the query text, name and id,
 * a response adapter that builds Data, the root field selections, and a variables writer for
 * cloudId, experience and query.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.adapter.MobileGetProjectSearchQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.MobileGetProjectSearchQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.selections.MobileGetProjectSearchQuerySelections
import com.atlassian.android.jira.agql.graphql.type.JiraProjectType

/**
 * Represents an operation in GraphQL.
 * [Data] is the type of the data returned.
 */
data class MobileGetProjectSearchQuery(val cloudId: String, val experience: String, val query: String) :
    Query<MobileGetProjectSearchQuery.Data> {
    /**
     * search is nullable, so callers must handle a missing result before reaching any edges.
     */
    data class Data(val search: Search?) : Query.Data

    data class Search(val search: Search1?)

    data class Search1(val edges: List<Edge>)

    data class Edge(val node: Node?)

    /**
     * onSearchResultJiraProject is filled only when the node matches the SearchResultJiraProject
     * fragment in the document; __typename names the type the server returned.
     */
    data class Node(val __typename: String, val onSearchResultJiraProject: OnSearchResultJiraProject?)

    data class OnSearchResultJiraProject(
        val id: String,
        val canView: Boolean,
        val iconUrl: String?,
        val simplified: Boolean,
        val project: Project?
    )

    data class Project(
        val id: String,
        val name: String,
        val key: String,
        val isFavourite: Boolean?,
        val projectType: JiraProjectType?,
        val lastViewedTimestamp: Long?,
        val canEditProjectConfig: CanEditProjectConfig?
    )

    data class CanEditProjectConfig(val canPerform: Boolean)

    companion object {
        const val OPERATION_ID: String = "59bce2b3347504857f4c2c147e590f6d8638926e74cf8eca697bf14846fb3a7e"

        const val OPERATION_NAME: String = "MobileGetProjectSearch"

        /**
         * Restricts the search to locations [cloudId] and the Jira project entity, and aliases
         * action(type: EDIT_PROJECT_CONFIG) as canEditProjectConfig, matching the Project field
         * name.
         */
        val OPERATION_DOCUMENT: String = "query $OPERATION_NAME(${'$'}cloudId: String!, ${'$'}experience: String!, ${'$'}query: String!) { search { search(filters: { locations: [${'$'}cloudId] entities: [\"ati:cloud:jira:project\"] } , experience: ${'$'}experience, query: ${'$'}query) { edges { node { __typename ... on SearchResultJiraProject { id canView iconUrl simplified project { id name key isFavourite projectType lastViewedTimestamp canEditProjectConfig: action(type: EDIT_PROJECT_CONFIG) { canPerform } } } } } } } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Response JSON is parsed into Data by the generated response adapter, wrapped with
     * Adapters.obj.
     */
    override fun adapter(): Adapter<Data> = Adapters.obj(MobileGetProjectSearchQuery_ResponseAdapter.Data)

    /**
     * The selections must mirror the field tree in OPERATION_DOCUMENT, rooted at the Query type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.atlassian.android.jira.agql.graphql.type.Query.type
    ).selections(MobileGetProjectSearchQuerySelections.__root).build()

    /**
     * Writes this instance's three constructor values as the query variables through the generated
     * variables adapter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
        MobileGetProjectSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
}
