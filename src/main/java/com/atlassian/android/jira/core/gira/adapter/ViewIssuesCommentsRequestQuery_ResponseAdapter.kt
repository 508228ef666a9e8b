/*
 * Converts the JSON response of the issue comments query into ViewIssuesCommentsRequestQuery model
 * objects and back, using one nested adapter for each level of the object tree. Data reads
 * viewIssue through ViewIssue. ViewIssue reads comments through Comments, which reads a list of
 * Node objects, and each Node reads optional Author and Visibility objects. Every fromJson works
 * the same way: it gathers matched fields into local nullable variables, then builds the object
 * and applies !! to the fields the model requires. Every toJson writes its fields in a fixed
 * order, whatever order they arrived in.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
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
import com.atlassian.android.jira.core.gira.ViewIssuesCommentsRequestQuery
import com.atlassian.android.jira.core.gira.type.VisibilityType
import com.atlassian.android.jira.core.gira.type.adapter.VisibilityType_ResponseAdapter

public object ViewIssuesCommentsRequestQuery_ResponseAdapter {

  public object Data : Adapter<ViewIssuesCommentsRequestQuery.Data> {
    /**
     * The position of each name in this list is the index selectName returns, so the numbered when
     * branches must stay aligned with this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("viewIssue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssuesCommentsRequestQuery.Data {
      var _viewIssue: ViewIssuesCommentsRequestQuery.ViewIssue? = null

      // Names may arrive in any order, and each recognised one fills its variable. The loop ends
      // once selectName gives a value no branch matches, so a missing key leaves its variable
      // null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads a nested JSON object with the ViewIssue adapter, and nullable() turns a
          // JSON null into a null viewIssue instead of failing.
          0 -> _viewIssue = ViewIssue.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ViewIssuesCommentsRequestQuery.Data(
        viewIssue = _viewIssue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ViewIssuesCommentsRequestQuery.Data
    ) {
      writer.name("viewIssue")
      // A null viewIssue is still written, as a JSON null under the name, not left out.
      ViewIssue.obj().nullable().toJson(writer, customScalarAdapters, value.viewIssue)
    }
  }

  public object ViewIssue : Adapter<ViewIssuesCommentsRequestQuery.ViewIssue> {
    public val RESPONSE_NAMES: List<String> = listOf("issueId", "comments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ViewIssuesCommentsRequestQuery.ViewIssue {
      var _issueId: Long? = null
      var _comments: ViewIssuesCommentsRequestQuery.Comments? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // issueId goes through a nullable adapter, so a JSON null and a missing key both produce
          // a ViewIssue whose issueId is null.
          0 -> _issueId = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _comments = Comments.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ViewIssuesCommentsRequestQuery.ViewIssue(
        issueId = _issueId,
        comments = _comments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ViewIssuesCommentsRequestQuery.ViewIssue
    ) {
      writer.name("issueId")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.issueId)
      writer.name("comments")
      Comments.obj().nullable().toJson(writer, customScalarAdapters, value.comments)
    }
  }

  public object Comments : Adapter<ViewIssuesCommentsRequestQuery.Comments> {
    public val RESPONSE_NAMES: List<String> = listOf("totalCount", "nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssuesCommentsRequestQuery.Comments {
      var _totalCount: Int? = null
      var _nodes: List<ViewIssuesCommentsRequestQuery.Node>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter is not wrapped in nullable(), so totalCount must be a non-null number here.
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the Node adapter to each element; neither the
          // list nor its elements are nullable.
          1 -> _nodes = Node.obj().list()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes an incomplete response fail here with a NullPointerException. For example,
      // {"nodes": []} without totalCount throws, while {"totalCount": 0, "nodes": []} gives an
      // empty comment list.
      return ViewIssuesCommentsRequestQuery.Comments(
        totalCount = _totalCount!!,
        nodes = _nodes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ViewIssuesCommentsRequestQuery.Comments
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("nodes")
      Node.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  public object Node : Adapter<ViewIssuesCommentsRequestQuery.Node> {
    /**
     * The branch numbers in fromJson map to these positions, so 0 is id, 4 is created and 7 is
     * visibility.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "bodyAdf", "renderedBody", "jsdPublic",
        "created", "updated", "author", "visibility")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssuesCommentsRequestQuery.Node {
      var _id: String? = null
      var _bodyAdf: String? = null
      var _renderedBody: String? = null
      var _jsdPublic: Boolean? = null
      var _created: Long? = null
      var _updated: Long? = null
      var _author: ViewIssuesCommentsRequestQuery.Author? = null
      var _visibility: ViewIssuesCommentsRequestQuery.Visibility? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // bodyAdf is the only body field read with a nullable adapter, while renderedBody on the
          // next branch must be present and non-null.
          1 -> _bodyAdf = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _renderedBody = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _jsdPublic = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _created = LongAdapter.fromJson(reader, customScalarAdapters)
          5 -> _updated = LongAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          6 -> _author = Author.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _visibility = Visibility.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // id, renderedBody, jsdPublic and created throw if they were never read. bodyAdf, updated,
      // author and visibility may stay null.
      return ViewIssuesCommentsRequestQuery.Node(
        id = _id!!,
        bodyAdf = _bodyAdf,
        renderedBody = _renderedBody!!,
        jsdPublic = _jsdPublic!!,
        created = _created!!,
        updated = _updated,
        author = _author,
        visibility = _visibility
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ViewIssuesCommentsRequestQuery.Node
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("bodyAdf")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bodyAdf)
      writer.name("renderedBody")
      StringAdapter.toJson(writer, customScalarAdapters, value.renderedBody)
      writer.name("jsdPublic")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.jsdPublic)
      writer.name("created")
      LongAdapter.toJson(writer, customScalarAdapters, value.created)
      writer.name("updated")
      // A comment that has no updated value is written with updated set to JSON null.
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.updated)
      writer.name("author")
      Author.obj().nullable().toJson(writer, customScalarAdapters, value.author)
      writer.name("visibility")
      Visibility.obj().nullable().toJson(writer, customScalarAdapters,
          value.visibility)
    }
  }

  public object Author : Adapter<ViewIssuesCommentsRequestQuery.Author> {
    public val RESPONSE_NAMES: List<String> = listOf("accountId", "displayName", "avatarUrl")

    /**
     * Every author field is optional, so an empty object {} yields an Author with all three fields
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ViewIssuesCommentsRequestQuery.Author {
      var _accountId: String? = null
      var _displayName: String? = null
      var _avatarUrl: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accountId = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _displayName = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _avatarUrl = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ViewIssuesCommentsRequestQuery.Author(
        accountId = _accountId,
        displayName = _displayName,
        avatarUrl = _avatarUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ViewIssuesCommentsRequestQuery.Author
    ) {
      writer.name("accountId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.displayName)
      writer.name("avatarUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
    }
  }

  public object Visibility : Adapter<ViewIssuesCommentsRequestQuery.Visibility> {
    public val RESPONSE_NAMES: List<String> = listOf("type", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssuesCommentsRequestQuery.Visibility {
      var _type: VisibilityType? = null
      var _value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The type is decoded by VisibilityType_ResponseAdapter into a VisibilityType, not kept
          // as a raw string.
          0 -> _type = VisibilityType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Once a visibility object is present, it must carry both type and value. Only the Node's
      // visibility reference itself may be null.
      return ViewIssuesCommentsRequestQuery.Visibility(
        type = _type!!,
        value = _value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ViewIssuesCommentsRequestQuery.Visibility
    ) {
      writer.name("type")
      // The type goes back out through the same VisibilityType adapter, so reading and writing
      // stay symmetric.
      VisibilityType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.`value`)
    }
  }
}
