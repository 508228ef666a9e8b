/*
 * Describes one Apollo GraphQL query that fetches the issue types of a single project, identified
 * by ID or key. Apollo calls id, document and name to send the operation, and calls
 * serializeVariables to write projectIdOrKey. The response comes back through adapter() as Data,
 * which nests IssueTypes, then Edge, then Node, then Hierarchy to match the selection set in
 * OPERATION_DOCUMENT.
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.MobileGetUnifiedProjectIssueTypesQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.MobileGetUnifiedProjectIssueTypesQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.MobileGetUnifiedProjectIssueTypesQuerySelections

data class MobileGetUnifiedProjectIssueTypesQuery(
  val projectIdOrKey: String
) : Query<MobileGetUnifiedProjectIssueTypesQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Passes this query to the generated variables adapter, which writes projectIdOrKey as the
   * $projectIdOrKey variable.
   */
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    MobileGetUnifiedProjectIssueTypesQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  public override fun adapter(): Adapter<Data> =
      MobileGetUnifiedProjectIssueTypesQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field descriptor, named "data" and typed as the schema's Query type, and
   * attaches the generated selections that mirror the document's field tree.
   */
  public override fun rootField(): CompiledField {
    val builder =
        CompiledField.Builder(name = "data", type = com.atlassian.android.jira.core.gira.type.Query.type)
    builder.selections(MobileGetUnifiedProjectIssueTypesQuerySelections.__root)
    return builder.build()
  }

  data class IssueTypes(
    val edges: List<Edge>?
  )

  data class Edge(
    val node: Node?
  )

  /**
   * Only id is non-null, so callers must handle a missing value in every other field, as well as a
   * null edges list or a null node.
   */
  data class Node(
    val name: String?,
    val description: String?,
    val avatarId: String?,
    val id: String,
    val issueTypeId: String?,
    val hierarchy: Hierarchy?
  )

  data class Hierarchy(
    val level: Int?,
    val name: String?
  )

  data class Data(
    /**
     * Returns Issue Types for one or more Projects.
     */
    val issueTypes: IssueTypes?
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "0eb5d5dbfb40499c4bbe3c389ad8c76c4539039bd9303eb2a660d7f01bd88f03"

    /**
     * ${'$'} puts a literal dollar sign in the string so Kotlin does not treat $projectIdOrKey as
     * a template. The single variable is wrapped in a one-element projectIdOrKeys list filter.
     */
    public val OPERATION_DOCUMENT: String =
        "query MobileGetUnifiedProjectIssueTypes(${'$'}projectIdOrKey: String!) { issueTypes(filter: { projectIdOrKeys: [${'$'}projectIdOrKey] } ) { edges { node { name description avatarId id issueTypeId hierarchy { level name } } } } }"

    public const val OPERATION_NAME: String = "MobileGetUnifiedProjectIssueTypes"
  }
}
