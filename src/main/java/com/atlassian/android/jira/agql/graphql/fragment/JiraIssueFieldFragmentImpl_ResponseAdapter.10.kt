package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Response adapters for the selected-value types of the Jira issue field fragment. Each
 * adapter reads and writes one of those types.
 */
object JiraIssueFieldFragmentImpl_ResponseAdapter {
  /**
   * Connection wrappers only carry "edges". Each element is decoded by its own edge adapter.
   */
  object SelectedCmdbObjectsConnection :
      Adapter<JiraIssueFieldFragment.SelectedCmdbObjectsConnection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.SelectedCmdbObjectsConnection {
      // If the response has no "edges" key, this stays null and the connection is built with
      // `edges = null` rather than an empty list.
      var edges: List<JiraIssueFieldFragment.Edge1?>? = null
      // The only listed key is "edges". Any other key is skipped, and the loop ends at the close
      // of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain is applied from the inside out. Each edge is an object that may be
          // null, the edges form a list, and the list itself may be null. So `[null, {...}]` and
          // `null` both decode without error.
          0 -> edges = Edge1.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return JiraIssueFieldFragment.SelectedCmdbObjectsConnection(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.SelectedCmdbObjectsConnection
    ) {
      // An "edges" key is always written, even when the value is null. A decoded object written
      // back out therefore gains an explicit `"edges": null` where the key was missing.
      writer.name("edges")
      Edge1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object SelectedComponentsConnection :
      Adapter<JiraIssueFieldFragment.SelectedComponentsConnection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.SelectedComponentsConnection {
      var edges: List<JiraIssueFieldFragment.Edge2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = Edge2.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return JiraIssueFieldFragment.SelectedComponentsConnection(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.SelectedComponentsConnection
    ) {
      writer.name("edges")
      Edge2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Reads "__typename" first and then the option fragment from the same object. The result keeps
   * both values side by side.
   */
  object SelectedFieldOption : Adapter<JiraIssueFieldFragment.SelectedFieldOption> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.SelectedFieldOption {
      var __typename: String? = null
      // Names outside RESPONSE_NAMES are skipped by the reader. The -1 returned at the end of the
      // object falls to `else` and stops the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns the reader to the start of this object, so the option fragment adapter
      // can read its own fields from the same JSON. Without it, the fragment adapter would start
      // after "__typename" and miss every field that came earlier.
      reader.rewind()
      val jiraOptionFragment = JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.fromJson(reader,
          customScalarAdapters)
      // "__typename" is required. If the object has no "__typename", the `!!` throws a
      // NullPointerException after the fragment has already been parsed.
      return JiraIssueFieldFragment.SelectedFieldOption(
        __typename = __typename!!,
        jiraOptionFragment = jiraOptionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.SelectedFieldOption
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same JSON object right after "__typename". No
      // nested object is opened, so the fragment's field names must not repeat "__typename".
      JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.toJson(writer, customScalarAdapters,
          value.jiraOptionFragment)
    }
  }

  /**
   * Same two-step read as SelectedFieldOption, with the group fragment.
   */
  object SelectedGroup : Adapter<JiraIssueFieldFragment.SelectedGroup> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.SelectedGroup {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The group fragment must read the whole object from its first field, so the reader goes
      // back to the start after "__typename" has been read.
      reader.rewind()
      val jiraGroupFragment = JiraGroupFragmentImpl_ResponseAdapter.JiraGroupFragment.fromJson(reader,
          customScalarAdapters)
      return JiraIssueFieldFragment.SelectedGroup(
        __typename = __typename!!,
        jiraGroupFragment = jiraGroupFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.SelectedGroup
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraGroupFragmentImpl_ResponseAdapter.JiraGroupFragment.toJson(writer, customScalarAdapters,
          value.jiraGroupFragment)
    }
  }

  object SelectedGroupsConnection : Adapter<JiraIssueFieldFragment.SelectedGroupsConnection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.SelectedGroupsConnection {
      var edges: List<JiraIssueFieldFragment.Edge4?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = Edge4.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return JiraIssueFieldFragment.SelectedGroupsConnection(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.SelectedGroupsConnection
    ) {
      writer.name("edges")
      Edge4.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Same two-step read as SelectedFieldOption, with the issue type fragment.
   */
  object SelectedIssueType : Adapter<JiraIssueFieldFragment.SelectedIssueType> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.SelectedIssueType {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The issue type fragment reads the same object again from its start, so it sees fields that
      // come before and after "__typename".
      reader.rewind()
      val jiraIssueTypeFragment =
          JiraIssueTypeFragmentImpl_ResponseAdapter.JiraIssueTypeFragment.fromJson(reader,
          customScalarAdapters)
      return JiraIssueFieldFragment.SelectedIssueType(
        __typename = __typename!!,
        jiraIssueTypeFragment = jiraIssueTypeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.SelectedIssueType
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraIssueTypeFragmentImpl_ResponseAdapter.JiraIssueTypeFragment.toJson(writer,
          customScalarAdapters, value.jiraIssueTypeFragment)
    }
  }

  object SelectedLabelsConnection : Adapter<JiraIssueFieldFragment.SelectedLabelsConnection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.SelectedLabelsConnection {
      var edges: List<JiraIssueFieldFragment.Edge3?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = Edge3.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return JiraIssueFieldFragment.SelectedLabelsConnection(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.SelectedLabelsConnection
    ) {
      writer.name("edges")
      Edge3.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Same two-step read as SelectedFieldOption, and it shares the same option fragment adapter.
   */
  object SelectedOption : Adapter<JiraIssueFieldFragment.SelectedOption> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.SelectedOption {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind as in SelectedFieldOption: the option fragment parses this whole object a
      // second time.
      reader.rewind()
      val jiraOptionFragment = JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.fromJson(reader,
          customScalarAdapters)
      return JiraIssueFieldFragment.SelectedOption(
        __typename = __typename!!,
        jiraOptionFragment = jiraOptionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.SelectedOption
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.toJson(writer, customScalarAdapters,
          value.jiraOptionFragment)
    }
  }

  /**
   * Same "edges" layout as SelectedCmdbObjectsConnection, with Edge elements.
   */
  object SelectedOptions : Adapter<JiraIssueFieldFragment.SelectedOptions> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.SelectedOptions {
      var edges: List<JiraIssueFieldFragment.Edge?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = Edge.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return JiraIssueFieldFragment.SelectedOptions(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.SelectedOptions
    ) {
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Same "edges" layout as SelectedOptions, but its elements use the Edge5 adapter.
   */
  object SelectedOptions1 : Adapter<JiraIssueFieldFragment.SelectedOptions1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.SelectedOptions1 {
      var edges: List<JiraIssueFieldFragment.Edge5?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = Edge5.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return JiraIssueFieldFragment.SelectedOptions1(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.SelectedOptions1
    ) {
      writer.name("edges")
      Edge5.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }
}
