package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Each nested object converts one selection of JiraIssueFieldFragment to and from JSON. The order
 * of RESPONSE_NAMES sets the index each when branch matches on.
 */
public object JiraIssueFieldFragmentImpl_ResponseAdapter {
  public object AdfValue : Adapter<JiraIssueFieldFragment.AdfValue> {
    public val RESPONSE_NAMES: List<String> = listOf("json")

    /**
     * Reads only the fields of an object the caller has already opened. The surrounding obj()
     * wrapper begins and ends the object, so this adapter is not meant to be applied to a raw
     * reader on its own.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.AdfValue {
      var _json: Any? = null
      while (true) {
        // selectName returns the index of the current key in RESPONSE_NAMES and skips keys that
        // are not listed. It returns -1 once the object has no more keys, which ends the loop. If
        // a key appears twice, the later value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The value is kept as untyped JSON, whatever the server sends: maps, lists, strings,
          // numbers, booleans or null.
          0 -> _json = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without "json" gives a json of null rather than an error, since the field is
      // nullable.
      return JiraIssueFieldFragment.AdfValue(
        json = _json
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.AdfValue
    ) {
      // The key is always written, even when the value is null, so fromJson on this output finds
      // the same field again.
      writer.name("json")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.json)
    }
  }

  public object CmdbFieldConfig : Adapter<JiraIssueFieldFragment.CmdbFieldConfig> {
    public val RESPONSE_NAMES: List<String> = listOf("multiple")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.CmdbFieldConfig {
      var _multiple: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing "multiple" and an explicit null both give null, so callers cannot tell the
          // two apart.
          0 -> _multiple = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.CmdbFieldConfig(
        multiple = _multiple
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.CmdbFieldConfig
    ) {
      writer.name("multiple")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.multiple)
    }
  }

  public object Edge : Adapter<JiraIssueFieldFragment.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.Edge {
      var _node: JiraIssueFieldFragment.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole node object in memory before Node's adapter reads it, so
          // that adapter can read its fields in any order or more than once. nullable() turns a
          // JSON null node into a Kotlin null instead of failing.
          0 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.Edge(
        node = _node
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.Edge
    ) {
      writer.name("node")
      // This uses the same obj(true).nullable() chain as fromJson, so the written node has the
      // shape the reader expects.
      Node.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  /**
   * Same shape as Edge; only the node type and its adapter differ. Edge2 to Edge8 follow the same
   * pattern.
   */
  public object Edge1 : Adapter<JiraIssueFieldFragment.Edge1> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.Edge1 {
      var _node: JiraIssueFieldFragment.Node1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.Edge1(
        node = _node
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.Edge1
    ) {
      writer.name("node")
      Node1.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  public object Edge2 : Adapter<JiraIssueFieldFragment.Edge2> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.Edge2 {
      var _node: JiraIssueFieldFragment.Node2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.Edge2(
        node = _node
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.Edge2
    ) {
      writer.name("node")
      Node2.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  public object Edge3 : Adapter<JiraIssueFieldFragment.Edge3> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.Edge3 {
      var _node: JiraIssueFieldFragment.Node3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.Edge3(
        node = _node
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.Edge3
    ) {
      writer.name("node")
      Node3.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  public object Edge4 : Adapter<JiraIssueFieldFragment.Edge4> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.Edge4 {
      var _node: JiraIssueFieldFragment.Node4? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.Edge4(
        node = _node
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.Edge4
    ) {
      writer.name("node")
      Node4.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  public object Edge5 : Adapter<JiraIssueFieldFragment.Edge5> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.Edge5 {
      var _node: JiraIssueFieldFragment.Node5? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node5.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.Edge5(
        node = _node
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.Edge5
    ) {
      writer.name("node")
      Node5.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  public object Edge6 : Adapter<JiraIssueFieldFragment.Edge6> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.Edge6 {
      var _node: JiraIssueFieldFragment.Node6? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node6.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.Edge6(
        node = _node
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.Edge6
    ) {
      writer.name("node")
      Node6.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  public object Edge7 : Adapter<JiraIssueFieldFragment.Edge7> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.Edge7 {
      var _node: JiraIssueFieldFragment.Node7? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node7.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.Edge7(
        node = _node
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.Edge7
    ) {
      writer.name("node")
      Node7.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  public object Edge8 : Adapter<JiraIssueFieldFragment.Edge8> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.Edge8 {
      var _node: JiraIssueFieldFragment.Node8? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node8.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.Edge8(
        node = _node
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.Edge8
    ) {
      writer.name("node")
      Node8.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }
}
