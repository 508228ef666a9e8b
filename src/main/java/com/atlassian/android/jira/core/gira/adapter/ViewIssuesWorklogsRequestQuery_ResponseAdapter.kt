/*
 * Converts the JSON response of the worklogs query into nested ViewIssuesWorklogsRequestQuery
 * objects and writes them back in the same shape. Parsing starts at Data, which hands its
 * viewIssue object to ViewIssue. ViewIssue hands worklogs to Worklogs, whose nodes list is read
 * one element at a time by Node, and Node in turn uses Author. Each fromJson keeps one local
 * variable per field, fills it as keys arrive in any order, and then builds the result, failing if
 * a required field is missing. Each toJson writes every field in its adapter's fixed order, nulls
 * included.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.ViewIssuesWorklogsRequestQuery

object ViewIssuesWorklogsRequestQuery_ResponseAdapter {
  object Data : Adapter<ViewIssuesWorklogsRequestQuery.Data> {
    /**
     * Each name's position in this list is the number its when branch matches on, so adding or
     * reordering names must keep the branches in step.
     */
    val RESPONSE_NAMES = listOf("viewIssue")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssuesWorklogsRequestQuery.Data {
      var _viewIssue: ViewIssuesWorklogsRequestQuery.ViewIssue? = null
      while (true) {
        // selectName gives the index of the next key that is found in RESPONSE_NAMES; any other
        // result, such as reaching the end of the object, falls to else and stops the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that it handles the object's braces, and nullable()
          // lets a JSON null become a null viewIssue.
          0 -> _viewIssue = ViewIssue.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // viewIssue stays null both when the key is missing and when its value is null, so callers
      // cannot tell these two cases apart.
      return ViewIssuesWorklogsRequestQuery.Data(
        viewIssue = _viewIssue
      )
    }

    /**
     * Always writes viewIssue, and writes null explicitly rather than leaving the key out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssuesWorklogsRequestQuery.Data) {
      writer.name("viewIssue")
      ViewIssue.obj().nullable().toJson(writer, customScalarAdapters, value.viewIssue)
    }
  }

  object ViewIssue : Adapter<ViewIssuesWorklogsRequestQuery.ViewIssue> {
    val RESPONSE_NAMES = listOf("issueId", "worklogs")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssuesWorklogsRequestQuery.ViewIssue {
      var _issueId: Long? = null
      var _worklogs: ViewIssuesWorklogsRequestQuery.Worklogs? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both fields are nullable, so a ViewIssue can be built even from an empty object, with
          // issueId and worklogs left null.
          0 -> _issueId = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _worklogs = Worklogs.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ViewIssuesWorklogsRequestQuery.ViewIssue(
        issueId = _issueId,
        worklogs = _worklogs
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssuesWorklogsRequestQuery.ViewIssue) {
      writer.name("issueId")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.issueId)
      writer.name("worklogs")
      Worklogs.obj().nullable().toJson(writer, customScalarAdapters, value.worklogs)
    }
  }

  object Worklogs : Adapter<ViewIssuesWorklogsRequestQuery.Worklogs> {
    val RESPONSE_NAMES = listOf("__typename", "totalCount", "nodes")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssuesWorklogsRequestQuery.Worklogs {
      var _typename: String? = null
      var _totalCount: Int? = null
      var _nodes: List<ViewIssuesWorklogsRequestQuery.Node>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // list() reads the JSON array and passes each element to Node in turn; an empty array
          // gives an empty list.
          2 -> _nodes = Node.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException when its required key never appeared, so an object
      // with totalCount and nodes but no __typename fails here. totalCount is kept as sent and is
      // never compared with the size of nodes.
      return ViewIssuesWorklogsRequestQuery.Worklogs(
        __typename = _typename!!,
        totalCount = _totalCount!!,
        nodes = _nodes!!
      )
    }

    /**
     * Writes the three keys in the same order as RESPONSE_NAMES, with the nodes array built
     * element by element by Node.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssuesWorklogsRequestQuery.Worklogs) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("nodes")
      Node.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<ViewIssuesWorklogsRequestQuery.Node> {
    /**
     * Of these ten keys, __typename, id, issueId and created are required; the other six may be
     * null or absent.
     */
    val RESPONSE_NAMES = listOf("__typename", "id", "issueId", "timeSpent", "timeSpentSeconds", "created", "started", "updated",
        "author", "comment")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssuesWorklogsRequestQuery.Node {
      var _typename: String? = null
      var _id: String? = null
      var _issueId: Long? = null
      var _timeSpent: String? = null
      var _timeSpentSeconds: Long? = null
      var _created: Long? = null
      var _started: Long? = null
      var _updated: Long? = null
      var _author: ViewIssuesWorklogsRequestQuery.Author? = null
      var _comment: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // issueId and created use LongAdapter without nullable(), so a JSON null is not accepted
          // for them, while timeSpentSeconds, started and updated do accept it.
          2 -> _issueId = LongAdapter.fromJson(reader, customScalarAdapters)
          3 -> _timeSpent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _timeSpentSeconds = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> _created = LongAdapter.fromJson(reader, customScalarAdapters)
          6 -> _started = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          7 -> _updated = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          8 -> _author = Author.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> _comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A Node needs __typename, id, issueId and created; if any of them is missing, the matching
      // !! throws and the whole response fails to parse.
      return ViewIssuesWorklogsRequestQuery.Node(
        __typename = _typename!!,
        id = _id!!,
        issueId = _issueId!!,
        timeSpent = _timeSpent,
        timeSpentSeconds = _timeSpentSeconds,
        created = _created!!,
        started = _started,
        updated = _updated,
        author = _author,
        comment = _comment
      )
    }

    /**
     * Writes all ten keys in RESPONSE_NAMES order, and writes null values explicitly so that the
     * output always has the same set of keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssuesWorklogsRequestQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("issueId")
      LongAdapter.toJson(writer, customScalarAdapters, value.issueId)
      writer.name("timeSpent")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timeSpent)
      writer.name("timeSpentSeconds")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.timeSpentSeconds)
      writer.name("created")
      LongAdapter.toJson(writer, customScalarAdapters, value.created)
      writer.name("started")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.started)
      writer.name("updated")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.updated)
      writer.name("author")
      Author.obj().nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("comment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
    }
  }

  object Author : Adapter<ViewIssuesWorklogsRequestQuery.Author> {
    /**
     * Only __typename is required; the other four keys are nullable strings.
     */
    val RESPONSE_NAMES = listOf("__typename", "emailAddress", "accountId", "displayName", "avatarUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssuesWorklogsRequestQuery.Author {
      var _typename: String? = null
      var _emailAddress: String? = null
      var _accountId: String? = null
      var _displayName: String? = null
      var _avatarUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _emailAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _accountId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An author object that holds only __typename yields an Author whose four other fields are
      // null.
      return ViewIssuesWorklogsRequestQuery.Author(
        __typename = _typename!!,
        emailAddress = _emailAddress,
        accountId = _accountId,
        displayName = _displayName,
        avatarUrl = _avatarUrl
      )
    }

    /**
     * Works like Node.toJson: every key is written, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssuesWorklogsRequestQuery.Author) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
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
}
