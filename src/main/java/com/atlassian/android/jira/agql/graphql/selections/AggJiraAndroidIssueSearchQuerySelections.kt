/*
 * Describes, as an Apollo compiled selection tree, the fields an issue search query reads: jira,
 * then one page of issueSearchStable results with page info, a total count and one edge per issue.
 * Each issue node brings its id, key, archive flag, attachments and the fields named by the
 * fieldIDs variable. When the withChildren variable is true, it also reads a probe of at most one
 * child issue. Each val is a nested selection set handed to its parent field through selections(),
 * and __root is the only public entry. Kotlin initializes object properties top to bottom, so
 * every set is declared above the set that uses it.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.fragment.selections.JiraAttachmentFragmentSelections
import com.atlassian.android.jira.agql.graphql.fragment.selections.JiraIssueFieldEditMetaFragmentSelections
import com.atlassian.android.jira.agql.graphql.fragment.selections.JiraIssueFieldFragmentSelections
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLInt
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraAttachment
import com.atlassian.android.jira.agql.graphql.type.JiraAttachmentConnection
import com.atlassian.android.jira.agql.graphql.type.JiraAttachmentEdge
import com.atlassian.android.jira.agql.graphql.type.JiraChildIssues
import com.atlassian.android.jira.agql.graphql.type.JiraIssue
import com.atlassian.android.jira.agql.graphql.type.JiraIssueConnection
import com.atlassian.android.jira.agql.graphql.type.JiraIssueEdge
import com.atlassian.android.jira.agql.graphql.type.JiraIssueField
import com.atlassian.android.jira.agql.graphql.type.JiraQuery
import com.atlassian.android.jira.agql.graphql.type.PageInfo

object AggJiraAndroidIssueSearchQuerySelections {
  /**
   * Paging state of the result connection: hasNextPage is non-null, while endCursor may be null.
   * endCursor is the cursor a following page would send back in the after variable.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build(),

    CompiledField.Builder(
      name = "endCursor",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Reads only issueId of a child issue, unlike __node for the searched issue, which reads many
   * fields.
   */
  private val __node1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "issueId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each child edge's node is a nullable JiraIssue, so a null node carries no issueId.
   */
  private val __edges1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = JiraIssue.type
    ).selections(__node1).build()
  )

  /**
   * Used only inside the JiraIssueConnection fragment below; edges is a nullable list whose
   * elements may also be null.
   */
  private val __onJiraIssueConnection1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = JiraIssueEdge.type.list()
    ).selections(__edges1).build()
  )

  /**
   * __typename is read so the response can be matched against the fragment's possibleTypes. The
   * edges are read only when the issues value is a JiraIssueConnection; for any other typename,
   * only __typename is kept.
   */
  private val __issues: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),

    CompiledFragment.Builder(
      typeCondition = "JiraIssueConnection",
      possibleTypes = listOf("JiraIssueConnection")
    ).selections(__onJiraIssueConnection1).build()
  )

  /**
   * Child issues are read through the issues connection with the literal argument first = 1, so a
   * response holds at most one child edge whatever the real number of children.
   */
  private val __onJiraChildIssuesWithinLimit: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "issues",
      type = JiraIssueConnection.type
    ).arguments(
      listOf(
        CompiledArgument.Builder("first", 1).build()
      )
    ).selections(__issues).build()
  )

  /**
   * childIssues is abstract, and only a JiraChildIssuesWithinLimit value gets the issues
   * connection; for any other concrete type, the response keeps only __typename.
   */
  private val __childIssues: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),

    CompiledFragment.Builder(
      typeCondition = "JiraChildIssuesWithinLimit",
      possibleTypes = listOf("JiraChildIssuesWithinLimit")
    ).selections(__onJiraChildIssuesWithinLimit).build()
  )

  /**
   * Attachment nodes are matched on __typename. For JiraPlatformAttachment or
   * JiraServiceManagementAttachment, the shared JiraAttachmentFragmentSelections set is applied;
   * any other typename yields only __typename.
   */
  private val __node2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),

    CompiledFragment.Builder(
      typeCondition = "JiraAttachment",
      possibleTypes = listOf("JiraPlatformAttachment", "JiraServiceManagementAttachment")
    ).selections(JiraAttachmentFragmentSelections.__root).build()
  )

  /**
   * Each attachment edge's node is nullable.
   */
  private val __edges2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = JiraAttachment.type
    ).selections(__node2).build()
  )

  /**
   * attachments is read without arguments, and no pageInfo is selected here, unlike the outer
   * search, so only the edges returned in this one response are read.
   */
  private val __attachments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = JiraAttachmentEdge.type.list()
    ).selections(__edges2).build()
  )

  /**
   * Two fragments with the same typeCondition and identical possibleTypes lists are merged onto
   * each field value: one adds the JiraIssueFieldFragmentSelections fields, the other the
   * edit-meta fields. A concrete field type gets a fragment's fields only if its name is in that
   * fragment's list. A type added to one list but not the other would get only one of the two
   * sets, and a type in neither list gets only __typename.
   */
  private val __fieldsByIdOrAlias: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),

    CompiledFragment.Builder(
      typeCondition = "JiraIssueField",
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
        "JiraDevSummaryField",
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
    ).selections(JiraIssueFieldFragmentSelections.__root).build(),

    CompiledFragment.Builder(
      typeCondition = "JiraIssueField",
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
        "JiraDevSummaryField",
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
    ).selections(JiraIssueFieldEditMetaFragmentSelections.__root).build()
  )

  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "childIssues",
      type = JiraChildIssues.type
    ).condition(
      listOf(
        CompiledCondition(
          "withChildren", false
        )
      )
    ).selections(__childIssues).build(),

    CompiledField.Builder(
      name = "issueId",
      type = GraphQLString.type.notNull()
    ).build(),

    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build(),

    CompiledField.Builder(
      name = "isArchived",
      type = GraphQLBoolean.type
    ).build(),

    CompiledField.Builder(
      name = "attachments",
      type = JiraAttachmentConnection.type
    ).selections(__attachments).build(),

    CompiledField.Builder(
      name = "fieldsByIdOrAlias",
      type = JiraIssueField.type.list()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          "idsOrAliases", CompiledVariable("fieldIDs")
        ).build(),
        CompiledArgument.Builder(
          "ignoreMissingFields", true
        ).build()
      )
    ).selections(__fieldsByIdOrAlias).build()
  )

  /**
   * An edge pairs a non-null cursor with a nullable issue node, so each issue has its own position
   * besides the page-level endCursor.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    ).build(),

    CompiledField.Builder(
      name = "node",
      type = JiraIssue.type
    ).selections(__node).build()
  )

  /**
   * Fields read when the search result is a JiraIssueConnection: pageInfo is non-null, totalCount
   * is a nullable Int, and edges is a nullable list of nullable edges.
   */
  private val __onJiraIssueConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(__pageInfo).build(),

    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    ).build(),

    CompiledField.Builder(
      name = "edges",
      type = JiraIssueEdge.type.list()
    ).selections(__edges).build()
  )

  /**
   * issueSearchStable is read with __typename so that the connection fields apply only when the
   * result's typename is JiraIssueConnection.
   */
  private val __issueSearchStable: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),

    CompiledFragment.Builder(
      typeCondition = "JiraIssueConnection",
      possibleTypes = listOf("JiraIssueConnection")
    ).selections(__onJiraIssueConnection).build()
  )

  /**
   * All four search arguments come from operation variables: after from after, cloudId from
   * cloudID, first from pageSize and issueSearchInput from issueSearchInput. For cloudId and
   * first, the variable names differ from the argument names, so each name on the right must match
   * the operation's declared variable, not the schema argument.
   */
  private val __jira: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "issueSearchStable",
      type = JiraIssueConnection.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          "after", CompiledVariable("after")
        ).build(),
        CompiledArgument.Builder(
          "cloudId", CompiledVariable("cloudID")
        ).build(),
        CompiledArgument.Builder(
          "first", CompiledVariable("pageSize")
        ).build(),
        CompiledArgument.Builder(
          "issueSearchInput", CompiledVariable("issueSearchInput")
        ).build()
      )
    ).selections(__issueSearchStable).build()
  )

  /**
   * The one public set, the top-level jira field of type JiraQuery, under which the whole tree
   * hangs; it is declared last because it references __jira.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jira",
      type = JiraQuery.type
    ).selections(__jira).build()
  )
}
