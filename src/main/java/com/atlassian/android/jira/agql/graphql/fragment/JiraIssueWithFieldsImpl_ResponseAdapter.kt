/*
 * Converts an issue with its attachments and fields between JSON and Kotlin objects, with one
 * adapter per nesting level. JiraIssueWithFields.fromJson reads the top object and passes
 * attachments to Attachments, which reads an edges array through Edge into Node. The fields value
 * follows the same path through Fields, Edge1 and Node1. Each Node adapter reads __typename,
 * rewinds its buffered object and hands the whole object to a fragment adapter. toJson walks the
 * same tree, writing every name in a fixed order, with nulls included.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object JiraIssueWithFieldsImpl_ResponseAdapter {
  /**
   * Reads only the edges key of the attachments object; any selectName result other than 0 ends
   * the loop, and edges stays null if it never appears.
   */
  object Attachments : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Attachments> {
  val RESPONSE_NAMES: List<String> = listOf(
  "edges"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Attachments {
  var edges: List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Edge?>? = null
  
  while (true) {
  when (reader.selectName(RESPONSE_NAMES)) {
  // The wrappers apply from the inside out: obj reads each element as an object, the inner
  // nullable allows null elements, list reads the array, and the outer nullable allows a null
  // array. For example, "edges": [null, {"node": null}] gives a two-element list whose first
  // element is null.
  0 -> edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
  else -> break
  }
  }
  return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Attachments(
  edges = edges
  )}

  /**
   * The name is always written, so a null list comes out as "edges": null rather than being left
   * out.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Attachments) {
  writer.name("edges")
  Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }
  }

  object Edge : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Edge> {
  val RESPONSE_NAMES: List<String> = listOf(
  "node"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Edge {
  var node: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Node? = null
  
  while (true) {
  when (reader.selectName(RESPONSE_NAMES)) {
  // obj(true) buffers the node object so that Node.fromJson can rewind and read it a second time;
  // a JSON null gives a null node.
  0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
  else -> break
  }
  }
  return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Edge(
  node = node
  )}

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Edge) {
  writer.name("node")
  Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
  }

  object Node : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Node> {
  val RESPONSE_NAMES: List<String> = listOf(
  "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Node {
  var __typename: String? = null
  // This first pass picks out only __typename; the labelled break leaves the while loop, not just
  // the when.
  loop@ while (true) {
  when (reader.selectName(RESPONSE_NAMES)) {
  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
  else -> break@loop
  }
  }

  // Returns the reader to the start of the buffered node object, so the fragment adapter sees
  // every key, including __typename. Without this, the fragment adapter would start reading after
  // the keys already consumed.
  reader.rewind();
  val jiraAttachmentFragment = JiraAttachmentFragmentImpl_ResponseAdapter.JiraAttachmentFragment.fromJson(reader, customScalarAdapters)
  // Throws if the node object had no __typename key, since the first pass would then leave the
  // variable null.
  return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Node(
  __typename = __typename!!,
  jiraAttachmentFragment = jiraAttachmentFragment
  )}

  /**
   * Writes __typename, then lets the fragment adapter write its own keys into the same object, so
   * the fragment's fields sit flat beside __typename rather than nested under a name.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Node) {
  writer.name("__typename")
  StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

  JiraAttachmentFragmentImpl_ResponseAdapter.JiraAttachmentFragment.toJson(writer, customScalarAdapters, value.jiraAttachmentFragment)
  }
  }

  /**
   * Mirrors Attachments, but each element goes through Edge1 to Node1, so the nodes carry
   * issue-field data instead of attachment data.
   */
  object Fields : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Fields> {
  val RESPONSE_NAMES: List<String> = listOf(
  "edges"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Fields {
  var edges: List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Edge1?>? = null
  
  while (true) {
  when (reader.selectName(RESPONSE_NAMES)) {
  0 -> edges = Edge1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
  else -> break
  }
  }
  return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Fields(
  edges = edges
  )}

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Fields) {
  writer.name("edges")
  Edge1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }
  }

  object Edge1 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Edge1> {
  val RESPONSE_NAMES: List<String> = listOf(
  "node"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Edge1 {
  var node: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Node1? = null
  
  while (true) {
  when (reader.selectName(RESPONSE_NAMES)) {
  // As in Edge, the buffered object is needed for Node1's rewind.
  0 -> node = Node1.obj(true).nullable().fromJson(reader, customScalarAdapters)
  else -> break
  }
  }
  return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Edge1(
  node = node
  )}

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Edge1) {
  writer.name("node")
  Node1.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
  }

  object Node1 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Node1> {
  val RESPONSE_NAMES: List<String> = listOf(
  "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Node1 {
  var __typename: String? = null
  loop@ while (true) {
  when (reader.selectName(RESPONSE_NAMES)) {
  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
  else -> break@loop
  }
  }

  // Same rewind as in Node: the issue-field fragment adapter needs the whole node object from its
  // first key.
  reader.rewind();
  val jiraIssueFieldFragment = JiraIssueFieldFragmentImpl_ResponseAdapter.JiraIssueFieldFragment.fromJson(reader, customScalarAdapters)
  return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Node1(
  __typename = __typename!!,
  jiraIssueFieldFragment = jiraIssueFieldFragment
  )}

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Node1) {
  writer.name("__typename")
  StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

  JiraIssueFieldFragmentImpl_ResponseAdapter.JiraIssueFieldFragment.toJson(writer, customScalarAdapters, value.jiraIssueFieldFragment)
  }
  }

  /**
   * Top-level adapter; the per-level adapters above are reached only through its attachments and
   * fields keys.
   */
  object JiraIssueWithFields : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields> {
  /**
   * selectName returns the position in this list, so the when branches 0 to 4 depend on this exact
   * order: issueId is 0 and fields is 4.
   */
  val RESPONSE_NAMES: List<String> = listOf(
  "issueId",
  "key",
  "isArchived",
  "attachments",
  "fields"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields {
  var issueId: String? = null
  var key: String? = null
  var isArchived: Boolean? = null
  var attachments: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Attachments? = null
  var fields: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields.Fields? = null
  
  while (true) {
  when (reader.selectName(RESPONSE_NAMES)) {
  0 -> issueId = StringAdapter.fromJson(reader, customScalarAdapters)
  1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
  // NullableBooleanAdapter maps a JSON null to null, so isArchived may be null as well as missing.
  2 -> isArchived = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
  3 -> attachments = Attachments.obj().nullable().fromJson(reader, customScalarAdapters)
  4 -> fields = Fields.obj().nullable().fromJson(reader, customScalarAdapters)
  else -> break
  }
  }
  // issueId and key are required: if either key is absent, its variable stays null and the !!
  // throws. The other three values may be null.
  return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields(
  issueId = issueId!!,
  key = key!!,
  isArchived = isArchived,
  attachments = attachments,
  fields = fields
  )}

  /**
   * Writes the five names in the order of RESPONSE_NAMES, writing a null for isArchived,
   * attachments or fields when it is null instead of omitting it.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFields) {
  writer.name("issueId")
  StringAdapter.toJson(writer, customScalarAdapters, value.issueId)

  writer.name("key")
  StringAdapter.toJson(writer, customScalarAdapters, value.key)

  writer.name("isArchived")
  NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isArchived)

  writer.name("attachments")
  Attachments.obj().nullable().toJson(writer, customScalarAdapters, value.attachments)

  writer.name("fields")
  Fields.obj().nullable().toJson(writer, customScalarAdapters, value.fields)
  }
  }
}
