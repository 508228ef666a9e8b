/*
 * Describes one GraphQL query that fetches a page of business form configurations for a single
 * project, together with the typed shape of its result. The Query overrides give the client the
 * query text, name and id, write the constructor arguments as variables through the variables
 * adapter, and read the response through the response adapter into Data, then List, Node and
 * OnJiraBusinessFormConfiguration. Paging goes through first or last with the before or after
 * cursors, and PageInfo.endCursor can be passed back as after to get the following page.
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.GetFormsListQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.GetFormsListQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.GetFormsListQuerySelections

/**
 * Paging arguments default to Optional.Absent, which leaves them out of the request, while
 * Optional.Present(null) sends an explicit null; only projectID is required.
 */
data class GetFormsListQuery(
  val projectID: Long,
  val first: Optional<Int?> = Optional.Absent,
  val last: Optional<Int?> = Optional.Absent,
  val before: Optional<String?> = Optional.Absent,
  val after: Optional<String?> = Optional.Absent
) : Query<GetFormsListQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetFormsListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads the whole data JSON object.
   */
  override fun adapter(): Adapter<Data> = GetFormsListQuery_ResponseAdapter.Data.obj()

  /**
   * Gives the field tree of the response, starting at data and built from the __root selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.core.gira.type.Query.type
  ) .selections(GetFormsListQuerySelections.__root)
    .build()

  data class Data(
    val list: List?
  ) : Query.Data

  /**
   * This name shadows kotlin.collections.List inside the class, so nodes and errors spell out the
   * full name.
   */
  data class List(
    val totalCount: Int?,
    val pageInfo: PageInfo?,
    val nodes: kotlin.collections.List<Node?>?
  )

  data class PageInfo(
    val hasNextPage: Boolean?,
    val endCursor: String?
  )

  data class Node(
    val __typename: String,
    val onJiraBusinessFormConfiguration: OnJiraBusinessFormConfiguration
  )

  data class OnJiraBusinessFormConfiguration(
    val id: String,
    val formId: String,
    val title: String,
    val description: String?,
    val bannerColor: String?,
    val enabled: Boolean,
    val updated: String,
    val accessLevel: String?,
    val issueType: IssueType?,
    val updateAuthor: UpdateAuthor?,
    val errors: kotlin.collections.List<String?>?
  )

  data class IssueType(
    val issueTypeId: String?,
    val name: String?,
    val avatarId: String?
  )

  data class UpdateAuthor(
    val name: String,
    val accountId: String
  )

  companion object {
    const val OPERATION_ID: String =
        "35dac580fa2d93361817e73482bbb259257a971e4d854c1fed287bd2d2306c8b"

    /**
     * The alias list: maps jiraBusinessFormsByProjectId onto Data.list, and each \$ keeps a
     * GraphQL variable marker literal inside the Kotlin string.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetFormsList(\$projectID: Long!, \$first: Int, \$last: Int, \$before: String, \$after: String) { list: jiraBusinessFormsByProjectId(projectId: \$projectID, first: \$first, last: \$last, before: \$before, after: \$after) { totalCount pageInfo { hasNextPage endCursor } nodes { __typename ... on JiraBusinessFormConfiguration { id formId title description bannerColor enabled updated accessLevel issueType { issueTypeId name avatarId } updateAuthor { name accountId } errors } } } }"

    /**
     * Matches the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "GetFormsList"
  }
}
