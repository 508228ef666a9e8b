/*
 * Defines a query that takes an issue id or key and asks for the epicIssues list under that issue,
 * with each entry's id, key, summary, issue type and status. The query object gives Apollo its
 * operation id, document text and name. It writes its one variable through the variables adapter
 * and parses replies through the response adapter's Data. The nested data classes follow the reply
 * level by level: issue, then agile, then epicIssues, then fields. issuetype and status each keep
 * their __typename next to a fragment read from the same JSON object.
 */
package com.atlassian.android.jira.core.graphql.issue

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.graphql.fragment.IssueTypeFrag
import com.atlassian.android.jira.core.graphql.fragment.StatusFieldFrag
import com.atlassian.android.jira.core.graphql.issue.adapter.GetIssueEpicsRequestQuery_ResponseAdapter
import com.atlassian.android.jira.core.graphql.issue.adapter.GetIssueEpicsRequestQuery_VariablesAdapter
import com.atlassian.android.jira.core.graphql.issue.selections.GetIssueEpicsRequestQuerySelections

/**
 * The issues of an epic, each with its summary, issue type and status.
 */
data class GetIssueEpicsRequestQuery(
  val issueIdOrKey: String
) : Query<GetIssueEpicsRequestQuery.Data> {
  /**
   * id() returns OPERATION_ID, which Apollo can send as a persisted-query hash in place of the
   * full document. OPERATION_ID must change whenever OPERATION_DOCUMENT changes.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetIssueEpicsRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetIssueEpicsRequestQuery_ResponseAdapter.Data.obj()

  /**
   * rootField wraps the query's selections under a data field of the schema's Query type. Apollo's
   * normalized cache walks this tree, so it has to match the fields in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.core.graphql.type.Query.type
  )
    .selections(selections = GetIssueEpicsRequestQuerySelections.__root)
    .build()

  data class Data(
    val issue: Issue?
  ) : Query.Data

  data class Issue(
    val agile: Agile?
  )

  data class Agile(
    val epicIssues: List<EpicIssue?>?
  )

  data class EpicIssue(
    val id: String?,
    val key: String?,
    val fields: Fields?
  )

  data class Fields(
    val summary: String?,
    val issuetype: Issuetype?,
    val status: Status?
  )

  data class Issuetype(
    val __typename: String,
    val issueTypeFrag: IssueTypeFrag
  )

  data class Status(
    val __typename: String,
    val statusFieldFrag: StatusFieldFrag
  )

  companion object {
    /**
     * The SHA-256 of OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String = "6491b231087977b7916e1478efa6cbba7ae4a648b82e481400ee4e1143967022"

    const val OPERATION_NAME: String = "GetIssueEpicsRequest"

    val OPERATION_DOCUMENT: String
      get() = "query GetIssueEpicsRequest(\$issueIdOrKey: String!) { issue(issueIdOrKey: \$issueIdOrKey) { agile { epicIssues { id key fields { summary issuetype { __typename ...IssueTypeFrag } status { __typename ...StatusFieldFrag } } } } } } fragment IssueTypeFrag on IssueType { self id description iconUrl name subtask avatarId hierarchyLevel } fragment StatusFieldFrag on StatusJsonBean { self statusColor description iconUrl name id statusCategory { self id key colorName name } }"
  }
}
