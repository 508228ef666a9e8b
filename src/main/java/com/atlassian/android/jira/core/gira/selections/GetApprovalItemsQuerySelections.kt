/*
 * Describes, as a tree of Apollo compiled selections, what a paged issue-search query asks for and
 * how its response is shaped. Under jira, an issue search aliased to list returns page info, a
 * total count and issue edges. Each issue returns a chosen set of fields, narrowed by type to
 * text, status, issue type or service-management approval data. Each private list is one nesting
 * level and is attached to its parent through selections(), so the lists are declared leaves first
 * and only __root is exposed.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.atlassian.android.jira.core.graphql.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.atlassian.android.jira.core.gira.type.DateTime
import com.atlassian.android.jira.core.gira.type.GraphQLBoolean
import com.atlassian.android.jira.core.gira.type.GraphQLID
import com.atlassian.android.jira.core.gira.type.GraphQLInt
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.IssueTypeType
import com.atlassian.android.jira.core.gira.type.JiraAvatar
import com.atlassian.android.jira.core.gira.type.JiraIssue
import com.atlassian.android.jira.core.gira.type.JiraIssueConnection
import com.atlassian.android.jira.core.gira.type.JiraIssueEdge
import com.atlassian.android.jira.core.gira.type.JiraIssueField
import com.atlassian.android.jira.core.gira.type.JiraIssueType
import com.atlassian.android.jira.core.gira.type.JiraQuery
import com.atlassian.android.jira.core.gira.type.JiraServiceManagementActiveApproval
import com.atlassian.android.jira.core.gira.type.JiraServiceManagementApprovalDecisionResponseType
import com.atlassian.android.jira.core.gira.type.JiraServiceManagementApprovalStatus
import com.atlassian.android.jira.core.gira.type.JiraServiceManagementApprover
import com.atlassian.android.jira.core.gira.type.JiraServiceManagementApproverConnection
import com.atlassian.android.jira.core.gira.type.JiraServiceManagementApproverEdge
import com.atlassian.android.jira.core.gira.type.JiraStatus
import com.atlassian.android.jira.core.gira.type.JiraStatusCategory
import com.atlassian.android.jira.core.gira.type.JiraStatusCategoryColor
import com.atlassian.android.jira.core.gira.type.PageInfo
import com.atlassian.android.jira.core.gira.type.Url
import com.atlassian.android.jira.core.gira.type.User

/**
 * Kotlin initializes these properties top to bottom when the object is first used. A list must
 * therefore stay above every list that passes it to selections(), or the parent would be built
 * from a reference that is not yet initialized.
 */
public object GetApprovalItemsQuerySelections {
  /**
   * Both paging fields are nullable. endCursor is the cursor a caller passes back as the after
   * variable to continue the search, and hasNextPage tells whether another page exists.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "endCursor",
      type = GraphQLString.type
    ).build(),
  )

  /**
   * Plain text field branch: fieldId is declared non-null while text is nullable.
   */
  private val __onJiraSingleLineTextField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fieldId",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
  )

  /**
   * Category of an issue status: colorName is typed by JiraStatusCategoryColor, while key and name
   * are nullable strings.
   */
  private val __statusCategory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "colorName",
      type = JiraStatusCategoryColor.type
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
  )

  /**
   * statusId here is a non-null GraphQLID, unlike the nullable string statusId in
   * __approvedStatus, so the two status shapes cannot share one selection list.
   */
  private val __status: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "statusId",
      type = CompiledGraphQL._notNull(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "statusCategory",
      type = JiraStatusCategory.type
    ).selections(__statusCategory).build(),
  )

  /**
   * Status field branch: fieldId, name and the status object are all non-null, so a valid
   * JiraStatusField response always carries the nested __status tree.
   */
  private val __onJiraStatusField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fieldId",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = CompiledGraphQL._notNull(JiraStatus.type)
    ).selections(__status).build(),
  )

  /**
   * Only the medium avatar size is requested.
   */
  private val __avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "medium",
      type = GraphQLString.type
    ).build(),
  )

  /**
   * Issue type details: every member is nullable, and the avatar nests __avatar.
   */
  private val __issueType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "issueTypeId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = IssueTypeType.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "avatar",
      type = JiraAvatar.type
    ).selections(__avatar).build(),
  )

  /**
   * Issue type branch: unlike the status branch, the nested issueType object is nullable, so a
   * JiraIssueTypeField may arrive with only fieldId and name.
   */
  private val __onJiraIssueTypeField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fieldId",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "issueType",
      type = JiraIssueType.type
    ).selections(__issueType).build(),
  )

  /**
   * All three members are nullable strings, including statusId.
   */
  private val __approvedStatus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "statusId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "categoryId",
      type = GraphQLString.type
    ).build(),
  )

  /**
   * Approver user: accountId and name are non-null, while picture is a nullable Url.
   */
  private val __approver: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accountId",
      type = CompiledGraphQL._notNull(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "picture",
      type = Url.type
    ).build(),
  )

  /**
   * One approver entry pairs the nullable user with that user's decision. The decision uses the
   * same type as finalDecision in __activeApproval.
   */
  private val __node1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "approver",
      type = User.type
    ).selections(__approver).build(),
    CompiledField.Builder(
      name = "approverDecision",
      type = JiraServiceManagementApprovalDecisionResponseType.type
    ).build(),
  )

  /**
   * Edges of the approver connection, separate from the issue edges in __edges. No cursor is
   * selected here.
   */
  private val __edges1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = JiraServiceManagementApprover.type
    ).selections(__node1).build(),
  )

  /**
   * Approver connection: only edges are requested, with no pageInfo or count, so the approvers are
   * not paged by this query.
   */
  private val __approvers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = CompiledGraphQL._list_2(JiraServiceManagementApproverEdge.type)
    ).selections(__edges1).build(),
  )

  /**
   * Current approval on the issue: only id is non-null. canAnswerApproval, createdDate, the
   * decisions, pendingApprovalCount and approvers may each be null.
   */
  private val __activeApproval: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL._notNull(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "canAnswerApproval",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "createdDate",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "finalDecision",
      type = JiraServiceManagementApprovalDecisionResponseType.type
    ).build(),
    CompiledField.Builder(
      name = "approvedStatus",
      type = JiraServiceManagementApprovalStatus.type
    ).selections(__approvedStatus).build(),
    CompiledField.Builder(
      name = "pendingApprovalCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "approvers",
      type = JiraServiceManagementApproverConnection.type
    ).selections(__approvers).build(),
  )

  /**
   * Approval field branch: fieldId is non-null while activeApproval is nullable, so the approval
   * data may be absent while fieldId is still present.
   */
  private val __onJiraServiceManagementApprovalField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fieldId",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "activeApproval",
      type = JiraServiceManagementActiveApproval.type
    ).selections(__activeApproval).build(),
  )

  /**
   * Each returned field is a JiraIssueField, and its concrete type is read from __typename. Each
   * fragment lists one distinct possible type, so at most one of the four applies. For any other
   * type, only __typename is read.
   */
  private val __fieldsByIdOrAlias: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraSingleLineTextField",
      possibleTypes = listOf("JiraSingleLineTextField")
    ).selections(__onJiraSingleLineTextField).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraStatusField",
      possibleTypes = listOf("JiraStatusField")
    ).selections(__onJiraStatusField).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraIssueTypeField",
      possibleTypes = listOf("JiraIssueTypeField")
    ).selections(__onJiraIssueTypeField).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraServiceManagementApprovalField",
      possibleTypes = listOf("JiraServiceManagementApprovalField")
    ).selections(__onJiraServiceManagementApprovalField).build(),
  )

  /**
   * Issue node: fieldsByIdOrAlias takes its ids from the fieldIDs variable and passes
   * ignoreMissingFields as the literal true. This means the set of fields varies per request,
   * while the missing-field setting is fixed in the query.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "issueId",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "fieldsByIdOrAlias",
      type = CompiledGraphQL._list_2(JiraIssueField.type)
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "idsOrAliases",
        value = CompiledVariable("fieldIDs")
      ).build(),
      CompiledArgument.Builder(
        name = "ignoreMissingFields",
        value = true
      ).build(),
    )).selections(__fieldsByIdOrAlias).build(),
  )

  /**
   * Issue edge: cursor is non-null but node is nullable, so an edge can carry a cursor without an
   * issue.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = JiraIssue.type
    ).selections(__node).build(),
  )

  /**
   * Connection body: pageInfo is non-null, while totalCount and edges may be null.
   */
  private val __onJiraIssueConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = CompiledGraphQL._notNull(PageInfo.type)
    ).selections(__pageInfo).build(),
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "edges",
      type = CompiledGraphQL._list_2(JiraIssueEdge.type)
    ).selections(__edges).build(),
  )

  /**
   * The search result field is typed as a connection. __typename is selected, and the
   * JiraIssueConnection fragment carries all the paging data.
   */
  private val __issueSearchStable: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraIssueConnection",
      possibleTypes = listOf("JiraIssueConnection")
    ).selections(__onJiraIssueConnection).build(),
  )

  /**
   * The search is returned under the alias list instead of issueSearchStable, so response parsing
   * looks up that key. Query variables feed differently named arguments: pageSize feeds first and
   * cloudID feeds cloudId, while after and issueSearchInput keep their names.
   */
  private val __jira: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "issueSearchStable",
      type = JiraIssueConnection.type
    ).alias("list").arguments(listOf(
      CompiledArgument.Builder(
        name = "after",
        value = CompiledVariable("after")
      ).build(),
      CompiledArgument.Builder(
        name = "cloudId",
        value = CompiledVariable("cloudID")
      ).build(),
      CompiledArgument.Builder(
        name = "first",
        value = CompiledVariable("pageSize")
      ).build(),
      CompiledArgument.Builder(
        name = "issueSearchInput",
        value = CompiledVariable("issueSearchInput")
      ).build(),
    )).selections(__issueSearchStable).build(),
  )

  /**
   * Root selection set and the only public member. It starts at the jira query field and reaches
   * every private list through nested selections().
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jira",
      type = JiraQuery.type
    ).selections(__jira).build(),
  )
}
