/*
 * Describes one GraphQL read that, for a cloud id and a JQL filter, returns media client settings
 * and a page of work items, each with an optional card cover that is a colour, a gradient or an
 * attachment, or else a query error. An instance holds the four variables. serializeVariables
 * hands them to the variables adapter, adapter() turns the response JSON into the nested Data
 * classes, and rootField() exposes the same selection as a field tree. To page forward, pass
 * PageInfo.endCursor as after in a new instance while hasNextPage is true.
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
import com.atlassian.android.jira.core.gira.adapter.BoardCardCoversQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.BoardCardCoversQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.BoardCardCoversQuerySelections

/**
 * count feeds the document's first argument and after feeds after. Optional.Absent, unlike
 * Optional.Present(null), leaves the variable out of the request entirely.
 */
data class BoardCardCoversQuery(
  val cloudId: String,
  val jql: String,
  val count: Optional<Int?> = Optional.Absent,
  val after: Optional<String?> = Optional.Absent,
) : Query<BoardCardCoversQuery.Data> {
  /**
   * Returns the same literal as OPERATION_ID, so both must change together with the document.
   */
  override fun id(): String = "1109a535278c7cb1b88a882ddc5e58860c7fc7ceb290c9ef6ed8993087a7a9ac"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes cloudId, jql and any present optionals as the request's variables object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BoardCardCoversQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Parses the top-level response object into Data.
   */
  override fun adapter(): Adapter<Data> = BoardCardCoversQuery_ResponseAdapter.Data.obj()

  /**
   * A meta model of the operation.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = com.atlassian.android.jira.core.gira.type.Query.type
    
    )
    .selections(BoardCardCoversQuerySelections.__root)
    .build()

  data class Data(
    val jira: Jira?,
  ) : Query.Data

  data class Jira(
    val mediaClientId: String?,
    val mediaExternalEndpointUrl: String?,
    val jwmViewItems: JwmViewItems?,
  )

  /**
   * __typename names the concrete type chosen by the document's inline fragments, either the item
   * connection or a QueryError, and the matching on-field holds that branch's selections.
   */
  data class JwmViewItems(
    val __typename: String,
    val onJiraWorkManagementViewItemConnection: OnJiraWorkManagementViewItemConnection?,
    val onQueryError: OnQueryError?,
  )

  /**
   * totalCount covers the whole JQL result, while edges holds only the current page of at most
   * count items. The list and its entries may each be null.
   */
  data class OnJiraWorkManagementViewItemConnection(
    val totalCount: Int?,
    val pageInfo: PageInfo?,
    val edges: List<Edge?>?,
  )

  data class PageInfo(
    /**
     * When paginating forwards, are there more items?
     */
    val hasNextPage: Boolean?,
    /**
     * When paginating forwards, the cursor to continue.
     */
    val endCursor: String?,
  )

  data class Edge(
    /**
     * The item at the end of the edge.
     */
    val node: Node?,
  )

  data class Node(
    /**
     * The numeric issue id of the item.
     */
    val issueId: Long?,
    val coverMedia: CoverMedia?,
  )

  /**
   * Unlike the other fragment fields this one is non-null, so the response must carry the
   * background branch for every cover.
   */
  data class CoverMedia(
    val __typename: String,
    val onJiraWorkManagementBackground: OnJiraWorkManagementBackground,
  )

  /**
   * mediaReadToken is requested with durationInSeconds 900, so it lasts fifteen minutes from the
   * request and must be refetched after that.
   */
  data class Attachment(
    val __typename: String,
    /**
     * The media API file id for this attachment to be used to fetch the associated media file.
     */
    val mediaApiFileId: String?,
    val attachmentId: String,
    /**
     * The mime type of the Attachment.
     */
    val mimeType: String?,
    /**
     * The media API file token to be used to authenticate with media API for requests to fetch the associated media file.
     */
    val mediaReadToken: String?,
    val onJiraPlatformAttachment: OnJiraPlatformAttachment?,
  )

  /**
   * Both fields are aliases of attachmentProperty, read with the keys sourceType and
   * sourceIdentifier. They are typed Any? because the property's scalar has no Kotlin mapping
   * here.
   */
  data class OnJiraPlatformAttachment(
    val sourceType: Any?,
    val sourceIdentifier: Any?,
  )

  data class OnJiraWorkManagementAttachmentBackground(
    val entityId: String?,
    val attachment: Attachment?,
  )

  /**
   * At most one of the three variant fields is expected to match __typename. A maintainer should
   * branch on that field rather than assume any one is set.
   */
  data class OnJiraWorkManagementBackground(
    val __typename: String,
    val onJiraWorkManagementColorBackground: OnJiraWorkManagementColorBackground?,
    val onJiraWorkManagementGradientBackground: OnJiraWorkManagementGradientBackground?,
    val onJiraWorkManagementAttachmentBackground: OnJiraWorkManagementAttachmentBackground?,
  )

  data class OnJiraWorkManagementColorBackground(
    val entityId: String?,
    val colorValue: String?,
  )

  data class OnJiraWorkManagementGradientBackground(
    val entityId: String?,
    val gradientValue: String?,
  )

  /**
   * extensions carries per-error statusCode and errorType alongside the message.
   */
  data class OnQueryError(
    val message: String?,
    val extensions: List<Extension>?,
  )

  data class Extension(
    val statusCode: Int?,
    val errorType: String?,
  )

  companion object {
    // A getter, so the string is rebuilt by concatenation on each access. The \$ escapes keep
    // GraphQL variable names literal instead of Kotlin templates.
    val OPERATION_DOCUMENT: String
      get() =
        "query BoardCardCovers" + "(\$cloudId: ID!, \$jql: String!, \$count: Int, \$after: String) { " +
            "jira { " +
            "mediaClientId(cloudId: \$cloudId) " +
            "mediaExternalEndpointUrl(cloudId: \$cloudId) " +
            "jwmViewItems(cloudId: \$cloudId, jql: \$jql, first: \$count, after: \$after) { __typename ... on JiraWorkManagementViewItemConnection { totalCount pageInfo { hasNextPage endCursor } edges { node { issueId coverMedia { __typename ... on JiraWorkManagementBackground { __typename ... on JiraWorkManagementColorBackground { entityId colorValue } ... on JiraWorkManagementGradientBackground { entityId gradientValue } ... on JiraWorkManagementAttachmentBackground { entityId attachment { __typename mediaApiFileId attachmentId mediaApiFileId mimeType mediaReadToken(durationInSeconds: 900, maxTokenLength: 65534) ... on JiraPlatformAttachment { sourceType: attachmentProperty(key: \"sourceType\") sourceIdentifier: attachmentProperty(key: \"sourceIdentifier\") } } } } } } } } ... on QueryError { message extensions { statusCode errorType } } } } }"

    const val OPERATION_ID: String =
        "1109a535278c7cb1b88a882ddc5e58860c7fc7ceb290c9ef6ed8993087a7a9ac"

    // Must equal the operation name inside OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "BoardCardCovers"
  }
}
