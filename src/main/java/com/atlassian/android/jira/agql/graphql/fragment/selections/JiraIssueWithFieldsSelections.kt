/*
 * Declares the selections for an issue together with its attachments and its fields. Two parallel
 * connection trees hang off __root. The first is attachments, then edges, then a node that spreads
 * JiraAttachmentFragmentSelections. The second is fields, then edges, then a node that spreads
 * JiraIssueFieldFragmentSelections. Both trees are built leaf first, and the numeric suffixes on
 * __node1 and __edges1 only keep the second tree's names apart from the first's. Property
 * initializers run top to bottom, so moving __root above the lists it uses would hand it values
 * that are not yet set.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.atlassian.android.jira.core.graphql.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraAttachment
import com.atlassian.android.jira.agql.graphql.type.JiraAttachmentConnection
import com.atlassian.android.jira.agql.graphql.type.JiraAttachmentEdge
import com.atlassian.android.jira.agql.graphql.type.JiraIssueField
import com.atlassian.android.jira.agql.graphql.type.JiraIssueFieldConnection
import com.atlassian.android.jira.agql.graphql.type.JiraIssueFieldEdge

/**
 * The fields branch has the same shape and possibleTypes as JiraIssueFieldsEditMetaSelections, but
 * it spreads JiraIssueFieldFragmentSelections instead of the edit-meta fragment, so the two trees
 * are not interchangeable.
 */
public object JiraIssueWithFieldsSelections {
  /**
   * Attachment node selections. The spread targets JiraAttachment with two concrete types: a node
   * whose __typename is "JiraPlatformAttachment" or "JiraServiceManagementAttachment" gets the
   * attachment fragment's fields, and any other value yields __typename alone.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition ="JiraAttachment",
      possibleTypes = listOf("JiraPlatformAttachment", "JiraServiceManagementAttachment")
    ).selections(JiraAttachmentFragmentSelections.__root).build()
  )

  /**
   * Each attachment edge carries one nullable node of type JiraAttachment.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = JiraAttachment.type
    )
    .selections(__node)
    .build()
  )

  /**
   * The attachments connection asks only for edges; nothing else on the connection is selected.
   */
  private val __attachments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = CompiledGraphQL._list_2(JiraAttachmentEdge.type)
    )
    .selections(__edges)
    .build()
  )

  /**
   * Issue field node selections: __typename plus a spread on JiraIssueField. A node typed
   * "JiraSprintField" appears in possibleTypes and is read with the field fragment, while a
   * concrete type missing from this list is left with only __typename.
   */
  private val __node1: List<CompiledSelection> = listOf(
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
    ).selections(JiraIssueFieldFragmentSelections.__root).build()
  )

  /**
   * Field edges select a nullable node typed JiraIssueField, using __node1 rather than the
   * attachment __node.
   */
  private val __edges1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = JiraIssueField.type
    )
    .selections(__node1)
    .build()
  )

  /**
   * Wraps the field edge type with CompiledGraphQL._list_2, as the attachments branch does, and
   * selects only node on each edge.
   */
  private val __fields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = CompiledGraphQL._list_2(JiraIssueFieldEdge.type)
    )
    .selections(__edges1)
    .build()
  )

  /**
   * Public entry point: issueId and key are non-null, isArchived may be null, and both connections
   * are selected without arguments.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "issueId",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    )
    .build(),
    CompiledField.Builder(
      name = "key",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    )
    .build(),
    CompiledField.Builder(
      name = "isArchived",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "attachments",
      type = JiraAttachmentConnection.type
    )
    .selections(__attachments)
    .build(),
    CompiledField.Builder(
      name = "fields",
      type = JiraIssueFieldConnection.type
    )
    .selections(__fields)
    .build()
  )
}
