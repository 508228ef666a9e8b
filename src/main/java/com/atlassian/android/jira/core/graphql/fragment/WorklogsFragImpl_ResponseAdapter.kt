/*
 * Converts a paginated worklog fragment between JSON and its Kotlin model. The outer adapter reads
 * three nullable paging counts and a list of entries, and hands each entry to the Worklog adapter.
 * That adapter reads __typename, rewinds the buffered reader and lets the worklog fragment adapter
 * parse the same object again. Writing follows the same path, with __typename and the fragment's
 * fields going into one object per entry.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object WorklogsFragImpl_ResponseAdapter {
  object WorklogsFrag: Adapter<com.atlassian.android.jira.core.graphql.fragment.WorklogsFrag> {
    /**
     * selectName returns a key's position in this list, so the indexes 0 to 3 in fromJson must
     * stay aligned with this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "startAt",
      "maxResults",
      "total",
      "worklogs"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.WorklogsFrag {
      // Keys missing from the JSON keep these null defaults. For example, a response holding only
      // "total" yields a fragment whose other three properties are null.
      var startAt: Int? = null
      var maxResults: Int? = null
      var total: Int? = null
      var worklogs: List<com.atlassian.android.jira.core.graphql.fragment.WorklogsFrag.Worklog?>? = null
      while(true) {
        // Keys may arrive in any order, and the loop ends when selectName returns a value outside
        // 0 to 3.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> startAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> maxResults = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Read from the inside out: each element is an object read through a buffered reader,
          // which the rewind in Worklog needs. Each element may be null, the elements sit in a
          // list, and the whole list may be null.
          3 -> worklogs = Worklog.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.WorklogsFrag(
        startAt = startAt,
        maxResults = maxResults,
        total = total,
        worklogs = worklogs
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.WorklogsFrag
    ) {
      writer.name("startAt")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startAt)
      writer.name("maxResults")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxResults)
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("worklogs")
      Worklog.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.worklogs)
    }
  }

  object Worklog: Adapter<com.atlassian.android.jira.core.graphql.fragment.WorklogsFrag.Worklog> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.WorklogsFrag.Worklog {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop has consumed the object's keys, so rewinding returns to its start and the
      // fragment adapter sees every field.
      reader.rewind()
      val worklogFrag = WorklogFragImpl_ResponseAdapter.WorklogFrag.fromJson(reader, customScalarAdapters)

      // Throws if the object carried no __typename, because the non-null assertion applies to
      // whatever the loop left.
      return com.atlassian.android.jira.core.graphql.fragment.WorklogsFrag.Worklog(__typename!!, worklogFrag)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.WorklogsFrag.Worklog
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object that already holds __typename.
      WorklogFragImpl_ResponseAdapter.WorklogFrag.toJson(writer, customScalarAdapters, value.worklogFrag)
    }
  }
}
