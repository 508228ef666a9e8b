/*
 * Describes, as a tree of compiled field selections, what the approval activity item fragment
 * requests and which fields must be non-null. Only __root is public, and each private list is the
 * child selection set of one field. The lists are declared bottom-up so each one is initialized
 * before a parent refers to it. The value union is resolved by __typename to one of three
 * type-conditioned branches, and the approver branch reuses the shared user fragment selections.
 */
package com.atlassian.android.jira.core.gira.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.ApprovalActivityItem
import com.atlassian.android.jira.core.gira.type.ApprovalActivityValueUnion
import com.atlassian.android.jira.core.gira.type.ApprovalConfiguration
import com.atlassian.android.jira.core.gira.type.GraphQLID
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.IssueStatusCategory
import com.atlassian.android.jira.core.gira.type.Long
import com.atlassian.android.jira.core.gira.type.UserValue

object AllActivityApprovalItemFragmentSelections {
  /**
   * Fields read when the value's __typename is ApprovalCompleted; outcome may be null.
   */
  private val __onApprovalCompleted = listOf(
      CompiledField.Builder(
          name = "outcome",
          type = GraphQLString.type
      ).build()
  )

  /**
   * All three category fields are non-null, but the statusCategory field that holds them is
   * nullable, so a missing category is null while a present one must carry key, colorName and
   * name.
   */
  private val __statusCategory = listOf(
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "colorName",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Every field of a configuration entry is nullable, and so is the approvalConfigurations list
   * itself.
   */
  private val __approvalConfigurations = listOf(
      CompiledField.Builder(
          name = "conditionType",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "conditionValue",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "translatedApproverFieldName",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Neither list here carries notNull, so both the lists and their elements may be null.
   */
  private val __onApprovalCreated = listOf(
      CompiledField.Builder(
          name = "statusCategory",
          type = IssueStatusCategory.type
      ).selections(
          __statusCategory
      ).build(),
      CompiledField.Builder(
          name = "approvalConfigurations",
          type = ApprovalConfiguration.type.list()
      ).selections(
          __approvalConfigurations
      ).build(),
      CompiledField.Builder(
          name = "excludedFields",
          type = GraphQLString.type.list()
      ).build()
  )

  /**
   * __typename is requested beside the UserValue fragment so the concrete type can be checked
   * before the spread user selections are applied.
   */
  private val __approver = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "UserValue",
          possibleTypes = listOf(
          "UserValue"
          )
      ).selections(
          AllActivityApprovalUserFragmentSelections.__root
      ).build()
  )

  /**
   * approver is required on an ApproverDecision, while decision may be null.
   */
  private val __onApproverDecision = listOf(
      CompiledField.Builder(
          name = "approver",
          type = UserValue.type.notNull()
      ).selections(
          __approver
      ).build(),
      CompiledField.Builder(
          name = "decision",
          type = GraphQLString.type
      ).build()
  )

  /**
   * The three fragments have disjoint possibleTypes, so at most one branch applies to a given
   * value, and a typename that none of them lists yields only __typename.
   */
  private val __value = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ApprovalCompleted",
          possibleTypes = listOf(
          "ApprovalCompleted"
          )
      ).selections(
          __onApprovalCompleted
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ApprovalCreated",
          possibleTypes = listOf(
          "ApprovalCreated"
          )
      ).selections(
          __onApprovalCreated
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ApproverDecision",
          possibleTypes = listOf(
          "ApproverDecision"
          )
      ).selections(
          __onApproverDecision
      ).build()
  )

  /**
   * date and id are required on every approval item; approvalName and the value union are
   * nullable.
   */
  private val __approvalItem = listOf(
      CompiledField.Builder(
          name = "date",
          type = Long.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "approvalName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "value",
          type = ApprovalActivityValueUnion.type
      ).selections(
          __value
      ).build()
  )

  /**
   * Entry point of the fragment: approvalItem is non-null, and every nested selection hangs from
   * it.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "approvalItem",
          type = ApprovalActivityItem.type.notNull()
      ).selections(
          __approvalItem
      ).build()
  )
}
