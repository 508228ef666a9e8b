/*
 * Defines an Apollo Kotlin GraphQL query that fetches edit metadata for every field of one Jira
 * issue. The issue is found either by key within a cloud or by its issue ARI. The four constructor
 * values go out as GraphQL variables through the variables adapter. The response adapter parses
 * the reply into Data, then Jira, then whichever issue holder was asked for, and each holder
 * carries the shared JiraIssueFieldsEditMeta fragment. includeById decides which single lookup the
 * server runs, and rootField exposes the compiled selections that Apollo's normalized cache reads
 * and writes.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.JiraAndroidGetIssueFieldEditMetaQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.JiraAndroidGetIssueFieldEditMetaQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldsEditMeta
import com.atlassian.android.jira.agql.graphql.selections.JiraAndroidGetIssueFieldEditMetaQuerySelections
import java.io.IOException

/**
 * All four variables are declared non-null in the document, so each must be passed even though
 * only one lookup uses them. With includeById true, only issueARI matters. With false, only
 * issueKey and cloudID matter.
 */
class JiraAndroidGetIssueFieldEditMetaQuery(
  val issueARI: String,
  val issueKey: String,
  val cloudID: String,
  val includeById: Boolean
) : Query<JiraAndroidGetIssueFieldEditMetaQuery.Data> {
  /**
   * Apollo can send this hash instead of the full document when persisted queries are in use.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    // Writes issueARI, issueKey, cloudID and includeById as the request's variables object.
    JiraAndroidGetIssueFieldEditMetaQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  /**
   * obj() wraps the generated Data adapter so it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> =
      JiraAndroidGetIssueFieldEditMetaQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query type. Its generated selections
   * mirror the document, so the cache stores and reads exactly the fields this query asks for.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = com.atlassian.android.jira.agql.graphql.type.Query.type
      ).selections(JiraAndroidGetIssueFieldEditMetaQuerySelections.__root).build()

  data class Data(
    val jira: Jira?
  ) : Query.Data

  data class Jira(
    val issueByKey: IssueByKey?,
    val issueById: IssueById?
  )

  /**
   * Filled only when includeById is true. __typename is requested alongside the fragment so the
   * parser can match JiraIssueFieldsEditMeta against the concrete issue type.
   */
  data class IssueById(
    val __typename: String,
    val jiraIssueFieldsEditMeta: JiraIssueFieldsEditMeta
  )

  /**
   * Filled only when includeById is false, through the cloudID and issueKey lookup. It has the
   * same shape as IssueById, so callers can read the fragment the same way from either.
   */
  data class IssueByKey(
    val __typename: String,
    val jiraIssueFieldsEditMeta: JiraIssueFieldsEditMeta
  )

  companion object {
    /**
     * Must stay in step with OPERATION_DOCUMENT. If the document changes and this id does not, a
     * persisted-query lookup can run a different query than the one this class parses.
     */
    const val OPERATION_ID: String =
        "e5b3d54fdc72459eda4002f548345fdaa6d724b38b3653e0befacc0fd0166c69"

    /**
     * ${'$'} puts a literal dollar sign in the Kotlin string for GraphQL variable names. Status
     * fields ask only for transitions that are neither remote-only nor unavailable, and the jira
     * field opts in to JiraStatusFieldOptions.
     */
    val OPERATION_DOCUMENT: String
      get() = "query JiraAndroidGetIssueFieldEditMeta(${'$'}issueARI: ID!, ${'$'}issueKey: String!, ${'$'}cloudID: ID!, ${'$'}includeById: Boolean!) { jira @optIn(to: [\"JiraStatusFieldOptions\"]) { issueByKey(cloudId: ${'$'}cloudID, key: ${'$'}issueKey) @skip(if: ${'$'}includeById) { __typename ...JiraIssueFieldsEditMeta } issueById(id: ${'$'}issueARI) @include(if: ${'$'}includeById) { __typename ...JiraIssueFieldsEditMeta } } }  fragment JiraIssueConfiguration on JiraIssueFieldConfiguration { fieldConfig { isRequired } }  fragment JiraOptionFragment on JiraOption { optionId value isDisabled }  fragment JiraCascadingOptionsFragment on JiraCascadingOptions { parentOptionValue { __typename ...JiraOptionFragment } childOptionValues { __typename ...JiraOptionFragment } }  fragment JiraComponentFragment on JiraComponent { componentId name description }  fragment JiraAvatarFragment on JiraAvatar { xsmall small medium large }  fragment JiraIssueTypeFragment on JiraIssueType { issueTypeId name description avatar { __typename ...JiraAvatarFragment } hierarchy { level name } }  fragment JiraVersionFragment on JiraVersion { versionId name iconUrl status description startDate releaseDate }  fragment JiraPriorityFragment on JiraPriority { priorityId name iconUrl color }  fragment JiraStatusCategoryFragment on JiraStatusCategory { statusCategoryId key name colorName }  fragment JiraStatusFragment on JiraStatus { statusId name description statusCategory { __typename ...JiraStatusCategoryFragment } }  fragment JiraTransitionFragment on JiraTransition { id transitionId name hasScreen isGlobal isInitial hasPreConditions isLooped isAvailable to { __typename ...JiraStatusFragment } }  fragment JiraIssueFieldEditMetaFragment on JiraIssueField { __typename fieldId isEditableInIssueView ...JiraIssueConfiguration ... on JiraCascadingSelectField { cascadingOptions { edges { node { __typename ...JiraCascadingOptionsFragment } } } } ... on JiraCheckboxesField { fieldOptions { edges { node { __typename ...JiraOptionFragment } } } } ... on JiraComponentsField { components { edges { node { __typename ...JiraComponentFragment } } } } ... on JiraIssueTypeField { issueTypes { edges { node { __typename ...JiraIssueTypeFragment } } } } ... on JiraLabelsField { searchUrl } ... on JiraMultipleGroupPickerField { searchUrl } ... on JiraMultipleSelectField { fieldOptions { edges { node { __typename ...JiraOptionFragment } } } searchUrl } ... on JiraMultipleSelectUserPickerField { searchUrl } ... on JiraMultipleVersionPickerField { versions { edges { node { __typename ...JiraVersionFragment } } } } ... on JiraPriorityField { priorities { edges { node { __typename ...JiraPriorityFragment } } } } ... on JiraRadioSelectField { fieldOptions { edges { node { __typename ...JiraOptionFragment } } } } ... on JiraSingleGroupPickerField { searchUrl } ... on JiraSingleSelectField { fieldOptions { edges { node { __typename ...JiraOptionFragment } } } searchUrl } ... on JiraSingleVersionPickerField { versions { edges { node { __typename ...JiraVersionFragment } } } } ... on JiraTimeTrackingField { __typename ...JiraIssueConfiguration } ... on JiraServiceManagementRespondersField { searchUrl } ... on JiraAffectedServicesField { searchUrl } ... on JiraServiceManagementOrganizationField { searchUrl } ... on JiraCMDBField { searchUrl } ... on JiraStatusField { transitions(includeRemoteOnlyTransitions: false, includeUnavailableTransitions: false) { __typename ... on JiraTransitionConnection { edges { node { __typename ...JiraTransitionFragment } } } } } }  fragment JiraIssueFieldsEditMeta on JiraIssue { fields { edges { node { __typename ...JiraIssueFieldEditMetaFragment } } } }"

    /**
     * The operation name is the one declared after the query keyword in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "JiraAndroidGetIssueFieldEditMeta"
  }
}
