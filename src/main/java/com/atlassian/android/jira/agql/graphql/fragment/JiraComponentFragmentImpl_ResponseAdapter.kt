/*
 * Converts JiraComponentFragment to and from JSON, reading componentId, name and description by
 * name and writing them back in that order.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object JiraComponentFragmentImpl_ResponseAdapter {
  public object JiraComponentFragment :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraComponentFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("componentId", "name", "description")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraComponentFragment {
      // componentId is nullable only while parsing. The model requires a value, and the !! below
      // enforces that.
      var componentId: String? = null
      var name: String? = null
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is used for componentId because that field must not be null, while the
          // other two fields accept JSON null.
          0 -> componentId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If componentId never arrived, componentId!! throws here instead of building a model with a
      // missing id.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraComponentFragment(
        componentId = componentId!!,
        name = name,
        description = description
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraComponentFragment
    ) {
      // Fields are written in a fixed order with no beginObject call, so the caller must already
      // have opened the object.
      writer.name("componentId")
      StringAdapter.toJson(writer, customScalarAdapters, value.componentId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
