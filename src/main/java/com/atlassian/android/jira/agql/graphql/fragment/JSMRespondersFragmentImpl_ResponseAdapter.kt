/*
 * Converts between JSON and the JSMRespondersFragment model, with one Apollo Adapter object for
 * each nested level: fragment, connection, edge, node, the two responder variants, user and field
 * config. Reading descends from the top adapter through obj()-wrapped child adapters. Each child
 * picks only the keys in its own RESPONSE_NAMES list and leaves absent ones null. Node and User
 * read through buffered readers so they can rewind and parse the same JSON object a second time.
 * Node does this to fill the responder variant its __typename matches, and User does it to pass
 * the object to JiraUserFragmentImpl_ResponseAdapter. Writing mirrors reading and emits every
 * field name in a fixed order.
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

object JSMRespondersFragmentImpl_ResponseAdapter {
  /**
   * Reads and writes the top-level fragment; all three fields are optional, so a missing key gives
   * null rather than an error.
   */
  object JSMRespondersFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment {
      var _respondersConnection: com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.RespondersConnection? = null
      var _isEditableInIssueView: Boolean? = null
      var _fieldConfig: com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.FieldConfig? = null
      // selectName gives the position of the current key in RESPONSE_NAMES, so the when branches
      // depend on that list's order; the reader skips unknown keys, and any result outside 0 to 2
      // ends the loop at the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the braces of the nested object, and nullable() turns a JSON null into
          // null instead of calling the child adapter.
          0 -> _respondersConnection = RespondersConnection.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          1 -> _isEditableInIssueView = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _fieldConfig = FieldConfig.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The model is built even if no key was seen, in which case every field is null.
      return com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment(
        respondersConnection = _respondersConnection,
        isEditableInIssueView = _isEditableInIssueView,
        fieldConfig = _fieldConfig
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment
    ) {
      // Only names and values are written here, not the object's own braces; null fields are still
      // written, as JSON null, through the nullable wrappers.
      writer.name("respondersConnection")
      RespondersConnection.obj().nullable()
          .toJson(writer, customScalarAdapters, value.respondersConnection)
      writer.name("isEditableInIssueView")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEditableInIssueView)
      writer.name("fieldConfig")
      FieldConfig.obj().nullable()
          .toJson(writer, customScalarAdapters, value.fieldConfig)
    }

    /**
     * Indices 0, 1 and 2 must line up with the branches in fromJson, so reordering this list
     * without reordering the branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "respondersConnection",
        "isEditableInIssueView",
        "fieldConfig"
    )
  }

  object RespondersConnection : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.RespondersConnection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.RespondersConnection {
      var _edges: List<com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.Edge?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads from the inside out as a nullable list of nullable Edge objects; for
          // example, edges [null, {"node": ...}] gives a two-element list whose first entry is
          // null.
          0 -> _edges = Edge.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.RespondersConnection(
        edges = _edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.RespondersConnection
    ) {
      // Writes the list back with the same wrapper chain, so null entries and a null list
      // round-trip unchanged.
      writer.name("edges")
      Edge.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.edges)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "edges"
    )
  }

  object Edge : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.Edge {
      var _node: com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object, which Node.fromJson needs because it rewinds and
          // reads the object again.
          0 -> _node = Node.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.Edge(
        node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.Edge
    ) {
      writer.name("node")
      Node.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "node"
    )
  }

  /**
   * Handles a polymorphic node: the first pass reads only __typename, and later passes read the
   * same object again for each matching responder variant.
   */
  object Node : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.Node {
      var __typename: String? = null
      var onJiraServiceManagementUserResponder: com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.OnJiraServiceManagementUserResponder? = null
      var onJiraServiceManagementTeamResponder: com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.OnJiraServiceManagementTeamResponder? = null
      // Keys other than __typename are skipped on this pass and read later by the variant adapters
      // after rewinding.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename_ = __typename
      // A node without __typename fails here with an IllegalStateException, because the variant
      // choice cannot be made without it.
      checkNotNull(__typename_) {
        "__typename was not found"
      }
      // The two checks are independent, so a typename matching neither leaves both variant fields
      // null; for example, __typename "Other" gives a Node with only __typename set.
      if (possibleTypes("JiraServiceManagementUserResponder").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename_,
              customScalarAdapters.adapterContext, null)) {
        // rewind moves back to the start of the buffered object, so the variant adapter sees every
        // key, including __typename and ones already skipped.
        reader.rewind()
        onJiraServiceManagementUserResponder = OnJiraServiceManagementUserResponder.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("JiraServiceManagementTeamResponder").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename_,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraServiceManagementTeamResponder = OnJiraServiceManagementTeamResponder.fromJson(reader,
            customScalarAdapters)
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.Node(
        __typename = __typename_,
        onJiraServiceManagementUserResponder = onJiraServiceManagementUserResponder,
        onJiraServiceManagementTeamResponder = onJiraServiceManagementTeamResponder
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Variant fields are written into the same object as __typename, without a name of their
      // own, which keeps the output as flat as the input; a null variant writes nothing.
      if (value.onJiraServiceManagementUserResponder != null) {
        OnJiraServiceManagementUserResponder.toJson(writer, customScalarAdapters,
            value.onJiraServiceManagementUserResponder)
      }
      if (value.onJiraServiceManagementTeamResponder != null) {
        OnJiraServiceManagementTeamResponder.toJson(writer, customScalarAdapters,
            value.onJiraServiceManagementTeamResponder)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
  }

  object OnJiraServiceManagementUserResponder : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.OnJiraServiceManagementUserResponder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.OnJiraServiceManagementUserResponder {
      var _user: com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered for the same reason as Node: User.fromJson rewinds the reader.
          0 -> _user = User.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.OnJiraServiceManagementUserResponder(
        user = _user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.OnJiraServiceManagementUserResponder
    ) {
      writer.name("user")
      User.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.user)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "user"
    )
  }

  /**
   * Combines the user's __typename with the separately adapted JiraUserFragment, both read from
   * one JSON object.
   */
  object User : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.User {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After __typename is picked, the reader goes back to the start so the JiraUserFragment
      // adapter parses the whole user object, including keys this loop skipped.
      reader.rewind()
      val jiraUserFragment = JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws a NullPointerException when the user object lacks __typename, rather
      // than the IllegalStateException that Node raises.
      return com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.User(
        __typename = __typename!!,
        jiraUserFragment = jiraUserFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.User
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, so no nested key is
      // added around them.
      JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.toJson(writer, customScalarAdapters,
          value.jiraUserFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
  }

  /**
   * Team responders carry only plain fields, so this adapter needs no buffering or rewind.
   */
  object OnJiraServiceManagementTeamResponder : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.OnJiraServiceManagementTeamResponder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.OnJiraServiceManagementTeamResponder {
      // Both team fields are nullable strings; an absent key and an explicit null both end as
      // null.
      var _teamId: String? = null
      var _teamName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _teamId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _teamName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.OnJiraServiceManagementTeamResponder(
        teamId = _teamId,
        teamName = _teamName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.OnJiraServiceManagementTeamResponder
    ) {
      // Both names are always written, so a null teamId or teamName appears as JSON null rather
      // than being omitted.
      writer.name("teamId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamId)
      writer.name("teamName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamName)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "teamId",
        "teamName"
    )
  }

  /**
   * Holds the field-level configuration flag read alongside the responders.
   */
  object FieldConfig : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.FieldConfig> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.FieldConfig {
      var _isRequired: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // After reading, a missing isRequired and an explicit null cannot be told apart.
          0 -> _isRequired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.FieldConfig(
        isRequired = _isRequired
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JSMRespondersFragment.FieldConfig
    ) {
      // isRequired is written even when null, as JSON null.
      writer.name("isRequired")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRequired)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "isRequired"
    )
  }
}
