/*
 * Converts SchemaFrag to and from JSON through an Apollo Adapter. fromJson matches each name of
 * the current object against RESPONSE_NAMES, decodes the value into a local and then builds the
 * data class. toJson writes the same four names in the same order. Neither method opens or closes
 * the object, so the caller must place the reader or writer inside it.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.nullable

object SchemaFragImpl_ResponseAdapter {
  object SchemaFrag : com.apollographql.apollo3.api.Adapter<com.atlassian.android.jira.core.graphql.fragment.SchemaFrag> {
    /**
     * The index of each name must match the when branch in fromJson, because reordering only this
     * list would put values into the wrong fields.
     */
    val RESPONSE_NAMES = listOf<String>("type", "custom", "customId", "system")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SchemaFrag {
      var _type: String? = null
      var _custom: String? = null
      var _customId: Long? = null
      var _system: String? = null

      // The loop runs until selectName returns anything outside 0..3. A name repeated in the input
      // overwrites the earlier value. For {"system":"x"}, index 3 sets system and type, custom and
      // customId stay null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _custom = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _customId = com.apollographql.apollo3.api.LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _system = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.SchemaFrag(
          type = _type,
          custom = _custom,
          customId = _customId,
          system = _system
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.SchemaFrag) {
      // Every field is written even when null, so the output always holds all four names.
      writer.name("type")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("custom")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.custom)
      writer.name("customId")
      com.apollographql.apollo3.api.LongAdapter.nullable().toJson(writer, customScalarAdapters, value.customId)
      writer.name("system")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.system)
    }
  }
}
