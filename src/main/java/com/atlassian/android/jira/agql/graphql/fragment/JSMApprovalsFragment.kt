/*
 * Immutable holders for the nested result of a GraphQL approvals query on an issue: one optional
 * active approval, a deprecated connection of completed approvals, and two field-level flags.
 * Lists follow the connection pattern, where an edges list holds Edge objects whose node carries
 * the payload, so reaching a user means walking list, edge, node and approver down to a shared
 * JiraUserFragment. Almost every field is nullable, and so are the list elements, so readers must
 * handle null at each level.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementApprovalDecisionResponseType

data class JSMApprovalsFragment(
  val activeApproval: ActiveApproval?,
  @Deprecated(message = "")
  val completedApprovalsConnection: CompletedApprovalsConnection?,
  val isEditableInIssueView: Boolean?,
  val fieldConfig: FieldConfig?
) {
  /**
   * Holds the approval still awaiting decisions; its three lists separately hold approvers with
   * their decisions, excluded users, and principals that may be users or groups.
   */
  data class ActiveApproval(
    val id: String,
    val name: String?,
    val finalDecision: JiraServiceManagementApprovalDecisionResponseType?,
    val canAnswerApproval: Boolean?,
    val configurations: List<Configuration?>?,
    val approvers: Approvers?,
    val excludedApprovers: ExcludedApprovers?,
    val approverPrincipals: ApproverPrincipals?,
    val pendingApprovalCount: Int?
  )

  data class Approver(
    val __typename: String,
    val jiraUserFragment: JiraUserFragment
  )

  data class Approver1(
    val __typename: String,
    val jiraUserFragment: JiraUserFragment
  )

  data class ApproverPrincipals(
    val edges: List<Edge2?>?
  )

  data class Approvers(
    val edges: List<Edge?>?
  )

  data class Approvers1(
    val edges: List<Edge4?>?
  )

  data class ApproversConfiguration(
    val fieldId: String?,
    val fieldName: String?,
    val type: String?
  )

  /**
   * Each completed approval node repeats the id, name and final decision fields of the active one,
   * and adds dates, a status and its own approvers list.
   */
  data class CompletedApprovalsConnection(
    val edges: List<Edge3?>?
  )

  data class Condition(
    val type: String?,
    val value: String?
  )

  data class Configuration(
    val approversConfigurations: List<ApproversConfiguration?>?,
    val condition: Condition?
  )

  data class Edge(
    val node: Node?
  )

  data class Edge1(
    val node: Node1?
  )

  data class Edge2(
    val node: Node2?
  )

  data class Edge3(
    val node: Node3?
  )

  data class Edge4(
    val node: Node4?
  )

  data class ExcludedApprovers(
    val edges: List<Edge1?>?
  )

  data class FieldConfig(
    val isRequired: Boolean?
  )

  /**
   * Pairs one approver with that approver's own decision, which stays separate from the approval's
   * finalDecision.
   */
  data class Node(
    val approver: Approver?,
    val approverDecision: JiraServiceManagementApprovalDecisionResponseType?
  )

  data class Node1(
    val __typename: String,
    val jiraUserFragment: JiraUserFragment
  )

  /**
   * __typename names the concrete principal type, and it is carried with two nullable variant
   * fields, one for a user and one for a group.
   */
  data class Node2(
    val __typename: String,
    val onJiraServiceManagementUserApproverPrincipal: OnJiraServiceManagementUserApproverPrincipal?,
    val onJiraServiceManagementGroupApproverPrincipal: OnJiraServiceManagementGroupApproverPrincipal?
  )

  data class Node3(
    val id: String,
    val name: String?,
    val finalDecision: JiraServiceManagementApprovalDecisionResponseType?,
    val completedDate: String?,
    val createdDate: String?,
    val approvers: Approvers1?,
    val status: Status?
  )

  data class Node4(
    val approver: Approver1?,
    val approverDecision: JiraServiceManagementApprovalDecisionResponseType?
  )

  /**
   * Reports counts for the group as a whole rather than listing its members.
   */
  data class OnJiraServiceManagementGroupApproverPrincipal(
    val groupId: String?,
    val name: String?,
    val memberCount: Int?,
    val approvedCount: Int?
  )

  data class OnJiraServiceManagementUserApproverPrincipal(
    val user: User?
  )

  data class Status(
    val statusId: String?,
    val name: String?,
    val categoryId: String?
  )

  data class User(
    val __typename: String,
    val jiraUserFragment: JiraUserFragment
  )
}
