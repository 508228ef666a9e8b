/*
 * Converts JSON for the worklog-item fragment to and from its Kotlin data classes, with one
 * Adapter object per class. The top-level adapter reads the single worklogItem key and passes its
 * object to WorklogItem, which passes the author and updateAuthor objects to Author and
 * UpdateAuthor. Each nested adapter is wrapped with obj(), which handles the object's braces, and
 * nullable(), which turns a JSON null into a Kotlin null. Every fromJson starts all fields at
 * null, loops over selectName against that adapter's RESPONSE_NAMES, and builds the result once
 * the loop ends. Every toJson writes each key in RESPONSE_NAMES order, including keys whose value
 * is null.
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

object AllActivityWorklogItemFragmentImpl_ResponseAdapter {
  object AllActivityWorklogItemFragment : Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityWorklogItemFragment> {
    /**
     * The position of each name here is the index selectName returns, so the when branches below
     * must follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("worklogItem")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.AllActivityWorklogItemFragment {
      var worklogItem: com.atlassian.android.jira.core.gira.fragment.AllActivityWorklogItemFragment.WorklogItem? = null
      // Keys may arrive in any order because each matched name sets its own variable; a repeated
      // key overwrites the earlier value, and any result outside the listed indices ends the loop.
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> worklogItem = WorklogItem.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If worklogItem never appeared in the input, the fragment is built with a null worklogItem.
      return com.atlassian.android.jira.core.gira.fragment.AllActivityWorklogItemFragment(
        worklogItem = worklogItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.gira.fragment.AllActivityWorklogItemFragment
    ) {
      // The writer must already be inside an open object here; obj() adds braces only around the
      // nested WorklogItem.
      writer.name("worklogItem")
      WorklogItem.obj().nullable().toJson(writer, customScalarAdapters, value.worklogItem)
    }
  }

  object Author : Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityWorklogItemFragment.Author> {
    /**
     * Author has emailAddress in addition to the three fields that UpdateAuthor reads.
     */
    val RESPONSE_NAMES: List<String> = listOf("emailAddress", "accountId", "displayName", "avatarUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.AllActivityWorklogItemFragment.Author {
      // No Author key is required, so any key missing from the JSON leaves its field null, and an
      // empty object gives all nulls.
      var emailAddress: String? = null
      var accountId: String? = null
      var displayName: String? = null
      var avatarUrl: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> emailAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> accountId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.AllActivityWorklogItemFragment.Author(
        emailAddress = emailAddress,
        accountId = accountId,
        displayName = displayName,
        avatarUrl = avatarUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.gira.fragment.AllActivityWorklogItemFragment.Author
    ) {
      // Every key is written even when its value is null, because NullableStringAdapter writes a
      // JSON null.
      writer.name("emailAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
      writer.name("accountId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("avatarUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
    }
  }

  object UpdateAuthor : Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityWorklogItemFragment.UpdateAuthor> {
    /**
     * Indices 0 to 2 map to accountId, displayName and avatarUrl in the branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("accountId", "displayName", "avatarUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.AllActivityWorklogItemFragment.UpdateAuthor {
      var accountId: String? = null
      var displayName: String? = null
      var avatarUrl: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accountId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.AllActivityWorklogItemFragment.UpdateAuthor(
        accountId = accountId,
        displayName = displayName,
        avatarUrl = avatarUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.gira.fragment.AllActivityWorklogItemFragment.UpdateAuthor
    ) {
      writer.name("accountId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("avatarUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
    }
  }

  object WorklogItem : Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityWorklogItemFragment.WorklogItem> {
    /**
     * Indices 0 to 8 match the branches below. For example,
     * {"timeSpent":"1h","timeSpentSeconds":3600} makes selectName return 7 and then 8, which sets
     * timeSpent to "1h" and timeSpentSeconds to 3600L.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "author", "updateAuthor", "started",
        "updated", "created", "comment", "timeSpent", "timeSpentSeconds")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.AllActivityWorklogItemFragment.WorklogItem {
      var id: String? = null
      var author:
          com.atlassian.android.jira.core.gira.fragment.AllActivityWorklogItemFragment.Author?
          = null
      var updateAuthor:
          com.atlassian.android.jira.core.gira.fragment.AllActivityWorklogItemFragment.UpdateAuthor?
          = null
      var started: Long? = null
      var updated: Long? = null
      var created: Long? = null
      var comment: String? = null
      var timeSpent: String? = null
      var timeSpentSeconds: Long? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id and created use adapters without nullable(), so an explicit JSON null for either
          // one fails while it is read, unlike the other seven fields.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> author = Author.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> updateAuthor = UpdateAuthor.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> started = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> updated = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> created = LongAdapter.fromJson(reader, customScalarAdapters)
          6 -> comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> timeSpent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> timeSpentSeconds = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // id and created are required: if either key is absent, its variable stays null and the !!
      // throws a NullPointerException.
      return com.atlassian.android.jira.core.gira.fragment.AllActivityWorklogItemFragment.WorklogItem(
        id = id!!,
        author = author,
        updateAuthor = updateAuthor,
        started = started,
        updated = updated,
        created = created!!,
        comment = comment,
        timeSpent = timeSpent,
        timeSpentSeconds = timeSpentSeconds
      )
    }

    /**
     * Writes all nine keys in list order. The two author objects, started, updated,
     * timeSpentSeconds, comment and timeSpent become JSON null when they are null, while id and
     * created are non-null in the class and are always written as values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.gira.fragment.AllActivityWorklogItemFragment.WorklogItem
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("author")
      Author.obj().nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("updateAuthor")
      UpdateAuthor.obj().nullable().toJson(writer, customScalarAdapters, value.updateAuthor)
      writer.name("started")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.started)
      writer.name("updated")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.updated)
      writer.name("created")
      LongAdapter.toJson(writer, customScalarAdapters, value.created)
      writer.name("comment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
      writer.name("timeSpent")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timeSpent)
      writer.name("timeSpentSeconds")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.timeSpentSeconds)
    }
  }
}
