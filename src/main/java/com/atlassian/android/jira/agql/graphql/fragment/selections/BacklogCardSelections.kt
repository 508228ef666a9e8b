/*
 * Describes the fields requested for a backlog card as a tree of CompiledSelection lists. __root
 * holds the card's own fields, and each object-typed field passes a private nested list through
 * .selections to name its sub-fields. estimate adds a second level through __originalEstimate.
 * Kotlin initializes object properties in the order they are written, so every nested list sits
 * above the list that uses it, and __root comes last.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.atlassian.android.jira.core.graphql.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.agql.graphql.type.CardPriority
import com.atlassian.android.jira.agql.graphql.type.CardStatus
import com.atlassian.android.jira.agql.graphql.type.CardType
import com.atlassian.android.jira.agql.graphql.type.CardTypeHierarchyLevelType
import com.atlassian.android.jira.agql.graphql.type.Estimate
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLFloat
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.OriginalEstimate
import com.atlassian.android.jira.agql.graphql.type.URL
import com.atlassian.android.jira.agql.graphql.type.User

object BacklogCardSelections {
  /**
   * Selects the same four fields as CardTypeFragmentSelections.__root, but as a separate list, so
   * a change to one does not reach the other.
   */
  private val __type: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "iconUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hierarchyLevelType",
      type = CardTypeHierarchyLevelType.type
    ).build()
  )

  /**
   * Matches CardStatusFragmentSelections.__root field for field, but it is an independent copy.
   */
  private val __status: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Every field here is wrapped in _notNull, unlike the other nested lists. The aliases make the
   * response carry name under the key displayName and picture under avatarUrl, so anything reading
   * the result must use those keys.
   */
  private val __assignee: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accountId",
      type = CompiledGraphQL._notNull(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).alias("displayName")
    .build(),
    CompiledField.Builder(
      name = "picture",
      type = CompiledGraphQL._notNull(URL.type)
    ).alias("avatarUrl")
    .build()
  )

  private val __originalEstimate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * originalEstimate is itself an object, so it takes its own list, __originalEstimate, which must
   * be declared above this one.
   */
  private val __estimate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "storyPoints",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "originalEstimate",
      type = OriginalEstimate.type
    ).selections(__originalEstimate)
    .build()
  )

  private val __priority: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "iconUrl",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Only the fields with a .selections call request sub-fields, and each of those gets exactly the
   * fields in its nested list. The other fields, such as id, key, summary, labels, flagged and
   * parentId, take no nested list. Only labels is wrapped in CompiledGraphQL._list_2.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "summary",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "labels",
      type = CompiledGraphQL._list_2(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = CardType.type
    ).selections(__type)
    .build(),
    CompiledField.Builder(
      name = "status",
      type = CardStatus.type
    ).selections(__status)
    .build(),
    CompiledField.Builder(
      name = "assignee",
      type = User.type
    ).selections(__assignee)
    .build(),
    CompiledField.Builder(
      name = "flagged",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "parentId",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "estimate",
      type = Estimate.type
    ).selections(__estimate)
    .build(),
    CompiledField.Builder(
      name = "priority",
      type = CardPriority.type
    ).selections(__priority)
    .build()
  )
}
