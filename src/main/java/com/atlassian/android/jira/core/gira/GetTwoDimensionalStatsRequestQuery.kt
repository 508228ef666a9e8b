/*
 * Describes one GraphQL query for two-dimensional statistics as an Apollo Kotlin operation. The
 * class holds the three optional variables and passes itself to a variables adapter for JSON. Its
 * query text, name and id come from the companion object. Responses are parsed by the response
 * adapter into the nested Data types, following the selection tree that rootField supplies. Rows
 * and cells arrive through inline fragments and keep their __typename.
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.GetTwoDimensionalStatsRequestQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.GetTwoDimensionalStatsRequestQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.GetTwoDimensionalStatsRequestQuerySelections
import com.atlassian.android.jira.core.gira.type.DashboardItemType
import com.atlassian.android.jira.core.gira.type.InputTwoDimensionalStatsParams

/**
 * Each variable defaults to Optional.Absent, which Apollo keeps distinct from Present(null), so an
 * unset variable can be left out of the serialized variables instead of being sent as null.
 */
data class GetTwoDimensionalStatsRequestQuery(
    val moduleId: Optional<String?> = Optional.Absent,
    val moduleType: Optional<DashboardItemType?> = Optional.Absent,
    val params: Optional<InputTwoDimensionalStatsParams?> = Optional.Absent
) : Query<GetTwoDimensionalStatsRequestQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
        GetTwoDimensionalStatsRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * obj() wraps the generated Data adapter so it reads the response's data JSON object.
     */
    override fun adapter(): Adapter<Data> = GetTwoDimensionalStatsRequestQuery_ResponseAdapter.Data.obj()

    /**
     * The root field is named data and typed as the schema's Query type, with the generated
     * selection tree attached for response handling.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = com.atlassian.android.jira.core.gira.type.Query.type
        ).selections(GetTwoDimensionalStatsRequestQuerySelections.__root).build()

    data class Data(
        val twoDimensionalStats: TwoDimensionalStats?
    ) : Query.Data

    data class TwoDimensionalStats(
        val title: String?,
        val totalCount: Int?,
        val rows: List<Row>?
    )

    /**
     * The fragment field is non-null, so every row carries the TwoDimensionalRow fields alongside
     * its reported __typename.
     */
    data class Row(
        val __typename: String,
        val onTwoDimensionalRow: OnTwoDimensionalRow
    )

    data class OnTwoDimensionalRow(
        val cells: List<Cell>?
    )

    data class Cell(
        val __typename: String,
        val onTwoDimensionalCell: OnTwoDimensionalCell
    )

    data class OnTwoDimensionalCell(
        val jql: String?,
        val value: String?
    )

    companion object {
        const val OPERATION_ID: String = "dc34bc3afcbd43e22a453154197146149665b6904625ffd1a2c81fc51c2cc99c"
        const val OPERATION_NAME: String = "GetTwoDimensionalStatsRequest"
        /**
         * The getter rebuilds the string on each access, and ${'$'} inserts a literal dollar sign
         * so names like $moduleId are not read as Kotlin string templates.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query GetTwoDimensionalStatsRequest(${'$'}moduleId: String, ${'$'}moduleType: DashboardItemType, ${'$'}params: InputTwoDimensionalStatsParams) { twoDimensionalStats(moduleId: ${'$'}moduleId, moduleType: ${'$'}moduleType, params: ${'$'}params) { title totalCount rows { __typename ... on TwoDimensionalRow { cells { __typename ... on TwoDimensionalCell { jql value } } } } } }"
    }
}
