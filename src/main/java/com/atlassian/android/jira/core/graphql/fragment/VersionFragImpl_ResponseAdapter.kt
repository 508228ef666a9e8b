/*
 * Converts VersionFrag to and from JSON. fromJson matches each incoming key against
 * RESPONSE_NAMES, fills the matching field, and builds the object once no more keys match. toJson
 * writes all seven keys back in list order. Both methods work inside an object the caller has
 * already begun.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object VersionFragImpl_ResponseAdapter {
  object VersionFrag : Adapter<com.atlassian.android.jira.core.graphql.fragment.VersionFrag> {
    /**
     * Each entry's index is its branch number in fromJson, from 0 for self to 6 for releaseDate,
     * so the list and the branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
       "self",
       "id",
       "description",
       "name",
       "archived",
       "released",
       "releaseDate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.VersionFrag {
      // All fields start null and only a matched key sets one. For example,
      // {"name":"1.0","released":true} gives name "1.0", released true, and null for the other
      // five fields.
      var self: String? = null
      var id: String? = null
      var description: String? = null
      var name: String? = null
      var archived: Boolean? = null
      var released: Boolean? = null
      var releaseDate: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> self = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // archived and released accept JSON booleans or null, and a null stays null rather than
          // being read as false.
          4 -> archived = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> released = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // releaseDate is read through StringAdapter.nullable(), which maps a JSON null to null
          // just as the other string fields do.
          6 -> releaseDate = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.VersionFrag(
        self = self,
        id = id,
        description = description,
        name = name,
        archived = archived,
        released = released,
        releaseDate = releaseDate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.VersionFrag
    ) {
      writer.name("self")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.self)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("archived")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.archived)
      writer.name("released")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.released)
      writer.name("releaseDate")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.releaseDate)
    }
  }
}
