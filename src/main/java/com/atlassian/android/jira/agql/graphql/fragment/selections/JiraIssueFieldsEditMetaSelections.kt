/*
 * Builds a fixed tree of Apollo compiled selections for reading a fields connection: fields, then
 * edges, then each node. Each node selects its __typename together with a fragment spread on
 * JiraIssueField, whose body comes from JiraIssueFieldEditMetaFragmentSelections. The lists are
 * built leaf first, and each parent passes its child list to selections(), so the public __root is
 * the only entry point and the private lists are its subtrees. Object properties initialize in
 * declaration order, so a parent must stay below the list it references.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.atlassian.android.jira.core.graphql.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraIssueField
import com.atlassian.android.jira.agql.graphql.type.JiraIssueFieldConnection
import com.atlassian.android.jira.agql.graphql.type.JiraIssueFieldEdge

/**
 * Holds only lists that are created once, when the object is first accessed; the referenced
 * fragment object's __root is read at that moment, so that object initializes first.
 */
public object JiraIssueFieldsEditMetaSelections {
  /**
   * Selections applied to each edge's node. The non-null __typename is selected next to the spread
   * so the concrete type is known when the fragment is matched: a node whose __typename is
   * "JiraLabelsField" appears in possibleTypes and receives the fragment's selections, while a
   * type absent from the list gets only __typename.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition ="JiraIssueField",
      possibleTypes = listOf("JiraAffectedServicesField", "JiraAssetField",
          "JiraAtlassianTeamField", "JiraAttachmentsField", "JiraBooleanField", "JiraCMDBField",
          "JiraCascadingSelectField", "JiraCheckboxesField", "JiraColorField",
          "JiraComponentsField", "JiraConfluenceRemoteIssueLinksField", "JiraConnectDateTimeField",
          "JiraConnectMultipleSelectField", "JiraConnectNumberField", "JiraConnectReadOnlyField",
          "JiraConnectRichTextField", "JiraConnectSingleSelectField", "JiraConnectTextField",
          "JiraCustomerServiceOrganizationField", "JiraDataClassificationField",
          "JiraDatePickerField", "JiraDateTimePickerField", "JiraDevSummaryField",
          "JiraDurationField", "JiraEpicLinkField", "JiraFallbackField", "JiraFlagField",
          "JiraForgeDateField", "JiraForgeDatetimeField", "JiraForgeGroupField",
          "JiraForgeGroupsField", "JiraForgeNumberField", "JiraForgeObjectField",
          "JiraForgeStringField", "JiraForgeStringsField", "JiraForgeUserField",
          "JiraForgeUsersField", "JiraGenericIssueField", "JiraGoalsField", "JiraIssueLinkField",
          "JiraIssueRestrictionField", "JiraIssueTypeField", "JiraLabelsField",
          "JiraMultipleGroupPickerField", "JiraMultipleSelectField",
          "JiraMultipleSelectUserPickerField", "JiraMultipleVersionPickerField", "JiraNumberField",
          "JiraOriginalTimeEstimateField", "JiraParentIssueField", "JiraPeopleField",
          "JiraPriorityField", "JiraProformaFormsField", "JiraProjectField", "JiraRadioSelectField",
          "JiraRemainingTimeEstimateField", "JiraResolutionField",
          "JiraRichTextField", "JiraSecurityLevelField", "JiraServiceManagementApprovalField",
          "JiraServiceManagementDateTimeField", "JiraServiceManagementEntitlementField",
          "JiraServiceManagementIncidentLinkingField",
          "JiraServiceManagementMajorIncidentField",
          "JiraServiceManagementMultipleSelectUserPickerField",
          "JiraServiceManagementOrganizationField", "JiraServiceManagementPeopleField",
          "JiraServiceManagementRequestFeedbackField",
          "JiraServiceManagementRequestLanguageField",
          "JiraServiceManagementRequestTypeField",
          "JiraServiceManagementRespondersField", "JiraServiceManagementSentimentField",
          "JiraSingleGroupPickerField", "JiraSingleLineTextField", "JiraSingleSelectField",
          "JiraSingleSelectUserPickerField", "JiraSingleVersionPickerField", "JiraSprintField",
          "JiraStatusCategoryField", "JiraStatusField", "JiraSubtasksField", "JiraTeamField",
          "JiraTeamViewField", "JiraTimeTrackingField", "JiraUrlField", "JiraVotesField",
          "JiraWatchesField", "JiraWorkCategoryField", "JiraWorkLogField")
    ).selections(JiraIssueFieldEditMetaFragmentSelections.__root).build()
  )

  /**
   * Each edge selects one nullable node of type JiraIssueField, whose contents are the __node list
   * above.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = JiraIssueField.type
    )
    .selections(__node)
    .build()
  )

  /**
   * The edge type is wrapped by CompiledGraphQL._list_2, and only node is selected on each edge,
   * so nothing else on the edge is requested.
   */
  private val __fields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = CompiledGraphQL._list_2(JiraIssueFieldEdge.type)
    )
    .selections(__edges)
    .build()
  )

  /**
   * Public root used by whatever embeds this fragment: a single nullable fields connection of type
   * JiraIssueFieldConnection, selected without arguments.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fields",
      type = JiraIssueFieldConnection.type
    )
    .selections(__fields)
    .build()
  )
}
