/*
 * Defines an Apollo GraphQL query that fetches one issue's worklogs, looked up by issue id or key,
 * one page at a time. Its variables are written to JSON by a generated variables adapter. The
 * response is parsed by a response adapter into the nested Data, ViewIssue, Worklogs, Node and
 * Author classes. The operation id, document text and name are companion constants shared by every
 * instance.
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
import com.atlassian.android.jira.core.gira.adapter.ViewIssuesWorklogsRequestQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.ViewIssuesWorklogsRequestQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.ViewIssuesWorklogsRequestQuerySelections

/**
 * Every variable defaults to Optional.Absent, which Apollo leaves out of the request, whereas
 * Optional.Present(null) sends an explicit null.
 */
data class ViewIssuesWorklogsRequestQuery(
    val issueId: Optional<Long?> = Optional.Absent,
    val issueKey: Optional<String?> = Optional.Absent,
    val startAt: Optional<Long?> = Optional.Absent,
    val maxResults: Optional<Int?> = Optional.Absent
) : Query<ViewIssuesWorklogsRequestQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    ViewIssuesWorklogsRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ViewIssuesWorklogsRequestQuery_ResponseAdapter.Data.obj()

  /**
   * The response shape here comes from the generated selections, rooted at the Query type, so it
   * must match the fields in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.core.gira.type.Query.type
  )
    .selections(ViewIssuesWorklogsRequestQuerySelections.__root)
    .build()

  data class Data(
    @Deprecated(message = "")
    val viewIssue: ViewIssue?
  ) : Query.Data

  data class ViewIssue(
    val issueId: Long?,
    val worklogs: Worklogs?
  )

  /**
   * totalCount counts all worklogs on the issue, while nodes holds only the page that startAt and
   * maxResults pick.
   */
  data class Worklogs(
    val __typename: String,
    val totalCount: Int,
    val nodes: List<Node>
  )

  data class Node(
    val __typename: String,
    val id: String,
    val issueId: Long,
    val timeSpent: String?,
    val timeSpentSeconds: Long?,
    val created: Long,
    val started: Long?,
    val updated: Long?,
    val author: Author?,
    val comment: String?
  )

  data class Author(
    val __typename: String,
    val emailAddress: String?,
    val accountId: String?,
    val displayName: String?,
    val avatarUrl: String?
  )

  companion object {
    /**
     * Apollo derives this id from the document text, so changing the text without regenerating
     * leaves the two out of step.
     */
    const val OPERATION_ID: String =
        "7ded2707c30d7873bc29283b889e7d809aaf6711e8da4582ebcd7a77a97ba690"

    /**
     * The document fixes orderBy to "-started", so callers can page with startAt and maxResults
     * but cannot change the order.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query ViewIssuesWorklogsRequest(\$issueId: Long, \$issueKey: String, \$startAt: Long, \$maxResults: Int) { viewIssue(issueId: \$issueId, issueKey: \$issueKey) { issueId worklogs(startAt: \$startAt, maxResults: \$maxResults, orderBy: \"-started\") { __typename totalCount nodes { __typename id issueId timeSpent timeSpentSeconds created started updated author { __typename emailAddress accountId displayName avatarUrl } comment } } } }"

    const val OPERATION_NAME: String = "ViewIssuesWorklogsRequest"
  }
}
