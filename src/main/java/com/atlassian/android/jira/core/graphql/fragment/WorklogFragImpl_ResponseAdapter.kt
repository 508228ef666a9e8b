/*
 * Converts the worklog fragment between JSON and its Kotlin model through Apollo adapters.
 * WorklogFrag reads top-level fields by their index in RESPONSE_NAMES, in whatever order they
 * arrive, and hands nested objects to the Author, UpdateAuthor, Visibility and Property adapters.
 * Author and UpdateAuthor read their __typename, rewind the reader and parse the same object again
 * with the user fragment adapter, so both results come from one JSON object. Each toJson writes
 * its names in a fixed order and writes null values explicitly rather than leaving the name out.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.graphql.type.CommentVisibilityType
import com.atlassian.android.jira.core.graphql.type.adapter.CommentVisibilityType_ResponseAdapter

object WorklogFragImpl_ResponseAdapter {
  object WorklogFrag : Adapter<com.atlassian.android.jira.core.graphql.fragment.WorklogFrag> {
    /**
     * The index that selectName returns picks the when branch below, so this order must match the
     * branches: "comment" is index 3 and lands in _comment. Reordering the list alone would put
     * values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("self", "author", "updateAuthor", "comment", "created", "updated", "visibility", "started", "timeSpent", "timeSpentSeconds", "id", "issueId", "properties")

    /**
     * Every local starts as null and is set only when its name is selected, so a name missing from
     * the JSON leaves that constructor argument null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.WorklogFrag {
      var _self: String? = null
      var _author: com.atlassian.android.jira.core.graphql.fragment.WorklogFrag.Author? = null
      var _updateAuthor: com.atlassian.android.jira.core.graphql.fragment.WorklogFrag.UpdateAuthor? = null
      var _comment: String? = null
      var _created: String? = null
      var _updated: String? = null
      var _visibility: com.atlassian.android.jira.core.graphql.fragment.WorklogFrag.Visibility? = null
      var _started: String? = null
      var _timeSpent: String? = null
      var _timeSpentSeconds: Long? = null
      var _id: String? = null
      var _issueId: String? = null
      var _properties: List<com.atlassian.android.jira.core.graphql.fragment.WorklogFrag.Property?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _self = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, which lets Author rewind and read it a second
          // time. Visibility and Property read their objects only once and use plain obj().
          1 -> _author = Author.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _updateAuthor = UpdateAuthor.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _created = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _updated = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _visibility = Visibility.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _started = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _timeSpent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _timeSpentSeconds = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          10 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _issueId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and its elements may be null, so [null, {"key":"k"}] gives a two-element
          // list whose first entry is null.
          12 -> _properties = Property.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> {
              // Any result outside 0..12 ends the loop, and the object is built from whatever was
              // collected up to that point.
              return com.atlassian.android.jira.core.graphql.fragment.WorklogFrag(_self, _author, _updateAuthor, _comment, _created, _updated, _visibility, _started, _timeSpent, _timeSpentSeconds, _id, _issueId, _properties)
          }
        }
      }
    }

    /**
     * Writes all thirteen names in RESPONSE_NAMES order. Each name call must come right before its
     * value, and the nullable wrappers write a JSON null for absent values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.WorklogFrag) {
      writer.name("self")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.self)
      writer.name("author")
      // The obj wrapper opens the author object, and Author.toJson writes __typename and the user
      // fragment fields into it.
      Author.obj(true).nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("updateAuthor")
      UpdateAuthor.obj(true).nullable().toJson(writer, customScalarAdapters, value.updateAuthor)
      writer.name("comment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
      writer.name("created")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.created)
      writer.name("updated")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.updated)
      writer.name("visibility")
      Visibility.obj().nullable().toJson(writer, customScalarAdapters, value.visibility)
      writer.name("started")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.started)
      writer.name("timeSpent")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timeSpent)
      writer.name("timeSpentSeconds")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.timeSpentSeconds)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("issueId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.issueId)
      writer.name("properties")
      Property.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.properties)
    }
  }

  /**
   * Builds an author by combining its __typename with a user fragment that is parsed from the same
   * JSON object.
   */
  object Author : Adapter<com.atlassian.android.jira.core.graphql.fragment.WorklogFrag.Author> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.WorklogFrag.Author {
      var _typename: String? = null
      // Reads only __typename. The loop continues while selectName returns 0 and stops on any
      // other result.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        _typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The user fragment is read from the same object again
      reader.rewind()
      val userFrag = UserFragImpl_ResponseAdapter.UserFrag.fromJson(reader, customScalarAdapters)
      // The !! throws if the object had no __typename, so that name is required even though every
      // other worklog field is optional.
      return com.atlassian.android.jira.core.graphql.fragment.WorklogFrag.Author(__typename = _typename!!, userFrag = userFrag)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.WorklogFrag.Author) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the user fragment fields straight after __typename, inside the same object, instead
      // of nesting them under a separate name.
      UserFragImpl_ResponseAdapter.UserFrag.toJson(writer, customScalarAdapters, value.userFrag)
    }
  }

  /**
   * Follows the same rewind-and-reparse scheme as Author, applied to the updateAuthor field.
   */
  object UpdateAuthor : Adapter<com.atlassian.android.jira.core.graphql.fragment.WorklogFrag.UpdateAuthor> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Requires a buffered reader, which the obj(true) call in WorklogFrag provides, because rewind
     * rereads the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.WorklogFrag.UpdateAuthor {
      var _typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        _typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The user fragment is read from the same object again
      reader.rewind()
      val userFrag = UserFragImpl_ResponseAdapter.UserFrag.fromJson(reader, customScalarAdapters)
      // Also throws when __typename is missing.
      return com.atlassian.android.jira.core.graphql.fragment.WorklogFrag.UpdateAuthor(__typename = _typename!!, userFrag = userFrag)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.WorklogFrag.UpdateAuthor) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UserFragImpl_ResponseAdapter.UserFrag.toJson(writer, customScalarAdapters, value.userFrag)
    }
  }

  /**
   * Holds a visibility type, decoded by the CommentVisibilityType adapter, together with a
   * free-text value. Either one may be null.
   */
  object Visibility : Adapter<com.atlassian.android.jira.core.graphql.fragment.WorklogFrag.Visibility> {
    val RESPONSE_NAMES: List<String> = listOf("type", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.WorklogFrag.Visibility {
      var _type: CommentVisibilityType? = null
      var _value: String? = null
      // Follows the same loop-until-unmatched pattern as WorklogFrag. Index 0 maps to "type" and
      // index 1 to "value".
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = CommentVisibilityType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
              return com.atlassian.android.jira.core.graphql.fragment.WorklogFrag.Visibility(type = _type, value = _value)
          }
        }
      }
    }

    /**
     * Always writes both names, even when a value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.WorklogFrag.Visibility) {
      writer.name("type")
      CommentVisibilityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Holds one key/value pair from the properties list. Both strings may be null.
   */
  object Property : Adapter<com.atlassian.android.jira.core.graphql.fragment.WorklogFrag.Property> {
    val RESPONSE_NAMES: List<String> = listOf("key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.WorklogFrag.Property {
      var _key: String? = null
      var _value: String? = null
      // If a name repeats, the later value overwrites the earlier one, because each branch simply
      // reassigns its local.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
              return com.atlassian.android.jira.core.graphql.fragment.WorklogFrag.Property(key = _key, value = _value)
          }
        }
      }
    }

    /**
     * Writes key before value, whatever order the pair was read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.WorklogFrag.Property) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
