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
 * Each adapter reads or writes one object of JiraIssueFieldFragment. Wrapper adapters pair
 * __typename with a fragment parsed from the same JSON object, and connection adapters hold only a
 * list of edges.
 */
object JiraIssueFieldFragmentImpl_ResponseAdapter {
  object Status : Adapter<JiraIssueFieldFragment.Status> {
    /**
     * Position in this list is the index selectName returns, so a new name needs a when branch
     * with the same index.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueFieldFragment.Status {
      var __typename : String? = null
      // Listed names are read and others are skipped; the loop ends once selectName matches
      // nothing more in this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns the reader to the start of this object so the fragment adapter below
      // reads the same fields again, __typename included. Without it that adapter would start at
      // the end of the object and find nothing.
      reader.rewind()
      val jiraStatusFragment = JiraStatusFragmentImpl_ResponseAdapter.JiraStatusFragment.fromJson(reader, customScalarAdapters)

      // A response without __typename throws a NullPointerException here, after the fragment has
      // already been parsed.
      return JiraIssueFieldFragment.Status(
        __typename = __typename!!,
        jiraStatusFragment = jiraStatusFragment
      )
    }

    /**
     * The fragment adapter writes its fields next to __typename in the same object, not under a
     * nested key, which mirrors how fromJson reads them from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: JiraIssueFieldFragment.Status) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraStatusFragmentImpl_ResponseAdapter.JiraStatusFragment.toJson(writer, customScalarAdapters, value.jiraStatusFragment)
    }
  }

  /**
   * Same read-rewind-delegate pattern as Status, using JiraResolutionFragment.
   */
  object SelectedResolution : Adapter<JiraIssueFieldFragment.SelectedResolution> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueFieldFragment.SelectedResolution {
      var __typename : String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val jiraResolutionFragment = JiraResolutionFragmentImpl_ResponseAdapter.JiraResolutionFragment.fromJson(reader, customScalarAdapters)

      return JiraIssueFieldFragment.SelectedResolution(
        __typename = __typename!!,
        jiraResolutionFragment = jiraResolutionFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: JiraIssueFieldFragment.SelectedResolution) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraResolutionFragmentImpl_ResponseAdapter.JiraResolutionFragment.toJson(writer, customScalarAdapters, value.jiraResolutionFragment)
    }
  }

  /**
   * Same read-rewind-delegate pattern as Status, using JiraPriorityFragment.
   */
  object SelectedPriority : Adapter<JiraIssueFieldFragment.SelectedPriority> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueFieldFragment.SelectedPriority {
      var __typename : String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val jiraPriorityFragment = JiraPriorityFragmentImpl_ResponseAdapter.JiraPriorityFragment.fromJson(reader, customScalarAdapters)

      return JiraIssueFieldFragment.SelectedPriority(
        __typename = __typename!!,
        jiraPriorityFragment = jiraPriorityFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: JiraIssueFieldFragment.SelectedPriority) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraPriorityFragmentImpl_ResponseAdapter.JiraPriorityFragment.toJson(writer, customScalarAdapters, value.jiraPriorityFragment)
    }
  }

  /**
   * No rewind is needed here because no fragment shares this object; only "edges" is read.
   */
  object SelectedUsersConnection : Adapter<JiraIssueFieldFragment.SelectedUsersConnection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueFieldFragment.SelectedUsersConnection {
      // This stays null when "edges" is absent, so a connection without edges still parses instead
      // of failing.
      var edges : List<JiraIssueFieldFragment.Edge6?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Adapters apply from the inside out. The inner nullable allows null elements and the
          // outer one allows a null list, so {"edges": [null, {...}]} gives a two-item list whose
          // first item is null.
          0 -> edges = Edge6.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.SelectedUsersConnection(
        edges = edges
      )
    }

    /**
     * The key is always written, and a null list is written as a JSON null rather than being left
     * out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: JiraIssueFieldFragment.SelectedUsersConnection) {
      writer.name("edges")
      Edge6.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Same shape as SelectedUsersConnection, but its elements use Edge8 instead of Edge6.
   */
  object SelectedUsersConnection1 : Adapter<JiraIssueFieldFragment.SelectedUsersConnection1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueFieldFragment.SelectedUsersConnection1 {
      var edges : List<JiraIssueFieldFragment.Edge8?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = Edge8.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.SelectedUsersConnection1(
        edges = edges
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: JiraIssueFieldFragment.SelectedUsersConnection1) {
      writer.name("edges")
      Edge8.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Same shape as SelectedUsersConnection, with Edge7 elements.
   */
  object SelectedVersionsConnection : Adapter<JiraIssueFieldFragment.SelectedVersionsConnection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueFieldFragment.SelectedVersionsConnection {
      var edges : List<JiraIssueFieldFragment.Edge7?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = Edge7.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.SelectedVersionsConnection(
        edges = edges
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: JiraIssueFieldFragment.SelectedVersionsConnection) {
      writer.name("edges")
      Edge7.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Same shape as SelectedUsersConnection, with Edge9 elements.
   */
  object SelectedSprintsConnection : Adapter<JiraIssueFieldFragment.SelectedSprintsConnection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueFieldFragment.SelectedSprintsConnection {
      var edges : List<JiraIssueFieldFragment.Edge9?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = Edge9.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.SelectedSprintsConnection(
        edges = edges
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: JiraIssueFieldFragment.SelectedSprintsConnection) {
      writer.name("edges")
      Edge9.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Same read-rewind-delegate pattern as Status, using JiraEstimateFragment.
   */
  object TimeSpent : Adapter<JiraIssueFieldFragment.TimeSpent> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueFieldFragment.TimeSpent {
      var __typename : String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val jiraEstimateFragment = JiraEstimateFragmentImpl_ResponseAdapter.JiraEstimateFragment.fromJson(reader, customScalarAdapters)

      return JiraIssueFieldFragment.TimeSpent(
        __typename = __typename!!,
        jiraEstimateFragment = jiraEstimateFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: JiraIssueFieldFragment.TimeSpent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraEstimateFragmentImpl_ResponseAdapter.JiraEstimateFragment.toJson(writer, customScalarAdapters, value.jiraEstimateFragment)
    }
  }

  /**
   * Same read-rewind-delegate pattern as Status, using JiraVersionFragment.
   */
  object SelectedVersion : Adapter<JiraIssueFieldFragment.SelectedVersion> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueFieldFragment.SelectedVersion {
      var __typename : String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val jiraVersionFragment = JiraVersionFragmentImpl_ResponseAdapter.JiraVersionFragment.fromJson(reader, customScalarAdapters)

      return JiraIssueFieldFragment.SelectedVersion(
        __typename = __typename!!,
        jiraVersionFragment = jiraVersionFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: JiraIssueFieldFragment.SelectedVersion) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraVersionFragmentImpl_ResponseAdapter.JiraVersionFragment.toJson(writer, customScalarAdapters, value.jiraVersionFragment)
    }
  }

  /**
   * Same read-rewind-delegate pattern as Status, using JiraUserFragment.
   */
  object User : Adapter<JiraIssueFieldFragment.User> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueFieldFragment.User {
      var __typename : String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val jiraUserFragment = JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.fromJson(reader, customScalarAdapters)

      return JiraIssueFieldFragment.User(
        __typename = __typename!!,
        jiraUserFragment = jiraUserFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: JiraIssueFieldFragment.User) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.toJson(writer, customScalarAdapters, value.jiraUserFragment)
    }
  }
}
