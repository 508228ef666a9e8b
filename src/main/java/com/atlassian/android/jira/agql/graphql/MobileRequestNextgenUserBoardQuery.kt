/*
 * Fetches what is needed to draw one board in a single Apollo query: project, board features,
 * estimation setup, active sprints, the user's permissions, card parents, and the board's columns
 * and swimlanes with their cards. boardId is written as the only variable, OPERATION_DOCUMENT is
 * sent with it, and the response adapter fills the Data tree. Most nested types pair __typename
 * with a fragment object, so shared shapes such as SwimlanesFragment or UserFragment are parsed
 * into the fragment classes rather than into fields of these wrappers.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.MobileRequestNextgenUserBoardQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.MobileRequestNextgenUserBoardQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.BoardFeatureFragment
import com.atlassian.android.jira.agql.graphql.fragment.CardParentFragment
import com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment
import com.atlassian.android.jira.agql.graphql.fragment.EstimationConfigFragment
import com.atlassian.android.jira.agql.graphql.fragment.SoftwareProjectFragment
import com.atlassian.android.jira.agql.graphql.fragment.SprintFragment
import com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment
import com.atlassian.android.jira.agql.graphql.fragment.UserFragment
import com.atlassian.android.jira.agql.graphql.selections.MobileRequestNextgenUserBoardQuerySelections
import com.atlassian.android.jira.agql.graphql.type.SwimlaneStrategy

data class MobileRequestNextgenUserBoardQuery(
  val boardId: String,
) : Query<MobileRequestNextgenUserBoardQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MobileRequestNextgenUserBoardQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() turns the Data adapter into one that reads and writes the enclosing JSON object.
   */
  override fun adapter(): Adapter<Data> = MobileRequestNextgenUserBoardQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.agql.graphql.type.Query.type
  )
  .selections(selections = MobileRequestNextgenUserBoardQuerySelections.__root)
  .build()

  /**
   * boardScope is nullable, so every read of the board starts with a null check here.
   */
  data class Data(
    val boardScope: BoardScope?
  ) : Query.Data

  /**
   * sprints holds only active sprints, because the document passes state: [ACTIVE]. Both the list
   * and its elements may be null. features and cardParents are non-null lists, but their elements
   * can still be null.
   */
  data class BoardScope(
    val projectLocation: ProjectLocation,
    val features: List<Feature?>,
    val estimation: Estimation?,
    val sprints: List<Sprint?>?,
    val currentUser: CurrentUser,
    val cardParents: List<CardParent?>,
    val userSwimlaneStrategy: SwimlaneStrategy?,
    val board: Board?
  )

  data class ProjectLocation(
    val __typename: String,
    val softwareProjectFragment: SoftwareProjectFragment
  )

  data class Feature(
    val __typename: String,
    val boardFeatureFragment: BoardFeatureFragment
  )

  data class Estimation(
    val __typename: String,
    val estimationConfigFragment: EstimationConfigFragment
  )

  data class Sprint(
    val __typename: String,
    val sprintFragment: SprintFragment
  )

  /**
   * permissions are plain strings with nullable entries, so nulls need skipping before any match.
   */
  data class CurrentUser(
    val permissions: List<String?>
  )

  data class CardParent(
    val __typename: String,
    val cardParentFragment: CardParentFragment
  )

  /**
   * Board keeps swimlanes apart from userSwimlanes, and swimlaneStrategy apart from
   * BoardScope.userSwimlaneStrategy. Both lists use SwimlanesFragment, so they parse to the same
   * shape. Cards arrive only inside swimlanes, under columnsInSwimlane.cards.
   */
  data class Board(
    val id: String?,
    val hasClearedCards: Boolean?,
    val assignees: List<Assignee?>?,
    val labels: List<String?>?,
    val name: String?,
    val rankCustomFieldId: String?,
    val swimlaneStrategy: SwimlaneStrategy?,
    val cardTypes: List<CardType?>,
    val editConfig: EditConfig?,
    val columns: List<Column?>?,
    val swimlanes: List<Swimlane?>,
    val userSwimlanes: List<UserSwimlane?>
  )

/**
 * Each assignee's accountId, name and picture sit in userFragment.
 */
data class Assignee(
    val __typename: String,
    val userFragment: UserFragment
  )

  /**
   * Card types are selected field by field here rather than through CardTypeFragment. This class
   * therefore does not share a type with the cardType of card parents or cards.
   */
  data class CardType(
    val id: String?,
    val name: String?,
    val iconUrl: String?,
    val hierarchyLevelType: String?
  )

  data class EditConfig(
    val inlineColumnEdit: InlineColumnEdit?
  )

  /**
   * enabled is non-null once inlineColumnEdit is present. Both outer levels may be null, so a
   * missing config and enabled = false are separate cases to handle.
   */
  data class InlineColumnEdit(
    val enabled: Boolean
  )

  data class Column(
    val __typename: String,
    val columnFragment: ColumnFragment
  )

  data class Swimlane(
    val __typename: String,
    val swimlanesFragment: SwimlanesFragment
  )

  /**
   * Same shape as Swimlane. Separate classes let the board list and the user list be told apart by
   * type.
   */
  data class UserSwimlane(
    val __typename: String,
    val swimlanesFragment: SwimlanesFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "8be553b1908d69020e9c1c0943e334e3fa7e06e8bd9ad78c4d8342ae0ea2f7b9"

    // A plain string with \$ escapes, so Kotlin does not treat $boardId as a template. All
    // fragment definitions follow the query, because GraphQL requires every spread fragment to be
    // defined. This includes CardTypeFragment and CardStatusFragment, which only other fragments
    // spread.
    val OPERATION_DOCUMENT: String
      get() = "query MobileRequestNextgenUserBoard(\$boardId: ID!) { boardScope(boardId: \$boardId) { projectLocation { __typename ...SoftwareProjectFragment } features { __typename ...BoardFeatureFragment } estimation { __typename ...EstimationConfigFragment } sprints(state: [ACTIVE]) { __typename ...SprintFragment } currentUser { permissions } cardParents { __typename ...CardParentFragment } userSwimlaneStrategy board { id hasClearedCards assignees { __typename ...UserFragment } labels name rankCustomFieldId swimlaneStrategy cardTypes { id name iconUrl hierarchyLevelType } editConfig { inlineColumnEdit { enabled } } columns { __typename ...ColumnFragment } swimlanes { __typename ...SwimlanesFragment } userSwimlanes { __typename ...SwimlanesFragment } } } }  fragment SoftwareProjectFragment on SoftwareProject { id key name }  fragment BoardFeatureFragment on BoardFeature { key category status toggle prerequisites { key category status toggle } }  fragment EstimationConfigFragment on EstimationConfig { available { name statisticFieldId } current { customFieldId name } }  fragment SprintFragment on Sprint { id name sprintState goal startDate endDate daysRemaining }  fragment CardTypeFragment on CardType { id name iconUrl hierarchyLevelType }  fragment CardParentFragment on CardParent { id key summary color cardType { __typename ...CardTypeFragment } }  fragment UserFragment on User { accountId name picture }  fragment CardStatusFragment on CardStatus { id name category }  fragment ColumnFragment on Column { id name isDone isInitial maxCardCount columnStatus { transitions { id name isGlobal isInitial originStatus { id } status { id } cardType { id } } status { __typename ...CardStatusFragment } } }  fragment SwimlanesFragment on Swimlane { id name iconUrl columnsInSwimlane { columnDetails { id } cards { id key summary labels priority { iconUrl name } assignee { __typename ...UserFragment } status { __typename ...CardStatusFragment } type { __typename ...CardTypeFragment } parentId childCardsMetadata { complete total } childrenIds done dueDate devStatus { activity count } estimate { storyPoints } flagged activeSprint { id } } } }"

    // Equals the operation name declared in OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "MobileRequestNextgenUserBoard"
  }
}
