/*
 * Reads and writes a tree of field-order data as JSON through Apollo's Adapter API, with one
 * nested adapter per model class. The root adapter reads __typename and, when it is
 * JiraIssueItemContainers, rewinds and reads the containers list. Each Container holds an Items
 * connection whose edges lead to a Node, which may be a field item, panel item, group container or
 * tab container. A group container's items lead to Node1 (field or panel items only) and a tab
 * container's items lead to Node2 (field items only), so the tree goes no deeper than that.
 * Reading a typed node needs a reader that can rewind, and writing puts a matched fragment's
 * fields into the same object as __typename.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.atlassian.android.jira.agql.graphql.type.JiraIssueItemSystemContainerType
import com.atlassian.android.jira.agql.graphql.type.adapter.JiraIssueItemSystemContainerType_ResponseAdapter

/**
 * Holds stateless adapters that call one another by name, so a nested adapter is found by
 * following the name used in each fromJson and toJson.
 */
public object JiraIssueFieldOrderImpl_ResponseAdapter {
  /**
   * Adapter for the fragment root, whose model holds the type name and a containers branch that is
   * null unless the type matches.
   */
  public object JiraIssueFieldOrder :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder> {
    /**
     * The position of each name in this list is the number selectName returns, so the branches of
     * the when below depend on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads in two passes: first the type name alone, then, if the type matches, the same object
     * again from its start for the containers fields.
     */
    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder {
      // Kept nullable while reading so an absent __typename can be detected after the loop.
      var __typename: String? = null

      var onJiraIssueItemContainers: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemContainers? = null

      // selectName skips names that are not in RESPONSE_NAMES and returns -1 once the object has
      // no more names, which reaches the else branch and ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is non-null, so a JSON null here fails inside the adapter instead of
          // leaving the variable null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename no fragment can be chosen, so the read fails with IllegalStateException
      // instead of returning a partial model.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // The check holds only when __typename is exactly JiraIssueItemContainers; for example a
      // __typename of JiraIssueItemFieldItem leaves onJiraIssueItemContainers null and the model
      // carries just the type name.
      if (possibleTypes("JiraIssueItemContainers").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The first pass has already consumed the object's names, so the reader goes back to the
        // object's start; without this the fragment adapter would find no containers field.
        reader.rewind()
        onJiraIssueItemContainers = OnJiraIssueItemContainers.fromJson(reader,
            customScalarAdapters)
      }

      // __typename is smart-cast to non-null here because of the throw above.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder(
        __typename = __typename,
        onJiraIssueItemContainers = onJiraIssueItemContainers
      )
    }

    /**
     * Writes names without opening an object, so the caller supplies the enclosing braces, and the
     * fragment's fields land in that same object beside __typename.
     */
    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A null branch writes nothing, so a root whose type did not match on read is written back
      // as just __typename.
      if (value.onJiraIssueItemContainers != null) {
        OnJiraIssueItemContainers.toJson(writer, customScalarAdapters,
            value.onJiraIssueItemContainers)
      }
    }
  }

  /**
   * Adapter for one entry of the containers list, read in a single pass without rewinding.
   */
  public object Container :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Container> {
    /**
     * containerType is index 0 and items is index 1 in the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("containerType", "items")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Container {
      var containerType: JiraIssueItemSystemContainerType? = null

      var items: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Items? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter is wrapped in nullable(), so a JSON null gives a null containerType
          // instead of a failure.
          0 -> containerType =
              JiraIssueItemSystemContainerType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj() opens and closes the JSON object around Items.fromJson, and nullable() lets a
          // JSON null stand for the whole object.
          1 -> items = Items.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Neither field is checked, so either one missing from the JSON is simply null in the model.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Container(
        containerType = containerType,
        items = items
      )
    }

    /**
     * Both names are written unconditionally, so a field that was absent on read is written back
     * as an explicit null.
     */
    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Container,
    ) {
      writer.name("containerType")
      JiraIssueItemSystemContainerType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.containerType)

      writer.name("items")
      Items.obj().nullable().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Connection object of a Container, whose single field is the edges list leading to first-level
   * nodes.
   */
  public object Items :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Items> {
    public val RESPONSE_NAMES: List<String> = listOf("edges")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Items {
      var edges: List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrappers apply from the inside out: each element is an Edge object or null, and the
          // list itself may be null; for example [null, {"node": ...}] gives a two-element list
          // whose first entry is null.
          0 -> edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Items(
        edges = edges
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Items,
    ) {
      writer.name("edges")
      // Uses the same wrapper chain as reading, so null lists and null elements are written back
      // as JSON nulls.
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * One edge of the Container connection, carrying a typed first-level node.
   */
  public object Edge :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Edge {
      var node: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object so that the rewind calls in Node.fromJson can return
          // to its start; only the Node adapters rewind, and only they are read through obj(true).
          0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Edge(
        node = node
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Edge,
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * First-level node, which can be any of four item kinds; each kind is a separate nullable field
   * filled only when __typename names that kind.
   */
  public object Node :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Node {
      // At most one of the four fragment fields below ends up non-null, since each check compares
      // __typename with a different single type name.
      var __typename: String? = null

      var onJiraIssueItemFieldItem: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemFieldItem? = null

      var onJiraIssueItemPanelItem: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemPanelItem? = null

      var onJiraIssueItemGroupContainer: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemGroupContainer? = null

      var onJiraIssueItemTabContainer: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemTabContainer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Fragment fields are not read in this pass; other names are skipped and read later
          // after a rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Same guard as the root: a node without a type name fails the whole read.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each of the four checks rewinds before reading, because the first pass left the reader at
      // the end of the object.
      if (possibleTypes("JiraIssueItemFieldItem").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The field-item fragment reads the same object again and keeps only fieldItemId.
        onJiraIssueItemFieldItem = OnJiraIssueItemFieldItem.fromJson(reader,
            customScalarAdapters)
      }

      if (possibleTypes("JiraIssueItemPanelItem").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The panel-item fragment keeps only panelItemId from the rewound object.
        onJiraIssueItemPanelItem = OnJiraIssueItemPanelItem.fromJson(reader,
            customScalarAdapters)
      }

      // A group container carries its own Items1 connection, which is where the tree descends to
      // Node1.
      if (possibleTypes("JiraIssueItemGroupContainer").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraIssueItemGroupContainer =
            OnJiraIssueItemGroupContainer.fromJson(reader, customScalarAdapters)
      }

      // A tab container carries an Items2 connection, which is where the tree descends to Node2.
      if (possibleTypes("JiraIssueItemTabContainer").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraIssueItemTabContainer =
            OnJiraIssueItemTabContainer.fromJson(reader, customScalarAdapters)
      }

      // An unrecognised __typename still produces a Node, with all four fragment fields null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Node(
        __typename = __typename,
        onJiraIssueItemFieldItem = onJiraIssueItemFieldItem,
        onJiraIssueItemPanelItem = onJiraIssueItemPanelItem,
        onJiraIssueItemGroupContainer = onJiraIssueItemGroupContainer,
        onJiraIssueItemTabContainer = onJiraIssueItemTabContainer
      )
    }

    /**
     * Writes __typename first and then each fragment that is present; for a model built by
     * fromJson that is at most one.
     */
    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Each fragment adapter writes bare name/value pairs, so these calls extend the object the
      // caller opened instead of nesting new ones.
      if (value.onJiraIssueItemFieldItem != null) {
        OnJiraIssueItemFieldItem.toJson(writer, customScalarAdapters,
            value.onJiraIssueItemFieldItem)
      }

      if (value.onJiraIssueItemPanelItem != null) {
        OnJiraIssueItemPanelItem.toJson(writer, customScalarAdapters,
            value.onJiraIssueItemPanelItem)
      }

      if (value.onJiraIssueItemGroupContainer != null) {
        OnJiraIssueItemGroupContainer.toJson(writer, customScalarAdapters,
            value.onJiraIssueItemGroupContainer)
      }

      if (value.onJiraIssueItemTabContainer != null) {
        OnJiraIssueItemTabContainer.toJson(writer, customScalarAdapters,
            value.onJiraIssueItemTabContainer)
      }
    }
  }

  /**
   * Same shape as Items but for a group container's children, so its edges lead to Edge1 and
   * Node1.
   */
  public object Items1 :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Items1> {
    public val RESPONSE_NAMES: List<String> = listOf("edges")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Items1 {
      var edges: List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Edge1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Element and list nullability match Items.edges: a null list, a null element, or an
          // Edge1 object.
          0 -> edges = Edge1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Items1(
        edges = edges
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Items1,
    ) {
      writer.name("edges")
      Edge1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Edge for group-level children; its node is buffered for the same reason as Edge, since Node1
   * also rewinds.
   */
  public object Edge1 :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Edge1> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Edge1 {
      var node: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Node1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = Node1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Edge1(
        node = node
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Edge1,
    ) {
      writer.name("node")
      Node1.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Node inside a group container; only field and panel items are recognised, so a nested group or
   * tab container leaves both fragment fields null and only __typename is kept.
   */
  public object Node1 :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Node1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Node1 {
      var __typename: String? = null

      var onJiraIssueItemFieldItem: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemFieldItem1? = null

      var onJiraIssueItemPanelItem: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemPanelItem1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing type name fails the read here just as at the first level.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // The rewind before each matching fragment read returns to the object's start after the
      // first pass.
      if (possibleTypes("JiraIssueItemFieldItem").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraIssueItemFieldItem = OnJiraIssueItemFieldItem1.fromJson(reader,
            customScalarAdapters)
      }

      if (possibleTypes("JiraIssueItemPanelItem").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraIssueItemPanelItem = OnJiraIssueItemPanelItem1.fromJson(reader,
            customScalarAdapters)
      }

      // An unmatched type still yields a Node1 with both fragment fields null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Node1(
        __typename = __typename,
        onJiraIssueItemFieldItem = onJiraIssueItemFieldItem,
        onJiraIssueItemPanelItem = onJiraIssueItemPanelItem
      )
    }

    /**
     * Writes __typename and then the one fragment, if any, into the enclosing object.
     */
    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Node1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onJiraIssueItemFieldItem != null) {
        OnJiraIssueItemFieldItem1.toJson(writer, customScalarAdapters,
            value.onJiraIssueItemFieldItem)
      }

      if (value.onJiraIssueItemPanelItem != null) {
        OnJiraIssueItemPanelItem1.toJson(writer, customScalarAdapters,
            value.onJiraIssueItemPanelItem)
      }
    }
  }

  /**
   * Connection for a tab container's children, leading to Edge2 and Node2.
   */
  public object Items2 :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Items2> {
    public val RESPONSE_NAMES: List<String> = listOf("edges")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Items2 {
      var edges: List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Edge2?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = Edge2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Items2(
        edges = edges
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Items2,
    ) {
      writer.name("edges")
      Edge2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Edge for tab-level children; Node2 rewinds, so it is read through obj(true).
   */
  public object Edge2 :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Edge2> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Edge2 {
      var node: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Node2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = Node2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Edge2(
        node = node
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Edge2,
    ) {
      writer.name("node")
      Node2.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Node inside a tab container; only the field-item fragment is checked, so a __typename of
   * JiraIssueItemPanelItem yields a Node2 whose onJiraIssueItemFieldItem is null.
   */
  public object Node2 :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Node2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Node2 {
      var __typename: String? = null

      var onJiraIssueItemFieldItem: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemFieldItem2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without a type name the read fails here, as at the other node levels.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // This is the only fragment check at this level, and it rewinds to the start of the object
      // before reading.
      if (possibleTypes("JiraIssueItemFieldItem").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraIssueItemFieldItem = OnJiraIssueItemFieldItem2.fromJson(reader,
            customScalarAdapters)
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Node2(
        __typename = __typename,
        onJiraIssueItemFieldItem = onJiraIssueItemFieldItem
      )
    }

    /**
     * Writes __typename and, if present, fieldItemId into the same object.
     */
    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Node2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onJiraIssueItemFieldItem != null) {
        OnJiraIssueItemFieldItem2.toJson(writer, customScalarAdapters,
            value.onJiraIssueItemFieldItem)
      }
    }
  }

  /**
   * Field-item fragment for first-level nodes; it reads the whole rewound node object and keeps
   * only fieldItemId, skipping __typename and any other names.
   */
  public object OnJiraIssueItemFieldItem :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemFieldItem> {
    public val RESPONSE_NAMES: List<String> = listOf("fieldItemId")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemFieldItem {
      var fieldItemId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter rejects a JSON null, so a present but null fieldItemId fails here.
          0 -> fieldItemId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // fieldItemId is required: if the object lacks it, !! throws NullPointerException and the
      // whole read fails.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemFieldItem(
        fieldItemId = fieldItemId!!
      )
    }

    /**
     * Writes only the name/value pair, because Node.toJson has already opened the enclosing
     * object.
     */
    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemFieldItem,
    ) {
      writer.name("fieldItemId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldItemId)
    }
  }

  /**
   * Containers fragment of the root, read from the rewound root object after the type check
   * passes.
   */
  public object OnJiraIssueItemContainers :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemContainers> {
    public val RESPONSE_NAMES: List<String> = listOf("containers")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemContainers {
      var containers: List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Container?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Container is read with plain obj(), since Container.fromJson reads its fields in one
          // pass and never rewinds.
          0 -> containers = Container.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemContainers(
        containers = containers
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemContainers,
    ) {
      writer.name("containers")
      // The list is written with the same wrapper chain it was read with, so a null list or null
      // entry becomes a JSON null.
      Container.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.containers)
    }
  }

  /**
   * Same logic as OnJiraIssueItemFieldItem, as a separate adapter so Node1 gets its own model
   * type.
   */
  public object OnJiraIssueItemFieldItem1 :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemFieldItem1> {
    public val RESPONSE_NAMES: List<String> = listOf("fieldItemId")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemFieldItem1 {
      var fieldItemId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldItemId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing fieldItemId throws here, failing the read of the group-level node.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemFieldItem1(
        fieldItemId = fieldItemId!!
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemFieldItem1,
    ) {
      writer.name("fieldItemId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldItemId)
    }
  }

  /**
   * Same logic as OnJiraIssueItemFieldItem, as a separate adapter so Node2 gets its own model
   * type.
   */
  public object OnJiraIssueItemFieldItem2 :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemFieldItem2> {
    public val RESPONSE_NAMES: List<String> = listOf("fieldItemId")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemFieldItem2 {
      var fieldItemId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldItemId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing fieldItemId throws here, failing the read of the tab-level node.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemFieldItem2(
        fieldItemId = fieldItemId!!
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemFieldItem2,
    ) {
      writer.name("fieldItemId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldItemId)
    }
  }

  /**
   * Panel-item fragment for first-level nodes; it reads the rewound node object and keeps only
   * panelItemId.
   */
  public object OnJiraIssueItemPanelItem :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemPanelItem> {
    public val RESPONSE_NAMES: List<String> = listOf("panelItemId")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemPanelItem {
      var panelItemId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> panelItemId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // panelItemId is required; the !! makes its absence fail the read.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemPanelItem(
        panelItemId = panelItemId!!
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemPanelItem,
    ) {
      writer.name("panelItemId")
      StringAdapter.toJson(writer, customScalarAdapters, value.panelItemId)
    }
  }

  /**
   * Same logic as OnJiraIssueItemPanelItem, as a separate adapter so Node1 gets its own model
   * type.
   */
  public object OnJiraIssueItemPanelItem1 :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemPanelItem1> {
    public val RESPONSE_NAMES: List<String> = listOf("panelItemId")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemPanelItem1 {
      var panelItemId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> panelItemId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing panelItemId throws here, failing the read of the group-level node.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemPanelItem1(
        panelItemId = panelItemId!!
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemPanelItem1,
    ) {
      writer.name("panelItemId")
      StringAdapter.toJson(writer, customScalarAdapters, value.panelItemId)
    }
  }

  /**
   * Group container fragment, whose only required field is groupContainerId.
   */
  public object OnJiraIssueItemGroupContainer :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemGroupContainer> {
    public val RESPONSE_NAMES: List<String> =
        listOf("groupContainerId", "name", "minimised", "items")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemGroupContainer {
      var groupContainerId: String? = null

      var name: String? = null

      var minimised: Boolean? = null

      var items: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Items1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> groupContainerId = StringAdapter.fromJson(reader, customScalarAdapters)
          // name and minimised use nullable adapters, so a JSON null or an absent name both leave
          // them null.
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> minimised = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // items goes through Items1, the group-level connection, not the first-level Items.
          3 -> items = Items1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! makes a missing groupContainerId fail the read, while missing optional fields stay
      // null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemGroupContainer(
        groupContainerId = groupContainerId!!,
        name = name,
        minimised = minimised,
        items = items
      )
    }

    /**
     * Writes all four names unconditionally, nulls included, into the object Node.toJson opened.
     */
    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemGroupContainer,
    ) {
      writer.name("groupContainerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.groupContainerId)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("minimised")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.minimised)

      writer.name("items")
      Items1.obj().nullable().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Tab container fragment: it has the group container's ID, name and items fields but no
   * minimised, and its items go through Items2.
   */
  public object OnJiraIssueItemTabContainer :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemTabContainer> {
    public val RESPONSE_NAMES: List<String> = listOf("tabContainerId", "name", "items")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemTabContainer {
      var tabContainerId: String? = null

      var name: String? = null

      var items: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.Items2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tabContainerId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Items2 leads to Node2, which recognises only field items.
          2 -> items = Items2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! makes a missing tabContainerId fail the read, while name and items may stay null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemTabContainer(
        tabContainerId = tabContainerId!!,
        name = name,
        items = items
      )
    }

    /**
     * Writes all three names unconditionally, so a null name or items becomes an explicit JSON
     * null.
     */
    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrder.OnJiraIssueItemTabContainer,
    ) {
      writer.name("tabContainerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.tabContainerId)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("items")
      Items2.obj().nullable().toJson(writer, customScalarAdapters, value.items)
    }
  }
}
