/*
 * Describes one Apollo query that searches Jira issues for a cloud site one page at a time, and
 * the typed tree its response is read into. The class's properties are the query variables. Apollo
 * sends them with the operation id, name and document, writes them through the variables adapter
 * and reads the reply through the response adapter into Data. The nested classes follow the
 * document's selection shape, from jira through the issue connection and its edges and nodes, down
 * to child issues, attachments and fields. A caller pages by passing pageInfo.endCursor as after
 * on the next query while hasNextPage holds.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.AggJiraAndroidIssueSearchQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.AggJiraAndroidIssueSearchQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.JiraAttachmentFragment
import com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment
import com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment
import com.atlassian.android.jira.agql.graphql.selections.AggJiraAndroidIssueSearchQuerySelections
import com.atlassian.android.jira.agql.graphql.type.JiraIssueSearchInput

data class AggJiraAndroidIssueSearchQuery(
  val cloudID: String,
  val issueSearchInput: JiraIssueSearchInput,
  val withChildren: Boolean,
  val fieldIDs: List<String?>,
  val pageSize: Optional<Int?> = Optional.Absent,
  val after: Optional<String?> = Optional.Absent,
) : Query<AggJiraAndroidIssueSearchQuery.Data> {
  /**
   * Returns OPERATION_ID, Apollo's identifier for this operation.
   */
  override fun id(): String = OPERATION_ID

  /**
   * The full query text, with its fragments included.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * AggJiraAndroidIssueSearch, the operation name used in the document.
   */
  override fun name(): String = OPERATION_NAME

  /**
   * Writes the variables as JSON through the variables adapter; absent optional values are
   * skipped, and customScalarAdapters converts any custom scalar values.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AggJiraAndroidIssueSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the object adapter for Data, so that it reads the top-level data object of the
   * reply.
   */
  override fun adapter(): Adapter<Data> = AggJiraAndroidIssueSearchQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the root of the response: a field named data, of the schema's Query type, with this
   * operation's selections. Apollo's normalized cache reads and writes records by it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.agql.graphql.type.Query.type
  )
  .selections(selections = AggJiraAndroidIssueSearchQuerySelections.__root)
  .build()

  /**
   * Top of the response; jira and each level below it may be null, so readers check every step.
   */
  data class Data(
    val jira: Jira?
  ) : Query.Data

  /**
   * issueSearchStable is the search result and is nullable like jira.
   */
  data class Jira(
    val issueSearchStable: IssueSearchStable?
  )

  /**
   * __typename names the concrete type. onJiraIssueConnection holds the fields selected under the
   * JiraIssueConnection inline fragment and is declared non-null here.
   */
  data class IssueSearchStable(
    val __typename: String,
    val onJiraIssueConnection: OnJiraIssueConnection
  )

  /**
   * One page of results: totalCount may be null, and edges is a nullable list of nullable edges,
   * so both levels need checks.
   */
  data class OnJiraIssueConnection(
    val pageInfo: PageInfo,
    val totalCount: Int?,
    val edges: List<Edge?>?
  )

  /**
   * endCursor is typed nullable, separately from hasNextPage, so callers check it before using it
   * as the next after.
   */
  data class PageInfo(
    val hasNextPage: Boolean,
    val endCursor: String?
  )

  /**
   * cursor marks this edge's place in the results; node holds the issue and may be null.
   */
  data class Edge(
    val cursor: String,
    val node: Node?
  )

  data class Node(
    val childIssues: ChildIssues?,
    val issueId: String,
    val key: String,
    val isArchived: Boolean?,
    val attachments: Attachments?,
    val fieldsByIdOrAlias: List<FieldsByIdOrAlias?>?
  )

  /**
   * onJiraChildIssuesWithinLimit is filled only when __typename is JiraChildIssuesWithinLimit and
   * stays null for any other type.
   */
  data class ChildIssues(
    val __typename: String,
    val onJiraChildIssuesWithinLimit: OnJiraChildIssuesWithinLimit?
  )

  /**
   * The child issue connection, asked for with issues(first: 1), so its edges carry at most one
   * child.
   */
  data class Issues(
    val __typename: String,
    val onJiraIssueConnection: OnJiraIssueConnection1
  )

  /**
   * A second JiraIssueConnection shape; the suffix 1 keeps it apart from the page-level one, and
   * it carries edges only.
   */
  data class OnJiraIssueConnection1(
    val edges: List<Edge1?>?
  )

  /**
   * Holds the child issue connection when the child issues come as the JiraChildIssuesWithinLimit
   * type.
   */
  data class OnJiraChildIssuesWithinLimit(
    val issues: Issues?
  )

  /**
   * A child edge with no cursor; only the node is selected.
   */
  data class Edge1(
    val node: Node1?
  )

  /**
   * Only the child's issueId is read.
   */
  data class Node1(
    val issueId: String
  )

  /**
   * One field of the issue. Both fragments are declared on JiraIssueField, the type of every
   * entry, and are held as non-null. jiraIssueFieldFragment carries the value, and
   * jiraIssueFieldEditMetaFragment how the field may be edited, such as options, search URLs and
   * transitions.
   */
  data class FieldsByIdOrAlias(
    val __typename: String,
    val jiraIssueFieldFragment: JiraIssueFieldFragment,
    val jiraIssueFieldEditMetaFragment: JiraIssueFieldEditMetaFragment
  )

  /**
   * The issue's attachment connection; edges and each edge in it may be null.
   */
  data class Attachments(
    val edges: List<Edge2?>?
  )

  /**
   * An edge of the attachment connection; node may be null.
   */
  data class Edge2(
    val node: Node2?
  )

  /**
   * Attachment details come through JiraAttachmentFragment: id, creation time, author, file name
   * and owning issue id.
   */
  data class Node2(
    val __typename: String,
    val jiraAttachmentFragment: JiraAttachmentFragment
  )

  /**
   * Constants returned by id(), document() and name().
   */
  companion object {
    /**
     * The fixed value that id() returns.
     */
    const val OPERATION_ID: String =
        "fc6d88ea375d74ec1bb921311667491490b2002a33e1e17ce166910d291dc5a0"

    /**
     * The query text returned by document(); the \$ escapes keep variable names such as $cloudID
     * literal in the Kotlin string. After the operation come the definitions of the fragments it
     * spreads, such as JiraUserFragment, which JiraAttachmentFragment uses for the author. Aliases
     * such as selectedCascadingOption: cascadingOption and selectedIssueType: issueType keep
     * different fields under distinct names. The selections must stay in step with the data
     * classes above and with the response adapter that reads them.
     */
    val OPERATION_DOCUMENT: String
      get() = "query AggJiraAndroidIssueSearch(\$cloudID: ID!, \$issueSearchInput: JiraIssueSearchInput!, \$withChildren: Boolean!, \$fieldIDs: [String]!, \$pageSize: Int, \$after: String) { jira { issueSearchStable(cloudId: \$cloudID, issueSearchInput: \$issueSearchInput, first: \$pageSize, after: \$after) { __typename ... on JiraIssueConnection { pageInfo { hasNextPage endCursor } totalCount edges { cursor node { childIssues @include(if: \$withChildren) { __typename ... on JiraChildIssuesWithinLimit { issues(first: 1) { __typename ... on JiraIssueConnection { edges { node { issueId } } } } } } issueId key isArchived attachments { edges { node { __typename ...JiraAttachmentFragment } } } fieldsByIdOrAlias(idsOrAliases: \$fieldIDs, ignoreMissingFields: true) { __typename ...JiraIssueFieldFragment ...JiraIssueFieldEditMetaFragment } } } } } } }  fragment JiraUserFragment on User { accountId canonicalAccountId accountStatus name picture }  fragment JiraAttachmentFragment on JiraAttachment { attachmentId created author { __typename ...JiraUserFragment } fileName issue { issueId } }  fragment JiraAvatarFragment on JiraAvatar { xsmall small medium large }  fragment JiraIssueTypeFragment on JiraIssueType { issueTypeId name description avatar { __typename ...JiraAvatarFragment } hierarchy { level name } }  fragment JiraStatusCategoryFragment on JiraStatusCategory { statusCategoryId key name colorName }  fragment JiraStatusFragment on JiraStatus { statusId name description statusCategory { __typename ...JiraStatusCategoryFragment } }  fragment JiraPriorityFragment on JiraPriority { priorityId name iconUrl color }  fragment IssueFragment on JiraIssue { id issueId key fieldsByIdOrAlias(idsOrAliases: [\"summary\",\"issuetype\",\"status\",\"priority\"], ignoreMissingFields: true) { __typename id ... on JiraSingleLineTextField { text } ... on JiraIssueTypeField { issueType { __typename ...JiraIssueTypeFragment } } ... on JiraStatusField { status { __typename ...JiraStatusFragment } } ... on JiraPriorityField { priority { __typename ...JiraPriorityFragment } } } }  fragment JiraOptionFragment on JiraOption { optionId value isDisabled }  fragment JiraCascadingOptionFragment on JiraCascadingOption { parentOptionValue { __typename ...JiraOptionFragment } childOptionValue { __typename ...JiraOptionFragment } }  fragment JiraCmdbObjectFragment on JiraCmdbObject { objectGlobalId workspaceId objectId label }  fragment JiraComponentFragment on JiraComponent { componentId name description }  fragment JiraLabelFragment on JiraLabel { labelId name }  fragment JiraGroupFragment on JiraGroup { groupId name }  fragment JiraVersionFragment on JiraVersion { versionId name iconUrl status description startDate releaseDate }  fragment JiraEstimateFragment on JiraEstimate { timeInSeconds }  fragment JiraProjectFragment on JiraProject { key projectId name description avatar { __typename ...JiraAvatarFragment } projectType }  fragment JiraResolutionFragment on JiraResolution { resolutionId name description }  fragment JiraSprintFragment on JiraSprint { sprintId name state boardName startDate endDate }  fragment JiraMajorIncidentFragment on JiraServiceManagementMajorIncidentField { majorIncident isEditableInIssueView fieldConfig { isRequired } }  fragment JSMApprovalsFragment on JiraServiceManagementApprovalField { activeApproval { id name finalDecision canAnswerApproval configurations { approversConfigurations { fieldId fieldName type } condition { type value } } approvers { edges { node { approver { __typename ...JiraUserFragment } approverDecision } } } excludedApprovers { edges { node { __typename ...JiraUserFragment } } } approverPrincipals { edges { node { __typename ... on JiraServiceManagementUserApproverPrincipal { user { __typename ...JiraUserFragment } } ... on JiraServiceManagementGroupApproverPrincipal { groupId name memberCount approvedCount } } } } pendingApprovalCount } completedApprovalsConnection { edges { node { id name finalDecision completedDate createdDate approvers { edges { node { approver { __typename ...JiraUserFragment } approverDecision } } } status { statusId name categoryId } } } } isEditableInIssueView fieldConfig { isRequired } }  fragment JSMRespondersFragment on JiraServiceManagementRespondersField { respondersConnection { edges { node { __typename ... on JiraServiceManagementUserResponder { user { __typename ...JiraUserFragment } } ... on JiraServiceManagementTeamResponder { teamId teamName } } } } isEditableInIssueView fieldConfig { isRequired } }  fragment JiraIssueFieldFragment on JiraIssueField { __typename fieldId type name ... on JiraParentIssueField { parentIssue { __typename ...IssueFragment } } ... on JiraCascadingSelectField { selectedCascadingOption: cascadingOption { __typename ...JiraCascadingOptionFragment } } ... on JiraCheckboxesField { selectedOptions { edges { node { __typename ...JiraOptionFragment } } } } ... on JiraCMDBField { searchUrl isInsightAvailable cmdbFieldConfig { multiple } selectedCmdbObjectsConnection { edges { node { __typename ...JiraCmdbObjectFragment } } } } ... on JiraComponentsField { selectedComponentsConnection { edges { node { __typename ...JiraComponentFragment } } } } ... on JiraDatePickerField { date } ... on JiraDateTimePickerField { dateTime } ... on JiraFlagField { flag { isFlagged } } ... on JiraIssueTypeField { selectedIssueType: issueType { __typename ...JiraIssueTypeFragment } } ... on JiraLabelsField { type selectedLabelsConnection { edges { node { __typename ...JiraLabelFragment } } } } ... on JiraMultipleGroupPickerField { selectedGroupsConnection { edges { node { __typename ...JiraGroupFragment } } } isEditableInIssueView } ... on JiraMultipleSelectField { selectedOptions { edges { node { __typename ...JiraOptionFragment } } } } ... on JiraMultipleSelectUserPickerField { selectedUsersConnection { edges { node { __typename ...JiraUserFragment } } } isEditableInIssueView } ... on JiraMultipleVersionPickerField { selectedVersionsConnection { edges { node { __typename ...JiraVersionFragment } } } } ... on JiraNumberField { number isStoryPointField } ... on JiraOriginalTimeEstimateField { originalEstimate { __typename ...JiraEstimateFragment } } ... on JiraPeopleField { isMulti isEditableInIssueView selectedUsersConnection { edges { node { __typename ...JiraUserFragment } } } } ... on JiraPriorityField { selectedPriority: priority { __typename ...JiraPriorityFragment } } ... on JiraProjectField { project { __typename ...JiraProjectFragment } } ... on JiraRadioSelectField { selectedOption { __typename ...JiraOptionFragment } } ... on JiraResolutionField { selectedResolution: resolution { __typename ...JiraResolutionFragment } } ... on JiraRichTextField { renderer richText { adfValue { json } } } ... on JiraSingleGroupPickerField { selectedGroup { __typename ...JiraGroupFragment } } ... on JiraSingleLineTextField { text type } ... on JiraSingleSelectField { selectedFieldOption: fieldOption { __typename ...JiraOptionFragment } } ... on JiraSingleSelectUserPickerField { user { __typename ...JiraUserFragment } isEditableInIssueView } ... on JiraSingleVersionPickerField { selectedVersion: version { __typename ...JiraVersionFragment } } ... on JiraSprintField { selectedSprintsConnection { edges { node { __typename ...JiraSprintFragment } } } } ... on JiraStatusField { status { __typename ...JiraStatusFragment } } ... on JiraTimeTrackingField { originalEstimate { __typename ...JiraEstimateFragment } remainingEstimate { __typename ...JiraEstimateFragment } timeSpent { __typename ...JiraEstimateFragment } } ... on JiraUrlField { uri } ... on JiraServiceManagementMajorIncidentField { __typename ...JiraMajorIncidentFragment } ... on JiraServiceManagementApprovalField { __typename ...JSMApprovalsFragment } ... on JiraServiceManagementRespondersField { __typename ...JSMRespondersFragment } }  fragment JiraIssueConfiguration on JiraIssueFieldConfiguration { fieldConfig { isRequired } }  fragment JiraCascadingOptionsFragment on JiraCascadingOptions { parentOptionValue { __typename ...JiraOptionFragment } childOptionValues { __typename ...JiraOptionFragment } }  fragment JiraTransitionFragment on JiraTransition { id transitionId name hasScreen isGlobal isInitial hasPreConditions isLooped isAvailable to { __typename ...JiraStatusFragment } }  fragment JiraIssueFieldEditMetaFragment on JiraIssueField { __typename fieldId isEditableInIssueView ...JiraIssueConfiguration ... on JiraCascadingSelectField { cascadingOptions { edges { node { __typename ...JiraCascadingOptionsFragment } } } } ... on JiraCheckboxesField { fieldOptions { edges { node { __typename ...JiraOptionFragment } } } } ... on JiraComponentsField { components { edges { node { __typename ...JiraComponentFragment } } } } ... on JiraIssueTypeField { issueTypes { edges { node { __typename ...JiraIssueTypeFragment } } } } ... on JiraLabelsField { searchUrl } ... on JiraMultipleGroupPickerField { searchUrl } ... on JiraMultipleSelectField { fieldOptions { edges { node { __typename ...JiraOptionFragment } } } searchUrl } ... on JiraMultipleSelectUserPickerField { searchUrl } ... on JiraMultipleVersionPickerField { versions { edges { node { __typename ...JiraVersionFragment } } } } ... on JiraPriorityField { priorities { edges { node { __typename ...JiraPriorityFragment } } } } ... on JiraRadioSelectField { fieldOptions { edges { node { __typename ...JiraOptionFragment } } } } ... on JiraSingleGroupPickerField { searchUrl } ... on JiraSingleSelectField { fieldOptions { edges { node { __typename ...JiraOptionFragment } } } searchUrl } ... on JiraSingleVersionPickerField { versions { edges { node { __typename ...JiraVersionFragment } } } } ... on JiraTimeTrackingField { __typename ...JiraIssueConfiguration } ... on JiraServiceManagementRespondersField { searchUrl } ... on JiraAffectedServicesField { searchUrl } ... on JiraServiceManagementOrganizationField { searchUrl } ... on JiraCMDBField { searchUrl } ... on JiraStatusField { transitions(includeRemoteOnlyTransitions: false, includeUnavailableTransitions: false) { __typename ... on JiraTransitionConnection { edges { node { __typename ...JiraTransitionFragment } } } } } }"

    /**
     * Matches the name after query in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "AggJiraAndroidIssueSearch"
  }
}
