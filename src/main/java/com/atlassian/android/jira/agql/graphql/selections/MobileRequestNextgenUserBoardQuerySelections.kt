/*
 * Describes the board-view query for one board, keyed by the boardId variable. It loads the
 * project, board features, estimation settings, active sprints, the current user's permissions,
 * card parents, the user swimlane strategy and detailed board data. Most object fields pair
 * __typename with a named fragment from the fragment selections package, so their field sets are
 * defined elsewhere and shared. Only currentUser, cardTypes, editConfig and the scalars are
 * spelled out inline. Lists are declared before the lists that use them, so each reference is
 * already initialized when the object builds its properties in order.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.fragment.selections.BoardFeatureFragmentSelections
import com.atlassian.android.jira.agql.graphql.fragment.selections.CardParentFragmentSelections
import com.atlassian.android.jira.agql.graphql.fragment.selections.ColumnFragmentSelections
import com.atlassian.android.jira.agql.graphql.fragment.selections.EstimationConfigFragmentSelections
import com.atlassian.android.jira.agql.graphql.fragment.selections.SoftwareProjectFragmentSelections
import com.atlassian.android.jira.agql.graphql.fragment.selections.SprintFragmentSelections
import com.atlassian.android.jira.agql.graphql.fragment.selections.SwimlanesFragmentSelections
import com.atlassian.android.jira.agql.graphql.fragment.selections.UserFragmentSelections
import com.atlassian.android.jira.agql.graphql.type.BoardEditConfig
import com.atlassian.android.jira.agql.graphql.type.BoardFeature
import com.atlassian.android.jira.agql.graphql.type.BoardScope
import com.atlassian.android.jira.agql.graphql.type.CardParent
import com.atlassian.android.jira.agql.graphql.type.CardType
import com.atlassian.android.jira.agql.graphql.type.CardTypeHierarchyLevelType
import com.atlassian.android.jira.agql.graphql.type.Column
import com.atlassian.android.jira.agql.graphql.type.CurrentUser
import com.atlassian.android.jira.agql.graphql.type.EstimationConfig
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.InlineColumnEditConfig
import com.atlassian.android.jira.agql.graphql.type.SoftwareBoard
import com.atlassian.android.jira.agql.graphql.type.SoftwareBoardPermission
import com.atlassian.android.jira.agql.graphql.type.SoftwareProject
import com.atlassian.android.jira.agql.graphql.type.Sprint
import com.atlassian.android.jira.agql.graphql.type.Swimlane
import com.atlassian.android.jira.agql.graphql.type.SwimlaneStrategy
import com.atlassian.android.jira.agql.graphql.type.User

object MobileRequestNextgenUserBoardQuerySelections {
  /**
   * projectLocation spreads the SoftwareProject fragment. possibleTypes names only
   * SoftwareProject, so the fragment applies when __typename is exactly that type.
   */
  private val projectLocation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SoftwareProject",
      possibleTypes = listOf("SoftwareProject")
    ).selections(SoftwareProjectFragmentSelections.__root).build()
  )

  /**
   * Per-feature selection for the features list. Each entry reports __typename and the
   * BoardFeature fragment's fields.
   */
  private val features: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BoardFeature",
      possibleTypes = listOf("BoardFeature")
    ).selections(BoardFeatureFragmentSelections.__root).build()
  )

  /**
   * estimation is nullable at the boardScope level. When it is present, its fields come from the
   * EstimationConfig fragment.
   */
  private val estimation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EstimationConfig",
      possibleTypes = listOf("EstimationConfig")
    ).selections(EstimationConfigFragmentSelections.__root).build()
  )

  /**
   * Selection for each sprint. Which sprints are returned depends on the state argument set on the
   * sprints field in boardScope, not on this list.
   */
  private val sprints: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Sprint",
      possibleTypes = listOf("Sprint")
    ).selections(SprintFragmentSelections.__root).build()
  )

  /**
   * permissions is a non-null list of nullable SoftwareBoardPermission values. It has no
   * sub-selection, so each entry is a leaf value rather than an object.
   */
  private val currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "permissions",
      type = SoftwareBoardPermission.type.list().notNull()
    ).build()
  )

  /**
   * cardParents is [CardParent]!, so the list is always present but its entries may be null. Each
   * entry's fields come from the CardParent fragment.
   */
  private val cardParents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CardParent",
      possibleTypes = listOf("CardParent")
    ).selections(CardParentFragmentSelections.__root).build()
  )

  /**
   * The fragment's type condition is the User type, and possibleTypes lists three concrete user
   * types. The returned __typename shows which of them each assignee is, and the fragment's fields
   * apply to all three.
   */
  private val assignees: List<CompiledSelection> = listOf(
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
   * The same four card-type fields that the column-transitions query requests. They are listed
   * inline here instead of through a fragment.
   */
  private val cardTypes: List<CompiledSelection> = listOf(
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
   * enabled is non-null, so whenever inlineColumnEdit is present it carries a definite true or
   * false.
   */
  private val inlineColumnEdit: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * editConfig and its inlineColumnEdit child are both nullable. A missing config therefore shows
   * up as null at either level, and only enabled is guaranteed inside.
   */
  private val editConfig: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "inlineColumnEdit",
      type = InlineColumnEditConfig.type
    ).selections(inlineColumnEdit).build()
  )

  /**
   * Columns use the shared Column fragment. The column-transitions query selects columns inline
   * instead, so changing this fragment does not affect that query.
   */
  private val columns: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Column",
      possibleTypes = listOf("Column")
    ).selections(ColumnFragmentSelections.__root).build()
  )

  /**
   * Selection for board swimlanes, using the Swimlane fragment.
   */
  private val swimlanes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Swimlane",
      possibleTypes = listOf("Swimlane")
    ).selections(SwimlanesFragmentSelections.__root).build()
  )

  /**
   * Has the same content as swimlanes but stays a separate list because each response field gets
   * its own selection.
   */
  private val userSwimlanes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Swimlane",
      possibleTypes = listOf("Swimlane")
    ).selections(SwimlanesFragmentSelections.__root).build()
  )

  /**
   * Board detail. swimlaneStrategy here is the board's own strategy, while userSwimlaneStrategy is
   * read one level up, on boardScope. swimlanes and userSwimlanes are non-null lists that may hold
   * null entries. assignees, labels and columns are nullable lists whose entries may also be null.
   */
  private val board: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "hasClearedCards",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "assignees",
      type = User.type.list()
    ).selections(assignees).build(),
    CompiledField.Builder(
      name = "labels",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "rankCustomFieldId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "swimlaneStrategy",
      type = SwimlaneStrategy.type
    ).build(),
    CompiledField.Builder(
      name = "cardTypes",
      type = CardType.type.list().notNull()
    ).selections(cardTypes).build(),
    CompiledField.Builder(
      name = "editConfig",
      type = BoardEditConfig.type
    ).selections(editConfig).build(),
    CompiledField.Builder(
      name = "columns",
      type = Column.type.list()
    ).selections(columns).build(),
    CompiledField.Builder(
      name = "swimlanes",
      type = Swimlane.type.list().notNull()
    ).selections(swimlanes).build(),
    CompiledField.Builder(
      name = "userSwimlanes",
      type = Swimlane.type.list().notNull()
    ).selections(userSwimlanes).build()
  )

  /**
   * The sprints state argument is the literal list ["ACTIVE"], not a variable, so this query
   * always asks for active sprints only, and callers cannot change the filter. projectLocation,
   * features, currentUser and cardParents are non-null. estimation, sprints, userSwimlaneStrategy
   * and board may be null.
   */
  private val boardScope: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "projectLocation",
      type = SoftwareProject.type.notNull()
    ).selections(projectLocation).build(),
    CompiledField.Builder(
      name = "features",
      type = BoardFeature.type.list().notNull()
    ).selections(features).build(),
    CompiledField.Builder(
      name = "estimation",
      type = EstimationConfig.type
    ).selections(estimation).build(),
    CompiledField.Builder(
      name = "sprints",
      type = Sprint.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "state",
        value = listOf("ACTIVE")
      ).build()
    )).selections(sprints).build(),
    CompiledField.Builder(
      name = "currentUser",
      type = CurrentUser.type.notNull()
    ).selections(currentUser).build(),
    CompiledField.Builder(
      name = "cardParents",
      type = CardParent.type.list().notNull()
    ).selections(cardParents).build(),
    CompiledField.Builder(
      name = "userSwimlaneStrategy",
      type = SwimlaneStrategy.type
    ).build(),
    CompiledField.Builder(
      name = "board",
      type = SoftwareBoard.type
    ).selections(board).build()
  )

  /**
   * Single entry point: boardScope takes the boardId variable directly. Because boardScope is
   * nullable, an unknown board can yield null data and no nested fields at all.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "boardScope",
      type = BoardScope.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "boardId",
        value = CompiledVariable("boardId")
      ).build()
    )).selections(boardScope).build()
  )
}
