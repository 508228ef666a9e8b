/*
 * Describes one Apollo GraphQL query that loads, in a single request, everything the issue view
 * needs for one issue key in one cloud site. A caller builds an instance from the two variables.
 * When building the request, Apollo calls serializeVariables and sends either the document or the
 * operation id. It then decodes the JSON reply through adapter() into the nested Data, Jira and
 * child classes declared at the bottom. The reply holds three independent sections: the layout
 * containers that order the fields, the issue with its fields and attachments, and the site-wide
 * time-tracking switch. rootField() exposes the same selection tree for Apollo's normalized cache.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.AggJiraAndroidGetViewIssueByKeyQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.AggJiraAndroidGetViewIssueByKeyQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder
import com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields
import com.atlassian.android.jira.agql.graphql.selections.AggJiraAndroidGetViewIssueByKeyQuerySelections

/**
 * Silences the property-naming inspection, which would otherwise flag the __typename properties in
 * the nested classes below.
 */
@Suppress("PropertyName")
data class AggJiraAndroidGetViewIssueByKeyQuery(
    val issueKey: String,
    val cloudID: String
) : Query<AggJiraAndroidGetViewIssueByKeyQuery.Data> {
    /**
     * Returns the fixed operation id from the companion object rather than computing one, so every
     * instance of the query reports the same id whatever its variables.
     */
    override fun id(): String = OPERATION_ID

    /**
     * Returns the full query text, including every fragment it spreads, so the server can resolve
     * the fragment names without any other source.
     */
    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Must equal the operation name written inside OPERATION_DOCUMENT, because servers and tooling
     * match the operation by this name.
     */
    override fun name(): String = OPERATION_NAME

    /**
     * Writes the variables object sent with the request; the document declares both variables as
     * non-null (String! and ID!), which is why both constructor parameters are non-null Strings.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Delegates to the generated variables adapter, which reads issueKey and cloudID from this
        // instance; the JSON keys must match $issueKey and $cloudID in the document.
        AggJiraAndroidGetViewIssueByKeyQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter as an object adapter, so Apollo can parse the reply's
     * data object into Data and, through it, the fragment classes.
     */
    override fun adapter(): Adapter<Data> = AggJiraAndroidGetViewIssueByKeyQuery_ResponseAdapter.Data.obj()

    /**
     * Builds the compiled selection tree rooted at the schema's Query type from the generated
     * selections; Apollo's normalized cache walks this tree to store and read each field of the
     * reply, so it has to match the document.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.atlassian.android.jira.agql.graphql.type.Query.type
    )
        .selections(AggJiraAndroidGetViewIssueByKeyQuerySelections.__root)
        .build()

    /**
     * Holds the constants shared by all instances, so id(), document() and name() return them
     * without per-request work.
     */
    companion object {
        // Opaque identifier returned by id(); Apollo can send it in place of the full document
        // when persisted queries are used, so it belongs with OPERATION_DOCUMENT below.
        const val OPERATION_ID: String =
            "be1b6a1fb61fe34b9e669c156a28ae2bd525940922d6121c64fe8f640b8bfafe"

        /**
         * The GraphQL document sent for this operation, including all referenced fragments.
         */
        val OPERATION_DOCUMENT: String
            get() = "query AggJiraAndroidGetViewIssueByKey(\$issueKey: String!, \$cloudID: ID!) { jira @optIn(to: [\"JiraIssueFieldsByIdOrAlias\"]) { issueContainersByTypeByKey(input: { cloudId: \$cloudID issueKey: \$issueKey systemContainerTypes: [REQUEST_PORTAL,CONTENT,PRIMARY,SECONDARY] } ) { __typename ...JiraIssueFieldOrder } issueByKey(cloudId: \$cloudID, key: \$issueKey) { __typename ...JiraIssueWithFields } globalTimeTrackingSettings(cloudId: \$cloudID) { isJiraConfiguredTimeTrackingEnabled } } }  fragment JiraIssueFieldOrder on JiraIssueItemContainersResult { __typename ... on JiraIssueItemContainers { containers { containerType items { edges { node { __typename ... on JiraIssueItemFieldItem { fieldItemId } ... on JiraIssueItemPanelItem { panelItemId } ... on JiraIssueItemGroupContainer { groupContainerId name minimised items { edges { node { __typename ... on JiraIssueItemFieldItem { fieldItemId } ... on JiraIssueItemPanelItem { panelItemId } } } } } ... on JiraIssueItemTabContainer { tabContainerId name items { edges { node { __typename ... on JiraIssueItemFieldItem { fieldItemId } } } } } } } } } } }  fragment JiraUserFragment on User { accountId canonicalAccountId accountStatus name picture }  fragment JiraAttachmentFragment on JiraAttachment { attachmentId created author { __typename ...JiraUserFragment } fileName issue { issueId } }  fragment JiraAvatarFragment on JiraAvatar { xsmall small medium large }  fragment JiraIssueTypeFragment on JiraIssueType { issueTypeId name description avatar { __typename ...JiraAvatarFragment } hierarchy { level name } }  fragment JiraStatusCategoryFragment on JiraStatusCategory { statusCategoryId key name colorName }  fragment JiraStatusFragment on JiraStatus { statusId name description statusCategory { __typename ...JiraStatusCategoryFragment } }  fragment JiraPriorityFragment on JiraPriority { priorityId name iconUrl color }  fragment IssueFragment on JiraIssue { id issueId key fieldsByIdOrAlias(idsOrAliases: [\"summary\",\"issuetype\",\"status\",\"priority\"], ignoreMissingFields: true) { __typename id ... on JiraSingleLineTextField { text } ... on JiraIssueTypeField { issueType { __typename ...JiraIssueTypeFragment } } ... on JiraStatusField { status { __typename ...JiraStatusFragment } } ... on JiraPriorityField { priority { __typename ...JiraPriorityFragment } } } }  fragment JiraOptionFragment on JiraOption { optionId value isDisabled }  fragment JiraCascadingOptionFragment on JiraCascadingOption { parentOptionValue { __typename ...JiraOptionFragment } childOptionValue { __typename ...JiraOptionFragment } }  fragment JiraCmdbObjectFragment on JiraCmdbObject { objectGlobalId workspaceId objectId label }  fragment JiraComponentFragment on JiraComponent { componentId name description }  fragment JiraLabelFragment on JiraLabel { labelId name }  fragment JiraGroupFragment on JiraGroup { groupId name }  fragment JiraVersionFragment on JiraVersion { versionId name iconUrl status description startDate releaseDate }  fragment JiraEstimateFragment on JiraEstimate { timeInSeconds }  fragment JiraProjectFragment on JiraProject { key projectId name description avatar { __typename ...JiraAvatarFragment } projectType }  fragment JiraResolutionFragment on JiraResolution { resolutionId name description }  fragment JiraSprintFragment on JiraSprint { sprintId name state boardName startDate endDate }  fragment JiraMajorIncidentFragment on JiraServiceManagementMajorIncidentField { majorIncident isEditableInIssueView fieldConfig { isRequired } }  fragment JSMApprovalsFragment on JiraServiceManagementApprovalField { activeApproval { id name finalDecision canAnswerApproval configurations { approversConfigurations { fieldId fieldName type } condition { type value } } approvers { edges { node { approver { __typename ...JiraUserFragment } approverDecision } } } excludedApprovers { edges { node { __typename ...JiraUserFragment } } } approverPrincipals { edges { node { __typename ... on JiraServiceManagementUserApproverPrincipal { user { __typename ...JiraUserFragment } } ... on JiraServiceManagementGroupApproverPrincipal { groupId name memberCount approvedCount } } } } pendingApprovalCount } completedApprovalsConnection { edges { node { id name finalDecision completedDate createdDate approvers { edges { node { approver { __typename ...JiraUserFragment } approverDecision } } } status { statusId name categoryId } } } } isEditableInIssueView fieldConfig { isRequired } }  fragment JSMRespondersFragment on JiraServiceManagementRespondersField { respondersConnection { edges { node { __typename ... on JiraServiceManagementUserResponder { user { __typename ...JiraUserFragment } } ... on JiraServiceManagementTeamResponder { teamId teamName } } } } isEditableInIssueView fieldConfig { isRequired } }  fragment JiraIssueFieldFragment on JiraIssueField { __typename fieldId type name ... on JiraParentIssueField { parentIssue { __typename ...IssueFragment } } ... on JiraCascadingSelectField { selectedCascadingOption: cascadingOption { __typename ...JiraCascadingOptionFragment } } ... on JiraCheckboxesField { selectedOptions { edges { node { __typename ...JiraOptionFragment } } } } ... on JiraCMDBField { searchUrl isInsightAvailable cmdbFieldConfig { multiple } selectedCmdbObjectsConnection { edges { node { __typename ...JiraCmdbObjectFragment } } } } ... on JiraComponentsField { selectedComponentsConnection { edges { node { __typename ...JiraComponentFragment } } } } ... on JiraDatePickerField { date } ... on JiraDateTimePickerField { dateTime } ... on JiraFlagField { flag { isFlagged } } ... on JiraIssueTypeField { selectedIssueType: issueType { __typename ...JiraIssueTypeFragment } } ... on JiraLabelsField { type selectedLabelsConnection { edges { node { __typename ...JiraLabelFragment } } } } ... on JiraMultipleGroupPickerField { selectedGroupsConnection { edges { node { __typename ...JiraGroupFragment } } } isEditableInIssueView } ... on JiraMultipleSelectField { selectedOptions { edges { node { __typename ...JiraOptionFragment } } } } ... on JiraMultipleSelectUserPickerField { selectedUsersConnection { edges { node { __typename ...JiraUserFragment } } } isEditableInIssueView } ... on JiraMultipleVersionPickerField { selectedVersionsConnection { edges { node { __typename ...JiraVersionFragment } } } } ... on JiraNumberField { number isStoryPointField } ... on JiraOriginalTimeEstimateField { originalEstimate { __typename ...JiraEstimateFragment } } ... on JiraPeopleField { isMulti isEditableInIssueView selectedUsersConnection { edges { node { __typename ...JiraUserFragment } } } } ... on JiraPriorityField { selectedPriority: priority { __typename ...JiraPriorityFragment } } ... on JiraProjectField { project { __typename ...JiraProjectFragment } } ... on JiraRadioSelectField { selectedOption { __typename ...JiraOptionFragment } } ... on JiraResolutionField { selectedResolution: resolution { __typename ...JiraResolutionFragment } } ... on JiraRichTextField { renderer richText { adfValue { json } } } ... on JiraSingleGroupPickerField { selectedGroup { __typename ...JiraGroupFragment } } ... on JiraSingleLineTextField { text type } ... on JiraSingleSelectField { selectedFieldOption: fieldOption { __typename ...JiraOptionFragment } } ... on JiraSingleSelectUserPickerField { user { __typename ...JiraUserFragment } isEditableInIssueView } ... on JiraSingleVersionPickerField { selectedVersion: version { __typename ...JiraVersionFragment } } ... on JiraSprintField { selectedSprintsConnection { edges { node { __typename ...JiraSprintFragment } } } } ... on JiraStatusField { status { __typename ...JiraStatusFragment } } ... on JiraTimeTrackingField { originalEstimate { __typename ...JiraEstimateFragment } remainingEstimate { __typename ...JiraEstimateFragment } timeSpent { __typename ...JiraEstimateFragment } } ... on JiraUrlField { uri } ... on JiraServiceManagementMajorIncidentField { __typename ...JiraMajorIncidentFragment } ... on JiraServiceManagementApprovalField { __typename ...JSMApprovalsFragment } ... on JiraServiceManagementRespondersField { __typename ...JSMRespondersFragment } }  fragment JiraIssueWithFields on JiraIssue { issueId key isArchived attachments { edges { node { __typename ...JiraAttachmentFragment } } } fields { edges { node { __typename ...JiraIssueFieldFragment } } } }"

        // Same name as the one after the query keyword in OPERATION_DOCUMENT.
        const val OPERATION_NAME: String = "AggJiraAndroidGetViewIssueByKey"
    }

    /**
     * Top of the parsed reply; jira is nullable, so callers must handle a reply where the server
     * returned no jira object at all.
     */
    data class Data(
        val jira: Jira?
    ) : Query.Data

    /**
     * One property per top-level selection under jira, in document order.
     * issueContainersByTypeByKey is requested for the four system container types REQUEST_PORTAL,
     * CONTENT, PRIMARY and SECONDARY. issueByKey looks the issue up by cloud id and key.
     * globalTimeTrackingSettings uses only the cloud id. Each property is nullable on its own, so
     * one section can be missing while the others are present.
     */
    data class Jira(
        val issueContainersByTypeByKey: IssueContainersByTypeByKey?,
        val issueByKey: IssueByKey?,
        val globalTimeTrackingSettings: GlobalTimeTrackingSettings?
    )

    /**
     * The JiraIssueFieldOrder fragment matches JiraIssueItemContainersResult but reads containers
     * only under the JiraIssueItemContainers condition. A result of another concrete type yields
     * only __typename, which is kept here so callers can tell the two cases apart.
     */
    data class IssueContainersByTypeByKey(
        val __typename: String,
        val jiraIssueFieldOrder: JiraIssueFieldOrder
    )

    /**
     * Wraps the JiraIssueWithFields fragment: issue id, key, archived flag, attachments and every
     * field as connection edges. Each field node is resolved through JiraIssueFieldFragment's type
     * conditions, so a field type not named there carries only its common fieldId, type and name.
     */
    data class IssueByKey(
        val __typename: String,
        val jiraIssueWithFields: JiraIssueWithFields
    )

    /**
     * Only the single flag is requested; it is nullable, so a null value means the server gave
     * none and the caller has to choose how to treat time tracking.
     */
    data class GlobalTimeTrackingSettings(
        val isJiraConfiguredTimeTrackingEnabled: Boolean?
    )
}
