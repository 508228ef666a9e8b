/*
 * Converts the JSON response of GetActivityStreamGadgetQuery to and from its Kotlin model classes,
 * with one adapter object per nested selection. Reading starts at Data, which hands the
 * "activityStream" object to ActivityStream. ActivityStream reads the "entries" array element by
 * element through Entry, and Entry passes "author", "target" and "icon" on to Author, Target and
 * Icon. Each fromJson collects fields into local nullables in a loop driven by reader.selectName,
 * so fields may arrive in any order, then builds the model and throws if a required field is
 * missing. Each toJson writes the same field names back in a fixed order.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.GetActivityStreamGadgetQuery

object GetActivityStreamGadgetQuery_ResponseAdapter {
  object ActivityStream : Adapter<GetActivityStreamGadgetQuery.ActivityStream> {
    /**
     * Each name's position in this list is the token selectName returns for it, so the when
     * branches below must use the same indices; reordering the list without the branches would
     * store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("entries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActivityStreamGadgetQuery.ActivityStream {
      var entries: List<GetActivityStreamGadgetQuery.Entry?>? = null

      // Fields are matched by name, not position; the loop keeps reading until selectName yields a
      // token no branch handles, which ends the object.
      var _token = reader.selectName(RESPONSE_NAMES)
      while(true) {
        when (_token) {
          // The wrappers read from the outside in: the whole array may be null, and each element
          // may be null or an object parsed by Entry inside its own braces. For example,
          // "entries": [null, {...}] gives a two-element list whose first item is null.
          0 -> entries = Entry.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
        _token = reader.selectName(RESPONSE_NAMES)
      }
      return GetActivityStreamGadgetQuery.ActivityStream(
        entries = entries
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActivityStreamGadgetQuery.ActivityStream) {
      // Only the field name and value are written here; opening and closing the enclosing JSON
      // object is left to the obj() wrapper the caller uses, as Data does.
      writer.name("entries")
      Entry.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.entries)
    }
  }

  object Entry : Adapter<GetActivityStreamGadgetQuery.Entry> {
    val RESPONSE_NAMES: List<String> = listOf("title", "entryDate", "author", "target", "icon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActivityStreamGadgetQuery.Entry {
      var title: String? = null
      var entryDate: String? = null
      var author: GetActivityStreamGadgetQuery.Author? = null
      var target: GetActivityStreamGadgetQuery.Target? = null
      var icon: GetActivityStreamGadgetQuery.Icon? = null

      var _token = reader.selectName(RESPONSE_NAMES)
      while(true) {
        when (_token) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> entryDate = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike target and icon on the next lines, author has no nullable() wrapper, so a JSON
          // null here goes straight to the object reader rather than becoming a Kotlin null.
          2 -> author = Author.obj().fromJson(reader, customScalarAdapters)
          3 -> target = Target.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> icon = Icon.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
        _token = reader.selectName(RESPONSE_NAMES)
      }
      // title, entryDate and author are required: if the JSON lacks any of them, the !! below
      // throws NullPointerException and the whole Entry fails. target and icon may be absent or
      // null and then stay null.
      return GetActivityStreamGadgetQuery.Entry(
        title = title!!,
        entryDate = entryDate!!,
        author = author!!,
        target = target,
        icon = icon
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActivityStreamGadgetQuery.Entry) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("entryDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.entryDate)
      writer.name("author")
      // Nullable fields such as target are still written, as JSON null, when their value is null,
      // so every Entry is written with the same five field names.
      Author.obj().toJson(writer, customScalarAdapters, value.author)
      writer.name("target")
      Target.obj().nullable().toJson(writer, customScalarAdapters, value.target)
      writer.name("icon")
      Icon.obj().nullable().toJson(writer, customScalarAdapters, value.icon)
    }
  }

  object Author : Adapter<GetActivityStreamGadgetQuery.Author> {
    val RESPONSE_NAMES: List<String> = listOf("displayName", "avatarUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActivityStreamGadgetQuery.Author {
      var displayName: String? = null
      var avatarUrl: String? = null

      var _token = reader.selectName(RESPONSE_NAMES)
      while(true) {
        when (_token) {
          0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // avatarUrl goes through the nullable string adapter and is not forced with !!, so an
          // Author is built with only displayName present.
          1 -> avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
        _token = reader.selectName(RESPONSE_NAMES)
      }
      return GetActivityStreamGadgetQuery.Author(
        displayName = displayName!!,
        avatarUrl = avatarUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActivityStreamGadgetQuery.Author) {
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("avatarUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
    }
  }

  object Target : Adapter<GetActivityStreamGadgetQuery.Target> {
    val RESPONSE_NAMES: List<String> = listOf("link", "objectType", "objectKey")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActivityStreamGadgetQuery.Target {
      var link: String? = null
      var objectType: String? = null
      var objectKey: String? = null

      var _token = reader.selectName(RESPONSE_NAMES)
      while(true) {
        when (_token) {
          0 -> link = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> objectType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> objectKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
        _token = reader.selectName(RESPONSE_NAMES)
      }
      // link is the only required Target field. A Target object without "link" throws at the !!
      // here, and the exception also fails the enclosing Entry parse.
      return GetActivityStreamGadgetQuery.Target(
        link = link!!,
        objectType = objectType,
        objectKey = objectKey
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActivityStreamGadgetQuery.Target) {
      writer.name("link")
      StringAdapter.toJson(writer, customScalarAdapters, value.link)
      writer.name("objectType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.objectType)
      writer.name("objectKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.objectKey)
    }
  }

  object Icon : Adapter<GetActivityStreamGadgetQuery.Icon> {
    val RESPONSE_NAMES: List<String> = listOf("url", "altText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActivityStreamGadgetQuery.Icon {
      var url: String? = null
      var altText: String? = null

      var _token = reader.selectName(RESPONSE_NAMES)
      while(true) {
        when (_token) {
          // url is required and altText optional, matching StringAdapter versus
          // NullableStringAdapter in toJson below.
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
        _token = reader.selectName(RESPONSE_NAMES)
      }
      return GetActivityStreamGadgetQuery.Icon(
        url = url!!,
        altText = altText
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActivityStreamGadgetQuery.Icon) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }

  object Data : Adapter<GetActivityStreamGadgetQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("activityStream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActivityStreamGadgetQuery.Data {
      var activityStream: GetActivityStreamGadgetQuery.ActivityStream? = null

      var _token = reader.selectName(RESPONSE_NAMES)
      while(true) {
        when (_token) {
          // No !! is applied to this field, so a null or absent activityStream yields
          // Data(activityStream = null) rather than an error.
          0 -> activityStream = ActivityStream.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
        _token = reader.selectName(RESPONSE_NAMES)
      }
      return GetActivityStreamGadgetQuery.Data(
        activityStream = activityStream
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActivityStreamGadgetQuery.Data) {
      writer.name("activityStream")
      ActivityStream.obj().nullable().toJson(writer, customScalarAdapters, value.activityStream)
    }
  }
}
