package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.JiraGetIssueTableRequestQuery

object JiraGetIssueTableRequestQuery_ResponseAdapter {

  /**
   * Each edge adapter pairs EdgeN with NodeN+1. For example, Edge2 reads Node3 and Edge10 reads
   * Node11. Keep this offset when adding or renaming edges.
   */
  object Edge10: Adapter<JiraGetIssueTableRequestQuery.Edge10> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Edge10 {
      var _node: JiraGetIssueTableRequestQuery.Node11? = null
      while (true) {
        // selectName gives the position of the current field name in RESPONSE_NAMES. Any result
        // that is not a listed position ends the loop, and the edge is built from what was read so
        // far.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() accepts a JSON null for the node. obj() reads the node's fields inside
          // their own object.
          0 -> _node = Node11.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "node" never appeared, _node is still null here. A missing field and an explicit JSON
      // null give the same edge.
      return JiraGetIssueTableRequestQuery.Edge10(
          _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Edge10
    ) {
      // Only the name/value pair is written here. The enclosing object is begun and ended by the
      // caller, as obj() does for the node.
      writer.name("node")
      // A null node is written as JSON null, so "node" is always present in the output.
      Node11.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    /**
     * The single entry matches branch 0 in fromJson. The list and the when branches must change
     * together.
     */
    val RESPONSE_NAMES = listOf("node")
  }

  object Edge11: Adapter<JiraGetIssueTableRequestQuery.Edge11> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Edge11 {
      var _node: JiraGetIssueTableRequestQuery.Node12? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node12.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Edge11(
          _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Edge11
    ) {
      writer.name("node")
      Node12.obj().nullable().toJson(writer, customScalarAdapters,
          value.node)
    }

    val RESPONSE_NAMES = listOf("node")
  }

  object Edge2: Adapter<JiraGetIssueTableRequestQuery.Edge2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Edge2 {
      var _node: JiraGetIssueTableRequestQuery.Node3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node3.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Edge2(
          _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Edge2
    ) {
      writer.name("node")
      Node3.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES = listOf("node")
  }

  object Edge3: Adapter<JiraGetIssueTableRequestQuery.Edge3> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Edge3 {
      var _node: JiraGetIssueTableRequestQuery.Node4? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node4.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Edge3(
          _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Edge3
    ) {
      writer.name("node")
      Node4.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES = listOf("node")
  }

  object Edge4: Adapter<JiraGetIssueTableRequestQuery.Edge4> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Edge4 {
      var _node: JiraGetIssueTableRequestQuery.Node5? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node5.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Edge4(
          _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Edge4
    ) {
      writer.name("node")
      Node5.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES = listOf("node")
  }

  object Edge5: Adapter<JiraGetIssueTableRequestQuery.Edge5> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Edge5 {
      var _node: JiraGetIssueTableRequestQuery.Node6? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node6.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Edge5(
          _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Edge5
    ) {
      writer.name("node")
      Node6.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES = listOf("node")
  }

  object Edge6: Adapter<JiraGetIssueTableRequestQuery.Edge6> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Edge6 {
      var _node: JiraGetIssueTableRequestQuery.Node7? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node7.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Edge6(
          _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Edge6
    ) {
      writer.name("node")
      Node7.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES = listOf("node")
  }

  object Edge7: Adapter<JiraGetIssueTableRequestQuery.Edge7> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Edge7 {
      var _node: JiraGetIssueTableRequestQuery.Node8? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node8.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Edge7(
          _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Edge7
    ) {
      writer.name("node")
      Node8.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES = listOf("node")
  }

  object Edge8: Adapter<JiraGetIssueTableRequestQuery.Edge8> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Edge8 {
      var _node: JiraGetIssueTableRequestQuery.Node9? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node9.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Edge8(
          _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Edge8
    ) {
      writer.name("node")
      Node9.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES = listOf("node")
  }

  object Edge9: Adapter<JiraGetIssueTableRequestQuery.Edge9> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Edge9 {
      var _node: JiraGetIssueTableRequestQuery.Node10? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node10.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Edge9(
          _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Edge9
    ) {
      writer.name("node")
      Node10.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES = listOf("node")
  }

  /**
   * issueId is the only field this adapter requires. Every other Epic field may be missing or
   * null.
   */
  object Epic: Adapter<JiraGetIssueTableRequestQuery.Epic> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Epic {
      var _issueId: kotlin.String? = null
      var _key: kotlin.String? = null
      var _name: kotlin.String? = null
      var _summary: kotlin.String? = null
      var _color: kotlin.String? = null
      var _done: kotlin.Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // issueId goes through the non-nullable StringAdapter, so a JSON null here fails during
          // reading instead of reaching the model.
          0 -> _issueId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _done = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _issueId!! throws NullPointerException when the response has no issueId field. The five
      // other fields stay null when absent and are passed through as they are.
      return JiraGetIssueTableRequestQuery.Epic(
          _issueId!!,
          _key,
          _name,
          _summary,
          _color,
          _done
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Epic
    ) {
      // All six keys are always written, with null for absent optional values. The output shape
      // therefore does not depend on which fields the model holds.
      writer.name("issueId")
      StringAdapter.toJson(writer, customScalarAdapters, value.issueId)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("summary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("done")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.done)
    }

    /**
     * Positions 0 to 5 are the branch numbers in fromJson. Reordering this list without
     * renumbering the branches would store, for example, the key into _name.
     */
    val RESPONSE_NAMES = listOf("issueId", "key", "name", "summary", "color", "done")
  }
}
