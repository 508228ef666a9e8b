/*
 * Describes one GraphQL query that asks the server, for a list of permission keys, whether each is
 * granted for an issue or project identified by id or key. The constructor values become the query
 * variables: serializeVariables hands the whole object to the variables adapter, adapter() parses
 * the response into Data, and rootField() exposes the selection tree for the root "data" field.
 * The id, text and name all come from constants in the companion object.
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
import com.atlassian.android.jira.core.gira.adapter.JiraAndroidIssuePermissionsRequestQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.JiraAndroidIssuePermissionsRequestQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.JiraAndroidIssuePermissionsRequestQuerySelections

/**
 * Only keys is required; the four identifiers default to Optional.Absent, which is a different
 * state from Optional.Present(null).
 */
data class JiraAndroidIssuePermissionsRequestQuery(
  val issueId: Optional<Long?> = Optional.Absent,
  val issueKey: Optional<String?> = Optional.Absent,
  val projectId: Optional<Long?> = Optional.Absent,
  val projectKey: Optional<String?> = Optional.Absent,
  val keys: List<String>
) : Query<JiraAndroidIssuePermissionsRequestQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    JiraAndroidIssuePermissionsRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  /**
   * The response adapter builds Data, which holds a nullable list of Permission pairs.
   */
  override fun adapter(): Adapter<Data> =
      JiraAndroidIssuePermissionsRequestQuery_ResponseAdapter.Data.obj()

  /**
   * The field is named "data", typed as the schema Query type, and uses the generated root
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.core.gira.type.Query.type
  )
      .selections(JiraAndroidIssuePermissionsRequestQuerySelections.__root)
      .build()

  /**
   * permissions is nullable, so a null list must be handled separately from an empty one.
   */
  data class Data(
    val permissions: List<Permission>?
  ) : Query.Data

  data class Permission(
    val key: String,
    val havePermission: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "52eae2888fe669639a25a9255d0316ad63b7a55ad23cdff7b8d352ff9a2a4ae3"

    /**
     * The backslashes keep each $ literal in the GraphQL text instead of starting Kotlin string
     * templates; the getter rebuilds the string on every access.
     */
    val OPERATION_DOCUMENT: String
      get() = "query JiraAndroidIssuePermissionsRequest(\$issueId: Long, \$issueKey: String, \$projectId: Long, \$projectKey: String, \$keys: [String!]!) { permissions(issueId: \$issueId, issueKey: \$issueKey, projectId: \$projectId, projectKey: \$projectKey, keys: \$keys) { key havePermission } }"

    const val OPERATION_NAME: String = "JiraAndroidIssuePermissionsRequest"
  }
}
