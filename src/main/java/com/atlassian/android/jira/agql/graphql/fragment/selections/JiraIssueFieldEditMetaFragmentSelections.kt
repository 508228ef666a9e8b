/*
 * Describes, as a tree of Apollo CompiledSelection objects, which fields the issue-field
 * edit-metadata fragment selects, so the Apollo runtime can match response data and cache records
 * to the fragment's shape. Only __root is public. Each private list is a child selection set built
 * from lists declared above it, since the object initializes its properties top to bottom on first
 * access. Every issue field gets a few common fields, then inline fragments keyed on __typename
 * add per-type data such as options, versions, priorities, search URLs or transitions. Most nested
 * lists follow one path: connection, nullable edges list, nullable node, then __typename and a
 * spread of another fragment's root.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraCascadingOptions
import com.atlassian.android.jira.agql.graphql.type.JiraCascadingOptionsConnection
import com.atlassian.android.jira.agql.graphql.type.JiraCascadingOptionsEdge
import com.atlassian.android.jira.agql.graphql.type.JiraComponent
import com.atlassian.android.jira.agql.graphql.type.JiraComponentConnection
import com.atlassian.android.jira.agql.graphql.type.JiraComponentEdge
import com.atlassian.android.jira.agql.graphql.type.JiraIssueType
import com.atlassian.android.jira.agql.graphql.type.JiraIssueTypeConnection
import com.atlassian.android.jira.agql.graphql.type.JiraIssueTypeEdge
import com.atlassian.android.jira.agql.graphql.type.JiraOption
import com.atlassian.android.jira.agql.graphql.type.JiraOptionConnection
import com.atlassian.android.jira.agql.graphql.type.JiraOptionEdge
import com.atlassian.android.jira.agql.graphql.type.JiraPriority
import com.atlassian.android.jira.agql.graphql.type.JiraPriorityConnection
import com.atlassian.android.jira.agql.graphql.type.JiraPriorityEdge
import com.atlassian.android.jira.agql.graphql.type.JiraTransition
import com.atlassian.android.jira.agql.graphql.type.JiraTransitionConnection
import com.atlassian.android.jira.agql.graphql.type.JiraTransitionEdge
import com.atlassian.android.jira.agql.graphql.type.JiraVersion
import com.atlassian.android.jira.agql.graphql.type.JiraVersionConnection
import com.atlassian.android.jira.agql.graphql.type.JiraVersionEdge

/**
 * Has no functions and no mutable state: every property is a list fixed at initialization. To
 * change what the fragment selects, edit these lists, and keep each child list above the list that
 * uses it so the parent never reads an uninitialized property.
 */
object JiraIssueFieldEditMetaFragmentSelections {
    /**
     * Selection for each cascading-option node. __typename is fetched next to the spread so the
     * runtime can check the node's type against possibleTypes before applying the
     * JiraCascadingOptionsFragmentSelections root. A node of any other type yields only
     * __typename.
     */
    private val __node = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraCascadingOptions",
            possibleTypes = listOf("JiraCascadingOptions")
        ).selections(com.atlassian.android.jira.agql.graphql.fragment.selections.JiraCascadingOptionsFragmentSelections.__root
        ).build()
    )

    /**
     * The node field has no notNull, so an edge whose node is null is still a valid shape and
     * simply carries null instead of the __node selections.
     */
    private val __edges = listOf(
        CompiledField.Builder(
            name = "node",
            type = JiraCascadingOptions.type
        ).selections(__node
        ).build()
    )

    /**
     * Neither the edges list nor its elements are marked notNull, so an empty list, a null list
     * and null entries inside the list are all accepted for this connection.
     */
    private val __cascadingOptions = listOf(
        CompiledField.Builder(
            name = "edges",
            type = JiraCascadingOptionsEdge.type.list()
        ).selections(__edges
        ).build()
    )

    /**
     * Applies only when the top-level __typename is JiraCascadingSelectField. cascadingOptions is
     * itself nullable; when it is null, nothing below it is read.
     */
    private val __onJiraCascadingSelectField = listOf(
        CompiledField.Builder(
            name = "cascadingOptions",
            type = JiraCascadingOptionsConnection.type
        ).selections(__cascadingOptions
        ).build()
    )

    /**
     * Same shape as __node but spreads JiraOptionFragmentSelections. __node4, __node7 and __node8
     * repeat this content as separate lists, so editing one leaves the other option paths
     * unchanged.
     */
    private val __node1 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraOption",
            possibleTypes = listOf("JiraOption")
        ).selections(com.atlassian.android.jira.agql.graphql.fragment.selections.JiraOptionFragmentSelections.__root
        ).build()
    )

    /**
     * Wraps __node1 for the checkbox path; as elsewhere, a null node under an edge is allowed.
     */
    private val __edges1 = listOf(
        CompiledField.Builder(
            name = "node",
            type = JiraOption.type
        ).selections(__node1
        ).build()
    )

    /**
     * Edges of the checkbox options connection; both the list and its elements may be null or
     * empty.
     */
    private val __fieldOptions = listOf(
        CompiledField.Builder(
            name = "edges",
            type = JiraOptionEdge.type.list()
        ).selections(__edges1
        ).build()
    )

    /**
     * Selected only for JiraCheckboxesField: its nullable fieldOptions connection, walked down
     * through __fieldOptions, __edges1 and __node1 to JiraOption data.
     */
    private val __onJiraCheckboxesField = listOf(
        CompiledField.Builder(
            name = "fieldOptions",
            type = JiraOptionConnection.type
        ).selections(__fieldOptions
        ).build()
    )

    /**
     * Component node: __typename plus the JiraComponent spread, which applies only when the node's
     * typename is exactly JiraComponent, the single entry in possibleTypes.
     */
    private val __node2 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraComponent",
            possibleTypes = listOf("JiraComponent")
        ).selections(com.atlassian.android.jira.agql.graphql.fragment.selections.JiraComponentFragmentSelections.__root
        ).build()
    )

    /**
     * Nullable component node under each edge of the components connection.
     */
    private val __edges2 = listOf(
        CompiledField.Builder(
            name = "node",
            type = JiraComponent.type
        ).selections(__node2
        ).build()
    )

    /**
     * Edges of the components connection. Each edge holds at most one node, described by __edges2.
     */
    private val __components = listOf(
        CompiledField.Builder(
            name = "edges",
            type = JiraComponentEdge.type.list()
        ).selections(__edges2
        ).build()
    )

    /**
     * For JiraComponentsField only: the nullable components connection, read down through
     * __components, __edges2 and __node2.
     */
    private val __onJiraComponentsField = listOf(
        CompiledField.Builder(
            name = "components",
            type = JiraComponentConnection.type
        ).selections(__components
        ).build()
    )

    /**
     * Issue type node. The JiraIssueType spread is applied when __typename equals JiraIssueType;
     * otherwise only the typename is kept.
     */
    private val __node3 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraIssueType",
            possibleTypes = listOf("JiraIssueType")
        ).selections(com.atlassian.android.jira.agql.graphql.fragment.selections.JiraIssueTypeFragmentSelections.__root
        ).build()
    )

    /**
     * Nullable issue type node inside each edge.
     */
    private val __edges3 = listOf(
        CompiledField.Builder(
            name = "node",
            type = JiraIssueType.type
        ).selections(__node3
        ).build()
    )

    /**
     * Edges of the issue types connection; nullable list with nullable elements.
     */
    private val __issueTypes = listOf(
        CompiledField.Builder(
            name = "edges",
            type = JiraIssueTypeEdge.type.list()
        ).selections(__edges3
        ).build()
    )

    /**
     * For JiraIssueTypeField only: the issueTypes connection that leads to JiraIssueType nodes.
     */
    private val __onJiraIssueTypeField = listOf(
        CompiledField.Builder(
            name = "issueTypes",
            type = JiraIssueTypeConnection.type
        ).selections(__issueTypes
        ).build()
    )

    /**
     * The labels field adds only a nullable searchUrl string and has no options connection, unlike
     * the select-style fields.
     */
    private val __onJiraLabelsField = listOf(
        CompiledField.Builder(
            name = "searchUrl",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Same single nullable searchUrl as __onJiraLabelsField, kept as its own list for the multiple
     * group picker.
     */
    private val __onJiraMultipleGroupPickerField = listOf(
        CompiledField.Builder(
            name = "searchUrl",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Option node for the multiple-select path; its content matches __node1 but it is a distinct
     * list.
     */
    private val __node4 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraOption",
            possibleTypes = listOf("JiraOption")
        ).selections(com.atlassian.android.jira.agql.graphql.fragment.selections.JiraOptionFragmentSelections.__root
        ).build()
    )

    /**
     * Nullable option node under each multiple-select edge.
     */
    private val __edges4 = listOf(
        CompiledField.Builder(
            name = "node",
            type = JiraOption.type
        ).selections(__node4
        ).build()
    )

    /**
     * Edges of the multiple-select options connection.
     */
    private val __fieldOptions1 = listOf(
        CompiledField.Builder(
            name = "edges",
            type = JiraOptionEdge.type.list()
        ).selections(__edges4
        ).build()
    )

    /**
     * Multiple select fields get both the option connection and a nullable searchUrl. The two
     * entries are independent, so a response may fill either one, both or neither.
     */
    private val __onJiraMultipleSelectField = listOf(
        CompiledField.Builder(
            name = "fieldOptions",
            type = JiraOptionConnection.type
        ).selections(__fieldOptions1
        ).build(),
        CompiledField.Builder(
            name = "searchUrl",
            type = GraphQLString.type
        ).build()
    )

    /**
     * The multiple user picker adds just a nullable searchUrl, with no connection of users.
     */
    private val __onJiraMultipleSelectUserPickerField = listOf(
        CompiledField.Builder(
            name = "searchUrl",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Version node: __typename plus the JiraVersion spread. __node9 repeats this content for the
     * single version picker.
     */
    private val __node5 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraVersion",
            possibleTypes = listOf("JiraVersion")
        ).selections(com.atlassian.android.jira.agql.graphql.fragment.selections.JiraVersionFragmentSelections.__root
        ).build()
    )

    /**
     * Nullable version node under each edge of the multiple version picker.
     */
    private val __edges5 = listOf(
        CompiledField.Builder(
            name = "node",
            type = JiraVersion.type
        ).selections(__node5
        ).build()
    )

    /**
     * Edges of the versions connection; nullable list, nullable elements.
     */
    private val __versions = listOf(
        CompiledField.Builder(
            name = "edges",
            type = JiraVersionEdge.type.list()
        ).selections(__edges5
        ).build()
    )

    /**
     * For JiraMultipleVersionPickerField only: the versions connection leading through __versions,
     * __edges5 and __node5.
     */
    private val __onJiraMultipleVersionPickerField = listOf(
        CompiledField.Builder(
            name = "versions",
            type = JiraVersionConnection.type
        ).selections(__versions
        ).build()
    )

    /**
     * Priority node: the JiraPriority spread applies only when the node's typename is
     * JiraPriority.
     */
    private val __node6 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraPriority",
            possibleTypes = listOf("JiraPriority")
        ).selections(com.atlassian.android.jira.agql.graphql.fragment.selections.JiraPriorityFragmentSelections.__root
        ).build()
    )

    /**
     * Nullable priority node under each edge.
     */
    private val __edges6 = listOf(
        CompiledField.Builder(
            name = "node",
            type = JiraPriority.type
        ).selections(__node6
        ).build()
    )

    /**
     * Edges of the priorities connection.
     */
    private val __priorities = listOf(
        CompiledField.Builder(
            name = "edges",
            type = JiraPriorityEdge.type.list()
        ).selections(__edges6
        ).build()
    )

    /**
     * For JiraPriorityField only: the nullable priorities connection.
     */
    private val __onJiraPriorityField = listOf(
        CompiledField.Builder(
            name = "priorities",
            type = JiraPriorityConnection.type
        ).selections(__priorities
        ).build()
    )

    /**
     * Option node for the radio select path; same content as the other option nodes, held
     * separately.
     */
    private val __node7 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraOption",
            possibleTypes = listOf("JiraOption")
        ).selections(com.atlassian.android.jira.agql.graphql.fragment.selections.JiraOptionFragmentSelections.__root
        ).build()
    )

    /**
     * Nullable option node under each radio select edge.
     */
    private val __edges7 = listOf(
        CompiledField.Builder(
            name = "node",
            type = JiraOption.type
        ).selections(__node7
        ).build()
    )

    /**
     * Edges of the radio select options connection.
     */
    private val __fieldOptions2 = listOf(
        CompiledField.Builder(
            name = "edges",
            type = JiraOptionEdge.type.list()
        ).selections(__edges7
        ).build()
    )

    /**
     * Radio select fields get the option connection only; unlike single and multiple select they
     * have no searchUrl here.
     */
    private val __onJiraRadioSelectField = listOf(
        CompiledField.Builder(
            name = "fieldOptions",
            type = JiraOptionConnection.type
        ).selections(__fieldOptions2
        ).build()
    )

    /**
     * The single group picker adds just a nullable searchUrl.
     */
    private val __onJiraSingleGroupPickerField = listOf(
        CompiledField.Builder(
            name = "searchUrl",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Option node for the single-select path, matching __node1 in content.
     */
    private val __node8 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraOption",
            possibleTypes = listOf("JiraOption")
        ).selections(com.atlassian.android.jira.agql.graphql.fragment.selections.JiraOptionFragmentSelections.__root
        ).build()
    )

    /**
     * Nullable option node under each single-select edge.
     */
    private val __edges8 = listOf(
        CompiledField.Builder(
            name = "node",
            type = JiraOption.type
        ).selections(__node8
        ).build()
    )

    /**
     * Edges of the single-select options connection.
     */
    private val __fieldOptions3 = listOf(
        CompiledField.Builder(
            name = "edges",
            type = JiraOptionEdge.type.list()
        ).selections(__edges8
        ).build()
    )

    /**
     * Single select mirrors multiple select: an option connection plus an independent nullable
     * searchUrl.
     */
    private val __onJiraSingleSelectField = listOf(
        CompiledField.Builder(
            name = "fieldOptions",
            type = JiraOptionConnection.type
        ).selections(__fieldOptions3
        ).build(),
        CompiledField.Builder(
            name = "searchUrl",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Version node for the single version picker, same content as __node5.
     */
    private val __node9 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraVersion",
            possibleTypes = listOf("JiraVersion")
        ).selections(com.atlassian.android.jira.agql.graphql.fragment.selections.JiraVersionFragmentSelections.__root
        ).build()
    )

    /**
     * Nullable version node under each single version picker edge.
     */
    private val __edges9 = listOf(
        CompiledField.Builder(
            name = "node",
            type = JiraVersion.type
        ).selections(__node9
        ).build()
    )

    /**
     * Edges of the single version picker's versions connection.
     */
    private val __versions1 = listOf(
        CompiledField.Builder(
            name = "edges",
            type = JiraVersionEdge.type.list()
        ).selections(__edges9
        ).build()
    )

    /**
     * For JiraSingleVersionPickerField only: the versions connection ending in __node9.
     */
    private val __onJiraSingleVersionPickerField = listOf(
        CompiledField.Builder(
            name = "versions",
            type = JiraVersionConnection.type
        ).selections(__versions1
        ).build()
    )

    /**
     * Holds __typename and a JiraIssueFieldConfiguration spread whose possibleTypes include
     * JiraTimeTrackingField. For a time-tracking field, the JiraIssueConfigurationSelections root
     * therefore matches both here and at the top level. The long list is the set of concrete
     * typenames that count as JiraIssueFieldConfiguration.
     */
    private val __onJiraTimeTrackingField = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraIssueFieldConfiguration",
            possibleTypes = listOf(
                "JiraAffectedServicesField",
                "JiraAssetField",
                "JiraAtlassianTeamField",
                "JiraAttachmentsField",
                "JiraBooleanField",
                "JiraCMDBField",
                "JiraCascadingSelectField",
                "JiraCheckboxesField",
                "JiraColorField",
                "JiraComponentsField",
                "JiraConfluenceRemoteIssueLinksField",
                "JiraConnectDateTimeField",
                "JiraConnectMultipleSelectField",
                "JiraConnectNumberField",
                "JiraConnectReadOnlyField",
                "JiraConnectRichTextField",
                "JiraConnectSingleSelectField",
                "JiraConnectTextField",
                "JiraCustomerServiceOrganizationField",
                "JiraDataClassificationField",
                "JiraDatePickerField",
                "JiraDateTimePickerField",
                "JiraDurationField",
                "JiraEpicLinkField",
                "JiraFallbackField",
                "JiraFlagField",
                "JiraForgeDateField",
                "JiraForgeDatetimeField",
                "JiraForgeGroupField",
                "JiraForgeGroupsField",
                "JiraForgeNumberField",
                "JiraForgeObjectField",
                "JiraForgeStringField",
                "JiraForgeStringsField",
                "JiraForgeUserField",
                "JiraForgeUsersField",
                "JiraGenericIssueField",
                "JiraGoalsField",
                "JiraIssueLinkField",
                "JiraIssueRestrictionField",
                "JiraIssueTypeField",
                "JiraLabelsField",
                "JiraMultipleGroupPickerField",
                "JiraMultipleSelectField",
                "JiraMultipleSelectUserPickerField",
                "JiraMultipleVersionPickerField",
                "JiraNumberField",
                "JiraOriginalTimeEstimateField",
                "JiraParentIssueField",
                "JiraPeopleField",
                "JiraPriorityField",
                "JiraProformaFormsField",
                "JiraProjectField",
                "JiraRadioSelectField",
                "JiraRemainingTimeEstimateField",
                "JiraResolutionField",
                "JiraRichTextField",
                "JiraSecurityLevelField",
                "JiraServiceManagementApprovalField",
                "JiraServiceManagementDateTimeField",
                "JiraServiceManagementEntitlementField",
                "JiraServiceManagementIncidentLinkingField",
                "JiraServiceManagementMajorIncidentField",
                "JiraServiceManagementMultipleSelectUserPickerField",
                "JiraServiceManagementOrganizationField",
                "JiraServiceManagementPeopleField",
                "JiraServiceManagementRequestFeedbackField",
                "JiraServiceManagementRequestLanguageField",
                "JiraServiceManagementRequestTypeField",
                "JiraServiceManagementRespondersField",
                "JiraServiceManagementSentimentField",
                "JiraSingleGroupPickerField",
                "JiraSingleLineTextField",
                "JiraSingleSelectField",
                "JiraSingleSelectUserPickerField",
                "JiraSingleVersionPickerField",
                "JiraSprintField",
                "JiraStatusCategoryField",
                "JiraStatusField",
                "JiraSubtasksField",
                "JiraTeamField",
                "JiraTeamViewField",
                "JiraTimeTrackingField",
                "JiraUrlField",
                "JiraVotesField",
                "JiraWatchesField",
                "JiraWorkCategoryField",
                "JiraWorkLogField"
            )
        ).selections(JiraIssueConfigurationSelections.__root
        ).build()
    )

    /**
     * The service management responders field adds only a nullable searchUrl.
     */
    private val __onJiraServiceManagementRespondersField = listOf(
        CompiledField.Builder(
            name = "searchUrl",
            type = GraphQLString.type
        ).build()
    )

    /**
     * The affected services field adds only a nullable searchUrl.
     */
    private val __onJiraAffectedServicesField = listOf(
        CompiledField.Builder(
            name = "searchUrl",
            type = GraphQLString.type
        ).build()
    )

    /**
     * The service management organization field adds only a nullable searchUrl.
     */
    private val __onJiraServiceManagementOrganizationField = listOf(
        CompiledField.Builder(
            name = "searchUrl",
            type = GraphQLString.type
        ).build()
    )

    /**
     * The CMDB field adds only a nullable searchUrl.
     */
    private val __onJiraCMDBField = listOf(
        CompiledField.Builder(
            name = "searchUrl",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Transition node: __typename plus the JiraTransition spread, applied when the typename is
     * JiraTransition.
     */
    private val __node10 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraTransition",
            possibleTypes = listOf("JiraTransition")
        ).selections(com.atlassian.android.jira.agql.graphql.fragment.selections.JiraTransitionFragmentSelections.__root
        ).build()
    )

    /**
     * Nullable transition node under each edge.
     */
    private val __edges10 = listOf(
        CompiledField.Builder(
            name = "node",
            type = JiraTransition.type
        ).selections(__node10
        ).build()
    )

    /**
     * Body of the inline fragment on JiraTransitionConnection: its edges list, read only after the
     * typename check in __transitions passes.
     */
    private val __onJiraTransitionConnection = listOf(
        CompiledField.Builder(
            name = "edges",
            type = JiraTransitionEdge.type.list()
        ).selections(__edges10
        ).build()
    )

    /**
     * Unlike the other connections, transitions requests its own __typename and reaches edges
     * through an inline fragment whose only possible type is JiraTransitionConnection. Edges are
     * therefore read only when the returned typename is exactly that.
     */
    private val __transitions = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraTransitionConnection",
            possibleTypes = listOf("JiraTransitionConnection")
        ).selections(__onJiraTransitionConnection
        ).build()
    )

    /**
     * For JiraStatusField: transitions with both include flags fixed to the literal false. Because
     * these are constants rather than variables, every use of this fragment sends the same two
     * arguments. Apollo's normalized cache also takes field arguments into account when naming a
     * cached field, so this entry is tied to these values.
     */
    private val __onJiraStatusField = listOf(
        CompiledField.Builder(
            name = "transitions",
            type = JiraTransitionConnection.type
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "includeRemoteOnlyTransitions",
                value = false
            ).build(),
            CompiledArgument.Builder(
                name = "includeUnavailableTransitions",
                value = false
            ).build()
        )).selections(__transitions
        ).build()
    )

    /**
     * Public entry point, typed as List<CompiledSelection> because it mixes plain fields and
     * inline fragments. Every matched object gets __typename, the non-null fieldId and the
     * nullable isEditableInIssueView, plus the configuration spread when its typename is listed.
     * After that, at most one per-type fragment applies, since each names a distinct type. For
     * example, JiraPriorityField gets the configuration spread and priorities, while JiraUrlField
     * gets only the three fields and the configuration spread.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "fieldId",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "isEditableInIssueView",
            type = GraphQLBoolean.type
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraIssueFieldConfiguration",
            possibleTypes = listOf(
                "JiraAffectedServicesField",
                "JiraAssetField",
                "JiraAtlassianTeamField",
                "JiraAttachmentsField",
                "JiraBooleanField",
                "JiraCMDBField",
                "JiraCascadingSelectField",
                "JiraCheckboxesField",
                "JiraColorField",
                "JiraComponentsField",
                "JiraConfluenceRemoteIssueLinksField",
                "JiraConnectDateTimeField",
                "JiraConnectMultipleSelectField",
                "JiraConnectNumberField",
                "JiraConnectReadOnlyField",
                "JiraConnectRichTextField",
                "JiraConnectSingleSelectField",
                "JiraConnectTextField",
                "JiraCustomerServiceOrganizationField",
                "JiraDataClassificationField",
                "JiraDatePickerField",
                "JiraDateTimePickerField",
                "JiraDurationField",
                "JiraEpicLinkField",
                "JiraFallbackField",
                "JiraFlagField",
                "JiraForgeDateField",
                "JiraForgeDatetimeField",
                "JiraForgeGroupField",
                "JiraForgeGroupsField",
                "JiraForgeNumberField",
                "JiraForgeObjectField",
                "JiraForgeStringField",
                "JiraForgeStringsField",
                "JiraForgeUserField",
                "JiraForgeUsersField",
                "JiraGenericIssueField",
                "JiraGoalsField",
                "JiraIssueLinkField",
                "JiraIssueRestrictionField",
                "JiraIssueTypeField",
                "JiraLabelsField",
                "JiraMultipleGroupPickerField",
                "JiraMultipleSelectField",
                "JiraMultipleSelectUserPickerField",
                "JiraMultipleVersionPickerField",
                "JiraNumberField",
                "JiraOriginalTimeEstimateField",
                "JiraParentIssueField",
                "JiraPeopleField",
                "JiraPriorityField",
                "JiraProformaFormsField",
                "JiraProjectField",
                "JiraRadioSelectField",
                "JiraRemainingTimeEstimateField",
                "JiraResolutionField",
                "JiraRichTextField",
                "JiraSecurityLevelField",
                "JiraServiceManagementApprovalField",
                "JiraServiceManagementDateTimeField",
                "JiraServiceManagementEntitlementField",
                "JiraServiceManagementIncidentLinkingField",
                "JiraServiceManagementMajorIncidentField",
                "JiraServiceManagementMultipleSelectUserPickerField",
                "JiraServiceManagementOrganizationField",
                "JiraServiceManagementPeopleField",
                "JiraServiceManagementRequestFeedbackField",
                "JiraServiceManagementRequestLanguageField",
                "JiraServiceManagementRequestTypeField",
                "JiraServiceManagementRespondersField",
                "JiraServiceManagementSentimentField",
                "JiraSingleGroupPickerField",
                "JiraSingleLineTextField",
                "JiraSingleSelectField",
                "JiraSingleSelectUserPickerField",
                "JiraSingleVersionPickerField",
                "JiraSprintField",
                "JiraStatusCategoryField",
                "JiraStatusField",
                "JiraSubtasksField",
                "JiraTeamField",
                "JiraTeamViewField",
                "JiraTimeTrackingField",
                "JiraUrlField",
                "JiraVotesField",
                "JiraWatchesField",
                "JiraWorkCategoryField",
                "JiraWorkLogField"
            )
        ).selections(com.atlassian.android.jira.agql.graphql.fragment.selections.JiraIssueConfigurationSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraCascadingSelectField",
            possibleTypes = listOf("JiraCascadingSelectField")
        ).selections(__onJiraCascadingSelectField
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraCheckboxesField",
            possibleTypes = listOf("JiraCheckboxesField")
        ).selections(__onJiraCheckboxesField
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraComponentsField",
            possibleTypes = listOf("JiraComponentsField")
        ).selections(__onJiraComponentsField
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraIssueTypeField",
            possibleTypes = listOf("JiraIssueTypeField")
        ).selections(__onJiraIssueTypeField
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraLabelsField",
            possibleTypes = listOf("JiraLabelsField")
        ).selections(__onJiraLabelsField
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraMultipleGroupPickerField",
            possibleTypes = listOf("JiraMultipleGroupPickerField")
        ).selections(__onJiraMultipleGroupPickerField
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraMultipleSelectField",
            possibleTypes = listOf("JiraMultipleSelectField")
        ).selections(__onJiraMultipleSelectField
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraMultipleSelectUserPickerField",
            possibleTypes = listOf("JiraMultipleSelectUserPickerField")
        ).selections(__onJiraMultipleSelectUserPickerField
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraMultipleVersionPickerField",
            possibleTypes = listOf("JiraMultipleVersionPickerField")
        ).selections(__onJiraMultipleVersionPickerField
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraPriorityField",
            possibleTypes = listOf("JiraPriorityField")
        ).selections(__onJiraPriorityField
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraRadioSelectField",
            possibleTypes = listOf("JiraRadioSelectField")
        ).selections(__onJiraRadioSelectField
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraSingleGroupPickerField",
            possibleTypes = listOf("JiraSingleGroupPickerField")
        ).selections(__onJiraSingleGroupPickerField
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraSingleSelectField",
            possibleTypes = listOf("JiraSingleSelectField")
        ).selections(__onJiraSingleSelectField
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraSingleVersionPickerField",
            possibleTypes = listOf("JiraSingleVersionPickerField")
        ).selections(__onJiraSingleVersionPickerField
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraTimeTrackingField",
            possibleTypes = listOf("JiraTimeTrackingField")
        ).selections(__onJiraTimeTrackingField
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraServiceManagementRespondersField",
            possibleTypes = listOf("JiraServiceManagementRespondersField")
        ).selections(__onJiraServiceManagementRespondersField
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraAffectedServicesField",
            possibleTypes = listOf("JiraAffectedServicesField")
        ).selections(__onJiraAffectedServicesField
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraServiceManagementOrganizationField",
            possibleTypes = listOf("JiraServiceManagementOrganizationField")
        ).selections(__onJiraServiceManagementOrganizationField
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraCMDBField",
            possibleTypes = listOf("JiraCMDBField")
        ).selections(__onJiraCMDBField
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "JiraStatusField",
            possibleTypes = listOf("JiraStatusField")
        ).selections(__onJiraStatusField
        ).build()
    )
}
