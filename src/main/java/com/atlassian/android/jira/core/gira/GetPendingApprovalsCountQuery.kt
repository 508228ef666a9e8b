/*
 * Describes a GraphQL query that reads issueSearchTotalCount under the root jira field for one
 * cloud ID and one issue search input. The Apollo runtime takes document() as the query text and
 * writes the variables through serializeVariables. It then parses the reply with adapter() into
 * Data, which holds the count.
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.GetPendingApprovalsCountQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.GetPendingApprovalsCountQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.GetPendingApprovalsCountQuerySelections
import com.atlassian.android.jira.core.gira.type.JiraIssueSearchInput

data class GetPendingApprovalsCountQuery(
	val cloudID: String,
	val input: JiraIssueSearchInput
) : Query<GetPendingApprovalsCountQuery.Data> {
	override fun id(): String = OPERATION_ID

	override fun document(): String = OPERATION_DOCUMENT

	override fun name(): String = OPERATION_NAME

	/**
	 * Writes both constructor properties as the cloudID and input variables, so their names must
	 * stay in step with the declarations in OPERATION_DOCUMENT.
	 */
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
			GetPendingApprovalsCountQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

	override fun adapter(): Adapter<Data> = GetPendingApprovalsCountQuery_ResponseAdapter.Data.obj()

	/**
	 * Ties the query's selections to the schema's Query type under the response key "data".
	 */
	override fun rootField(): CompiledField = CompiledField.Builder("data", com.atlassian.android.jira.core.gira.type.Query.type)
			.selections(GetPendingApprovalsCountQuerySelections.__root)
			.build()




	data class Data(
		val jira: Jira?
	) : Query.Data {
	}

	/**
	 * Both jira and issueSearchTotalCount are nullable, so a missing jira object or count reaches
	 * callers as null, not zero.
	 */
	data class Jira(
		val issueSearchTotalCount: Int?
	) {
	}

	companion object {
		const val OPERATION_ID: String = "f85e081f26fb4a59076a581cc8d328abbaf7ce4a9cec492d66b514249f1c4fd2"
		const val OPERATION_NAME: String = "GetPendingApprovalsCount"
		/**
		 * The ${'$'} templates put a literal dollar sign before each variable name in the raw
		 * string. Both variables are declared non-null with !, so the constructor takes plain
		 * non-optional values.
		 */
		val OPERATION_DOCUMENT: String
			get() =
				"""query GetPendingApprovalsCount(${'$'}cloudID: ID!, ${'$'}input: JiraIssueSearchInput!) { jira { issueSearchTotalCount(cloudId: ${'$'}cloudID, issueSearchInput: ${'$'}input) } }"""

	}
}
