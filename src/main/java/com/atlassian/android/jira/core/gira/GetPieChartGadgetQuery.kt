/*
 * Describes a GraphQL query that fetches a pie chart for a dashboard item, given a module ID,
 * module type and chart parameters. It returns a title, a total count and one row per slice.
 * Variables are written through serializeVariables, and the reply is parsed via adapter() into
 * Data, whose piechart holds the rows.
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
import com.atlassian.android.jira.core.gira.adapter.GetPieChartGadgetQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.GetPieChartGadgetQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.GetPieChartGadgetQuerySelections
import com.atlassian.android.jira.core.gira.type.DashboardItemType
import com.atlassian.android.jira.core.gira.type.InputPieChartParams

/**
 * Every argument is wrapped in Optional and defaults to Optional.Absent, matching the three
 * nullable variables in the document. This lets a caller tell an omitted argument apart from
 * Optional.Present(null).
 */
data class GetPieChartGadgetQuery(
	val moduleId: Optional<String?> = Optional.Absent,
	val moduleType: Optional<DashboardItemType?> = Optional.Absent,
	val params: Optional<InputPieChartParams?> = Optional.Absent
) : Query<GetPieChartGadgetQuery.Data> {
	override fun id(): String = OPERATION_ID

	override fun document(): String = OPERATION_DOCUMENT

	override fun name(): String = OPERATION_NAME

	/**
	 * The variable names written here must match moduleId, moduleType and params as declared in
	 * OPERATION_DOCUMENT.
	 */
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
			GetPieChartGadgetQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

	override fun adapter(): Adapter<Data> = GetPieChartGadgetQuery_ResponseAdapter.Data.obj()

	override fun rootField(): CompiledField = CompiledField.Builder("data", com.atlassian.android.jira.core.gira.type.Query.type)
			.selections(GetPieChartGadgetQuerySelections.__root)
			.build()




	data class Data(
		val piechart: Piechart?
	) : Query.Data {
	}

	/**
	 * The rows list and every field in it may be null, so callers must handle a chart with no rows
	 * as well as a missing title or total.
	 */
	data class Piechart(
		val rows: List<Row>?,
		val title: String?,
		val totalCount: Int?
	) {
	}

	/**
	 * Each row is one slice. Count and percentage are Long while totalCount is Int, and jql is the
	 * slice's own query string as returned by the server.
	 */
	data class Row(
		val key: String?,
		val count: Long?,
		val jql: String?,
		val percentage: Long?
	) {
	}

	companion object {
		const val OPERATION_ID: String = "be13d7646d4a681ac0cf9f9d9befba34bb5148ffc719cc9146701d32af174a6e"
		const val OPERATION_NAME: String = "GetPieChartGadget"
		/**
		 * The selection order here (rows, then title and totalCount) is the shape the response
		 * adapter parses into Piechart and Row.
		 */
		val OPERATION_DOCUMENT: String
			get() =
				"""query GetPieChartGadget(${'$'}moduleId: String, ${'$'}moduleType: DashboardItemType, ${'$'}params: InputPieChartParams) { piechart(moduleId: ${'$'}moduleId, moduleType: ${'$'}moduleType, params: ${'$'}params) { rows { key count jql percentage } title totalCount } }"""

	}
}
