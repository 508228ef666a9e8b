/*
 * Describes a swimlane: its id, name and icon, then a list of column entries, each pairing a
 * column id with the cards in that column. Nested selection sets live in private lists that are
 * built before the lists that point to them, because object properties initialise top to bottom
 * and a forward reference would see null. Assignee, status and type reuse the lists of other
 * fragment selection objects instead of spelling out their fields. Those objects are initialised
 * on their first access, so their order relative to this one does not matter. Only __root is
 * public, and everything else is reached through it.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.CardPriority
import com.atlassian.android.jira.agql.graphql.type.CardStatus
import com.atlassian.android.jira.agql.graphql.type.CardType
import com.atlassian.android.jira.agql.graphql.type.ChildCardsMetadata
import com.atlassian.android.jira.agql.graphql.type.Column
import com.atlassian.android.jira.agql.graphql.type.ColumnsInSwimlane
import com.atlassian.android.jira.agql.graphql.type.DateTime
import com.atlassian.android.jira.agql.graphql.type.DevStatus
import com.atlassian.android.jira.agql.graphql.type.DevStatusActivity
import com.atlassian.android.jira.agql.graphql.type.Estimate
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLFloat
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLInt
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.SoftwareCard
import com.atlassian.android.jira.agql.graphql.type.Sprint
import com.atlassian.android.jira.agql.graphql.type.User

object SwimlanesFragmentSelections {
  /**
   * A column is identified by its id alone. No other column field is selected, and that id may be
   * null.
   */
  private val __columnDetails: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type
      ).build()
  )

  /**
   * Priority is read as a name and an icon URL. Both are plain nullable strings rather than the
   * URL scalar that TimelineItemTypeFragmentSelections uses for its icon.
   */
  private val __priority: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "iconUrl",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Three concrete types match User here, so __typename is read first and decides whether the
   * fragment applies. A value of AppUser, AtlassianAccountUser or CustomerUser brings in the
   * accountId, name and picture of UserFragmentSelections. Any other typename leaves only
   * __typename.
   */
  private val __assignee: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "User",
          possibleTypes = listOf("AppUser", "AtlassianAccountUser", "CustomerUser")
      ).selections(UserFragmentSelections.__root).build()
  )

  /**
   * Same pattern as the assignee, but with a single possible type: the fragment applies exactly
   * when __typename equals CardStatus. The fields themselves come from
   * CardStatusFragmentSelections.
   */
  private val __status: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "CardStatus",
          possibleTypes = listOf("CardStatus")
      ).selections(CardStatusFragmentSelections.__root).build()
  )

  /**
   * The card type follows the same shape: the CardType fragment fields are taken when __typename
   * is CardType. Because __typename is non-null, the match can always be tested.
   */
  private val __type: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "CardType",
          possibleTypes = listOf("CardType")
      ).selections(CardTypeFragmentSelections.__root).build()
  )

  /**
   * Both counts are nullable Int, so a null total is distinct from a total of 0. Readers must
   * check for null before using the pair, as in complete 2 of total 5.
   */
  private val __childCardsMetadata: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "complete",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "total",
          type = GraphQLInt.type
      ).build()
  )

  /**
   * activity is a non-null enum while count may be null. A dev status object therefore always
   * names its kind of activity, but not necessarily how many.
   */
  private val __devStatus: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "activity",
          type = DevStatusActivity.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "count",
          type = GraphQLInt.type
      ).build()
  )

  /**
   * Story points are Float, so fractional estimates such as 0.5 arrive unrounded. The value may be
   * null.
   */
  private val __estimate: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "storyPoints",
          type = GraphQLFloat.type
      ).build()
  )

  /**
   * The card's active sprint is carried as its id alone, and that id may be null.
   */
  private val __activeSprint: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type
      ).build()
  )

  /**
   * Every card field is nullable, including id. labels and childrenIds apply list() to a nullable
   * element type, so both the list and each of its entries may be null. The object fields from
   * priority to activeSprint each point to a selection list declared above, which is why this list
   * must come after all of them.
   */
  private val __cards: List<CompiledSelection> = listOf(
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
          type = GraphQLString.type.list()
      ).build(),
      CompiledField.Builder(
          name = "priority",
          type = CardPriority.type
      ).selections(__priority).build(),
      CompiledField.Builder(
          name = "assignee",
          type = User.type
      ).selections(__assignee).build(),
      CompiledField.Builder(
          name = "status",
          type = CardStatus.type
      ).selections(__status).build(),
      CompiledField.Builder(
          name = "type",
          type = CardType.type
      ).selections(__type).build(),
      CompiledField.Builder(
          name = "parentId",
          type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
          name = "childCardsMetadata",
          type = ChildCardsMetadata.type
      ).selections(__childCardsMetadata).build(),
      CompiledField.Builder(
          name = "childrenIds",
          type = GraphQLID.type.list()
      ).build(),
      CompiledField.Builder(
          name = "done",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "dueDate",
          type = DateTime.type
      ).build(),
      CompiledField.Builder(
          name = "devStatus",
          type = DevStatus.type
      ).selections(__devStatus).build(),
      CompiledField.Builder(
          name = "estimate",
          type = Estimate.type
      ).selections(__estimate).build(),
      CompiledField.Builder(
          name = "flagged",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "activeSprint",
          type = Sprint.type
      ).selections(__activeSprint).build()
  )

  /**
   * cards is SoftwareCard.type.list().notNull(), a non-null list of nullable cards. A column entry
   * therefore always has a list, possibly empty, while its columnDetails may be null.
   */
  private val __columnsInSwimlane: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "columnDetails",
          type = Column.type
      ).selections(__columnDetails).build(),
      CompiledField.Builder(
          name = "cards",
          type = SoftwareCard.type.list().notNull()
      ).selections(__cards).build()
  )

  /**
   * columnsInSwimlane is a nullable list of nullable entries. Both the list and each column entry
   * need a null check before their cards are reached.
   */
  val __root: List<CompiledSelection> = listOf(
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
          name = "columnsInSwimlane",
          type = ColumnsInSwimlane.type.list()
      ).selections(__columnsInSwimlane).build()
  )
}
