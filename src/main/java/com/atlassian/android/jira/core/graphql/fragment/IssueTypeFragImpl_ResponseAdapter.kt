/*
 * Converts IssueTypeFrag values to and from JSON through Apollo's Adapter interface. fromJson
 * walks the keys of an already opened object, matches each against RESPONSE_NAMES, decodes it with
 * a scalar adapter into a local variable, and then builds the data class from those locals. toJson
 * writes the same eight names in list order. Neither method opens or closes the JSON object, so
 * the caller must do that around each call.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IssueTypeFragImpl_ResponseAdapter {

  // The nested adapter shares the fragment's name, so the fragment type is fully qualified.
  object IssueTypeFrag : Adapter<com.atlassian.android.jira.core.graphql.fragment.IssueTypeFrag> {
    /**
     * The position of each name is the index that selectName returns for it, and the branches in
     * fromJson rely on that order. For example, "name" sits at index 4, so its value lands in
     * _name. Reordering this list without renumbering the branches would send values into the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("self", "id", "description", "iconUrl",
        "name", "subtask", "avatarId", "hierarchyLevel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.IssueTypeFrag {
      // Every field starts as null, so a key missing from the JSON object yields null in the
      // result, and if a key repeats, the last value read wins.
      var _self: String? = null
      var _id: String? = null
      var _description: String? = null
      var _iconUrl: String? = null
      var _name: String? = null
      var _subtask: Boolean? = null
      var _avatarId: Long? = null
      var _hierarchyLevel: Int? = null
      loop@ while (true) {
        // Any index outside 0 to 7 ends the loop, and the object is then built from what was read
        // so far.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _self = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _iconUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _subtask = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The non-null LongAdapter is wrapped with nullable(), so a JSON null decodes to null
          // instead of failing.
          6 -> _avatarId = Adapters.LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          7 -> _hierarchyLevel = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Named arguments keep this constructor call correct whatever order the properties are
      // declared in.
      return com.atlassian.android.jira.core.graphql.fragment.IssueTypeFrag(
        self = _self,
        id = _id,
        description = _description,
        iconUrl = _iconUrl,
        name = _name,
        subtask = _subtask,
        avatarId = _avatarId,
        hierarchyLevel = _hierarchyLevel
      )
    }

    /**
     * Emits all eight name-value pairs in a fixed order and writes the name even when the value is
     * null, so the output carries every key. The writer must already be inside an object that the
     * caller ends afterwards.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.IssueTypeFrag
    ) {
      writer.name("self")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.self)
      writer.name("id")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("iconUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("subtask")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.subtask)
      writer.name("avatarId")
      Adapters.LongAdapter.nullable().toJson(writer, customScalarAdapters, value.avatarId)
      writer.name("hierarchyLevel")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.hierarchyLevel)
    }
  }
}
