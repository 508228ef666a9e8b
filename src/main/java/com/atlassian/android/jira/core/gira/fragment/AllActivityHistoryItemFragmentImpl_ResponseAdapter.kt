/*
 * Converts JSON to and from the AllActivityHistoryItemFragment model using Apollo adapters. The
 * top adapter reads historyItem through HistoryItem, which hands actor, from and to to the Actor,
 * From and To adapters. Each of those three reads __typename, rewinds the buffered object and lets
 * the shared HistoryUserFragment or HistoryValueFragment adapter read the same fields again, so
 * one JSON object fills both the typename and the fragment. Writing mirrors this: the typename
 * goes first, then the fragment's fields go into the same object.
 */
package com.atlassian.android.jira.core.gira.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object AllActivityHistoryItemFragmentImpl_ResponseAdapter {
  // Nested adapter objects shadow the model class names, so model types are fully qualified.
  public object AllActivityHistoryItemFragment :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment> {
    /**
     * selectName returns an index into this list, and that index picks the branch in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "historyItem"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment {
      var historyItem: com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment.HistoryItem? = null
      // Only the fields are walked here, because the obj() wrapper around this adapter opens and
      // closes the object; any result that is not a listed index ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null to a null historyItem, and obj() opens and closes the
          // nested object for HistoryItem.
          0 -> historyItem =
              HistoryItem.obj().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // If the key never appears, historyItem stays null.
      return com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment(
        historyItem = historyItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment
    ) {
      // The key is always written, with a JSON null when historyItem is null.
      writer.name("historyItem")
      HistoryItem.obj().nullable().toJson(writer, customScalarAdapters,
          value.historyItem)
    }
  }

  public object HistoryItem :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment.HistoryItem> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "i18nDescription",
        "timestamp",
        "actor",
        "from",
        "to"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment.HistoryItem {
      var id: String? = null
      var i18nDescription: String? = null
      var timestamp: Long? = null
      var actor: com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment.Actor? = null
      var from: com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment.From? = null
      var to: com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment.To? = null
      // Keys may come in any order. For example, {"timestamp":5,"id":"a"} gives index 2, then 0,
      // then leaves the loop, producing HistoryItem(id = "a") with every other field null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is the only field read with the non-nullable StringAdapter.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> i18nDescription = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> timestamp = LongAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the whole nested object so that Actor.fromJson can rewind it; a
          // streaming reader could not replay the fields.
          3 -> actor = Actor.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> from = From.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          5 -> to = To.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // id!! throws NullPointerException when no id key was read; the other fields may stay null.
      return com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment.HistoryItem(
        id = id!!,
        i18nDescription = i18nDescription,
        timestamp = timestamp,
        actor = actor,
        from = from,
        to = to
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment.HistoryItem
    ) {
      // Every key is written, in RESPONSE_NAMES order, with the nullable ones emitted as JSON
      // null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("i18nDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.i18nDescription)
      writer.name("timestamp")
      LongAdapter.nullable().toJson(writer, customScalarAdapters,
          value.timestamp)
      writer.name("actor")
      Actor.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.actor)
      writer.name("from")
      From.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.from)
      writer.name("to")
      To.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.to)
    }
  }

  public object Actor :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment.Actor> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment.Actor {
      // This first pass looks only for __typename and skips the fragment's fields.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The reader returns to the start of the buffered object. Without this, the fragment adapter
      // would begin at the object's end and find no fields.
      reader.rewind()
      // This second pass reads the same object's fields into the user fragment.
      val historyUserFragment =
          HistoryUserFragmentImpl_ResponseAdapter.HistoryUserFragment.fromJson(reader,
              customScalarAdapters)
      // __typename!! throws NullPointerException when the object had no __typename.
      return com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment.Actor(
        __typename = __typename!!,
        historyUserFragment = historyUserFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment.Actor
    ) {
      // No separate key is written for the fragment; its fields are added to this same object
      // after __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      HistoryUserFragmentImpl_ResponseAdapter.HistoryUserFragment.toJson(writer,
          customScalarAdapters, value.historyUserFragment)
    }
  }

  public object From :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment.From> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * This adapter uses the same two-pass read as Actor, but the second pass fills
     * HistoryValueFragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment.From {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind relies on HistoryItem calling From with obj(true), which buffers the object.
      reader.rewind()
      val historyValueFragment =
          HistoryValueFragmentImpl_ResponseAdapter.HistoryValueFragment.fromJson(reader,
              customScalarAdapters)
      // A missing __typename makes the !! throw, even if the fragment read succeeded.
      return com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment.From(
        __typename = __typename!!,
        historyValueFragment = historyValueFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment.From
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The value fragment's fields are merged into the object that holds __typename.
      HistoryValueFragmentImpl_ResponseAdapter.HistoryValueFragment.toJson(writer,
          customScalarAdapters, value.historyValueFragment)
    }
  }

  public object To :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment.To> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * This is the same as From, but it builds the To wrapper around HistoryValueFragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment.To {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind lets the value fragment adapter start again from the first field of the
      // buffered object.
      reader.rewind()
      val historyValueFragment =
          HistoryValueFragmentImpl_ResponseAdapter.HistoryValueFragment.fromJson(reader,
              customScalarAdapters)
      // __typename!! fails when the object had no __typename key.
      return com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment.To(
        __typename = __typename!!,
        historyValueFragment = historyValueFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragment.To
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As in From, the fragment fields follow __typename in one object, matching what fromJson
      // expects to re-read.
      HistoryValueFragmentImpl_ResponseAdapter.HistoryValueFragment.toJson(writer,
          customScalarAdapters, value.historyValueFragment)
    }
  }
}
