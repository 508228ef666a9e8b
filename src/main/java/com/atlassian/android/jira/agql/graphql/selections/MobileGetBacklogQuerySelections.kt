/*
 * Describes the fields a backlog query selects under boardScope(boardId: $boardARI): card parents,
 * active and future sprints with their cards, the backlog's cards, the board's cards and rank
 * field, the project location, board features, the estimation field and the current user's
 * permissions. Each private list is the child selection set of one field, passed to its parent
 * through selections(), so every list sits above the list that uses it because object properties
 * initialise in order. All three card positions read card fields from
 * BacklogCardSelections.__root.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.fragment.selections.BacklogCardSelections
import com.atlassian.android.jira.agql.graphql.type.Backlog
import com.atlassian.android.jira.agql.graphql.type.BoardFeature
import com.atlassian.android.jira.agql.graphql.type.BoardFeatureStatus
import com.atlassian.android.jira.agql.graphql.type.BoardScope
import com.atlassian.android.jira.agql.graphql.type.CardPaletteColor
import com.atlassian.android.jira.agql.graphql.type.CardParent
import com.atlassian.android.jira.agql.graphql.type.CurrentEstimation
import com.atlassian.android.jira.agql.graphql.type.CurrentUser
import com.atlassian.android.jira.agql.graphql.type.DateTime
import com.atlassian.android.jira.agql.graphql.type.EstimationConfig
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.SoftwareBoard
import com.atlassian.android.jira.agql.graphql.type.SoftwareBoardFeatureKey
import com.atlassian.android.jira.agql.graphql.type.SoftwareBoardPermission
import com.atlassian.android.jira.agql.graphql.type.SoftwareCard
import com.atlassian.android.jira.agql.graphql.type.SoftwareProject
import com.atlassian.android.jira.agql.graphql.type.Sprint
import com.atlassian.android.jira.agql.graphql.type.SprintState

public object MobileGetBacklogQuerySelections {
  /**
   * id, key and summary are declared non-null for each card parent, while color may be null.
   */
  private val __cardParents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "summary",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "color",
      type = CardPaletteColor.type
    ).build()
  )

  /**
   * Each sprint card is a SoftwareCard; __typename is selected beside the fragment so the response
   * can be matched to the type condition.
   */
  private val __cards: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SoftwareCard",
      possibleTypes = listOf("SoftwareCard")
    ).selections(
      selections = BacklogCardSelections.__root
    ).build()
  )

  /**
   * Every sprint field is nullable except cards and sprintState; cards is typed [SoftwareCard]!, a
   * required list whose elements may still be null.
   */
  private val __sprints: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "goal",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "startDate",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "endDate",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "cards",
      type = SoftwareCard.type.list().notNull()
    ).selections(__cards).build(),
    CompiledField.Builder(
      name = "sprintState",
      type = SprintState.type.notNull()
    ).build()
  )

  /**
   * Same content as __cards but attached to backlog.cards; each field position keeps its own
   * selection list.
   */
  private val __cards1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SoftwareCard",
      possibleTypes = listOf("SoftwareCard")
    ).selections(
      selections = BacklogCardSelections.__root
    ).build()
  )

  private val __backlog: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cards",
      type = SoftwareCard.type.list().notNull()
    ).selections(__cards1).build()
  )

  /**
   * Card selection for board.cards, again built from BacklogCardSelections.__root.
   */
  private val __cards2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SoftwareCard",
      possibleTypes = listOf("SoftwareCard")
    ).selections(
      selections = BacklogCardSelections.__root
    ).build()
  )

  /**
   * Unlike the sprint and backlog card lists, board.cards has no outer notNull(), so the list
   * itself may be null as well as its elements.
   */
  private val __board: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "cards",
      type = SoftwareCard.type.list()
    ).selections(__cards2).build(),
    CompiledField.Builder(
      name = "rankCustomFieldId",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The project location field is required, but its id, key and name are each nullable.
   */
  private val __projectLocation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Both key and status are nullable, so either may be absent for a given feature.
   */
  private val __features: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "key",
      type = SoftwareBoardFeatureKey.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = BoardFeatureStatus.type
    ).build()
  )

  private val __current: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "customFieldId",
      type = GraphQLString.type
    ).build()
  )

  /**
   * estimation is nullable, but when present its current entry is required; only customFieldId is
   * read from it.
   */
  private val __estimation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "current",
      type = CurrentEstimation.type.notNull()
    ).selections(__current).build()
  )

  /**
   * permissions has no sub-selection, so its elements are leaf values; the list is required while
   * its entries may be null.
   */
  private val __currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "permissions",
      type = SoftwareBoardPermission.type.list().notNull()
    ).build()
  )

  /**
   * The sprints state argument is a fixed literal list rather than a variable, so only ACTIVE and
   * FUTURE sprints are requested and changing that set means editing this list. Among these
   * fields, projectLocation, cardParents, features and currentUser are required, while sprints,
   * backlog, board and estimation may be null.
   */
  private val __boardScope: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cardParents",
      type = CardParent.type.list().notNull()
    ).selections(__cardParents).build(),
    CompiledField.Builder(
      name = "sprints",
      type = Sprint.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "state",
        value = listOf("ACTIVE", "FUTURE")
      ).build()
    )).selections(__sprints).build(),
    CompiledField.Builder(
      name = "backlog",
      type = Backlog.type
    ).selections(__backlog).build(),
    CompiledField.Builder(
      name = "board",
      type = SoftwareBoard.type
    ).selections(__board).build(),
    CompiledField.Builder(
      name = "projectLocation",
      type = SoftwareProject.type.notNull()
    ).selections(__projectLocation).build(),
    CompiledField.Builder(
      name = "features",
      type = BoardFeature.type.list().notNull()
    ).selections(__features).build(),
    CompiledField.Builder(
      name = "estimation",
      type = EstimationConfig.type
    ).selections(__estimation).build(),
    CompiledField.Builder(
      name = "currentUser",
      type = CurrentUser.type.notNull()
    ).selections(__currentUser).build()
  )

  /**
   * boardARI is the only variable in this query, bound by name to the boardId argument; boardScope
   * is nullable, so a null there leaves nothing below it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "boardScope",
      type = BoardScope.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "boardId",
        value = CompiledVariable("boardARI")
      ).build()
    )).selections(__boardScope).build()
  )
}
