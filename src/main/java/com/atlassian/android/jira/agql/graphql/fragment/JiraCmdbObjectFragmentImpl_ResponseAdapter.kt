/*
 * Reads and writes the JSON form of JiraCmdbObjectFragment, whose four fields are all nullable
 * strings. fromJson collects them by name in any order and builds the model, and toJson writes
 * them back in a fixed order.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object JiraCmdbObjectFragmentImpl_ResponseAdapter {
  public object JiraCmdbObjectFragment :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraCmdbObjectFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("objectGlobalId", "workspaceId", "objectId",
        "label")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraCmdbObjectFragment {
      // Each field starts as null, so a field missing from the JSON ends up null in the result
      // instead of causing a failure.
      var objectGlobalId: String? = null
      var workspaceId: String? = null
      var objectId: String? = null
      var label: String? = null

      while (true) {
        // For example, with {"label":"A","objectId":"7"} selectName returns 3 and then 2, which
        // leaves objectGlobalId and workspaceId null. A result outside 0 to 3 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> objectGlobalId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> workspaceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> objectId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JiraCmdbObjectFragment(
        objectGlobalId = objectGlobalId,
        workspaceId = workspaceId,
        objectId = objectId,
        label = label
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraCmdbObjectFragment
    ) {
      // The output order is fixed as listed here, whatever the input order was. Null values are
      // written as JSON null through NullableStringAdapter rather than being left out.
      writer.name("objectGlobalId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.objectGlobalId)
      writer.name("workspaceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.workspaceId)
      writer.name("objectId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.objectId)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
