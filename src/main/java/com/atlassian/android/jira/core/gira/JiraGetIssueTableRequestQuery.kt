package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.JiraGetIssueTableRequestQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.JiraGetIssueTableRequestQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.JiraGetIssueTableRequestQuerySelections
import com.atlassian.android.jira.core.gira.type.DashboardItemType
import com.atlassian.android.jira.core.gira.type.InputIssueTableParams

/**
 * Optional.Absent leaves a variable out of the request entirely, while Optional.Present(null)
 * sends an explicit null; pageSize and fieldKeys are always sent.
 */
data class JiraGetIssueTableRequestQuery(
  val pageSize: Int,
  val endCursor: Optional<String?> = Optional.Absent,
  val moduleId: Optional<String?> = Optional.Absent,
  val moduleType: Optional<DashboardItemType?> = Optional.Absent,
  val fieldKeys: List<String>,
  val params: Optional<InputIssueTableParams?> = Optional.Absent,
) : Query<JiraGetIssueTableRequestQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Absent variables are skipped here rather than written as null.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    JiraGetIssueTableRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      JiraGetIssueTableRequestQuery_ResponseAdapter.Data.obj()

  /**
   * Apollo's normalized cache reads and writes the response through this selection tree under the
   * "data" root.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder(
      name = "data",
      type = com.atlassian.android.jira.core.gira.type.Query.type
    )
    .selections(JiraGetIssueTableRequestQuerySelections.__root)
    .build()

  data class AdfValue(
    val json: Any?,
    val convertedPlainText: ConvertedPlainText?,
  )

  data class CascadingOption(
    val parentValue: ParentValue?,
  )

  data class Category(
    val id: String,
    val name: String?,
    val description: String?,
  )

  data class Color(
    val colorKey: String?,
  )

  data class Avatar1(
    val xsmall: String?,
    val small: String?,
    val medium: String?,
    val large: String?,
  )

  data class Avatar(
    val medium: String?,
  )

  data class ChildOptions(
    val edges: List<Edge11>?,
  )

  data class Edge11(
    val node: Node12?,
  )

  companion object {
    // Apollo can send this id in place of the query text when persisted queries are used, so it
    // must stay in step with OPERATION_DOCUMENT.
    const val OPERATION_ID: String =
        "a78886b58da973b145c27c2c583de828bf8e86f7225a83cc1e80e3fb32e884fd"

    const val OPERATION_NAME: String = "JiraGetIssueTableRequest"
  }
}
