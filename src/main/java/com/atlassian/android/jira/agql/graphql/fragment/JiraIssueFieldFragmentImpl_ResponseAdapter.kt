/*
 * Converts the JSON of one issue field into the nested JiraIssueFieldFragment model and writes
 * that model back out as JSON. The JiraIssueFieldFragment adapter reads __typename, fieldId, type
 * and name first. Then, for each inline fragment whose type condition holds for that __typename,
 * it rewinds the reader and hands the same object to the matching On… adapter. Those adapters read
 * their own keys and delegate nested objects to smaller adapters: connection adapters read an
 * edges list, edge adapters read a node, and node-like adapters read __typename, rewind, and let a
 * fragment adapter from a sibling file read the rest. Nested adapters that rewind are wrapped by
 * their callers with obj(true), or with Adapters._obj given true. The toJson methods follow the
 * same path and key order, but leave opening and closing each object to the wrapper or caller.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.list

/**
 * Holds one adapter per model type nested in JiraIssueFieldFragment. Each adapter is a Kotlin
 * object, so every caller shares a single instance whose only state is its immutable
 * RESPONSE_NAMES list. Every fromJson builds its result from local variables, and every toJson
 * reads only from the value passed in.
 */
public object JiraIssueFieldFragmentImpl_ResponseAdapter {
  /**
   * Reads and writes the object found under a rich text's adfValue key. Its one json key may hold
   * any JSON. NullableAnyAdapter turns that JSON into plain Kotlin maps, lists and primitives
   * rather than typed models, so callers must inspect the structure themselves.
   */
  public object AdfValue : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.AdfValue> {
    /**
     * Key order matters in every RESPONSE_NAMES list in this file: selectName returns a position
     * in the list, and the when branches in fromJson are keyed on those positions. Here position 0
     * means json, so reordering or inserting names would silently route values into the wrong
     * variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("json")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.AdfValue {
      // Stays null when the object has no json key and also when the key holds JSON null; the
      // model cannot tell these two cases apart.
      var _json: Any? = null
      // Loops until selectName no longer returns a listed position. Keys outside RESPONSE_NAMES
      // never reach a branch. Example: {"json":{"a":1},"x":2} ends with _json holding a one-entry
      // map, and x is passed over.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _json = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No key is required, so an empty object {} still produces AdfValue(json = null) instead of
      // throwing.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.AdfValue(
        json = _json
      )
    }

    /**
     * Writes only the json key and its value. The enclosing braces come from the obj() wrapper
     * that RichText puts around this adapter, so a direct call needs an object already opened on
     * the writer.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.AdfValue
    ) {
      writer.name("json")
      // A null json is written as an explicit JSON null rather than being left out, so the output
      // always contains the json key.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.json)
    }
  }

  /**
   * Maps the cmdbFieldConfig object of a CMDB field, reading only its multiple flag.
   * OnJiraCMDBField wraps it with obj() without buffering, because fromJson here never rewinds.
   */
  public object CmdbFieldConfig : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.CmdbFieldConfig> {
    public val RESPONSE_NAMES: List<String> = listOf("multiple")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.CmdbFieldConfig {
      // A nullable Boolean gives three states: true, false, and null for an absent key or an
      // explicit JSON null.
      var _multiple: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 is multiple, the only entry in RESPONSE_NAMES. Any other key in the object is
          // passed over without being stored.
          0 -> _multiple = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"multiple":true} gives multiple = true, {"multiple":false} gives false, and {}
      // gives multiple = null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.CmdbFieldConfig(
        multiple = _multiple
      )
    }

    /**
     * Emits the multiple key even when its value is null, as JSON null, so a round trip of {}
     * produces {"multiple":null}.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.CmdbFieldConfig
    ) {
      writer.name("multiple")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.multiple)
    }
  }

  /**
   * Reads one element of the edges list that SelectedOptions parses for a checkbox field. The
   * element carries only a node, which Node turns into an option fragment.
   */
  public object Edge : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge {
      var _node: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node.obj(true) buffers the node object because Node.fromJson rewinds the reader. The
          // outer nullable() lets a JSON null node come back as null instead of failing inside
          // Node.
          0 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An edge with no node key, or with "node": null, keeps node = null. A list such as
      // [{"node":null}] therefore gives one Edge whose node is null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge(
        node = _node
      )
    }

    /**
     * Writes the node key and passes the value through the same buffered, nullable wrapper chain
     * as fromJson, so a null node becomes JSON null and a present one is enclosed in its own
     * braces.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  /**
   * Reads one element of SelectedCmdbObjectsConnection.edges. Its node is parsed by Node1 into a
   * CMDB object fragment.
   */
  public object Edge1 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge1> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge1 {
      var _node: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node1 rewinds after reading __typename, so it is wrapped with obj(true). Edge1 itself
          // never rewinds, which is why SelectedCmdbObjectsConnection can wrap Edge1 with plain
          // obj().
          0 -> _node = Node1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or null node leaves node = null. No other key of the edge is stored.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge1(
        node = _node
      )
    }

    /**
     * Mirrors fromJson: a single node key whose value is either JSON null or the object that Node1
     * writes.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge1
    ) {
      writer.name("node")
      Node1.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  /**
   * Reads one element of SelectedComponentsConnection.edges. Its node goes to Node2, which
   * delegates the component's own keys to JiraComponentFragment.
   */
  public object Edge2 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge2> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge2 {
      var _node: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered wrapper is required because Node2 reads the node object twice: once for
          // __typename and once, after rewinding, for the fragment.
          0 -> _node = Node2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"node":null} and {} both give Edge2(node = null).
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge2(
        node = _node
      )
    }

    /**
     * Writes node through Node2 inside the buffered, nullable wrapper, matching the shape fromJson
     * accepts.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge2
    ) {
      writer.name("node")
      Node2.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  /**
   * Reads one element of SelectedLabelsConnection.edges. Node3 turns the node into a label
   * fragment.
   */
  public object Edge3 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge3> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge3 {
      var _node: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node3.obj(true) keeps the whole node in memory so Node3's rewind can replay it.
          // nullable() covers a node sent as JSON null.
          0 -> _node = Node3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only the node key is read; an edge whose node is missing keeps node = null rather than
      // failing.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge3(
        node = _node
      )
    }

    /**
     * Writes node as JSON null or as the object Node3 produces, so a label edge keeps the same
     * shape in both directions.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge3
    ) {
      writer.name("node")
      Node3.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  /**
   * Reads one element of SelectedGroupsConnection.edges for a multiple group picker. Node4 parses
   * the node into a group fragment.
   */
  public object Edge4 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge4> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge4 {
      var _node: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node4? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because Node4 rewinds. Without obj(true), Node4's rewind would be asked of
          // the reader that streams the whole response.
          0 -> _node = Node4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A null or absent node gives Edge4(node = null).
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge4(
        node = _node
      )
    }

    /**
     * Writes node through the same wrapper chain so output mirrors input.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge4
    ) {
      writer.name("node")
      Node4.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  /**
   * Reads one element of SelectedOptions1.edges for a multiple select field. Node5 parses the
   * option, in the same way Node does for checkbox options.
   */
  public object Edge5 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge5> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge5 {
      var _node: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node5? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed for Node5's rewind. The outer nullable() maps JSON null to a null
          // node.
          0 -> _node = Node5.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"node":{"__typename":"T"}} gives an Edge5 whose node is built by Node5. {} gives
      // node = null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge5(
        node = _node
      )
    }

    /**
     * Writes node as JSON null or as Node5's object output.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge5
    ) {
      writer.name("node")
      Node5.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  /**
   * Reads one element of SelectedUsersConnection.edges, the list used by the multiple select user
   * picker. Node6 turns each node into a user fragment.
   */
  public object Edge6 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge6> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge6 {
      var _node: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node6? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because Node6 rewinds before handing the node to JiraUserFragment.
          0 -> _node = Node6.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing node key leaves node = null; the edge object itself is still created.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge6(
        node = _node
      )
    }

    /**
     * Writes node as JSON null or as the user object Node6 emits.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge6
    ) {
      writer.name("node")
      Node6.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  /**
   * Reads one element of SelectedVersionsConnection.edges for a multiple version picker. Node7
   * parses each node into a version fragment.
   */
  public object Edge7 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge7> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge7 {
      var _node: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node7? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node7 reads the node twice, so it needs the obj(true) buffer. nullable() lets JSON
          // null through.
          0 -> _node = Node7.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An edge without a node yields Edge7(node = null).
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge7(
        node = _node
      )
    }

    /**
     * Writes node in the same wrapped form that fromJson accepts.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge7
    ) {
      writer.name("node")
      Node7.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  /**
   * Reads one element of SelectedUsersConnection1.edges, the list used by the people field. Its
   * Node8 parses a user fragment, as Node6 does for the user picker list.
   */
  public object Edge8 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge8> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge8 {
      var _node: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node8? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered for Node8's rewind. The nullable wrapper lets a JSON null node become null.
          0 -> _node = Node8.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A null or missing node leaves node = null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge8(
        node = _node
      )
    }

    /**
     * Writes node as JSON null or as Node8's object output.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge8
    ) {
      writer.name("node")
      Node8.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  /**
   * Top-level adapter for an issue field. It reads the fields shared by every kind of field. It
   * then fills each inline-fragment property whose type condition matches __typename and leaves
   * every other one null. Because it rewinds, it expects a reader that can replay the current
   * object.
   */
  public object JiraIssueFieldFragment :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment> {
    /**
     * Lists only the shared keys. Keys that belong to inline fragments are passed over in the
     * first pass and read again after a rewind by the adapter for that fragment.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "fieldId", "type", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment {
      // The four shared values are read in whatever order their keys appear. The type checks run
      // only after the loop has passed the whole object, so __typename may come anywhere in it.
      var __typename: String? = null
      var fieldId: String? = null
      var type: String? = null
      var name: String? = null
      // One slot per inline fragment. Each slot stays null unless its possibleTypes check below
      // evaluates to true for the __typename read in the first pass.
      var onJiraParentIssueField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraParentIssueField? = null
      var onJiraCascadingSelectField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraCascadingSelectField? = null
      var onJiraCheckboxesField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraCheckboxesField? = null
      var onJiraCMDBField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraCMDBField? = null
      var onJiraComponentsField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraComponentsField? = null
      var onJiraDatePickerField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraDatePickerField? = null
      var onJiraDateTimePickerField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraDateTimePickerField? = null
      var onJiraFlagField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraFlagField? = null
      var onJiraIssueTypeField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraIssueTypeField? = null
      var onJiraLabelsField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraLabelsField? = null
      var onJiraMultipleGroupPickerField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleGroupPickerField? = null
      var onJiraMultipleSelectField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleSelectField? = null
      var onJiraMultipleSelectUserPickerField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleSelectUserPickerField? = null
      var onJiraMultipleVersionPickerField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleVersionPickerField? = null
      var onJiraNumberField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraNumberField? = null
      var onJiraOriginalTimeEstimateField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraOriginalTimeEstimateField? = null
      var onJiraPeopleField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraPeopleField? = null
      var onJiraPriorityField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraPriorityField? = null
      var onJiraProjectField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraProjectField? = null
      var onJiraRadioSelectField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraRadioSelectField? = null
      var onJiraResolutionField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraResolutionField? = null
      var onJiraRichTextField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraRichTextField? = null
      var onJiraSingleGroupPickerField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleGroupPickerField? = null
      var onJiraSingleLineTextField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleLineTextField? = null
      var onJiraSingleSelectField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleSelectField? = null
      var onJiraSingleSelectUserPickerField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleSelectUserPickerField? = null
      var onJiraSingleVersionPickerField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleVersionPickerField? = null
      var onJiraSprintField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSprintField? = null
      var onJiraStatusField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraStatusField? = null
      var onJiraTimeTrackingField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraTimeTrackingField? = null
      var onJiraUrlField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraUrlField? = null
      var onJiraServiceManagementMajorIncidentField:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraServiceManagementMajorIncidentField? = null
      var onJiraServiceManagementApprovalField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraServiceManagementApprovalField? = null
      var onJiraServiceManagementRespondersField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraServiceManagementRespondersField? = null
      // First pass over the object: fills only the four shared keys and ends when selectName
      // reports no further listed key.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null variant, so the four shared keys are expected to hold
          // strings rather than JSON null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename is reported with an explicit IllegalStateException, because every
      // type check below depends on it. A missing fieldId, type or name is caught later, by the !!
      // in the constructor call.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each inline fragment whose type condition matches re-reads the object from its start.
      if (possibleTypes("JiraParentIssueField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        // Without this rewind, OnJiraParentIssueField would start at the end of the object, find
        // no keys, and return a parentIssue of null.
        reader.rewind()
        // Example: __typename "JiraParentIssueField" makes this branch read parentIssue and leaves
        // the other inline-fragment slots null.
        onJiraParentIssueField = OnJiraParentIssueField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraCascadingSelectField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraCascadingSelectField = OnJiraCascadingSelectField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraCheckboxesField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraCheckboxesField = OnJiraCheckboxesField.fromJson(reader, customScalarAdapters)
      }
      // For a CMDB field the nested adapter reads four keys: searchUrl, isInsightAvailable,
      // cmdbFieldConfig and selectedCmdbObjectsConnection.
      if (possibleTypes("JiraCMDBField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraCMDBField = OnJiraCMDBField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraComponentsField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraComponentsField = OnJiraComponentsField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraDatePickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraDatePickerField = OnJiraDatePickerField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraDateTimePickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraDateTimePickerField = OnJiraDateTimePickerField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraFlagField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraFlagField = OnJiraFlagField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraIssueTypeField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraIssueTypeField = OnJiraIssueTypeField.fromJson(reader, customScalarAdapters)
      }
      // The labels fragment requires its own type key, so the object must supply type both for
      // this adapter and for the shared fields read above.
      if (possibleTypes("JiraLabelsField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraLabelsField = OnJiraLabelsField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraMultipleGroupPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraMultipleGroupPickerField =
            OnJiraMultipleGroupPickerField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraMultipleSelectField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraMultipleSelectField = OnJiraMultipleSelectField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraMultipleSelectUserPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraMultipleSelectUserPickerField =
            OnJiraMultipleSelectUserPickerField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraMultipleVersionPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraMultipleVersionPickerField =
            OnJiraMultipleVersionPickerField.fromJson(reader, customScalarAdapters)
      }
      // Example: {"__typename":"JiraNumberField","fieldId":"f","type":"t","name":"n","number":3.5}
      // passes only this check. After the rewind, OnJiraNumberField reads number = 3.5 and leaves
      // isStoryPointField null.
      if (possibleTypes("JiraNumberField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraNumberField = OnJiraNumberField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraOriginalTimeEstimateField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraOriginalTimeEstimateField =
            OnJiraOriginalTimeEstimateField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraPeopleField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraPeopleField = OnJiraPeopleField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraPriorityField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraPriorityField = OnJiraPriorityField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraProjectField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraProjectField = OnJiraProjectField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraRadioSelectField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraRadioSelectField = OnJiraRadioSelectField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraResolutionField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraResolutionField = OnJiraResolutionField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraRichTextField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraRichTextField = OnJiraRichTextField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraSingleGroupPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraSingleGroupPickerField =
            OnJiraSingleGroupPickerField.fromJson(reader, customScalarAdapters)
      }
      // The single line text fragment also requires type and throws at its own !! if the key is
      // missing.
      if (possibleTypes("JiraSingleLineTextField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraSingleLineTextField = OnJiraSingleLineTextField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraSingleSelectField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraSingleSelectField = OnJiraSingleSelectField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraSingleSelectUserPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraSingleSelectUserPickerField =
            OnJiraSingleSelectUserPickerField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraSingleVersionPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraSingleVersionPickerField =
            OnJiraSingleVersionPickerField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraSprintField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraSprintField = OnJiraSprintField.fromJson(reader, customScalarAdapters)
      }
      // The status fragment is the one inline fragment with a required nested object: a status
      // field whose object lacks a status key fails inside OnJiraStatusField.
      if (possibleTypes("JiraStatusField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraStatusField = OnJiraStatusField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraTimeTrackingField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraTimeTrackingField = OnJiraTimeTrackingField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraUrlField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraUrlField = OnJiraUrlField.fromJson(reader, customScalarAdapters)
      }
      // The three service management fragments rewind a second time inside their own fromJson, so
      // the reader must still support rewinding after this call.
      if (possibleTypes("JiraServiceManagementMajorIncidentField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraServiceManagementMajorIncidentField =
            OnJiraServiceManagementMajorIncidentField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraServiceManagementApprovalField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraServiceManagementApprovalField =
            OnJiraServiceManagementApprovalField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraServiceManagementRespondersField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraServiceManagementRespondersField =
            OnJiraServiceManagementRespondersField.fromJson(reader, customScalarAdapters)
      }
      // Builds the result. The !! on fieldId, type and name throws NullPointerException if the
      // object lacked any of them. Example:
      // {"__typename":"JiraUrlField","fieldId":"f","type":"t","name":"n","uri":"u"} gives
      // onJiraUrlField = OnJiraUrlField(uri = "u") and leaves every other on… property null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment(
        __typename = __typename,
        fieldId = fieldId!!,
        type = type!!,
        name = name!!,
        onJiraParentIssueField = onJiraParentIssueField,
        onJiraCascadingSelectField = onJiraCascadingSelectField,
        onJiraCheckboxesField = onJiraCheckboxesField,
        onJiraCMDBField = onJiraCMDBField,
        onJiraComponentsField = onJiraComponentsField,
        onJiraDatePickerField = onJiraDatePickerField,
        onJiraDateTimePickerField = onJiraDateTimePickerField,
        onJiraFlagField = onJiraFlagField,
        onJiraIssueTypeField = onJiraIssueTypeField,
        onJiraLabelsField = onJiraLabelsField,
        onJiraMultipleGroupPickerField = onJiraMultipleGroupPickerField,
        onJiraMultipleSelectField = onJiraMultipleSelectField,
        onJiraMultipleSelectUserPickerField = onJiraMultipleSelectUserPickerField,
        onJiraMultipleVersionPickerField = onJiraMultipleVersionPickerField,
        onJiraNumberField = onJiraNumberField,
        onJiraOriginalTimeEstimateField = onJiraOriginalTimeEstimateField,
        onJiraPeopleField = onJiraPeopleField,
        onJiraPriorityField = onJiraPriorityField,
        onJiraProjectField = onJiraProjectField,
        onJiraRadioSelectField = onJiraRadioSelectField,
        onJiraResolutionField = onJiraResolutionField,
        onJiraRichTextField = onJiraRichTextField,
        onJiraSingleGroupPickerField = onJiraSingleGroupPickerField,
        onJiraSingleLineTextField = onJiraSingleLineTextField,
        onJiraSingleSelectField = onJiraSingleSelectField,
        onJiraSingleSelectUserPickerField = onJiraSingleSelectUserPickerField,
        onJiraSingleVersionPickerField = onJiraSingleVersionPickerField,
        onJiraSprintField = onJiraSprintField,
        onJiraStatusField = onJiraStatusField,
        onJiraTimeTrackingField = onJiraTimeTrackingField,
        onJiraUrlField = onJiraUrlField,
        onJiraServiceManagementMajorIncidentField = onJiraServiceManagementMajorIncidentField,
        onJiraServiceManagementApprovalField = onJiraServiceManagementApprovalField,
        onJiraServiceManagementRespondersField = onJiraServiceManagementRespondersField
      )
    }

    /**
     * Writes the four shared keys, then lets each non-null inline fragment append its own keys to
     * the same open object, in the same order fromJson checks them. Opening and closing the object
     * is left to the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      // A null inline fragment writes nothing at all. This differs from the nullable nested values
      // elsewhere in the file, which write an explicit JSON null under their key.
      value.onJiraParentIssueField?.let { OnJiraParentIssueField.toJson(writer, customScalarAdapters,
          it) }
      value.onJiraCascadingSelectField?.let { OnJiraCascadingSelectField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraCheckboxesField?.let { OnJiraCheckboxesField.toJson(writer, customScalarAdapters, it) }
      value.onJiraCMDBField?.let { OnJiraCMDBField.toJson(writer, customScalarAdapters, it) }
      value.onJiraComponentsField?.let { OnJiraComponentsField.toJson(writer, customScalarAdapters, it) }
      value.onJiraDatePickerField?.let { OnJiraDatePickerField.toJson(writer, customScalarAdapters, it) }
      value.onJiraDateTimePickerField?.let { OnJiraDateTimePickerField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraFlagField?.let { OnJiraFlagField.toJson(writer, customScalarAdapters, it) }
      value.onJiraIssueTypeField?.let { OnJiraIssueTypeField.toJson(writer, customScalarAdapters, it) }
      value.onJiraLabelsField?.let { OnJiraLabelsField.toJson(writer, customScalarAdapters, it) }
      value.onJiraMultipleGroupPickerField?.let { OnJiraMultipleGroupPickerField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraMultipleSelectField?.let { OnJiraMultipleSelectField.toJson(writer, customScalarAdapters,
          it) }
      value.onJiraMultipleSelectUserPickerField?.let { OnJiraMultipleSelectUserPickerField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraMultipleVersionPickerField?.let { OnJiraMultipleVersionPickerField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraNumberField?.let { OnJiraNumberField.toJson(writer, customScalarAdapters, it) }
      value.onJiraOriginalTimeEstimateField?.let { OnJiraOriginalTimeEstimateField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraPeopleField?.let { OnJiraPeopleField.toJson(writer, customScalarAdapters, it) }
      value.onJiraPriorityField?.let { OnJiraPriorityField.toJson(writer, customScalarAdapters, it) }
      value.onJiraProjectField?.let { OnJiraProjectField.toJson(writer, customScalarAdapters, it) }
      value.onJiraRadioSelectField?.let { OnJiraRadioSelectField.toJson(writer, customScalarAdapters,
          it) }
      value.onJiraResolutionField?.let { OnJiraResolutionField.toJson(writer, customScalarAdapters, it) }
      value.onJiraRichTextField?.let { OnJiraRichTextField.toJson(writer, customScalarAdapters, it) }
      value.onJiraSingleGroupPickerField?.let { OnJiraSingleGroupPickerField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraSingleLineTextField?.let { OnJiraSingleLineTextField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraSingleSelectField?.let { OnJiraSingleSelectField.toJson(writer, customScalarAdapters,
          it) }
      value.onJiraSingleSelectUserPickerField?.let { OnJiraSingleSelectUserPickerField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraSingleVersionPickerField?.let { OnJiraSingleVersionPickerField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraSprintField?.let { OnJiraSprintField.toJson(writer, customScalarAdapters, it) }
      value.onJiraStatusField?.let { OnJiraStatusField.toJson(writer, customScalarAdapters, it) }
      value.onJiraTimeTrackingField?.let { OnJiraTimeTrackingField.toJson(writer, customScalarAdapters,
          it) }
      value.onJiraUrlField?.let { OnJiraUrlField.toJson(writer, customScalarAdapters, it) }
      // The service management fragments write __typename a second time, followed by their
      // fragment's keys, into the object that already holds the shared __typename.
      value.onJiraServiceManagementMajorIncidentField?.let { OnJiraServiceManagementMajorIncidentField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraServiceManagementApprovalField?.let { OnJiraServiceManagementApprovalField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraServiceManagementRespondersField?.let { OnJiraServiceManagementRespondersField.toJson(writer,
          customScalarAdapters, it) }
    }
  }

    /**
     * Reads one element of SelectedSprintsConnection.edges for a sprint field. Node9 parses the
     * node into a sprint fragment.
     */
    object Edge9 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge9> {
        val RESPONSE_NAMES: List<String> = listOf("node")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge9 {
            var node: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node9? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Node9 rewinds, so it is wrapped with obj(true). The outer nullable() accepts
                    // a JSON null node.
                    0 -> node = Node9.obj(true).nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // An edge without a node gives Edge9(node = null).
            return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge9(
                    node = node
            )
        }

        /**
         * Writes node in the same buffered, nullable form as fromJson.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge9
        ) {
            writer.name("node")
            Node9.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
        }
    }

    /**
     * Maps the flag object of a flag field, reading its single isFlagged value. OnJiraFlagField
     * wraps it with obj() without buffering, since nothing here rewinds.
     */
    object Flag : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Flag> {
        val RESPONSE_NAMES: List<String> = listOf("isFlagged")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Flag {
            // Null for a missing key or an explicit JSON null, distinct from false.
            var isFlagged: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> isFlagged = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Example: {"isFlagged":false} gives isFlagged = false, while {} gives null.
            return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Flag(
                    isFlagged = isFlagged
            )
        }

        /**
         * Writes isFlagged even when null, so the output always carries the key.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Flag
        ) {
            writer.name("isFlagged")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFlagged)
        }
    }

  /**
   * Reads an option node from a checkbox edge. It takes __typename first, then rewinds so
   * JiraOptionFragment can read the same object for the option's own keys. It relies on Edge
   * wrapping it with obj(true), because the rewind needs the buffered copy.
   */
  public object Node : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is listed here, so the first pass stores nothing else; the option's
          // keys are left to the fragment adapter after the rewind.
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns to the start of the node so the fragment adapter sees every key again, including
      // __typename.
      reader.rewind()
      val jiraOptionFragment = JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.fromJson(reader, customScalarAdapters)

      // __typename!! throws NullPointerException if the node had no __typename key, even when the
      // fragment itself parsed.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node(
        __typename = __typename!!,
        jiraOptionFragment = jiraOptionFragment
      )
    }

    /**
     * Writes __typename and then the fragment's keys into the same object. The braces come from
     * the Node.obj(true) wrapper used in Edge.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.toJson(writer, customScalarAdapters, value.jiraOptionFragment)
    }
  }

  /**
   * Reads a CMDB object node from SelectedCmdbObjectsConnection's edges. Its pattern is
   * __typename, rewind, then JiraCmdbObjectFragment over the same object.
   */
  public object Node1 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Needed so JiraCmdbObjectFragment starts at the first key. It works only because Edge1
      // passes Node1 a buffered reader through obj(true).
      reader.rewind()
      val jiraCmdbObjectFragment =
          JiraCmdbObjectFragmentImpl_ResponseAdapter.JiraCmdbObjectFragment.fromJson(reader,
          customScalarAdapters)

      // Requires __typename; a node without it throws at the !!.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node1(
        __typename = __typename!!,
        jiraCmdbObjectFragment = jiraCmdbObjectFragment
      )
    }

    /**
     * Emits __typename followed by the fragment's keys inside one object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node1
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraCmdbObjectFragmentImpl_ResponseAdapter.JiraCmdbObjectFragment.toJson(writer,
          customScalarAdapters, value.jiraCmdbObjectFragment)
    }
  }

  /**
   * Reads a component node from SelectedComponentsConnection's edges and delegates the component's
   * own keys to JiraComponentFragment after a rewind.
   */
  public object Node2 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds within the buffered node supplied by Edge2, so the second read covers only this
      // node, not the rest of the response.
      reader.rewind()
      val jiraComponentFragment = JiraComponentFragmentImpl_ResponseAdapter.JiraComponentFragment.fromJson(reader, customScalarAdapters)

      // __typename is required here, unlike the connection and edge levels, where every value may
      // be null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node2(
        __typename = __typename!!,
        jiraComponentFragment = jiraComponentFragment
      )
    }

    /**
     * Writes __typename, then JiraComponentFragment's keys, into the node object opened by the
     * wrapper.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node2
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraComponentFragmentImpl_ResponseAdapter.JiraComponentFragment.toJson(writer, customScalarAdapters, value.jiraComponentFragment)
    }
  }

  /**
   * Reads a label node from SelectedLabelsConnection's edges. It reads __typename, rewinds, and
   * then lets JiraLabelFragment read the label's keys.
   */
  public object Node3 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node3 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter reads from the first key of the node, which this rewind restores.
      reader.rewind()
      val jiraLabelFragment = JiraLabelFragmentImpl_ResponseAdapter.JiraLabelFragment.fromJson(reader, customScalarAdapters)

      // Throws at __typename!! if the node lacked __typename.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node3(
        __typename = __typename!!,
        jiraLabelFragment = jiraLabelFragment
      )
    }

    /**
     * Writes __typename and the label fragment's keys side by side in one object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node3
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraLabelFragmentImpl_ResponseAdapter.JiraLabelFragment.toJson(writer, customScalarAdapters, value.jiraLabelFragment)
    }
  }

  /**
   * Reads a group node from SelectedGroupsConnection's edges. JiraGroupFragment reads the group's
   * keys after the rewind.
   */
  public object Node4 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node4> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node4 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Restores the start of the buffered node that Edge4 provides through obj(true).
      reader.rewind()
      val jiraGroupFragment = JiraGroupFragmentImpl_ResponseAdapter.JiraGroupFragment.fromJson(reader, customScalarAdapters)

      // A node without __typename fails here at the !!.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node4(
        __typename = __typename!!,
        jiraGroupFragment = jiraGroupFragment
      )
    }

    /**
     * Writes __typename, then the group fragment's keys.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node4
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraGroupFragmentImpl_ResponseAdapter.JiraGroupFragment.toJson(writer, customScalarAdapters,
          value.jiraGroupFragment)
    }
  }

  /**
   * Reads an option node from SelectedOptions1's edges and has the same shape as Node: __typename,
   * rewind, JiraOptionFragment.
   */
  public object Node5 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node5> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node5 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Replays the node so JiraOptionFragment sees all of its keys.
      reader.rewind()
      val jiraOptionFragment = JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.fromJson(reader, customScalarAdapters)

      // __typename!! makes __typename mandatory for each option node.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node5(
        __typename = __typename!!,
        jiraOptionFragment = jiraOptionFragment
      )
    }

    /**
     * Writes __typename followed by the option fragment's keys.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node5
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.toJson(writer, customScalarAdapters, value.jiraOptionFragment)
    }
  }

  /**
   * Reads a user node from SelectedUsersConnection's edges. It uses StringAdapter where Node
   * through Node5 use Adapters.StringAdapter, and JiraUserFragment reads the user's keys.
   */
  public object Node6 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node6> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node6 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the buffered node supplied by Edge6 so JiraUserFragment starts at the first key.
      reader.rewind()
      val jiraUserFragment = JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.fromJson(reader,
          customScalarAdapters)
      // Throws if the node has no __typename key.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node6(
        __typename = __typename!!,
        jiraUserFragment = jiraUserFragment
      )
    }

    /**
     * Writes __typename and then the user fragment's keys into the wrapper's object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node6,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.toJson(writer, customScalarAdapters,
          value.jiraUserFragment)
    }
  }

  /**
   * Reads a version node from SelectedVersionsConnection's edges. JiraVersionFragment reads the
   * version's keys after a rewind.
   */
  public object Node7 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node7> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node7 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Works only on the buffered copy that Edge7 creates with obj(true).
      reader.rewind()
      val jiraVersionFragment =
          JiraVersionFragmentImpl_ResponseAdapter.JiraVersionFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is required; a missing one throws at the !!.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node7(
        __typename = __typename!!,
        jiraVersionFragment = jiraVersionFragment
      )
    }

    /**
     * Writes __typename, then the version fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node7,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraVersionFragmentImpl_ResponseAdapter.JiraVersionFragment.toJson(writer,
          customScalarAdapters, value.jiraVersionFragment)
    }
  }

  /**
   * Reads a user node from SelectedUsersConnection1's edges for the people field, in the same way
   * Node6 does for the user picker.
   */
  public object Node8 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node8> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node8 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the node buffered by Edge8.
      reader.rewind()
      val jiraUserFragment = JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.fromJson(reader,
          customScalarAdapters)
      // A node without __typename fails at the !!.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node8(
        __typename = __typename!!,
        jiraUserFragment = jiraUserFragment
      )
    }

    /**
     * Writes __typename followed by the user fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node8,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.toJson(writer, customScalarAdapters,
          value.jiraUserFragment)
    }
  }

  /**
   * Reads a sprint node from SelectedSprintsConnection's edges. JiraSprintFragment reads the
   * sprint's keys after a rewind.
   */
  public object Node9 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node9> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node9 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Restores the start of the node that Edge9 buffered with obj(true).
      reader.rewind()
      val jiraSprintFragment =
          JiraSprintFragmentImpl_ResponseAdapter.JiraSprintFragment.fromJson(reader,
          customScalarAdapters)
      // __typename!! makes __typename mandatory for each sprint node.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node9(
        __typename = __typename!!,
        jiraSprintFragment = jiraSprintFragment
      )
    }

    /**
     * Writes __typename, then the sprint fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node9,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraSprintFragmentImpl_ResponseAdapter.JiraSprintFragment.toJson(writer, customScalarAdapters,
          value.jiraSprintFragment)
    }
  }

  /**
   * Reads the keys specific to a CMDB field from the issue field object, after the top-level
   * adapter has rewound it. Each of the four values may be null.
   */
  public object OnJiraCMDBField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraCMDBField> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "searchUrl",
      "isInsightAvailable",
      "cmdbFieldConfig",
      "selectedCmdbObjectsConnection"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraCMDBField {
      var searchUrl: String? = null
      var isInsightAvailable: Boolean? = null
      // Nested objects are wrapped with obj() without buffering, because CmdbFieldConfig and
      // SelectedCmdbObjectsConnection never rewind.
      var cmdbFieldConfig: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.CmdbFieldConfig? = null
      var selectedCmdbObjectsConnection: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedCmdbObjectsConnection? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Positions 0 to 3 follow RESPONSE_NAMES: searchUrl, isInsightAvailable,
          // cmdbFieldConfig, selectedCmdbObjectsConnection.
          0 -> searchUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isInsightAvailable = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> cmdbFieldConfig = CmdbFieldConfig.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> selectedCmdbObjectsConnection = SelectedCmdbObjectsConnection.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Example: {"searchUrl":null,"cmdbFieldConfig":{"multiple":true}} gives searchUrl = null,
      // isInsightAvailable = null, cmdbFieldConfig with multiple = true, and
      // selectedCmdbObjectsConnection = null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraCMDBField(
        searchUrl = searchUrl,
        isInsightAvailable = isInsightAvailable,
        cmdbFieldConfig = cmdbFieldConfig,
        selectedCmdbObjectsConnection = selectedCmdbObjectsConnection
      )
    }

    /**
     * Writes all four keys into the issue field object that the top-level toJson already opened,
     * using JSON null for absent values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraCMDBField,
    ) {
      writer.name("searchUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.searchUrl)
      writer.name("isInsightAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isInsightAvailable)
      writer.name("cmdbFieldConfig")
      CmdbFieldConfig.obj().nullable().toJson(writer, customScalarAdapters,
          value.cmdbFieldConfig)
      writer.name("selectedCmdbObjectsConnection")
      SelectedCmdbObjectsConnection.obj().nullable().toJson(writer,
          customScalarAdapters, value.selectedCmdbObjectsConnection)
    }
  }

  /**
   * Reads the selected cascading option of a cascading select field.
   */
  public object OnJiraCascadingSelectField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraCascadingSelectField> {
    public val RESPONSE_NAMES: List<String> = listOf("selectedCascadingOption")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraCascadingSelectField {
      var selectedCascadingOption: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedCascadingOption? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // SelectedCascadingOption.obj(true) buffers the nested object because
          // SelectedCascadingOption.fromJson rewinds; nullable() accepts a JSON null selection.
          0 -> selectedCascadingOption = SelectedCascadingOption.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // No selection, whether from an absent key or JSON null, gives selectedCascadingOption =
      // null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraCascadingSelectField(
        selectedCascadingOption = selectedCascadingOption
      )
    }

    /**
     * Writes selectedCascadingOption as JSON null or as the object that SelectedCascadingOption
     * writes.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraCascadingSelectField,
    ) {
      writer.name("selectedCascadingOption")
      SelectedCascadingOption.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.selectedCascadingOption)
    }
  }

  /**
   * Reads the selectedOptions connection of a checkbox field. SelectedOptions holds the edges
   * list, Edge holds each node, and Node holds the option fragment.
   */
  public object OnJiraCheckboxesField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraCheckboxesField> {
    public val RESPONSE_NAMES: List<String> = listOf("selectedOptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraCheckboxesField {
      var selectedOptions: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedOptions? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without buffering is enough: SelectedOptions never rewinds, and the rewinding
          // Node is buffered further down by Edge.
          0 -> selectedOptions = SelectedOptions.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing selectedOptions gives null, which is distinct from a connection whose edges list
      // is empty.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraCheckboxesField(
        selectedOptions = selectedOptions
      )
    }

    /**
     * Writes selectedOptions into the issue field object opened by the top-level toJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraCheckboxesField,
    ) {
      writer.name("selectedOptions")
      SelectedOptions.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedOptions)
    }
  }

  /**
   * Reads the selectedComponentsConnection of a components field, which leads down through
   * SelectedComponentsConnection, Edge2 and Node2.
   */
  public object OnJiraComponentsField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraComponentsField> {
    public val RESPONSE_NAMES: List<String> = listOf("selectedComponentsConnection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraComponentsField {
      var selectedComponentsConnection: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedComponentsConnection? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The connection adapter does not rewind, so plain obj() is used.
          0 -> selectedComponentsConnection = SelectedComponentsConnection.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Returns null for the connection when the key is missing or null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraComponentsField(
        selectedComponentsConnection = selectedComponentsConnection
      )
    }

    /**
     * Writes the connection as JSON null or as an object with an edges key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraComponentsField,
    ) {
      writer.name("selectedComponentsConnection")
      SelectedComponentsConnection.obj().nullable().toJson(writer,
          customScalarAdapters, value.selectedComponentsConnection)
    }
  }

  /**
   * Reads the date of a date picker field as a plain string; no date parsing or validation happens
   * here.
   */
  public object OnJiraDatePickerField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraDatePickerField> {
    public val RESPONSE_NAMES: List<String> = listOf("date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraDatePickerField {
      var date: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter.nullable() accepts JSON null as well as a string, so {"date":null} and
          // {} both give date = null.
          0 -> date = StringAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Example: {"date":"d"} gives date = "d", with the string kept exactly as received.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraDatePickerField(
        date = date
      )
    }

    /**
     * Writes date back as the same string, or as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraDatePickerField,
    ) {
      writer.name("date")
      StringAdapter.nullable().toJson(writer, customScalarAdapters,
          value.date)
    }
  }

  /**
   * Reads the dateTime of a date-time picker field as an unparsed string. RESPONSE_NAMES is
   * declared below the methods, but an object's property is initialized when the object is first
   * used, before fromJson can run.
   */
  public object OnJiraDateTimePickerField: Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraDateTimePickerField> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraDateTimePickerField {
      var __dateTime: String? = null
      while (true) {
        // Position 0 is dateTime, the only name in RESPONSE_NAMES.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __dateTime = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or null dateTime gives dateTime = null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraDateTimePickerField(
        dateTime = __dateTime
      )
    }

    /**
     * Writes dateTime as a string or as JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraDateTimePickerField,
    ) {
      writer.name("dateTime")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.dateTime)
    }

    public val RESPONSE_NAMES: List<String> = listOf("dateTime")
  }

  /**
   * Reads the flag object of a flag field through the Flag adapter. Flag holds only isFlagged, so
   * flag = null and isFlagged = null are separate cases.
   */
  public object OnJiraFlagField: Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraFlagField> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraFlagField {
      var __flag: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Flag? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Flag.obj() is not buffered, because Flag does not rewind; nullable() maps JSON null to
          // null.
          0 -> __flag = Flag.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"flag":{"isFlagged":true}} gives a Flag with isFlagged = true, and {} gives flag
      // = null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraFlagField(
        flag = __flag
      )
    }

    /**
     * Writes the flag key as JSON null or as an object holding isFlagged.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraFlagField,
    ) {
      writer.name("flag")
      Flag.obj().nullable().toJson(writer, customScalarAdapters, value.flag)
    }

    public val RESPONSE_NAMES: List<String> = listOf("flag")
  }

  /**
   * Reads the selected issue type of an issue type field.
   */
  public object OnJiraIssueTypeField: Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraIssueTypeField> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraIssueTypeField {
      var __selectedIssueType: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedIssueType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // SelectedIssueType rewinds, so it is wrapped with obj(true); the outer nullable()
          // permits JSON null.
          0 -> __selectedIssueType =
              SelectedIssueType.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // A field with no selected issue type gives selectedIssueType = null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraIssueTypeField(
        selectedIssueType = __selectedIssueType
      )
    }

    /**
     * Writes selectedIssueType through the same buffered, nullable wrapper used for reading.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraIssueTypeField,
    ) {
      writer.name("selectedIssueType")
      SelectedIssueType.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.selectedIssueType)
    }

    public val RESPONSE_NAMES: List<String> = listOf("selectedIssueType")
  }

  /**
   * Reads a labels field: a required type string and the selected labels connection.
   */
  public object OnJiraLabelsField: Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraLabelsField> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraLabelsField {
      var __type: String? = null
      var __selectedLabelsConnection: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedLabelsConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // type uses the non-null StringAdapter, so it is expected to hold a string; the !! below
          // also requires the key to be present.
          0 -> __type = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              __selectedLabelsConnection =
                  SelectedLabelsConnection.obj().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // type!! throws NullPointerException if the object has no type key. A missing
      // selectedLabelsConnection only leaves that value null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraLabelsField(
        type = __type!!,
        selectedLabelsConnection = __selectedLabelsConnection
      )
    }

    /**
     * Writes type first and then selectedLabelsConnection. These keys are added to the issue field
     * object after the shared fields written by the top-level toJson.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraLabelsField,
    ) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("selectedLabelsConnection")
      SelectedLabelsConnection.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedLabelsConnection)
    }

    /**
     * Position 0 is type and position 1 is selectedLabelsConnection; fromJson's branches rely on
     * this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("type", "selectedLabelsConnection")
  }

  public object OnJiraMultipleGroupPickerField: Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleGroupPickerField> {
    /**
     * Reads a multiple group picker field: its selected groups connection and whether the field
     * can be edited in the issue view.
     */
    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleGroupPickerField {
      var __selectedGroupsConnection: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedGroupsConnection? = null
      var __isEditableInIssueView: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // SelectedGroupsConnection does not rewind, so plain obj() is used.
          0 ->
              __selectedGroupsConnection =
                  SelectedGroupsConnection.obj().nullable().fromJson(reader,
                  customScalarAdapters)
          // The editable flag is a nullable Boolean, so absent, JSON null, true and false are all
          // accepted.
          1 -> __isEditableInIssueView = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Example: {"isEditableInIssueView":true} gives selectedGroupsConnection = null and
      // isEditableInIssueView = true.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleGroupPickerField(
        selectedGroupsConnection = __selectedGroupsConnection,
        isEditableInIssueView = __isEditableInIssueView
      )
    }

    /**
     * Writes both keys, using JSON null for any value that is null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleGroupPickerField,
    ) {
      writer.name("selectedGroupsConnection")
      SelectedGroupsConnection.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedGroupsConnection)
      writer.name("isEditableInIssueView")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isEditableInIssueView)
    }

    /**
     * Position 0 maps to selectedGroupsConnection and position 1 to isEditableInIssueView.
     */
    public val RESPONSE_NAMES: List<String> =
        listOf("selectedGroupsConnection", "isEditableInIssueView")
  }

  /**
   * Reads the selected options of a multiple select field through SelectedOptions1, a separate
   * path from the checkbox field's SelectedOptions.
   */
  public object OnJiraMultipleSelectField: Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleSelectField> {
    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleSelectField {
      var __selectedOptions: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedOptions1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // SelectedOptions1 does not rewind, so obj() without buffering suffices.
          0 ->
              __selectedOptions =
                  SelectedOptions1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing selectedOptions gives null rather than an empty connection.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleSelectField(
        selectedOptions = __selectedOptions
      )
    }

    /**
     * Writes selectedOptions as JSON null or as an edges object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleSelectField,
    ) {
      writer.name("selectedOptions")
      SelectedOptions1.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedOptions)
    }

    /**
     * A single name, so only position 0 is handled in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("selectedOptions")
  }

  /**
   * Reads a multiple select user picker: its selected users connection, which uses Edge6 and
   * Node6, and its editable flag.
   */
  public object OnJiraMultipleSelectUserPickerField: Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleSelectUserPickerField> {
    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleSelectUserPickerField {
      var __selectedUsersConnection: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedUsersConnection? = null
      var __isEditableInIssueView: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // SelectedUsersConnection does not rewind, so obj() without buffering suffices.
          0 ->
              __selectedUsersConnection =
                  SelectedUsersConnection.obj().nullable().fromJson(reader,
                  customScalarAdapters)
          // isEditableInIssueView stays null unless the key carries a Boolean.
          1 -> __isEditableInIssueView = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Both values may be null, so an empty object {} is accepted.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleSelectUserPickerField(
        selectedUsersConnection = __selectedUsersConnection,
        isEditableInIssueView = __isEditableInIssueView
      )
    }

    /**
     * Writes both keys in RESPONSE_NAMES order, using JSON null for missing values.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleSelectUserPickerField,
    ) {
      writer.name("selectedUsersConnection")
      SelectedUsersConnection.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedUsersConnection)
      writer.name("isEditableInIssueView")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isEditableInIssueView)
    }

    /**
     * Positions 0 and 1 in fromJson follow this order.
     */
    public val RESPONSE_NAMES: List<String> =
        listOf("selectedUsersConnection", "isEditableInIssueView")
  }

  /**
   * Reads the selected versions connection of a multiple version picker, which leads down through
   * SelectedVersionsConnection, Edge7 and Node7.
   */
  public object OnJiraMultipleVersionPickerField: Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleVersionPickerField> {
    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleVersionPickerField {
      var __selectedVersionsConnection: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedVersionsConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The connection adapter does not rewind, so it is wrapped with plain obj().
          0 ->
              __selectedVersionsConnection =
                  SelectedVersionsConnection.obj().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // A missing connection gives selectedVersionsConnection = null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleVersionPickerField(
        selectedVersionsConnection = __selectedVersionsConnection
      )
    }

    /**
     * Writes the connection as JSON null or as an edges object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleVersionPickerField,
    ) {
      writer.name("selectedVersionsConnection")
      SelectedVersionsConnection.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedVersionsConnection)
    }

    public val RESPONSE_NAMES: List<String> = listOf("selectedVersionsConnection")
  }

  /**
   * Reads a number field's value as a Double, together with a flag telling whether the field holds
   * story points.
   */
  public object OnJiraNumberField: Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraNumberField> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraNumberField {
      var __number: Double? = null
      var __isStoryPointField: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableDoubleAdapter also reads whole numbers, so {"number":3} gives 3.0. JSON null
          // gives null.
          0 -> __number = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> __isStoryPointField = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Example: {"number":2.5,"isStoryPointField":true} gives number = 2.5 and isStoryPointField
      // = true; {} gives both null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraNumberField(
        number = __number,
        isStoryPointField = __isStoryPointField
      )
    }

    /**
     * Writes number and isStoryPointField, using JSON null for any value that is null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraNumberField,
    ) {
      writer.name("number")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("isStoryPointField")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isStoryPointField)
    }

    /**
     * Position 0 is number and position 1 is isStoryPointField.
     */
    public val RESPONSE_NAMES: List<String> = listOf("number", "isStoryPointField")
  }

  /**
   * Reads the original estimate of an original time estimate field. The estimate object is
   * delegated to OriginalEstimate, which itself hands off to JiraEstimateFragment.
   */
  object OnJiraOriginalTimeEstimateField :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraOriginalTimeEstimateField> {
    val RESPONSE_NAMES: List<String> = listOf("originalEstimate")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraOriginalTimeEstimateField {
      var originalEstimate: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OriginalEstimate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Passes true to Adapters._obj, as obj(true) calls elsewhere do for adapters that
          // rewind; OriginalEstimate.fromJson rewinds the reader.
          0 -> originalEstimate = Adapters._nullable(Adapters._obj(OriginalEstimate, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or null originalEstimate gives null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraOriginalTimeEstimateField(
      originalEstimate = originalEstimate
      )
    }

    /**
     * Writes originalEstimate through the same Adapters helper chain used for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraOriginalTimeEstimateField,
    ) {
      writer.name("originalEstimate")
      Adapters._nullable(Adapters._obj(OriginalEstimate, true)).toJson(writer, customScalarAdapters,
          value.originalEstimate)
    }
  }

  /**
   * Reads the parent issue of a parent issue field. ParentIssue parses it into an IssueFragment.
   */
  object OnJiraParentIssueField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraParentIssueField> {
    val RESPONSE_NAMES: List<String> = listOf("parentIssue")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraParentIssueField {
      var parentIssue: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.ParentIssue? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ParentIssue rewinds, and true is passed to Adapters._obj as in the other rewinding
          // cases.
          0 -> parentIssue = Adapters._nullable(Adapters._obj(ParentIssue, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No parent, whether from an absent key or JSON null, gives parentIssue = null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraParentIssueField(
      parentIssue = parentIssue
      )
    }

    /**
     * Writes parentIssue as JSON null or as the ParentIssue object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraParentIssueField,
    ) {
      writer.name("parentIssue")
      Adapters._nullable(Adapters._obj(ParentIssue, true)).toJson(writer, customScalarAdapters,
          value.parentIssue)
    }
  }

  /**
   * Reads a people field: whether it holds several users, whether it can be edited in the issue
   * view, and its selected users through SelectedUsersConnection1.
   */
  object OnJiraPeopleField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraPeopleField> {
    val RESPONSE_NAMES: List<String> = listOf("isMulti", "isEditableInIssueView",
        "selectedUsersConnection")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraPeopleField {
      var isMulti: Boolean? = null
      var isEditableInIssueView: Boolean? = null
      var selectedUsersConnection: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedUsersConnection1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // isMulti and isEditableInIssueView are nullable Booleans; a missing key leaves null,
          // not false.
          0 -> isMulti = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isEditableInIssueView = Adapters.NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // Adapters._obj is called without true here, because SelectedUsersConnection1 does not
          // rewind; the rewinding Node8 sits lower and is buffered by Edge8.
          2 -> selectedUsersConnection = Adapters._nullable(Adapters._obj(SelectedUsersConnection1)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"isMulti":true,"selectedUsersConnection":{"edges":[]}} gives isMulti = true,
      // isEditableInIssueView = null and a connection whose edges list is empty.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraPeopleField(
      isMulti = isMulti,
      isEditableInIssueView = isEditableInIssueView,
      selectedUsersConnection = selectedUsersConnection
      )
    }

    /**
     * Writes the three keys in RESPONSE_NAMES order, using JSON null for null values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraPeopleField,
    ) {
      writer.name("isMulti")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMulti)
      writer.name("isEditableInIssueView")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isEditableInIssueView)
      writer.name("selectedUsersConnection")
      Adapters._nullable(Adapters._obj(SelectedUsersConnection1)).toJson(writer,
          customScalarAdapters, value.selectedUsersConnection)
    }
  }

  /**
   * Reads the selected priority of a priority field. SelectedPriority hands the priority's keys to
   * JiraPriorityFragment.
   */
  object OnJiraPriorityField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraPriorityField> {
    val RESPONSE_NAMES: List<String> = listOf("selectedPriority")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraPriorityField {
      var selectedPriority: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedPriority? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // true is passed to Adapters._obj because SelectedPriority.fromJson rewinds.
          0 -> selectedPriority = Adapters._nullable(Adapters._obj(SelectedPriority, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing priority gives selectedPriority = null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraPriorityField(
      selectedPriority = selectedPriority
      )
    }

    /**
     * Writes selectedPriority as JSON null or as the SelectedPriority object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraPriorityField,
    ) {
      writer.name("selectedPriority")
      Adapters._nullable(Adapters._obj(SelectedPriority, true)).toJson(writer, customScalarAdapters,
          value.selectedPriority)
    }
  }

  /**
   * Reads the project of a project field. Project parses it into a JiraProjectFragment.
   */
  object OnJiraProjectField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraProjectField> {
    val RESPONSE_NAMES: List<String> = listOf("project")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraProjectField {
      var project: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Project? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Project rewinds, so true is passed as with the other rewinding adapters.
          0 -> project = Adapters._nullable(Adapters._obj(Project, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or null project gives project = null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraProjectField(
      project = project
      )
    }

    /**
     * Writes project as JSON null or as the Project object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraProjectField,
    ) {
      writer.name("project")
      Adapters._nullable(Adapters._obj(Project, true)).toJson(writer, customScalarAdapters,
          value.project)
    }
  }

  /**
   * Reads the single selected option of a radio select field. SelectedOption parses it into a
   * JiraOptionFragment.
   */
  object OnJiraRadioSelectField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraRadioSelectField> {
    val RESPONSE_NAMES: List<String> = listOf("selectedOption")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraRadioSelectField {
      var selectedOption: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedOption? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // true is passed to Adapters._obj for SelectedOption's rewind.
          0 -> selectedOption = Adapters._nullable(Adapters._obj(SelectedOption, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No selection gives selectedOption = null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraRadioSelectField(
      selectedOption = selectedOption
      )
    }

    /**
     * Writes selectedOption as JSON null or as the option object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraRadioSelectField,
    ) {
      writer.name("selectedOption")
      Adapters._nullable(Adapters._obj(SelectedOption, true)).toJson(writer, customScalarAdapters,
          value.selectedOption)
    }
  }

  /**
   * Reads the selected resolution of a resolution field. SelectedResolution delegates to
   * JiraResolutionFragment.
   */
  object OnJiraResolutionField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraResolutionField> {
    val RESPONSE_NAMES: List<String> = listOf("selectedResolution")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraResolutionField {
      var selectedResolution: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedResolution? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // SelectedResolution rewinds, so true is passed.
          0 -> selectedResolution = Adapters._nullable(Adapters._obj(SelectedResolution, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An unresolved field, with the key absent or JSON null, gives selectedResolution = null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraResolutionField(
      selectedResolution = selectedResolution
      )
    }

    /**
     * Writes selectedResolution as JSON null or as the resolution object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraResolutionField,
    ) {
      writer.name("selectedResolution")
      Adapters._nullable(Adapters._obj(SelectedResolution, true)).toJson(writer, customScalarAdapters,
          value.selectedResolution)
    }
  }

  /**
   * Reads a rich text field: a renderer string and a richText object whose adfValue holds untyped
   * JSON.
   */
  object OnJiraRichTextField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraRichTextField> {
    val RESPONSE_NAMES: List<String> = listOf("renderer", "richText")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraRichTextField {
      var renderer: String? = null
      var richText: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.RichText? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // renderer is nullable, so JSON null and a missing key both give null.
          0 -> renderer = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Adapters._obj is called without true, because RichText does not rewind.
          1 -> richText = Adapters._nullable(Adapters._obj(RichText)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"renderer":"r","richText":{"adfValue":{"json":{}}}} gives renderer = "r" and a
      // RichText whose AdfValue json is an empty map.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraRichTextField(
      renderer = renderer,
      richText = richText
      )
    }

    /**
     * Writes renderer and then richText, using JSON null for either when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraRichTextField,
    ) {
      writer.name("renderer")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderer)
      writer.name("richText")
      Adapters._nullable(Adapters._obj(RichText)).toJson(writer, customScalarAdapters,
          value.richText)
    }
  }

  /**
   * Reads a service management approval field by handing the whole issue field object to
   * JSMApprovalsFragment. The top-level adapter calls it directly after its own rewind, without a
   * buffering wrapper.
   */
  object OnJiraServiceManagementApprovalField :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraServiceManagementApprovalField> {
    /**
     * Only __typename is read in the first pass; every other key is left to the fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraServiceManagementApprovalField {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Collects __typename, which the shared first pass in the top-level adapter has also
          // read.
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // This runs after a second rewind of the reader that the top-level adapter already rewound,
      // so that reader must allow repeated rewinds.
      val jSMApprovalsFragment = JSMApprovalsFragmentImpl_ResponseAdapter.JSMApprovalsFragment.fromJson(reader, customScalarAdapters)

      // The constructor takes positional arguments: __typename, which must be present or the !!
      // throws, and then the parsed fragment.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraServiceManagementApprovalField(__typename!!,
          jSMApprovalsFragment)
    }

    /**
     * Writes __typename and then the approvals fragment's keys into the open issue field object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraServiceManagementApprovalField,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JSMApprovalsFragmentImpl_ResponseAdapter.JSMApprovalsFragment.toJson(writer,
          customScalarAdapters, value.jSMApprovalsFragment)
    }
  }

  /**
   * Reads a major incident field by passing the whole issue field object to
   * JiraMajorIncidentFragment after reading __typename.
   */
  object OnJiraServiceManagementMajorIncidentField :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraServiceManagementMajorIncidentField> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraServiceManagementMajorIncidentField {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is collected; the loop passes over every other key.
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields live in the same JSON object, so read it again from the start.
      reader.rewind()
      // The fragment adapter reads from the start restored by the rewind and so sees the shared
      // keys as well.
      val jiraMajorIncidentFragment =
          JiraMajorIncidentFragmentImpl_ResponseAdapter.JiraMajorIncidentFragment.fromJson(reader,
          customScalarAdapters)

      // Positional arguments: __typename, which must be non-null, then the fragment.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraServiceManagementMajorIncidentField(
        __typename!!,
        jiraMajorIncidentFragment
      )
    }

    /**
     * Adds __typename and the major incident fragment's keys to the issue field object already
     * opened by the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraServiceManagementMajorIncidentField
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      JiraMajorIncidentFragmentImpl_ResponseAdapter.JiraMajorIncidentFragment.toJson(writer,
          customScalarAdapters, value.jiraMajorIncidentFragment)
    }
  }

  /**
   * Reads a responders field by handing the whole issue field object to JSMRespondersFragment.
   */
  object OnJiraServiceManagementRespondersField :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraServiceManagementRespondersField> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraServiceManagementRespondersField {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Collects __typename; the responders fragment reads every other key after the rewind.
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields live in the same JSON object, so read it again from the start.
      reader.rewind()
      // This is the second rewind of the same reader, after the one done by the top-level adapter.
      val jSMRespondersFragment =
          JSMRespondersFragmentImpl_ResponseAdapter.JSMRespondersFragment.fromJson(reader,
          customScalarAdapters)

      // Positional arguments: a required __typename, then the responders fragment.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraServiceManagementRespondersField(
        __typename!!,
        jSMRespondersFragment
      )
    }

    /**
     * Writes __typename and then the responders fragment's keys into the caller's open object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraServiceManagementRespondersField
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      JSMRespondersFragmentImpl_ResponseAdapter.JSMRespondersFragment.toJson(writer,
          customScalarAdapters, value.jSMRespondersFragment)
    }
  }

  /**
   * Reads the selected group of a single group picker. SelectedGroup parses it into a
   * JiraGroupFragment.
   */
  object OnJiraSingleGroupPickerField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleGroupPickerField> {
    val RESPONSE_NAMES: List<String> = listOf("selectedGroup")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleGroupPickerField {
      var selectedGroup: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedGroup? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // true is passed to Adapters._obj because SelectedGroup rewinds; _nullable allows no
          // selection.
          0 -> selectedGroup =
              Adapters._nullable(Adapters._obj(SelectedGroup, true)).fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // A missing or null selectedGroup gives null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleGroupPickerField(
        selectedGroup = selectedGroup
      )
    }

    /**
     * Writes selectedGroup as JSON null or as the group object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleGroupPickerField
    ) {
      writer.name("selectedGroup")
      Adapters._nullable(Adapters._obj(SelectedGroup, true)).toJson(writer, customScalarAdapters,
          value.selectedGroup)
    }
  }

  /**
   * Reads a single line text field: nullable text and a required type string.
   */
  object OnJiraSingleLineTextField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleLineTextField> {
    val RESPONSE_NAMES: List<String> = listOf("text", "type")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleLineTextField {
      var text: String? = null
      var type: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // text is nullable, so an empty field can arrive as JSON null.
          0 -> text = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // type uses the non-null StringAdapter; a JSON null here is not expected.
          1 -> type = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // type!! throws if the object has no type key. Example: {"text":"hi","type":"t"} gives text
      // = "hi" and type = "t".
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleLineTextField(
        text = text,
        type = type!!
      )
    }

    /**
     * Writes text, which may be JSON null, and then type.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleLineTextField
    ) {
      writer.name("text")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("type")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Reads the selected option of a single select field. SelectedFieldOption parses it into a
   * JiraOptionFragment.
   */
  object OnJiraSingleSelectField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleSelectField> {
    val RESPONSE_NAMES: List<String> = listOf("selectedFieldOption")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleSelectField {
      var selectedFieldOption: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedFieldOption? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // true is passed because SelectedFieldOption rewinds; _nullable permits no selection.
          0 -> selectedFieldOption =
              Adapters._nullable(Adapters._obj(SelectedFieldOption, true)).fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // No selection gives selectedFieldOption = null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleSelectField(
        selectedFieldOption = selectedFieldOption
      )
    }

    /**
     * Writes selectedFieldOption as JSON null or as the option object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleSelectField
    ) {
      writer.name("selectedFieldOption")
      Adapters._nullable(Adapters._obj(SelectedFieldOption, true)).toJson(writer, customScalarAdapters,
          value.selectedFieldOption)
    }
  }

  /**
   * Reads a single select user picker: the chosen user and whether the field can be edited in the
   * issue view.
   */
  object OnJiraSingleSelectUserPickerField :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleSelectUserPickerField> {
    val RESPONSE_NAMES: List<String> = listOf("user", "isEditableInIssueView")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleSelectUserPickerField {
      var user: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.User? = null
      var isEditableInIssueView: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // User rewinds, so true is passed to Adapters._obj; _nullable covers an unassigned
          // field.
          0 -> user = Adapters._nullable(Adapters._obj(User, true)).fromJson(reader,
              customScalarAdapters)
          // The editable flag stays null unless the key carries a Boolean.
          1 -> isEditableInIssueView =
              Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"user":null,"isEditableInIssueView":false} gives user = null and
      // isEditableInIssueView = false.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleSelectUserPickerField(
        user = user,
        isEditableInIssueView = isEditableInIssueView
      )
    }

    /**
     * Writes user and then isEditableInIssueView, using JSON null for null values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleSelectUserPickerField
    ) {
      writer.name("user")
      Adapters._nullable(Adapters._obj(User, true)).toJson(writer, customScalarAdapters, value.user)
      writer.name("isEditableInIssueView")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isEditableInIssueView)
    }
  }

  /**
   * Reads the selected version of a single version picker. SelectedVersion parses it into a
   * JiraVersionFragment.
   */
  object OnJiraSingleVersionPickerField :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleVersionPickerField> {
    val RESPONSE_NAMES: List<String> = listOf("selectedVersion")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleVersionPickerField {
      var selectedVersion: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedVersion? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // true is passed because SelectedVersion rewinds.
          0 -> selectedVersion =
              Adapters._nullable(Adapters._obj(SelectedVersion, true)).fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // A missing version gives selectedVersion = null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleVersionPickerField(
        selectedVersion = selectedVersion
      )
    }

    /**
     * Writes selectedVersion as JSON null or as the version object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleVersionPickerField
    ) {
      writer.name("selectedVersion")
      Adapters._nullable(Adapters._obj(SelectedVersion, true)).toJson(writer, customScalarAdapters,
          value.selectedVersion)
    }
  }

  /**
   * Reads the selected sprints connection of a sprint field, which leads down through
   * SelectedSprintsConnection, Edge9 and Node9.
   */
  object OnJiraSprintField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSprintField> {
    val RESPONSE_NAMES: List<String> = listOf("selectedSprintsConnection")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSprintField {
      var selectedSprintsConnection: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedSprintsConnection? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Called without true, because SelectedSprintsConnection does not rewind; the rewinding
          // Node9 is buffered by Edge9.
          0 -> selectedSprintsConnection =
              Adapters._nullable(Adapters._obj(SelectedSprintsConnection)).fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // A missing connection gives selectedSprintsConnection = null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSprintField(
        selectedSprintsConnection = selectedSprintsConnection
      )
    }

    /**
     * Writes the connection as JSON null or as an edges object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSprintField
    ) {
      writer.name("selectedSprintsConnection")
      Adapters._nullable(Adapters._obj(SelectedSprintsConnection)).toJson(writer,
          customScalarAdapters, value.selectedSprintsConnection)
    }
  }

  /**
   * Reads the status of a status field. Unlike the other inline fragments, its nested object is
   * required.
   */
  object OnJiraStatusField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraStatusField> {
    val RESPONSE_NAMES: List<String> = listOf("status")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraStatusField {
      var status: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Status? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Adapters._obj is used without _nullable, and true is passed because Status rewinds.
          0 -> status = Adapters._obj(Status, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // status!! throws NullPointerException if the object has no status key.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraStatusField(
        status = status!!
      )
    }

    /**
     * Writes status through the same helper, with no null branch, since the model's status is
     * non-null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraStatusField
    ) {
      writer.name("status")
      Adapters._obj(Status, true).toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Reads a URL field's uri as a nullable string, kept exactly as received.
   */
  object OnJiraUrlField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraUrlField> {
    val RESPONSE_NAMES: List<String> = listOf("uri")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraUrlField {
      var _uri: String? = null
      // The labeled loop gives the same control flow as the unlabeled loops elsewhere: break@loop
      // ends it once no listed key remains.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _uri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Example: {"uri":"u"} gives uri = "u", and {} gives uri = null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraUrlField(
        uri = _uri
      )
    }

    /**
     * Writes uri as a string or as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraUrlField,
    ) {
      writer.name("uri")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }

  /**
   * Reads the richText object of a rich text field. Its adfValue is passed to the AdfValue
   * adapter.
   */
  object RichText : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.RichText> {
    val RESPONSE_NAMES: List<String> = listOf("adfValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.RichText {
      var _adfValue: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.AdfValue? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // AdfValue does not rewind, so obj() without buffering is enough; nullable() maps JSON
          // null to null.
          0 -> _adfValue = AdfValue.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing adfValue gives RichText(adfValue = null).
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.RichText(
        adfValue = _adfValue
      )
    }

    /**
     * Writes adfValue as JSON null or as an object holding json.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.RichText,
    ) {
      writer.name("adfValue")
      AdfValue.obj().nullable().toJson(writer, customScalarAdapters, value.adfValue)
    }
  }

  /**
   * Reads a time tracking field's three estimates, each handed to its own adapter, all of which
   * delegate to JiraEstimateFragment.
   */
  object OnJiraTimeTrackingField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraTimeTrackingField> {
    /**
     * Positions 0, 1 and 2 are originalEstimate, remainingEstimate and timeSpent.
     */
    val RESPONSE_NAMES: List<String> = listOf("originalEstimate", "remainingEstimate", "timeSpent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraTimeTrackingField {
      var _originalEstimate: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OriginalEstimate1? = null
      var _remainingEstimate: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.RemainingEstimate? = null
      var _timeSpent: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.TimeSpent? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each estimate adapter rewinds, so all three are wrapped with obj(true); each is
          // nullable on its own.
          0 -> _originalEstimate = OriginalEstimate1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _remainingEstimate = RemainingEstimate.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _timeSpent = TimeSpent.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Example: {"timeSpent":{"__typename":"T"}} fills only timeSpent and leaves both other
      // estimates null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraTimeTrackingField(
        originalEstimate = _originalEstimate,
        remainingEstimate = _remainingEstimate,
        timeSpent = _timeSpent
      )
    }

    /**
     * Writes the three estimates in RESPONSE_NAMES order, using JSON null for any that are
     * missing.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraTimeTrackingField,
    ) {
      writer.name("originalEstimate")
      OriginalEstimate1.obj(true).nullable().toJson(writer, customScalarAdapters, value.originalEstimate)
      writer.name("remainingEstimate")
      RemainingEstimate.obj(true).nullable().toJson(writer, customScalarAdapters, value.remainingEstimate)
      writer.name("timeSpent")
      TimeSpent.obj(true).nullable().toJson(writer, customScalarAdapters, value.timeSpent)
    }
  }

  /**
   * Reads a cascading option object: __typename first, then JiraCascadingOptionFragment over the
   * same object after a rewind.
   */
  object SelectedCascadingOption : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedCascadingOption> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedCascadingOption {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Replays the object buffered by obj(true) in OnJiraCascadingSelectField.
      reader.rewind()
      val jiraCascadingOptionFragment = JiraCascadingOptionFragmentImpl_ResponseAdapter.JiraCascadingOptionFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the option object lacked __typename.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedCascadingOption(
        __typename = __typename!!,
        jiraCascadingOptionFragment = jiraCascadingOptionFragment
      )
    }

    /**
     * Writes __typename and then the cascading option fragment's keys into the object opened by
     * the wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedCascadingOption,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraCascadingOptionFragmentImpl_ResponseAdapter.JiraCascadingOptionFragment.toJson(writer, customScalarAdapters, value.jiraCascadingOptionFragment)
    }
  }

  /**
   * Reads a project object by collecting __typename and then passing the rewound object to
   * JiraProjectFragment.
   */
  object Project : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Project> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Project {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The rewind needs the buffered reader that OnJiraProjectField supplies by passing true to
      // Adapters._obj.
      reader.rewind()
      val jiraProjectFragment = JiraProjectFragmentImpl_ResponseAdapter.JiraProjectFragment.fromJson(reader, customScalarAdapters)
      // A project object without __typename throws at the !!.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Project(
        __typename = __typename!!,
        jiraProjectFragment = jiraProjectFragment
      )
    }

    /**
     * Writes __typename and then the project fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Project,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraProjectFragmentImpl_ResponseAdapter.JiraProjectFragment.toJson(writer, customScalarAdapters, value.jiraProjectFragment)
    }
  }

  /**
   * Reads a parent issue object: __typename, then IssueFragment over the rewound object.
   */
  object ParentIssue : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.ParentIssue> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.ParentIssue {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Restores the start of the object so IssueFragment reads every key.
      reader.rewind()
      val issueFragment = IssueFragmentImpl_ResponseAdapter.IssueFragment.fromJson(reader, customScalarAdapters)
      // __typename is required on a parent issue that is present.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.ParentIssue(
        __typename = __typename!!,
        issueFragment = issueFragment
      )
    }

    /**
     * Writes __typename and then the issue fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.ParentIssue,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      IssueFragmentImpl_ResponseAdapter.IssueFragment.toJson(writer, customScalarAdapters, value.issueFragment)
    }
  }

  /**
   * Reads the original estimate of an original time estimate field, delegating its keys to
   * JiraEstimateFragment.
   */
  object OriginalEstimate : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OriginalEstimate> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OriginalEstimate {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Replays the object buffered through the true argument in OnJiraOriginalTimeEstimateField.
      reader.rewind()
      val jiraEstimateFragment = JiraEstimateFragmentImpl_ResponseAdapter.JiraEstimateFragment.fromJson(reader, customScalarAdapters)
      // Throws at __typename!! if the estimate object lacked __typename.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OriginalEstimate(
        __typename = __typename!!,
        jiraEstimateFragment = jiraEstimateFragment
      )
    }

    /**
     * Writes __typename and the estimate fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OriginalEstimate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraEstimateFragmentImpl_ResponseAdapter.JiraEstimateFragment.toJson(writer, customScalarAdapters, value.jiraEstimateFragment)
    }
  }

  /**
   * Reads the original estimate of a time tracking field. It matches OriginalEstimate but builds
   * the separate OriginalEstimate1 model.
   */
  object OriginalEstimate1 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OriginalEstimate1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OriginalEstimate1 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Works on the copy that obj(true) in OnJiraTimeTrackingField buffered.
      reader.rewind()
      val jiraEstimateFragment = JiraEstimateFragmentImpl_ResponseAdapter.JiraEstimateFragment.fromJson(reader, customScalarAdapters)
      // __typename must be present.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OriginalEstimate1(
        __typename = __typename!!,
        jiraEstimateFragment = jiraEstimateFragment
      )
    }

    /**
     * Writes __typename and then the estimate fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OriginalEstimate1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraEstimateFragmentImpl_ResponseAdapter.JiraEstimateFragment.toJson(writer, customScalarAdapters, value.jiraEstimateFragment)
    }
  }

  /**
   * Reads the remaining estimate of a time tracking field through JiraEstimateFragment.
   */
  object RemainingEstimate : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.RemainingEstimate> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.RemainingEstimate {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Replays the buffered estimate object so the fragment starts at its first key.
      reader.rewind()
      val jiraEstimateFragment = JiraEstimateFragmentImpl_ResponseAdapter.JiraEstimateFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename throws at the !!.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.RemainingEstimate(
        __typename = __typename!!,
        jiraEstimateFragment = jiraEstimateFragment
      )
    }

    /**
     * Writes __typename followed by the estimate fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.RemainingEstimate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraEstimateFragmentImpl_ResponseAdapter.JiraEstimateFragment.toJson(writer, customScalarAdapters, value.jiraEstimateFragment)
    }
  }

  /**
   * Reads a CMDB objects connection, keeping only its edges list.
   */
  object SelectedCmdbObjectsConnection :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedCmdbObjectsConnection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedCmdbObjectsConnection {
      var edges: List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads a nullable list of nullable Edge1 objects. Example:
          // {"edges":[{"node":null},null]} gives a two-element list whose second entry is null,
          // while {"edges":null} gives edges = null.
          0 -> edges = Edge1.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // The connection object is always created, even when edges is null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedCmdbObjectsConnection(
        edges = edges
      )
    }

    /**
     * Writes edges with the same chain, so null entries stay in their list positions.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedCmdbObjectsConnection
    ) {
      writer.name("edges")
      Edge1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Reads a components connection; only its edges list is kept.
   */
  object SelectedComponentsConnection :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedComponentsConnection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedComponentsConnection {
      var edges: List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable list of nullable Edge2 objects. A missing edges key, JSON null and an empty
          // array give null, null and an empty list respectively.
          0 -> edges = Edge2.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // The connection object is returned whether or not edges was present.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedComponentsConnection(
        edges = edges
      )
    }

    /**
     * Writes edges back with null entries preserved in their positions.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedComponentsConnection
    ) {
      writer.name("edges")
      Edge2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Reads a single select field's option: __typename, then JiraOptionFragment over the rewound
   * object.
   */
  object SelectedFieldOption : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedFieldOption> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedFieldOption {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needs the buffer created by passing true to Adapters._obj in OnJiraSingleSelectField.
      reader.rewind()
      val jiraOptionFragment = JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.fromJson(reader,
          customScalarAdapters)
      // __typename!! makes __typename mandatory for a present option.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedFieldOption(
        __typename = __typename!!,
        jiraOptionFragment = jiraOptionFragment
      )
    }

    /**
     * Writes __typename and then the option fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedFieldOption
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.toJson(writer, customScalarAdapters,
          value.jiraOptionFragment)
    }
  }

  /**
   * Reads a single group picker's group: __typename, then JiraGroupFragment after a rewind.
   */
  object SelectedGroup : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedGroup> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedGroup {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the buffered group object so the fragment sees every key.
      reader.rewind()
      val jiraGroupFragment = JiraGroupFragmentImpl_ResponseAdapter.JiraGroupFragment.fromJson(reader,
          customScalarAdapters)
      // A missing __typename throws at the !!.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedGroup(
        __typename = __typename!!,
        jiraGroupFragment = jiraGroupFragment
      )
    }

    /**
     * Writes __typename followed by the group fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedGroup
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraGroupFragmentImpl_ResponseAdapter.JiraGroupFragment.toJson(writer, customScalarAdapters,
          value.jiraGroupFragment)
    }
  }

  /**
   * Reads a groups connection for a multiple group picker, keeping its edges list.
   */
  object SelectedGroupsConnection : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedGroupsConnection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedGroupsConnection {
      var edges: List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge4?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable list of nullable Edge4 objects, so both the whole list and single entries may
          // be null.
          0 -> edges = Edge4.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Returned even when edges is null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedGroupsConnection(
        edges = edges
      )
    }

    /**
     * Writes edges back with null entries kept in place.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedGroupsConnection
    ) {
      writer.name("edges")
      Edge4.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Reads a selected issue type: __typename, then JiraIssueTypeFragment over the rewound object.
   */
  object SelectedIssueType : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedIssueType> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedIssueType {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Depends on the obj(true) wrapper in OnJiraIssueTypeField for the buffered copy.
      reader.rewind()
      val jiraIssueTypeFragment =
          JiraIssueTypeFragmentImpl_ResponseAdapter.JiraIssueTypeFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is required for a present issue type.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedIssueType(
        __typename = __typename!!,
        jiraIssueTypeFragment = jiraIssueTypeFragment
      )
    }

    /**
     * Writes __typename and the issue type fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedIssueType
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraIssueTypeFragmentImpl_ResponseAdapter.JiraIssueTypeFragment.toJson(writer,
          customScalarAdapters, value.jiraIssueTypeFragment)
    }
  }

  /**
   * Reads a labels connection, keeping its edges list.
   */
  object SelectedLabelsConnection : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedLabelsConnection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedLabelsConnection {
      var edges: List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge3?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable list of nullable Edge3 objects. Example: {"edges":[]} gives an empty list,
          // not null.
          0 -> edges = Edge3.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Created even when edges is missing.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedLabelsConnection(
        edges = edges
      )
    }

    /**
     * Writes edges back in the same shape.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedLabelsConnection
    ) {
      writer.name("edges")
      Edge3.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Reads a radio select field's option: __typename, then JiraOptionFragment after a rewind.
   */
  object SelectedOption : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedOption> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedOption {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the object buffered through the true argument in OnJiraRadioSelectField.
      reader.rewind()
      val jiraOptionFragment = JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.fromJson(reader,
          customScalarAdapters)
      // A missing __typename throws at the !!.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedOption(
        __typename = __typename!!,
        jiraOptionFragment = jiraOptionFragment
      )
    }

    /**
     * Writes __typename and then the option fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedOption
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.toJson(writer, customScalarAdapters,
          value.jiraOptionFragment)
    }
  }

  /**
   * Reads a checkbox field's options connection, whose edges use Edge.
   */
  object SelectedOptions : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedOptions> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedOptions {
      var edges: List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable list of nullable Edge objects; each Edge reads its node through a buffered
          // Node.
          0 -> edges = Edge.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Created even when edges is null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedOptions(
        edges = edges
      )
    }

    /**
     * Writes edges back with null entries preserved.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedOptions
    ) {
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Reads a multiple select field's options connection, whose edges use Edge5.
   */
  object SelectedOptions1 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedOptions1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedOptions1 {
      var edges: List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge5?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable list of nullable Edge5 objects, so entries and the list itself may each be
          // null.
          0 -> edges = Edge5.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Returned whether or not edges was present.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedOptions1(
        edges = edges
      )
    }

    /**
     * Writes edges back in the same shape.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedOptions1
    ) {
      writer.name("edges")
      Edge5.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Reads a status object: __typename, then JiraStatusFragment over the rewound object.
   */
  object Status : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Status> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Status {
      var __typename : String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the object buffered through the true argument in OnJiraStatusField.
      reader.rewind()
      val jiraStatusFragment = JiraStatusFragmentImpl_ResponseAdapter.JiraStatusFragment.fromJson(reader, customScalarAdapters)

      // __typename!! throws if the status object lacked __typename.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Status(
        __typename = __typename!!,
        jiraStatusFragment = jiraStatusFragment
      )
    }

    /**
     * Writes __typename and then the status fragment's keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Status) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraStatusFragmentImpl_ResponseAdapter.JiraStatusFragment.toJson(writer, customScalarAdapters, value.jiraStatusFragment)
    }
  }

  /**
   * Reads a resolution object: __typename, then JiraResolutionFragment after a rewind.
   */
  object SelectedResolution : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedResolution> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedResolution {
      var __typename : String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Depends on the buffer requested by OnJiraResolutionField.
      reader.rewind()
      val jiraResolutionFragment = JiraResolutionFragmentImpl_ResponseAdapter.JiraResolutionFragment.fromJson(reader, customScalarAdapters)

      // A present resolution must carry __typename.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedResolution(
        __typename = __typename!!,
        jiraResolutionFragment = jiraResolutionFragment
      )
    }

    /**
     * Writes __typename and then the resolution fragment's keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedResolution) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraResolutionFragmentImpl_ResponseAdapter.JiraResolutionFragment.toJson(writer, customScalarAdapters, value.jiraResolutionFragment)
    }
  }

  /**
   * Reads a priority object: __typename, then JiraPriorityFragment over the rewound object.
   */
  object SelectedPriority : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedPriority> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedPriority {
      var __typename : String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the priority object buffered by the wrapper in OnJiraPriorityField.
      reader.rewind()
      val jiraPriorityFragment = JiraPriorityFragmentImpl_ResponseAdapter.JiraPriorityFragment.fromJson(reader, customScalarAdapters)

      // __typename is mandatory here.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedPriority(
        __typename = __typename!!,
        jiraPriorityFragment = jiraPriorityFragment
      )
    }

    /**
     * Writes __typename and then the priority fragment's keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedPriority) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraPriorityFragmentImpl_ResponseAdapter.JiraPriorityFragment.toJson(writer, customScalarAdapters, value.jiraPriorityFragment)
    }
  }

  /**
   * Reads the user picker's users connection, whose edges use Edge6.
   */
  object SelectedUsersConnection : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedUsersConnection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedUsersConnection {
      var edges : List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge6?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable list of nullable Edge6 objects.
          0 -> edges = Edge6.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Created even when edges is null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedUsersConnection(
        edges = edges
      )
    }

    /**
     * Writes edges back with null entries kept in place.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedUsersConnection) {
      writer.name("edges")
      Edge6.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Reads the people field's users connection, whose edges use Edge8 rather than Edge6.
   */
  object SelectedUsersConnection1 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedUsersConnection1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedUsersConnection1 {
      var edges : List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge8?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable list of nullable Edge8 objects.
          0 -> edges = Edge8.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returned whether or not edges was present.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedUsersConnection1(
        edges = edges
      )
    }

    /**
     * Writes edges back in the same shape.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedUsersConnection1) {
      writer.name("edges")
      Edge8.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Reads a versions connection, whose edges use Edge7.
   */
  object SelectedVersionsConnection : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedVersionsConnection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedVersionsConnection {
      var edges : List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge7?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable list of nullable Edge7 objects. Example: {"edges":[null]} gives a one-element
          // list holding null.
          0 -> edges = Edge7.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Created even when edges is missing.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedVersionsConnection(
        edges = edges
      )
    }

    /**
     * Writes edges back with null entries preserved.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedVersionsConnection) {
      writer.name("edges")
      Edge7.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Reads a sprints connection, whose edges use Edge9.
   */
  object SelectedSprintsConnection : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedSprintsConnection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedSprintsConnection {
      var edges : List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge9?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable list of nullable Edge9 objects.
          0 -> edges = Edge9.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returned whether or not edges was present.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedSprintsConnection(
        edges = edges
      )
    }

    /**
     * Writes edges back in the same shape.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedSprintsConnection) {
      writer.name("edges")
      Edge9.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Reads a time-spent object: __typename, then JiraEstimateFragment after a rewind.
   */
  object TimeSpent : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.TimeSpent> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.TimeSpent {
      var __typename : String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the object that obj(true) in OnJiraTimeTrackingField buffered.
      reader.rewind()
      val jiraEstimateFragment = JiraEstimateFragmentImpl_ResponseAdapter.JiraEstimateFragment.fromJson(reader, customScalarAdapters)

      // A missing __typename throws at the !!.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.TimeSpent(
        __typename = __typename!!,
        jiraEstimateFragment = jiraEstimateFragment
      )
    }

    /**
     * Writes __typename and then the estimate fragment's keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.TimeSpent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraEstimateFragmentImpl_ResponseAdapter.JiraEstimateFragment.toJson(writer, customScalarAdapters, value.jiraEstimateFragment)
    }
  }

  /**
   * Reads a single version picker's version: __typename, then JiraVersionFragment over the rewound
   * object.
   */
  object SelectedVersion : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedVersion> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedVersion {
      var __typename : String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needs the buffer requested through the true argument in OnJiraSingleVersionPickerField.
      reader.rewind()
      val jiraVersionFragment = JiraVersionFragmentImpl_ResponseAdapter.JiraVersionFragment.fromJson(reader, customScalarAdapters)

      // __typename is required for a present version.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedVersion(
        __typename = __typename!!,
        jiraVersionFragment = jiraVersionFragment
      )
    }

    /**
     * Writes __typename followed by the version fragment's keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.SelectedVersion) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraVersionFragmentImpl_ResponseAdapter.JiraVersionFragment.toJson(writer, customScalarAdapters, value.jiraVersionFragment)
    }
  }

  /**
   * Reads the chosen user of a single select user picker: __typename, then JiraUserFragment after
   * a rewind.
   */
  object User : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.User> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.User {
      var __typename : String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the user object buffered by the wrapper in OnJiraSingleSelectUserPickerField.
      reader.rewind()
      val jiraUserFragment = JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.fromJson(reader, customScalarAdapters)

      // A user object without __typename throws at the !!.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.User(
        __typename = __typename!!,
        jiraUserFragment = jiraUserFragment
      )
    }

    /**
     * Writes __typename and then the user fragment's keys into the object opened by the wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.User) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.toJson(writer, customScalarAdapters, value.jiraUserFragment)
    }
  }
}
