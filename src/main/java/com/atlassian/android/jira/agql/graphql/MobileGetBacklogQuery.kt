/*
 * Defines a GraphQL query that loads one board's backlog view by board identifier: active and
 * future sprints, backlog cards, board cards, card parents, project location, feature statuses,
 * the estimation field and the current user's permissions. The query object supplies the operation
 * id, text and name, writes its one variable through the variables adapter, and parses responses
 * through the response adapter into the nested data classes below. Card, Card1 and Card2 have the
 * same shape, one per card list in the document.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.MobileGetBacklogQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.MobileGetBacklogQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.BacklogCard
import com.atlassian.android.jira.agql.graphql.selections.MobileGetBacklogQuerySelections
import com.atlassian.android.jira.agql.graphql.type.BoardFeatureStatus
import com.atlassian.android.jira.agql.graphql.type.SprintState

/**
 * boardARI is sent as the non-null ID variable $boardARI, which the document passes to boardScope
 * as its boardId argument.
 */
data class MobileGetBacklogQuery(
  val boardARI: String
) : Query<MobileGetBacklogQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Variable serialization goes to the variables adapter, which writes boardARI from this
    // instance.
    MobileGetBacklogQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MobileGetBacklogQuery_ResponseAdapter.Data.obj()

  /**
   * The root is a field named "data" of the schema Query type, with the selection tree from
   * MobileGetBacklogQuerySelections.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.atlassian.android.jira.agql.graphql.type.Query.type).selections(MobileGetBacklogQuerySelections.__root).build()

  data class Data(
    val boardScope: BoardScope?
  ) : Query.Data

  data class BoardScope(
    val cardParents: List<CardParent?>,
    val sprints: List<Sprint?>?,
    val backlog: Backlog?,
    val board: Board?,
    val projectLocation: ProjectLocation,
    val features: List<Feature?>,
    val estimation: Estimation?,
    val currentUser: CurrentUser
  )

  data class CardParent(
    val id: String,
    val key: String,
    val summary: String,
    val color: String?
  )

  /**
   * Only ACTIVE and FUTURE sprints come back, because the document filters sprints by those
   * states.
   */
  data class Sprint(
    val id: String?,
    val name: String?,
    val goal: String?,
    val startDate: String?,
    val endDate: String?,
    val cards: List<Card?>,
    val sprintState: SprintState
  )

  data class Backlog(
    val cards: List<Card1?>
  )

  data class Board(
    val id: String?,
    val cards: List<Card2?>?,
    val rankCustomFieldId: String?
  )

  data class ProjectLocation(
    val id: String?,
    val key: String?,
    val name: String?
  )

  data class Feature(
    val key: String?,
    val status: BoardFeatureStatus?
  )

  data class Estimation(
    val current: Current
  )

  data class CurrentUser(
    val permissions: List<String?>
  )

  /**
   * Each card carries its __typename plus the BacklogCard fragment fields, which the document
   * selects on SoftwareCard.
   */
  data class Card(
    val __typename: String,
    val backlogCard: BacklogCard
  )

  data class Card1(
    val __typename: String,
    val backlogCard: BacklogCard
  )

  data class Card2(
    val __typename: String,
    val backlogCard: BacklogCard
  )

  data class Current(
    val customFieldId: String?
  )

  companion object {
    /**
     * Returned by id() to identify this operation document.
     */
    const val OPERATION_ID: String =
        "caacf1a56951292d9b70e5031bf6a72757255d6998d593545fb3d068af2fcf49"

    /**
     * A getter rebuilds the string on each access. ${'$'} emits a literal dollar sign so Kotlin
     * does not treat $boardARI as string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query MobileGetBacklog(${'$'}boardARI: ID!) { boardScope(boardId: ${'$'}boardARI) { cardParents { id key summary color } sprints(state: [ACTIVE,FUTURE]) { id name goal startDate endDate cards { __typename ...BacklogCard } sprintState } backlog { cards { __typename ...BacklogCard } } board { id cards { __typename ...BacklogCard } rankCustomFieldId } projectLocation { id key name } features { key status } estimation { current { customFieldId } } currentUser { permissions } } }  fragment BacklogCard on SoftwareCard { id key summary labels type { id name iconUrl hierarchyLevelType } status { id name category } assignee { accountId displayName: name avatarUrl: picture } flagged parentId estimate { storyPoints originalEstimate { value } } priority { name iconUrl } }"

    /**
     * Matches the operation name declared in OPERATION_DOCUMENT and is returned by name().
     */
    const val OPERATION_NAME: String = "MobileGetBacklog"
  }
}
