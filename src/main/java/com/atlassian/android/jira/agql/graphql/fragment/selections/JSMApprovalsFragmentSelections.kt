/*
 * Describes, as a tree of Apollo CompiledField and CompiledFragment values, every field the
 * approvals fragment selects: the active approval, the completed approvals connection, the
 * issue-view editable flag and the field config. Each private list is the selection set of one
 * nested object, and a parent field attaches it through selections(...), so the tree is built from
 * the leaves up and only __root is visible outside. Wherever a User appears, the selection asks
 * for __typename and hands the user's own fields to JiraUserFragmentSelections.__root. Types
 * without notNull() mark fields the response may leave null.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.DateTime
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLInt
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraFieldConfig
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementActiveApproval
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementApprovalCondition
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementApprovalConfiguration
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementApprovalDecisionResponseType
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementApprovalStatus
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementApprover
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementApproverConnection
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementApproverEdge
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementApproverPrincipal
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementApproverPrincipalConnection
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementApproverPrincipalEdge
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementApproversConfiguration
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementCompletedApproval
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementCompletedApprovalConnection
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementCompletedApprovalEdge
import com.atlassian.android.jira.agql.graphql.type.JiraUserConnection
import com.atlassian.android.jira.agql.graphql.type.JiraUserEdge
import com.atlassian.android.jira.agql.graphql.type.User

/**
 * Each list is read by the lists after it while the object initializes, so a list has to stay
 * above every list that passes it to selections(...).
 */
object JSMApprovalsFragmentSelections {
  /**
   * Leaf selection for each entry of a configuration's approversConfigurations: three nullable
   * strings and no nested objects.
   */
  private val __approversConfigurations = listOf(
    CompiledField.Builder(
      name = "fieldId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "fieldName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Selection for a configuration's single condition, a type and value pair of nullable strings.
   */
  private val __condition = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each configuration joins the approver configurations list with its one condition, using the
   * two leaf lists declared just above.
   */
  private val __configurations = listOf(
    CompiledField.Builder(
      name = "approversConfigurations",
      type = JiraServiceManagementApproversConfiguration.type.list()
    ).selections(__approversConfigurations).build(),
    CompiledField.Builder(
      name = "condition",
      type = JiraServiceManagementApprovalCondition.type
    ).selections(__condition).build()
  )

  /**
   * The approver is selected by type: __typename is non-null, so the concrete type is always
   * known, and the User fragment applies only when that type is one of the three listed. A node
   * with __typename "CustomerUser" gets the JiraUserFragmentSelections fields, while any other
   * typename gets only __typename.
   */
  private val __approver = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("AppUser", "AtlassianAccountUser", "CustomerUser")
    ).selections(JiraUserFragmentSelections.__root).build()
  )

  /**
   * One approver of the active approval, holding the user plus the decision that approver gave.
   */
  private val __node = listOf(
    CompiledField.Builder(
      name = "approver",
      type = User.type
    ).selections(__approver).build(),
    CompiledField.Builder(
      name = "approverDecision",
      type = JiraServiceManagementApprovalDecisionResponseType.type
    ).build()
  )

  /**
   * Edges select only node, with no cursor or page info, so only the page the server returns is
   * described.
   */
  private val __edges = listOf(
    CompiledField.Builder(
      name = "node",
      type = JiraServiceManagementApprover.type
    ).selections(__node).build()
  )

  /**
   * edges is a nullable list of nullable edges, so both the list and each entry may come back
   * null.
   */
  private val __approvers = listOf(
    CompiledField.Builder(
      name = "edges",
      type = JiraServiceManagementApproverEdge.type.list()
    ).selections(__edges).build()
  )

  /**
   * Same shape as __approver, kept separate for the excludedApprovers path, where the edge's node
   * is the User itself.
   */
  private val __node1 = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("AppUser", "AtlassianAccountUser", "CustomerUser")
    ).selections(JiraUserFragmentSelections.__root).build()
  )

  /**
   * Here node is a User directly, so there is no approver wrapper or approverDecision between the
   * edge and the user.
   */
  private val __edges1 = listOf(
    CompiledField.Builder(
      name = "node",
      type = User.type
    ).selections(__node1).build()
  )

  /**
   * Excluded approvers come back as a plain JiraUserConnection of edges.
   */
  private val __excludedApprovers = listOf(
    CompiledField.Builder(
      name = "edges",
      type = JiraUserEdge.type.list()
    ).selections(__edges1).build()
  )

  /**
   * User inside a user approver principal, again matched by __typename against the User fragment's
   * possible types.
   */
  private val __user = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("AppUser", "AtlassianAccountUser", "CustomerUser")
    ).selections(JiraUserFragmentSelections.__root).build()
  )

  /**
   * Read only when an approver principal node's __typename is
   * JiraServiceManagementUserApproverPrincipal.
   */
  private val __onJiraServiceManagementUserApproverPrincipal = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).selections(__user).build()
  )

  /**
   * Read only for a group principal: group id and name as strings, and memberCount and
   * approvedCount as two separate nullable Ints.
   */
  private val __onJiraServiceManagementGroupApproverPrincipal = listOf(
    CompiledField.Builder(
      name = "groupId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "memberCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "approvedCount",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * The principal node is abstract, and at most one inline fragment matches, since each lists one
   * possible type equal to its condition. A node with __typename
   * "JiraServiceManagementGroupApproverPrincipal" gets groupId, name, memberCount and
   * approvedCount; a typename matching neither gets only __typename.
   */
  private val __node2 = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraServiceManagementUserApproverPrincipal",
      possibleTypes = listOf("JiraServiceManagementUserApproverPrincipal")
    ).selections(__onJiraServiceManagementUserApproverPrincipal).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraServiceManagementGroupApproverPrincipal",
      possibleTypes = listOf("JiraServiceManagementGroupApproverPrincipal")
    ).selections(__onJiraServiceManagementGroupApproverPrincipal).build()
  )

  /**
   * Each principal edge carries only its node.
   */
  private val __edges2 = listOf(
    CompiledField.Builder(
      name = "node",
      type = JiraServiceManagementApproverPrincipal.type
    ).selections(__node2).build()
  )

  /**
   * Principals use their own connection and edge types, separate from the approvers connection
   * above.
   */
  private val __approverPrincipals = listOf(
    CompiledField.Builder(
      name = "edges",
      type = JiraServiceManagementApproverPrincipalEdge.type.list()
    ).selections(__edges2).build()
  )

  /**
   * Selection for the approval still in progress, where id is the only non-null field. It holds
   * approvers with their decisions, approverPrincipals as users or groups, excludedApprovers, the
   * configurations list, canAnswerApproval and pendingApprovalCount.
   */
  private val __activeApproval = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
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
      name = "canAnswerApproval",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "configurations",
      type = JiraServiceManagementApprovalConfiguration.type.list()
    ).selections(__configurations).build(),
    CompiledField.Builder(
      name = "approvers",
      type = JiraServiceManagementApproverConnection.type
    ).selections(__approvers).build(),
    CompiledField.Builder(
      name = "excludedApprovers",
      type = JiraUserConnection.type
    ).selections(__excludedApprovers).build(),
    CompiledField.Builder(
      name = "approverPrincipals",
      type = JiraServiceManagementApproverPrincipalConnection.type
    ).selections(__approverPrincipals).build(),
    CompiledField.Builder(
      name = "pendingApprovalCount",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Same approver selection again, kept as a separate list for the completed approvals path.
   */
  private val __approver1 = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("AppUser", "AtlassianAccountUser", "CustomerUser")
    ).selections(JiraUserFragmentSelections.__root).build()
  )

  /**
   * Approver of a completed approval, with the user and that approver's decision.
   */
  private val __node4 = listOf(
    CompiledField.Builder(
      name = "approver",
      type = User.type
    ).selections(__approver1).build(),
    CompiledField.Builder(
      name = "approverDecision",
      type = JiraServiceManagementApprovalDecisionResponseType.type
    ).build()
  )

  /**
   * Edge of a completed approval's approvers, holding only node.
   */
  private val __edges4 = listOf(
    CompiledField.Builder(
      name = "node",
      type = JiraServiceManagementApprover.type
    ).selections(__node4).build()
  )

  /**
   * Nullable list of nullable edges, as on the active approval's approvers.
   */
  private val __approvers1 = listOf(
    CompiledField.Builder(
      name = "edges",
      type = JiraServiceManagementApproverEdge.type.list()
    ).selections(__edges4).build()
  )

  /**
   * Status of a completed approval: id, name and category id, all nullable strings.
   */
  private val __status = listOf(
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
    ).build()
  )

  /**
   * One completed approval: non-null id, name, final decision, created and completed DateTime
   * values, its own approvers and status. Unlike the active approval it selects no configurations,
   * principals or excluded approvers.
   */
  private val __node3 = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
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
      name = "completedDate",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "createdDate",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "approvers",
      type = JiraServiceManagementApproverConnection.type
    ).selections(__approvers1).build(),
    CompiledField.Builder(
      name = "status",
      type = JiraServiceManagementApprovalStatus.type
    ).selections(__status).build()
  )

  /**
   * Edge of the completed approvals connection, holding only node.
   */
  private val __edges3 = listOf(
    CompiledField.Builder(
      name = "node",
      type = JiraServiceManagementCompletedApproval.type
    ).selections(__node3).build()
  )

  /**
   * Completed approvals are read as a list of edges only.
   */
  private val __completedApprovalsConnection = listOf(
    CompiledField.Builder(
      name = "edges",
      type = JiraServiceManagementCompletedApprovalEdge.type.list()
    ).selections(__edges3).build()
  )

  /**
   * Only isRequired is read from the field config.
   */
  private val __fieldConfig = listOf(
    CompiledField.Builder(
      name = "isRequired",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Top-level selection shown to other code; each entry is one field of the fragment's parent
   * type, in the order the fragment lists them.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "activeApproval",
      type = JiraServiceManagementActiveApproval.type
    ).selections(__activeApproval).build(),
    CompiledField.Builder(
      name = "completedApprovalsConnection",
      type = JiraServiceManagementCompletedApprovalConnection.type
    ).selections(__completedApprovalsConnection).build(),
    CompiledField.Builder(
      name = "isEditableInIssueView",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "fieldConfig",
      type = JiraFieldConfig.type
    ).selections(__fieldConfig).build()
  )
}
