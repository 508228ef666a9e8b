/*
 * Defines the GetRoadmapRequest query, which fetches a board's roadmap by boardId, together with
 * the Kotlin classes its response is parsed into. The Query methods give Apollo the document, id
 * and name. They pass variable writing to GetRoadmapRequestQuery_VariablesAdapter and response
 * parsing to GetRoadmapRequestQuery_ResponseAdapter.Data. rootField connects the parsed tree to
 * GetRoadmapRequestQuerySelections. Nullable properties in the model match the fields that the
 * response adapter lets be absent or null.
 */
package com.atlassian.android.jira.core.graphql.roadmap

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.graphql.fragment.RoadmapItemFragment
import com.atlassian.android.jira.core.graphql.roadmap.adapter.GetRoadmapRequestQuery_ResponseAdapter
import com.atlassian.android.jira.core.graphql.roadmap.adapter.GetRoadmapRequestQuery_VariablesAdapter
import com.atlassian.android.jira.core.graphql.roadmap.selections.GetRoadmapRequestQuerySelections
import com.atlassian.android.jira.core.graphql.type.BoardLocationType

data class GetRoadmapRequestQuery(
  val boardId: Long
) : Query<GetRoadmapRequestQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetRoadmapRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Uses obj() without buffering, so Data is read as a stream. Only RoadmapItem elements are
   * buffered, further down in the response adapter.
   */
  override fun adapter(): Adapter<Data> = GetRoadmapRequestQuery_ResponseAdapter.Data.obj()

  /**
   * Wraps the compiled selections in a field named data whose type is the schema's root Query
   * type. The type is written fully qualified because Query in this file refers to the imported
   * Apollo interface.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.core.graphql.type.Query.type
  )
    .selections(selections = GetRoadmapRequestQuerySelections.__root)
    .build()

  data class Data(
    val mobile: Mobile?
  ) : Query.Data

  data class Mobile(
    val roadmap: Roadmap?
  )

  data class Roadmap(
    val location: Location?,
    val issueTypes: List<IssueType>?,
    val issues: List<Issue>?,
    val roadmapItems: List<RoadmapItem>?
  )

  data class Location(
    val id: Long?,
    val key: String?,
    val type: BoardLocationType?,
    val name: String?
  )

  data class IssueType(
    val id: Long,
    val name: String,
    val description: String?,
    val iconUrl: String?,
    val isSubtask: Boolean
  )

  /**
   * id, key, issueTypeId and status are required. The response adapter throws NullPointerException
   * if any of them is missing.
   */
  data class Issue(
    val id: Long,
    val key: String,
    val summary: String?,
    val color: String?,
    val issueTypeId: Long,
    val status: Status,
    val startDate: Long?,
    val endDate: Long?
  )

  data class Status(
    val id: Long,
    val name: String,
    val statusCategory: StatusCategory
  )

  data class StatusCategory(
    val id: Long,
    val key: String,
    val name: String
  )

  /**
   * Keeps __typename alongside the fragment data, which is parsed from the same JSON object.
   */
  data class RoadmapItem(
    val __typename: String,
    val roadmapItemFragment: RoadmapItemFragment
  )

  /**
   * OPERATION_ID is documented as the SHA-256 of OPERATION_DOCUMENT, so editing the document text
   * means the id has to change with it.
   */
  companion object {
    /**
     * The SHA-256 of OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String = "b34c4e2851f1c6bc0a1d2742387413478debb4641f211ad2e35d0170d8ed017f"

    const val OPERATION_NAME: String = "GetRoadmapRequest"

    /**
     * \$ keeps $boardId as literal text in the Kotlin string. The fragment definition follows the
     * query, so the ...RoadmapItemFragment spread in roadmapItems has a definition in the same
     * document.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetRoadmapRequest(\$boardId: Long!) { mobile { roadmap(boardId: \$boardId) { location { id key type name } issueTypes { id name description iconUrl isSubtask } issues { id key summary color issueTypeId status { id name statusCategory { id key name } } startDate endDate } roadmapItems { __typename ...RoadmapItemFragment } } } }  fragment RoadmapItemFragment on RoadmapItem { parentId status { statusCategory { key } } }"
  }
}
