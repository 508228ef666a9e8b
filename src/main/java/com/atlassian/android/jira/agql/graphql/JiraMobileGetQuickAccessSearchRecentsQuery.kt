/*
 * Defines an Apollo GraphQL query that fetches recent quick-access search results for one
 * location, narrowed to the given entity types. The four constructor properties are written out as
 * GraphQL variables by the variables adapter. The response adapter parses the reply into Data,
 * then Search, then a list of Recent entries, each wrapping a QuickAccessSearchResultFragment. The
 * operation id, document text and name come from the companion constants.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.JiraMobileGetQuickAccessSearchRecentsQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.JiraMobileGetQuickAccessSearchRecentsQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment
import com.atlassian.android.jira.agql.graphql.selections.JiraMobileGetQuickAccessSearchRecentsQuerySelections

/**
 * cloudARI is sent as the only element of the locations filter, filters becomes the entities list,
 * and pageSize is passed as the limit argument.
 */
data class JiraMobileGetQuickAccessSearchRecentsQuery(
  val cloudARI: String,
  val experience: String,
  val filters: List<String>,
  val pageSize: Int
) : Query<JiraMobileGetQuickAccessSearchRecentsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Serializes the four properties as the operation's variables object.
    JiraMobileGetQuickAccessSearchRecentsQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<Data> =
      JiraMobileGetQuickAccessSearchRecentsQuery_ResponseAdapter.Data.obj()

  /**
   * Function that builds the root field
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.atlassian.android.jira.agql.graphql.type.Query.type)
  	.selections(JiraMobileGetQuickAccessSearchRecentsQuerySelections.__root)
  	.build()

  /**
   * search can be null, so callers must handle a missing search result.
   */
  data class Data(
    val search: Search?
  ) : Query.Data

  /**
   * __typename is kept next to the fragment so the concrete SearchResult subtype, such as a
   * project or a board, can be told apart.
   */
  data class Recent(
    val __typename: String,
    val quickAccessSearchResultFragment: QuickAccessSearchResultFragment
  )

  /**
   * recent can be null, which is a different case from an empty list.
   */
  data class Search(
    val recent: List<Recent>?
  )

  companion object {
      const val OPERATION_ID: String =
        "274b4515c799863eed582659b0e2f06d51498764f44d34c01ce720706fd50559"

      /**
       * ${'$'} writes a literal dollar sign, so the GraphQL variables are not read as Kotlin
       * string templates. The fragment definition is appended so the document is self-contained.
       */
      val OPERATION_DOCUMENT: String
        get() = "query JiraMobileGetQuickAccessSearchRecents(${'$'}cloudARI: String!, ${'$'}experience: String!, ${'$'}filters: [String!]!, ${'$'}pageSize: Int!) { search { recent(filters: { locations: [${'$'}cloudARI] entities: ${'$'}filters } , experience: ${'$'}experience, limit: ${'$'}pageSize) { __typename ...QuickAccessSearchResultFragment } } }  fragment QuickAccessSearchResultFragment on SearchResult { __typename id title iconUrl url type description ... on SearchResultJiraProject { projectType } ... on SearchResultJiraBoard { container { __typename ... on SearchResultJiraBoardUserContainer { userAccountId userName } ... on SearchResultJiraBoardProjectContainer { projectKey projectName projectId } } } }"

      const val OPERATION_NAME: String = "JiraMobileGetQuickAccessSearchRecents"

  }
}
