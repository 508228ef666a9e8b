/*
 * Describes, as a fixed tree of Apollo compiled selections, the fields an agile fragment requests.
 * These are two lists (closedSprints and epicIssues) and four expandable fields (epic, flagged,
 * sprint and epicLabel). Every nested object selection starts with a non-null __typename, which
 * lets the response reader decide which inline fragment applies to the concrete object. Element
 * and value objects reuse the root selections of the sprint, issue-reference and epic fragments.
 * The expandable fields also spread the ExpFieldSchema and EditMeta fragment selections. Only
 * __root is public; the private lists exist to be embedded in it.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.graphql.type.EpicBean
import com.atlassian.android.jira.core.graphql.type.ExpandedField_EpicBean
import com.atlassian.android.jira.core.graphql.type.ExpandedField_SprintBean
import com.atlassian.android.jira.core.graphql.type.ExpandedField_String
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.IssueRefJsonBean
import com.atlassian.android.jira.core.graphql.type.ListExpandedField_CustomFieldOptionJsonBean
import com.atlassian.android.jira.core.graphql.type.SprintBean

/**
 * Kotlin initializes object properties from top to bottom, so every child list must be declared
 * above the list that embeds it. If __root were moved above its children, it would capture null
 * references for them.
 */
object AgileFragSelections {
  /**
   * Selection for each closedSprints element: its __typename, plus the sprint fragment's fields
   * when the object is a SprintBean, the only possible type listed.
   */
  private val __closedSprints: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SprintBean",
      possibleTypes = listOf("SprintBean")
    ).selections(SprintFragSelections.__root).build()
  )

  /**
   * Same pattern for each epicIssues element, spreading the issue-reference fragment when the
   * object is an IssueRefJsonBean.
   */
  private val __epicIssues: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "IssueRefJsonBean",
      possibleTypes = listOf("IssueRefJsonBean")
    ).selections(IssueRefFragSelections.__root).build()
  )

  /**
   * Inner selection for the epic field's value object, spreading the epic fragment when that value
   * is an EpicBean.
   */
  private val __value: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EpicBean",
      possibleTypes = listOf("EpicBean")
    ).selections(EpicFragSelections.__root).build()
  )

  /**
   * Selection on the expandable epic field: its nullable key, two fragments shared with the other
   * expandable fields, and a value object selected through __value. The EditMeta condition lists
   * the same concrete types as ExpandableField, plus IssueField. For example, an
   * ExpandedField_EpicBean object matches both conditions and so receives both fragments' fields,
   * while an IssueField object would match only EditMeta.
   */
  private val __epic: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "key", type = GraphQLString.type
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ExpandableField",
      possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean", "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean", "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean", "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean", "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
    ).selections(ExpFieldSchemaFragSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "EditMeta",
      possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean", "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean", "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean", "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean", "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField", "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
    ).selections(EditMetaFragSelections.__root).build(),
    CompiledField.Builder(
      name = "value", type = EpicBean.type
    ).selections(__value).build()
  )

  /**
   * Same shape as __epic but without a value field. For flagged, only __typename, key and the two
   * shared fragments are requested.
   */
  private val __flagged: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "key", type = GraphQLString.type
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ExpandableField",
      possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean", "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean", "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean", "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean", "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
    ).selections(ExpFieldSchemaFragSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "EditMeta",
      possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean", "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean", "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean", "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean", "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField", "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
    ).selections(EditMetaFragSelections.__root).build()
  )

  /**
   * Same selection as __closedSprints, applied here to the single SprintBean held in the sprint
   * field's value.
   */
  private val __value1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SprintBean",
      possibleTypes = listOf("SprintBean")
    ).selections(SprintFragSelections.__root).build()
  )

  /**
   * Expandable sprint field, built like __epic, with its value typed SprintBean and selected
   * through __value1.
   */
  private val __sprint: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "key", type = GraphQLString.type
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ExpandableField",
      possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean", "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean", "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean", "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean", "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
    ).selections(ExpFieldSchemaFragSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "EditMeta",
      possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean", "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean", "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean", "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean", "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField", "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
    ).selections(EditMetaFragSelections.__root).build(),
    CompiledField.Builder(
      name = "value", type = SprintBean.type
    ).selections(__value1).build()
  )

  /**
   * Expandable epic label, built like the other expandable fields. Its value is a nullable scalar
   * string, so it has no nested selection or __typename of its own.
   */
  private val __epicLabel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "key", type = GraphQLString.type
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ExpandableField",
      possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean", "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean", "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean", "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean", "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
    ).selections(ExpFieldSchemaFragSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "EditMeta",
      possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean", "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean", "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean", "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean", "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField", "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
    ).selections(EditMetaFragSelections.__root).build(),
    CompiledField.Builder(
      name = "value", type = GraphQLString.type
    ).build()
  )

  /**
   * Top-level selection. Neither list type nor its element type is marked notNull, so
   * closedSprints and epicIssues may be null and may also contain null entries. The four
   * expandable fields are nullable objects, and each one's selection is resolved through the
   * private lists above.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "closedSprints", type = SprintBean.type.list()
    ).selections(__closedSprints).build(),
    CompiledField.Builder(
      name = "epicIssues", type = IssueRefJsonBean.type.list()
    ).selections(__epicIssues).build(),
    CompiledField.Builder(
      name = "epic", type = ExpandedField_EpicBean.type
    ).selections(__epic).build(),
    CompiledField.Builder(
      name = "flagged", type = ListExpandedField_CustomFieldOptionJsonBean.type
    ).selections(__flagged).build(),
    CompiledField.Builder(
      name = "sprint", type = ExpandedField_SprintBean.type
    ).selections(__sprint).build(),
    CompiledField.Builder(
      name = "epicLabel", type = ExpandedField_String.type
    ).selections(__epicLabel).build()
  )
}
