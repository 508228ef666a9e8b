/*
 * Converts EpicFrag and its nested Color between Apollo JSON streams and the data classes, in both
 * directions. fromJson walks the current object's fields by name, switches on the index that
 * selectName returns against RESPONSE_NAMES, and builds the result once the loop ends. toJson
 * writes every field in a fixed order, nulls included. The color field goes through the Color
 * adapter wrapped in Adapters.obj, which reads or writes the enclosing braces, so Color itself
 * only handles the inner key.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.graphql.type.ColorKey
import com.atlassian.android.jira.core.graphql.type.adapter.ColorKey_ResponseAdapter

object EpicFragImpl_ResponseAdapter {
  object EpicFrag : Adapter<com.atlassian.android.jira.core.graphql.fragment.EpicFrag> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.atlassian.android.jira.core.graphql.fragment.EpicFrag {
      // Each local starts as null, so any name absent from the JSON leaves that property null in
      // the result.
      var _id: Long? = null

      var _key: String? = null

      var _self: String? = null

      var _name: String? = null

      var _summary: String? = null

      var _color: com.atlassian.android.jira.core.graphql.fragment.EpicFrag.Color? = null

      var _done: Boolean? = null

      loop@ while (true) {
        // selectName reports the position of the current name in RESPONSE_NAMES, so each branch
        // number must match that list's order; for example "summary" sits at index 4 and lands in
        // branch 4. A result with no branch ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.nullable(Adapters.LongAdapter).fromJson(reader, customScalarAdapters)
          1 -> _key = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _self = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _summary = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Adapters.obj consumes the nested object's braces around Color.fromJson, and nullable
          // lets a JSON null come through as a null color.
          5 -> _color = Adapters.nullable(Adapters.obj(Color)).fromJson(reader, customScalarAdapters)
          6 -> _done = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.EpicFrag(
        id = _id,
        key = _key,
        self = _self,
        name = _name,
        summary = _summary,
        color = _color,
        done = _done
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.EpicFrag,
    ) {
      // Each name is written even when its value is null, so the output carries all seven keys
      // every time.
      writer.name("id")
      Adapters.nullable(Adapters.LongAdapter).toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("self")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.self)
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("summary")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
      writer.name("color")
      Adapters.nullable(Adapters.obj(Color)).toJson(writer, customScalarAdapters,
          value.color)
      writer.name("done")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.done)
    }

    /**
     * Reordering this list shifts the indices selectName reports, and the when branches in
     * fromJson must be changed to match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "key",
      "self",
      "name",
      "summary",
      "color",
      "done",
    )
  }

  object Color : Adapter<com.atlassian.android.jira.core.graphql.fragment.EpicFrag.Color> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.atlassian.android.jira.core.graphql.fragment.EpicFrag.Color {
      var _key: ColorKey? = null

      // Only "key" has a branch; if it never appears before the loop stops, key stays null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = Adapters.nullable(ColorKey_ResponseAdapter).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.EpicFrag.Color(
        key = _key
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.EpicFrag.Color,
    ) {
      writer.name("key")
      Adapters.nullable(ColorKey_ResponseAdapter).toJson(writer, customScalarAdapters, value.key)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "key",
    )
  }
}
