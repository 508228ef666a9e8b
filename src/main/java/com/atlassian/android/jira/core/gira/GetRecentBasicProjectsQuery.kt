/*
 * Defines an Apollo GraphQL query, taking no variables, that requests recent Jira projects and
 * parses the response into nested nullable data classes. The companion constants supply the
 * operation's id, text and name. adapter() and rootField() give Apollo the generated response
 * parser and compiled selection tree. Equality depends on class alone, since the query holds no
 * state.
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.GetRecentBasicProjectsQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.selections.GetRecentBasicProjectsQuerySelections
import com.atlassian.android.jira.core.gira.type.JiraProjectType

class GetRecentBasicProjectsQuery : Query<GetRecentBasicProjectsQuery.Data> {
    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    /**
     * Writes nothing, because the query document declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
    }

    override fun adapter(): Adapter<Data> {
        return GetRecentBasicProjectsQuery_ResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = com.atlassian.android.jira.core.gira.type.Query.type
        )
            .selections(GetRecentBasicProjectsQuerySelections.__root)
            .build()
    }

    /**
     * Any two instances compare equal, and hashCode matches, so every instance counts as the same
     * query.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        return other::class == GetRecentBasicProjectsQuery::class
    }

    override fun hashCode(): Int = GetRecentBasicProjectsQuery::class.hashCode()

    /**
     * Both jiraProjects and each entry in nodes may be null, so callers must handle a missing list
     * and missing entries.
     */
    data class Data(val jiraProjects: JiraProjects?) : Query.Data

    data class JiraProjects(
        val nodes: List<Node?>?
    )

    /**
     * projectId, name and key are non-null, while avatar and projectType may be absent.
     */
    data class Node(
        val projectId: String,
        val name: String,
        val key: String,
        val avatar: Avatar?,
        val projectType: JiraProjectType?
    )

    data class Avatar(
        val large: String?
    )

    companion object {
        const val OPERATION_ID: String =
            "c9e18ad2b01b0bff3b447a09b19d9cfd839e6f85516a9c4d810294748540619d"

        /**
         * The requested fields must stay in step with Node, Avatar and the selections object.
         */
        val OPERATION_DOCUMENT: String =
            "query GetRecentBasicProjects { jiraProjects(recent: true) { nodes { projectId name key avatar { large } projectType } } }"

        const val OPERATION_NAME: String = "GetRecentBasicProjects"
    }
}
