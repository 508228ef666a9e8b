/*
 * Describes one GraphQL query that reads a page of an issue's activity feed, holding both the
 * variables sent and the typed shape of the reply. The variable values live in the data class
 * fields. serializeVariables writes them through the variables adapter, and adapter() turns the
 * JSON reply into a Data tree. That tree runs Data → ViewIssue → AllActivities → Node → Item,
 * where each Item carries one type-specific wrapper around a shared fragment. The query text, name
 * and id come from constants in the companion object, so every instance sends the same document
 * and only the variables differ.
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
import com.atlassian.android.jira.core.gira.adapter.ViewIssueAllActivitiesQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.ViewIssueAllActivitiesQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment
import com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment
import com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment
import com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentItemFragment
import com.atlassian.android.jira.core.gira.fragment.AllActivityWorklogItemFragment
import com.atlassian.android.jira.core.gira.selections.ViewIssueAllActivitiesQuerySelections
import com.atlassian.android.jira.core.gira.type.ActivityFilter
import java.io.IOException

/**
 * first is the only variable without a default, which matches the non-null Int! in the document.
 * The others default to Optional.Absent, which Apollo keeps distinct from an explicit
 * Optional.Present(null). Because this is a data class, two queries with equal variables compare
 * as equal.
 */
data class ViewIssueAllActivitiesQuery(
    val issueID: Optional<Long?> = Optional.Absent,
    val orderBy: Optional<String?> = Optional.Absent,
    val first: Int,
    val after: Optional<String?> = Optional.Absent,
    val filterBy: Optional<List<ActivityFilter>?> = Optional.Absent
) : Query<ViewIssueAllActivitiesQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID string, the same for every instance whatever its variables are.
   */
  override fun id(): String  = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes only the variables, using the same names as the $-parameters declared in
   * OPERATION_DOCUMENT.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ViewIssueAllActivitiesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the object adapter for Data so that a JSON object in the reply is read into Data.
   */
  override fun adapter(): Adapter<Data> = ViewIssueAllActivitiesQuery_ResponseAdapter.Data.obj()

  /**
   * Pairs the root name "data" and the schema Query type with the selection tree from
   * ViewIssueAllActivitiesQuerySelections. This gives a structured form of the same fields that
   * the document text spells out.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name="data", type=com.atlassian.android.jira.core.gira.type.Query.type)
        .selections(ViewIssueAllActivitiesQuerySelections.__root)
        .build()

  /**
   * viewIssue is marked deprecated, yet it is the only root field the query selects, so every
   * result is reached through it.
   */
  data class Data(
    @Deprecated(message = "No longer supported")
    val viewIssue: ViewIssue?
  ) : Query.Data

  data class ViewIssue(
    val allActivities: AllActivities?
  )

  /**
   * nodes is non-null while pageInfo may be null, so an empty page arrives as an empty list rather
   * than a missing one.
   */
  data class AllActivities(
    val nodes: List<Node>,
    val pageInfo: PageInfo?
  )

  data class Node(
    val item: Item?
  )

  /**
   * The document spreads one fragment per concrete type, keyed by __typename. A caller checks
   * which on-field is set. An item of a type not listed here carries only __typename, and all five
   * on-fields are null.
   */
  data class Item(
    val __typename: String,
    val onHistoryItem: OnHistoryItem?,
    val onCommentItem: OnCommentItem?,
    val onWorklogItem: OnWorklogItem?,
    val onIncidentItem: OnIncidentItem?,
    val onApprovalItem: OnApprovalItem?
  )

  /**
   * Each On* wrapper repeats __typename beside a non-null fragment, so the fragment is present
   * whenever its wrapper is.
   */
  data class OnHistoryItem(
    val __typename: String,
    val allActivityHistoryItemFragment: AllActivityHistoryItemFragment
  )

  data class OnCommentItem(
    val __typename: String,
    val allActivityCommentItemFragment: AllActivityCommentItemFragment
  )

  data class OnWorklogItem(
    val __typename: String,
    val allActivityWorklogItemFragment: AllActivityWorklogItemFragment
  )

  data class OnIncidentItem(
    val __typename: String,
    val allActivityIncidentItemFragment: AllActivityIncidentItemFragment
  )

  data class OnApprovalItem(
    val __typename: String,
    val allActivityApprovalItemFragment: AllActivityApprovalItemFragment
  )

  /**
   * To read the next page, pass endCursor as after in a new query with the same issueID, orderBy,
   * filterBy and first. A null endCursor leaves no cursor to continue from.
   */
  data class PageInfo(
    val endCursor: String?
  )

  companion object {
    const val OPERATION_ID: String = "00cf3259a3dcb9b12efcae1aa5c6608e04c7e3d76f6b6ddaf82bc1a9901cf2ff"

    const val OPERATION_NAME: String = "ViewIssueAllActivities"

    /**
     * Holds the operation plus the definition of every fragment it spreads, including nested ones
     * such as HistoryUserFragment. The server needs them all in one document to resolve the
     * spreads. The \$ escapes keep Kotlin from reading the GraphQL variables as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ViewIssueAllActivities(\$issueID: Long, \$orderBy: String, \$first: Int!, \$after: String, \$filterBy: [ActivityFilter!]) { viewIssue(issueId: \$issueID) { allActivities(first: \$first, orderBy: \$orderBy, after: \$after, filterBy: \$filterBy) { nodes { item { __typename ... on HistoryItem { __typename ...AllActivityHistoryItemFragment } ... on CommentItem { __typename ...AllActivityCommentItemFragment } ... on WorklogItem { __typename ...AllActivityWorklogItemFragment } ... on IncidentItem { __typename ...AllActivityIncidentItemFragment } ... on ApprovalItem { __typename ...AllActivityApprovalItemFragment } } } pageInfo { endCursor } } } }  fragment HistoryUserFragment on JiraUser { accountId displayName avatarUrl }  fragment HistoryValueFragment on HistoryValue { __typename ... on WorkLogFieldValue { worklog { id } } ... on PriorityFieldValue { absoluteIconUrl formattedValue value } ... on StatusFieldValue { categoryId formattedValue value } ... on AssigneeFieldValue { value formattedValue avatarUrl } ... on GenericFieldValue { formattedValue value } ... on RespondersFieldValue { formattedValue displayValue value responders { ari name type avatarUrl } } }  fragment AllActivityHistoryItemFragment on HistoryItem { historyItem { id i18nDescription timestamp actor { __typename ...HistoryUserFragment } from { __typename ...HistoryValueFragment } to { __typename ...HistoryValueFragment } } }  fragment AllActivityCommentItemFragment on CommentItem { commentItem { id author { accountId displayName avatarUrl active } updateAuthor { accountId displayName avatarUrl active } visibility { type value } created updated jsdPublic bodyAdf } }  fragment AllActivityWorklogItemFragment on WorklogItem { worklogItem { id author { emailAddress accountId displayName avatarUrl } updateAuthor { accountId displayName avatarUrl } started updated created comment timeSpent timeSpentSeconds } }  fragment AllActivityIncidentUserFragment on IncidentActivityActor { accountId name type avatarUrl }  fragment AllActivityIncidentValueFragment on IncidentActivityValueUnion { __typename ... on ResponderAlertAssignedValue { alertTinyId alertId assignee { __typename ...AllActivityIncidentUserFragment } } ... on AlertValue { alertTinyId alertId } ... on ResponderAlertPriorityChangedValue { alertTinyId alertId newPriority oldPriority } ... on StakeholderUpdatedValue { message description } ... on IncidentStakeholderActionValue { stakeholder { __typename ...AllActivityIncidentUserFragment } } }  fragment AllActivityIncidentItemFragment on IncidentItem { incidentItem { id type timestamp actor { __typename ...AllActivityIncidentUserFragment } value { __typename ...AllActivityIncidentValueFragment } } }  fragment AllActivityApprovalUserFragment on UserValue { accountId avatarUrl displayName }  fragment AllActivityApprovalItemFragment on ApprovalItem { approvalItem { date id approvalName value { __typename ... on ApprovalCompleted { outcome } ... on ApprovalCreated { statusCategory { key colorName name } approvalConfigurations { conditionType conditionValue translatedApproverFieldName } excludedFields } ... on ApproverDecision { approver { __typename ...AllActivityApprovalUserFragment } decision } } } }"
  }
}
