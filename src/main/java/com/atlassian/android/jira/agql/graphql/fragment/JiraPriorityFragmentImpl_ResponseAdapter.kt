/*
 * Reads and writes a priority fragment as JSON. fromJson fills four locals by matching key names
 * in any order and then builds the data class. toJson writes the same four keys in list order and
 * writes absent optional values as JSON null.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object JiraPriorityFragmentImpl_ResponseAdapter {
  object JiraPriorityFragment :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraPriorityFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "priorityId",
      "name",
      "iconUrl",
      "color"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraPriorityFragment {
      var _priorityId: String? = null
      var _name: String? = null
      var _iconUrl: String? = null
      var _color: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The id is the only required field; the other three accept JSON null.
          0 -> _priorityId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() wraps the plain string adapter, so a JSON null for iconUrl yields null,
          // just as NullableStringAdapter does for name and color.
          2 -> _iconUrl =
              StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without priorityId leaves _priorityId null, and the !! then throws a
      // NullPointerException rather than building a priority.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraPriorityFragment(
        priorityId = _priorityId!!,
        name = _name,
        iconUrl = _iconUrl,
        color = _color
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraPriorityFragment
    ) {
      writer.name("priorityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.priorityId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("iconUrl")
      // Uses the same wrapped adapter as reading, so a null iconUrl is written as JSON null.
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.iconUrl)
      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
    }
  }
}
