/*
 * Reads and writes the BoardShortFragment fields of a board object, and its nested location, for
 * any query that spreads the fragment. fromJson scans whatever fields the object holds and keeps
 * the ones listed in RESPONSE_NAMES, so missing fields stay null and unlisted fields such as
 * __typename are skipped. Location is read the same way inside it. toJson always writes all eight
 * board fields and all five location fields, and a null is written as JSON null. The callers above
 * rewind a buffered board object before calling fromJson, so this adapter reads an object whose
 * __typename was already taken.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.graphql.type.BoardLocationType
import com.atlassian.android.jira.core.graphql.type.adapter.BoardLocationType_ResponseAdapter

object BoardShortFragmentImpl_ResponseAdapter {
  object BoardShortFragment : Adapter<com.atlassian.android.jira.core.graphql.fragment.BoardShortFragment> {
    /**
     * The position of each name is the index that selectName returns, so the when branches below
     * must keep this same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "name", "selfLink", "moduleKey", "location",
        "lastAccessed", "isNextGen")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.BoardShortFragment {
      // Every local starts as null, so a field the reply omits stays null in the result rather
      // than failing.
      var _id: Long? = null
      var _type: String? = null
      var _name: String? = null
      var _selfLink: String? = null
      var _moduleKey: String? = null
      var _location: com.atlassian.android.jira.core.graphql.fragment.BoardShortFragment.Location? = null
      var _lastAccessed: Long? = null
      var _isNextGen: Boolean? = null

      while (true) {
        // For example, with {"__typename":"Board","name":"Team","id":7} the loop skips __typename,
        // gets 2 for name and 0 for id, then ends. The result has name "Team", id 7, and the other
        // six fields null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is a Long here, read through LongAdapter wrapped in nullable(), while Location.id
          // further down is a string.
          0 -> _id = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _selfLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _moduleKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A null or absent location stays null. Otherwise the nested object is read by the
          // Location adapter below, unbuffered, since it is never rewound.
          5 -> _location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _lastAccessed = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          7 -> _isNextGen = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.core.graphql.fragment.BoardShortFragment(
        id = _id,
        type = _type,
        name = _name,
        selfLink = _selfLink,
        moduleKey = _moduleKey,
        location = _location,
        lastAccessed = _lastAccessed,
        isNextGen = _isNextGen
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.BoardShortFragment,
    ) {
      // The order of these pairs fixes the field order of the written JSON. Each field is written
      // even when null, so the output always has all eight keys.
      writer.name("id")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.id)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("selfLink")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.selfLink)

      writer.name("moduleKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.moduleKey)

      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)

      writer.name("lastAccessed")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.lastAccessed)

      writer.name("isNextGen")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isNextGen)
    }
  }

  object Location : Adapter<com.atlassian.android.jira.core.graphql.fragment.BoardShortFragment.Location> {
    /**
     * Indexes 0 to 4 match the when branches in Location.fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "id", "contextualKey", "name", "avatarUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.BoardShortFragment.Location {
      var _type: BoardLocationType? = null
      var _id: String? = null
      var _contextualKey: String? = null
      var _name: String? = null
      var _avatarUrl: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The location type goes through BoardLocationType_ResponseAdapter, and nullable() lets
          // a JSON null pass as a null type.
          0 -> _type = BoardLocationType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _contextualKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.core.graphql.fragment.BoardShortFragment.Location(
        type = _type,
        id = _id,
        contextualKey = _contextualKey,
        name = _name,
        avatarUrl = _avatarUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.BoardShortFragment.Location,
    ) {
      // All five location keys are written every time, and null values come out as JSON null.
      writer.name("type")
      BoardLocationType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)

      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("contextualKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contextualKey)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("avatarUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
    }
  }
}
