/*
 * Converts the quick-access recent-search query response between JSON and its Data, Search and
 * Recent models. Data reads "search", Search reads the nullable "recent" list, and each list
 * element goes to Recent. Recent reads "__typename", rewinds the buffered element and passes the
 * whole object to the QuickAccessSearchResultFragment adapter. Rewinding works only because Recent
 * is wrapped with obj(true), which buffers each element. toJson writes __typename and then lets
 * the fragment add its own fields to the same object.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object JiraMobileGetQuickAccessSearchRecentsQuery_ResponseAdapter {
  /**
   * @see [com.atlassian.android.jira.agql.graphql.JiraMobileGetQuickAccessSearchRecentsQuery.Data]
   */
  object Data : Adapter<com.atlassian.android.jira.agql.graphql.JiraMobileGetQuickAccessSearchRecentsQuery.Data> {
    /**
     * Only "search" is recognised at the top level; its list index 0 is what selectName returns
     * for it.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "search"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.JiraMobileGetQuickAccessSearchRecentsQuery.Data {
      var search: com.atlassian.android.jira.agql.graphql.JiraMobileGetQuickAccessSearchRecentsQuery.Search? = null
      // Stops once selectName reports no listed name, for example at the end of the object; search
      // stays null when absent.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the nested object's braces and nullable() lets "search" be a JSON null.
          0 -> search = Search.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.JiraMobileGetQuickAccessSearchRecentsQuery.Data(
          search = search
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.JiraMobileGetQuickAccessSearchRecentsQuery.Data
    ) {
      writer.name("search")
      // The "search" key is always written, as a JSON null when value.search is null.
      Search.obj().nullable().toJson(writer, customScalarAdapters, value.search)
    }
  }

  /**
   * @see [com.atlassian.android.jira.agql.graphql.JiraMobileGetQuickAccessSearchRecentsQuery.Search]
   */
  object Search : Adapter<com.atlassian.android.jira.agql.graphql.JiraMobileGetQuickAccessSearchRecentsQuery.Search> {
    val RESPONSE_NAMES: List<String> = listOf(
      "recent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.JiraMobileGetQuickAccessSearchRecentsQuery.Search {
      // Null unless the response carries a "recent" array; an empty array gives an empty list, not
      // null.
      var recent: List<com.atlassian.android.jira.agql.graphql.JiraMobileGetQuickAccessSearchRecentsQuery.Recent>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element, so Recent.fromJson can rewind it. list() reads
          // the JSON array element by element, and nullable() allows the whole array to be null.
          0 -> recent = Recent.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.JiraMobileGetQuickAccessSearchRecentsQuery.Search(
          recent = recent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.JiraMobileGetQuickAccessSearchRecentsQuery.Search
    ) {
      writer.name("recent")
      // The same adapter chain as in fromJson, so each element is written as an object containing
      // __typename followed by the fragment's fields.
      Recent.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.recent)
    }
  }

  /**
   * @see [com.atlassian.android.jira.agql.graphql.JiraMobileGetQuickAccessSearchRecentsQuery.Recent]
   */
  object Recent : Adapter<com.atlassian.android.jira.agql.graphql.JiraMobileGetQuickAccessSearchRecentsQuery.Recent> {
    /**
     * Only __typename is read directly; every other field in the element is left for the fragment
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.JiraMobileGetQuickAccessSearchRecentsQuery.Recent {
      // Must be present in the response: the !! in the constructor call below throws if the loop
      // never sets it.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // Reads from the element's first field, so the fragment sees every field, including
      // __typename if it selects it.
      val quickAccessSearchResultFragment =
          QuickAccessSearchResultFragmentImpl_ResponseAdapter.QuickAccessSearchResultFragment.fromJson(reader,
          customScalarAdapters)
      return com.atlassian.android.jira.agql.graphql.JiraMobileGetQuickAccessSearchRecentsQuery.Recent(
        __typename = __typename!!,
        quickAccessSearchResultFragment = quickAccessSearchResultFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.JiraMobileGetQuickAccessSearchRecentsQuery.Recent
    ) {
      // Opens the element's fields with __typename. The fragment's toJson then continues writing
      // into the same object, whose braces come from the obj(true) wrapper.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      QuickAccessSearchResultFragmentImpl_ResponseAdapter.QuickAccessSearchResultFragment.toJson(writer,
          customScalarAdapters, value.quickAccessSearchResultFragment)
    }
  }
}
