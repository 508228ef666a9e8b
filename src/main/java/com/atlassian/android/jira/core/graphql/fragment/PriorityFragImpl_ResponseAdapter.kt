/*
 * Converts PriorityFrag values to and from JSON in the same way as the issue type adapter.
 * fromJson matches each key of an already opened object against RESPONSE_NAMES, decodes every
 * value as a nullable string, and builds the data class once an unmatched index ends the loop.
 * toJson writes the six names in list order. The caller opens and closes the surrounding JSON
 * object.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PriorityFragImpl_ResponseAdapter {

  // The nested adapter shares the fragment's name, so the fragment type is fully qualified.
  object PriorityFrag : Adapter<com.atlassian.android.jira.core.graphql.fragment.PriorityFrag> {
    /**
     * Each name's position here equals its branch number in fromJson. For example, "statusColor"
     * is at index 1, so its value goes to _statusColor, and reordering this list without
     * renumbering the branches would mix the fields up.
     */
    val RESPONSE_NAMES: List<String> = listOf("self", "statusColor", "description", "iconUrl",
        "name", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.PriorityFrag {
      // Fields absent from the JSON stay null, and a repeated key overwrites the earlier value.
      var _self: String? = null
      var _statusColor: String? = null
      var _description: String? = null
      var _iconUrl: String? = null
      var _name: String? = null
      var _id: String? = null
      loop@ while (true) {
        // An index outside 0 to 5 stops reading, and the result uses whatever was collected.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _self = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _statusColor = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _iconUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.PriorityFrag(
        self = _self,
        statusColor = _statusColor,
        description = _description,
        iconUrl = _iconUrl,
        name = _name,
        id = _id
      )
    }

    /**
     * Writes each name even when its value is null, so every key appears in the output, and the
     * writer must already be inside an object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.PriorityFrag
    ) {
      writer.name("self")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.self)
      writer.name("statusColor")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.statusColor)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("iconUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("id")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
