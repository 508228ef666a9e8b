/*
 * Describes a GraphQL query that fetches one issue's comments, selected by issue id or key, a page
 * at a time. The class supplies the operation id, text and name, and hands variable writing and
 * response parsing to the matching adapter objects. The nested data classes mirror the fields that
 * the query text selects, from the issue down to each comment's author and visibility.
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
import com.atlassian.android.jira.core.gira.adapter.ViewIssuesCommentsRequestQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.ViewIssuesCommentsRequestQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.ViewIssuesCommentsRequestQuerySelections
import com.atlassian.android.jira.core.gira.type.VisibilityType

/**
 * Every variable defaults to Optional.Absent, which leaves it out of the request entirely, whereas
 * Optional.Present(null) sends an explicit null.
 */
data class ViewIssuesCommentsRequestQuery(
  val issueId: Optional<Long?> = Optional.Absent,
  val issueKey: Optional<String?> = Optional.Absent,
  val start: Optional<Long?> = Optional.Absent,
  val maxResults: Optional<Int?> = Optional.Absent
) : Query<ViewIssuesCommentsRequestQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter writes only the variables that are present into the request JSON.
    ViewIssuesCommentsRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so it reads the "data" JSON object into a Data instance.
   */
  override fun adapter(): Adapter<Data> = ViewIssuesCommentsRequestQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.atlassian.android.jira.core.gira.type.Query.type).selections(ViewIssuesCommentsRequestQuerySelections.__root).build()

  data class Data(
    @Deprecated(message = "Deprecated")
    val viewIssue: ViewIssue?
  ) : Query.Data

  data class ViewIssue(
    val issueId: Long?,
    val comments: Comments?
  )

  /**
   * totalCount is the server's count for the issue, so it can exceed the size of nodes on a single
   * page.
   */
  data class Comments(
    val totalCount: Int,
    val nodes: List<Node>
  )

  data class Node(
    val id: String,
    val bodyAdf: String?,
    @Deprecated(message = "Deprecated")
    val renderedBody: String,
    val jsdPublic: Boolean,
    val created: Long,
    val updated: Long?,
    val author: Author?,
    val visibility: Visibility?
  )

  data class Author(
    val accountId: String?,
    val displayName: String?,
    val avatarUrl: String?
  )

  /**
   * Non-null in the schema, so every returned visibility carries both a type and a value.
   */
  data class Visibility(
    val type: VisibilityType,
    val value: String
  )

  companion object {
    const val OPERATION_ID: String = "cf66963467a5c8e45b8e18ae74998c79dd394122b0957fc2378c22eef83e3170"

    /**
     * The $start variable feeds the comments argument named first, and the orderBy value
     * "-created" asks for comments sorted by creation time in descending order.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ViewIssuesCommentsRequest(\$issueId: Long, \$issueKey: String, \$start: Long, \$maxResults: Int) { viewIssue(issueId: \$issueId, issueKey: \$issueKey) { issueId comments(first: \$start, maxResults: \$maxResults, orderBy: \"-created\") { totalCount nodes { id bodyAdf renderedBody jsdPublic created updated author { accountId displayName avatarUrl } visibility { type value } } } } }"

    const val OPERATION_NAME: String = "ViewIssuesCommentsRequest"
  }
}
