/*
 * Reads and writes the priority fragment as JSON. fromJson collects the four fields named in
 * RESPONSE_NAMES in whatever order they arrive, then builds the model once selectName returns none
 * of their indexes. toJson writes the same four names in list order into an object that it neither
 * opens nor closes.
 */
package com.atlassian.android.jira.core.gira.fragment

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object JiraPriorityFragmentImpl_ResponseAdapter {

  object JiraPriorityFragment : Adapter<com.atlassian.android.jira.core.gira.fragment.JiraPriorityFragment> {
    /**
     * The position of each name matters, because selectName returns an index into this list and
     * the when branches in fromJson depend on that order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "priorityId",
      "name",
      "iconUrl",
      "color"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.JiraPriorityFragment {
      var priorityId: String? = null
      var name: String? = null
      var iconUrl: Any? = null
      var color: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> priorityId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // iconUrl is read by NullableAnyAdapter, so the model receives it as Any? rather than as
          // a String.
          2 -> iconUrl = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> color = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.core.gira.fragment.JiraPriorityFragment(
        priorityId = priorityId!!,
        name = name,
        iconUrl = iconUrl,
        color = color
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.gira.fragment.JiraPriorityFragment) {
      writer.name("priorityId")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.priorityId)

      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("iconUrl")
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.iconUrl)

      writer.name("color")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
    }
  }
}
