/*
 * Defines a GraphQL query, run through the Apollo Kotlin runtime, that loads one Jira issue for
 * viewing by its ID. It also loads the container layout that orders the issue's fields and the
 * site-wide time-tracking setting. Apollo calls serializeVariables to write the two constructor
 * values into the request, then parses the response with the adapter from adapter() into Data,
 * whose Jira holds three independent nullable parts. id(), document() and name() identify the
 * operation to the server. rootField() gives the compiled selection tree that matches the same
 * document.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.AggJiraAndroidGetViewIssueByIdQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.AggJiraAndroidGetViewIssueByIdQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder
import com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields
import com.atlassian.android.jira.agql.graphql.selections.AggJiraAndroidGetViewIssueByIdQuerySelections
import java.io.IOException

/**
 * issueARI is bound twice in the document: as issueContainersByType's input issueId and as
 * issueById's id. cloudID is used only by globalTimeTrackingSettings. Both are declared ID! in the
 * document, so neither may be null. Because this is a data class, two queries with equal strings
 * compare equal.
 */
data class AggJiraAndroidGetViewIssueByIdQuery(
        val issueARI: String,
        val cloudID: String
) : Query<AggJiraAndroidGetViewIssueByIdQuery.Data> {
    /**
     * Constants shared by every instance, because the operation text does not depend on the
     * variable values.
     */
    companion object {
        /**
         * Returned by id() as the identifier for this exact document text. It is expected to stay
         * in step with OPERATION_DOCUMENT, so editing the document alone leaves the two describing
         * different queries.
         */
        const val OPERATION_ID: String =
                "46b6acc8b27c197dfff03df5770daa3439741cb2e715d1fa22fe59afabd022c6"

        /**
         * Matches the operation name written in OPERATION_DOCUMENT. name() returns its own copy of
         * this literal instead of this constant, so a rename has to touch both.
         */
        const val OPERATION_NAME: String = "AggJiraAndroidGetViewIssueById"

        /**
         * The query opts in to JiraIssueFieldsByIdOrAlias and asks for four fixed container types.
         * All fragments are appended after the query body. The \$ escapes keep Kotlin from
         * treating $issueARI and $cloudID as string templates. Aliases such as
         * selectedCascadingOption and selectedPriority rename fields so that differently typed
         * same-named fields do not clash in one selection. IssueFragment passes
         * ignoreMissingFields: true, so the server is asked to skip absent ids or aliases instead
         * of failing.
         */
        val OPERATION_DOCUMENT: String
            get() = "query AggJiraAndroidGetViewIssueById(\$issueARI: ID!, \$cloudID: ID!) { jira @optIn(to: [\"JiraIssueFieldsByIdOrAlias\"]) { issueContainersByType(input: { issueId: \$issueARI systemContainerTypes: [REQUEST_PORTAL,CONTENT,PRIMARY,SECONDARY] } ) { __typename ...JiraIssueFieldOrder } issueById(id: \$issueARI) { __typename ...JiraIssueWithFields } globalTimeTrackingSettings(cloudId: \$cloudID) { isJiraConfiguredTimeTrackingEnabled } } }  fragment JiraIssueFieldOrder on JiraIssueItemContainersResult { __typename ... on JiraIssueItemContainers { containers { containerType items { edges { node { __typename ... on JiraIssueItemFieldItem { fieldItemId } ... on JiraIssueItemPanelItem { panelItemId } ... on JiraIssueItemGroupContainer { groupContainerId name minimised items { edges { node { __typename ... on JiraIssueItemFieldItem { fieldItemId } ... on JiraIssueItemPanelItem { panelItemId } } } } } ... on JiraIssueItemTabContainer { tabContainerId name items { edges { node { __typename ... on JiraIssueItemFieldItem { fieldItemId } } } } } } } } } } }  fragment JiraUserFragment on User { accountId canonicalAccountId accountStatus name picture }  fragment JiraAttachmentFragment on JiraAttachment { attachmentId created author { __typename ...JiraUserFragment } fileName issue { issueId } }  fragment JiraAvatarFragment on JiraAvatar { xsmall small medium large }  fragment JiraIssueTypeFragment on JiraIssueType { issueTypeId name description avatar { __typename ...JiraAvatarFragment } hierarchy { level name } }  fragment JiraStatusCategoryFragment on JiraStatusCategory { statusCategoryId key name colorName }  fragment JiraStatusFragment on JiraStatus { statusId name description statusCategory { __typename ...JiraStatusCategoryFragment } }  fragment JiraPriorityFragment on JiraPriority { priorityId name iconUrl color }  fragment IssueFragment on JiraIssue { id issueId key fieldsByIdOrAlias(idsOrAliases: [\"summary\",\"issuetype\",\"status\",\"priority\"], ignoreMissingFields: true) { __typename id ... on JiraSingleLineTextField { text } ... on JiraIssueTypeField { issueType { __typename ...JiraIssueTypeFragment } } ... on JiraStatusField { status { __typename ...JiraStatusFragment } } ... on JiraPriorityField { priority { __typename ...JiraPriorityFragment } } } }  fragment JiraOptionFragment on JiraOption { optionId value isDisabled }  fragment JiraCascadingOptionFragment on JiraCascadingOption { parentOptionValue { __typename ...JiraOptionFragment } childOptionValue { __typename ...JiraOptionFragment } }  fragment JiraCmdbObjectFragment on JiraCmdbObject { objectGlobalId workspaceId objectId label }  fragment JiraComponentFragment on JiraComponent { componentId name description }  fragment JiraLabelFragment on JiraLabel { labelId name }  fragment JiraGroupFragment on JiraGroup { groupId name }  fragment JiraVersionFragment on JiraVersion { versionId name iconUrl status description startDate releaseDate }  fragment JiraEstimateFragment on JiraEstimate { timeInSeconds }  fragment JiraProjectFragment on JiraProject { key projectId name description avatar { __typename ...JiraAvatarFragment } projectType }  fragment JiraResolutionFragment on JiraResolution { resolutionId name description }  fragment JiraSprintFragment on JiraSprint { sprintId name state boardName startDate endDate }  fragment JiraMajorIncidentFragment on JiraServiceManagementMajorIncidentField { majorIncident isEditableInIssueView fieldConfig { isRequired } }  fragment JSMApprovalsFragment on JiraServiceManagementApprovalField { activeApproval { id name finalDecision canAnswerApproval configurations { approversConfigurations { fieldId fieldName type } condition { type value } } approvers { edges { node { approver { __typename ...JiraUserFragment } approverDecision } } } excludedApprovers { edges { node { __typename ...JiraUserFragment } } } approverPrincipals { edges { node { __typename ... on JiraServiceManagementUserApproverPrincipal { user { __typename ...JiraUserFragment } } ... on JiraServiceManagementGroupApproverPrincipal { groupId name memberCount approvedCount } } } } pendingApprovalCount } completedApprovalsConnection { edges { node { id name finalDecision completedDate createdDate approvers { edges { node { approver { __typename ...JiraUserFragment } approverDecision } } } status { statusId name categoryId } } } } isEditableInIssueView fieldConfig { isRequired } }  fragment JSMRespondersFragment on JiraServiceManagementRespondersField { respondersConnection { edges { node { __typename ... on JiraServiceManagementUserResponder { user { __typename ...JiraUserFragment } } ... on JiraServiceManagementTeamResponder { teamId teamName } } } } isEditableInIssueView fieldConfig { isRequired } }  fragment JiraIssueFieldFragment on JiraIssueField { __typename fieldId type name ... on JiraParentIssueField { parentIssue { __typename ...IssueFragment } } ... on JiraCascadingSelectField { selectedCascadingOption: cascadingOption { __typename ...JiraCascadingOptionFragment } } ... on JiraCheckboxesField { selectedOptions { edges { node { __typename ...JiraOptionFragment } } } } ... on JiraCMDBField { searchUrl isInsightAvailable cmdbFieldConfig { multiple } selectedCmdbObjectsConnection { edges { node { __typename ...JiraCmdbObjectFragment } } } } ... on JiraComponentsField { selectedComponentsConnection { edges { node { __typename ...JiraComponentFragment } } } } ... on JiraDatePickerField { date } ... on JiraDateTimePickerField { dateTime } ... on JiraFlagField { flag { isFlagged } } ... on JiraIssueTypeField { selectedIssueType: issueType { __typename ...JiraIssueTypeFragment } } ... on JiraLabelsField { type selectedLabelsConnection { edges { node { __typename ...JiraLabelFragment } } } } ... on JiraMultipleGroupPickerField { selectedGroupsConnection { edges { node { __typename ...JiraGroupFragment } } } isEditableInIssueView } ... on JiraMultipleSelectField { selectedOptions { edges { node { __typename ...JiraOptionFragment } } } } ... on JiraMultipleSelectUserPickerField { selectedUsersConnection { edges { node { __typename ...JiraUserFragment } } } isEditableInIssueView } ... on JiraMultipleVersionPickerField { selectedVersionsConnection { edges { node { __typename ...JiraVersionFragment } } } } ... on JiraNumberField { number isStoryPointField } ... on JiraOriginalTimeEstimateField { originalEstimate { __typename ...JiraEstimateFragment } } ... on JiraPeopleField { isMulti isEditableInIssueView selectedUsersConnection { edges { node { __typename ...JiraUserFragment } } } } ... on JiraPriorityField { selectedPriority: priority { __typename ...JiraPriorityFragment } } ... on JiraProjectField { project { __typename ...JiraProjectFragment } } ... on JiraRadioSelectField { selectedOption { __typename ...JiraOptionFragment } } ... on JiraResolutionField { selectedResolution: resolution { __typename ...JiraResolutionFragment } } ... on JiraRichTextField { renderer richText { adfValue { json } } } ... on JiraSingleGroupPickerField { selectedGroup { __typename ...JiraGroupFragment } } ... on JiraSingleLineTextField { text type } ... on JiraSingleSelectField { selectedFieldOption: fieldOption { __typename ...JiraOptionFragment } } ... on JiraSingleSelectUserPickerField { user { __typename ...JiraUserFragment } isEditableInIssueView } ... on JiraSingleVersionPickerField { selectedVersion: version { __typename ...JiraVersionFragment } } ... on JiraSprintField { selectedSprintsConnection { edges { node { __typename ...JiraSprintFragment } } } } ... on JiraStatusField { status { __typename ...JiraStatusFragment } } ... on JiraTimeTrackingField { originalEstimate { __typename ...JiraEstimateFragment } remainingEstimate { __typename ...JiraEstimateFragment } timeSpent { __typename ...JiraEstimateFragment } } ... on JiraUrlField { uri } ... on JiraServiceManagementMajorIncidentField { __typename ...JiraMajorIncidentFragment } ... on JiraServiceManagementApprovalField { __typename ...JSMApprovalsFragment } ... on JiraServiceManagementRespondersField { __typename ...JSMRespondersFragment } }  fragment JiraIssueWithFields on JiraIssue { issueId key isArchived attachments { edges { node { __typename ...JiraAttachmentFragment } } } fields { edges { node { __typename ...JiraIssueFieldFragment } } } }"
    }

    /**
     * Nullable, so a response with null for this flag still parses; callers must decide how to
     * treat null.
     */
    data class GlobalTimeTrackingSettings(
            val isJiraConfiguredTimeTrackingEnabled: Boolean?
    )

    /**
     * __typename carries the concrete result type. In the document, only the
     * JiraIssueItemContainers branch of JiraIssueFieldOrder selects containers, so for any other
     * concrete type the fragment holds little beyond its type name.
     */
    data class IssueContainersByType(
            val __typename: String,
            val jiraIssueFieldOrder: JiraIssueFieldOrder
    )

    /**
     * The fragment is read from the same JSON object as __typename. Its per-field data comes from
     * inline branches keyed by each field's concrete type.
     */
    data class IssueById(
            val __typename: String,
            val jiraIssueWithFields: JiraIssueWithFields
    )

    /**
     * Each part is nullable, so a null or failed sibling does not discard the others. For example,
     * a missing issue can still arrive alongside layout and time-tracking data.
     */
    data class Jira(
            val issueContainersByType: IssueContainersByType?,
            val issueById: IssueById?,
            val globalTimeTrackingSettings: GlobalTimeTrackingSettings?
    )

    /**
     * Root of the parsed response. jira is nullable, so callers must null-check before reaching
     * any of the three parts.
     */
    data class Data(
            val jira: Jira?
    ) : Query.Data

    /**
     * Returns the stored operation hash rather than computing it at runtime.
     */
    override fun id(): String {
        return OPERATION_ID
    }

    /**
     * Returns the full text, including all fragments, in the form expected by the operation hash.
     */
    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    /**
     * A literal equal to OPERATION_NAME rather than a reference to it.
     */
    override fun name(): String {
        return "AggJiraAndroidGetViewIssueById"
    }

    /**
     * The writer may throw IOException, which is passed through unchanged to the caller building
     * the request.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter,
                                    customScalarAdapters: CustomScalarAdapters) {
        // The generated variables adapter writes issueARI and cloudID, read from this instance, as
        // the request's variables object.
        AggJiraAndroidGetViewIssueByIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() turns the generated object adapter into an Adapter<Data> that reads one JSON object.
     * Any change to the document's selections must be matched by the response adapter, or parsing
     * will read the wrong keys.
     */
    override fun adapter(): Adapter<Data> {
        return AggJiraAndroidGetViewIssueByIdQuery_ResponseAdapter.Data.obj()
    }

    /**
     * Describes the response root as a field named data of the schema's Query type. Its selections
     * come from the generated __root tree, which mirrors OPERATION_DOCUMENT, so the two must
     * change together.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
                name = "data",
                type = com.atlassian.android.jira.agql.graphql.type.Query.type
        )
                .selections(selections = AggJiraAndroidGetViewIssueByIdQuerySelections.__root)
                .build()
    }
}
