/*
 * Defines a single GraphQL query that fetches a project's active background and the media settings
 * needed to display it, using the Apollo Kotlin runtime. Construct it with cloudID and projectID,
 * and the client serializes those two values through the generated variables adapter. The response
 * adapter then parses the server's JSON into the nested Data, Jira and ActiveBackgroundByProject
 * classes. The active background is polymorphic, so the model keeps the raw __typename plus one
 * nullable holder per inline fragment in the query.
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.GetProjectBackgroundQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.GetProjectBackgroundQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.GetProjectBackgroundQuerySelections

data class GetProjectBackgroundQuery(
    val cloudID: String,
    val projectID: String,
) : Query<GetProjectBackgroundQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * obj() wraps the generated field-by-field Data adapter so the whole response object is read
     * as one JSON object.
     */
    override fun adapter(): Adapter<Data> = GetProjectBackgroundQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Writes this instance's cloudID and projectID as the operation's JSON variables map.
        GetProjectBackgroundQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Describes the top-level "data" field, typed as the schema's Query type, together with the
     * generated selection tree for this operation.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.atlassian.android.jira.core.gira.type.Query.type,
    )
        .selections(selections = GetProjectBackgroundQuerySelections.__root)
        .build()

    data class Data(val jira: Jira?) : Query.Data

    data class Jira(
        val mediaClientId: String?,
        val mediaExternalEndpointUrl: String?,
        val activeBackgroundByProject: ActiveBackgroundByProject?,
    )

    /**
     * Each on* field matches one inline fragment in the query and is filled only when the returned
     * type satisfies that fragment's type condition; otherwise it is null.
     */
    data class ActiveBackgroundByProject(
        val __typename: String,
        val onJiraBackground: OnJiraBackground?,
        val onJiraColorBackground: OnJiraColorBackground?,
        val onJiraGradientBackground: OnJiraGradientBackground?,
        val onJiraMediaBackground: OnJiraMediaBackground?,
        val onQueryError: OnQueryError?,
    )

    data class OnJiraBackground(val entityId: String?)

    data class OnJiraColorBackground(val colorValue: String?)

    data class OnJiraGradientBackground(val gradientValue: String?)

    data class OnJiraMediaBackground(val customBackground: CustomBackground?)

    data class CustomBackground(
        val id: String?,
        val mediaApiFileId: String?,
        val mediaReadToken: String?,
        val sourceType: String?,
        val sourceIdentifier: String?,
    )

    /**
     * Errors in this model come back as a member of the background result inside data, next to the
     * successful background types.
     */
    data class OnQueryError(
        val identifier: String?,
        val message: String?,
        val extensions: List<Extension>?,
    )

    data class Extension(val errorType: String?, val statusCode: Int?)

    companion object {
        const val OPERATION_ID: String =
            "667bf4de9670208273727c7122e6d1c566274fdc20cdf8f576c688c03aa3cc49"
        const val OPERATION_NAME: String = "GetProjectBackground"
        /**
         * cloudID feeds both media fields, and projectID is sent as projectIdOrKey. The media read
         * token is requested with durationInSeconds 900, which is 15 minutes. The dollar signs are
         * escaped so Kotlin keeps them as literal GraphQL variable markers.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetProjectBackground(\$cloudID: ID!, \$projectID: String!) { jira { mediaClientId: mediaClientId(cloudId: \$cloudID) mediaExternalEndpointUrl: mediaExternalEndpointUrl(cloudId: \$cloudID) activeBackgroundByProject(projectIdOrKey: \$projectID) { __typename ... on JiraBackground { entityId } ... on JiraColorBackground { colorValue } ... on JiraGradientBackground { gradientValue } ... on JiraMediaBackground { customBackground { id mediaApiFileId mediaReadToken(durationInSeconds: 900) sourceType sourceIdentifier } } ... on QueryError { identifier message extensions { errorType statusCode } } } } }"
    }
}
