/*
 * Converts the edit-meta GraphQL fragment between JSON and Kotlin objects through a chain of four
 * adapters: the root reads "fields", Fields reads "edges", each Edge reads one "node", and Node
 * reads "__typename" before passing the same JSON object to the field edit-meta fragment adapter.
 * Reading walks down this chain, and writing emits the same keys at each level. The adapters keep
 * no state beyond their fixed key lists, so they are shared singleton objects.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object JiraIssueFieldsEditMetaImpl_ResponseAdapter {
  public object JiraIssueFieldsEditMeta :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldsEditMeta> {
    public val RESPONSE_NAMES: List<String> = listOf("fields")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldsEditMeta {
      var fields: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldsEditMeta.Fields? = null

      // selectName returns the index of the next key found in RESPONSE_NAMES, so 0 means "fields";
      // any other result ends the loop, and fields stays null if the key never appeared.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fields = Fields.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldsEditMeta(
        fields = fields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldsEditMeta,
    ) {
      writer.name("fields")
      // The nullable wrapper writes a JSON null when value.fields is null, so the "fields" key is
      // always present in the output.
      Fields.obj().nullable().toJson(writer, customScalarAdapters, value.fields)
    }
  }

  public object Fields :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldsEditMeta.Fields> {
    public val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldsEditMeta.Fields {
      var edges: List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldsEditMeta.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers read from the inside out: each entry may be null, and the whole list may
          // be null. For example, [null, {"node": …}] becomes a two-element list whose first
          // element is null.
          0 -> edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldsEditMeta.Fields(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldsEditMeta.Fields,
    ) {
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  public object Edge :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldsEditMeta.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldsEditMeta.Edge {
      var node: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldsEditMeta.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object, which Node.fromJson needs because it rewinds the
          // reader and reads the same object a second time.
          0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldsEditMeta.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldsEditMeta.Edge,
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  public object Node :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldsEditMeta.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldsEditMeta.Node {
      var __typename: String? = null
      // This first pass keeps only __typename and skips every other key of the node.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the buffered node, so the fragment adapter sees every
      // key, including those the loop above skipped.
      reader.rewind()
      val jiraIssueFieldEditMetaFragment = JiraIssueFieldEditMetaFragmentImpl_ResponseAdapter.JiraIssueFieldEditMetaFragment.fromJson(reader, customScalarAdapters)
      // The !! throws a NullPointerException if the node had no "__typename" key.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldsEditMeta.Node(
        __typename = __typename!!,
        jiraIssueFieldEditMetaFragment = jiraIssueFieldEditMetaFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldsEditMeta.Node,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written first, so the fragment's keys go into the same JSON object as
      // "__typename" and flatten it back into a single node.
      JiraIssueFieldEditMetaFragmentImpl_ResponseAdapter.JiraIssueFieldEditMetaFragment.toJson(writer, customScalarAdapters, value.jiraIssueFieldEditMetaFragment)
    }
  }
}
