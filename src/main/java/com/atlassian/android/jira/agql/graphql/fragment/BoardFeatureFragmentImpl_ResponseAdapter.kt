/*
 * Converts BoardFeatureFragment values to and from JSON response data. fromJson reads fields by
 * name, in any order, into local variables, then builds the data class. The prerequisites list is
 * handed to the Prerequisite adapter through obj, nullable and list wrappers. toJson writes the
 * same fields back in a fixed order. Neither method opens or closes the JSON object, so the caller
 * must have the reader or writer positioned inside it.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.type.BoardFeatureStatus
import com.atlassian.android.jira.agql.graphql.type.BoardFeatureToggleStatus
import com.atlassian.android.jira.agql.graphql.type.adapter.BoardFeatureStatus_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.type.adapter.BoardFeatureToggleStatus_ResponseAdapter

object BoardFeatureFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the top-level fragment; its methods mirror Prerequisite's and add the
   * prerequisites field.
   */
  object BoardFeatureFragment :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.BoardFeatureFragment> {
    /**
     * Order matters: selectName returns the index of a matched name in this list, and each index
     * maps to one branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "key",
          "category",
          "status",
          "toggle",
          "prerequisites"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.BoardFeatureFragment {
      var key: String? = null
      var category: String? = null
      var status: BoardFeatureStatus? = null
      var toggle: BoardFeatureToggleStatus? = null
      var prerequisites:
          List<com.atlassian.android.jira.agql.graphql.fragment.BoardFeatureFragment.Prerequisite?>? =
          null

      // Keys may arrive in any order, for example status before key, because each value lands in
      // its own variable.
      while(true) {
        // An index outside 0..4 breaks the loop and ends field reading.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> category = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> status = BoardFeatureStatus_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> toggle = BoardFeatureToggleStatus_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // Reads from the outside in: the list itself may be null, entries may be null, and each
          // non-null entry is an object decoded by Prerequisite.
          4 -> prerequisites =
              Prerequisite.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.BoardFeatureFragment(
        key = key,
        category = category!!,
        status = status,
        toggle = toggle,
        prerequisites = prerequisites
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.BoardFeatureFragment,
    ) {
      // Fields are written in RESPONSE_NAMES order, and the nullable wrappers emit JSON null for
      // absent values.
      writer.name("key")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.key)
      writer.name("category")
      StringAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("status")
      BoardFeatureStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.status)
      writer.name("toggle")
      BoardFeatureToggleStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.toggle)
      writer.name("prerequisites")
      // Writes null for a null list or a null element, and otherwise writes each prerequisite as a
      // nested object.
      Prerequisite.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.prerequisites)
    }
  }

  object Prerequisite :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.BoardFeatureFragment.Prerequisite> {
    val RESPONSE_NAMES: List<String> = listOf(
      "key",
          "category",
          "status",
          "toggle"
    )

    /**
     * Uses the same read loop as the outer adapter but has four fields, so only indices 0 to 3 are
     * handled.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.BoardFeatureFragment.Prerequisite {
      var key: String? = null
      var category: String? = null
      var status: BoardFeatureStatus? = null
      var toggle: BoardFeatureToggleStatus? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> category = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> status = BoardFeatureStatus_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> toggle = BoardFeatureToggleStatus_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.BoardFeatureFragment.Prerequisite(
        key = key,
        category = category!!,
        status = status,
        toggle = toggle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.BoardFeatureFragment.Prerequisite,
    ) {
      writer.name("key")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.key)
      writer.name("category")
      // Category goes through the non-nullable adapter because the Prerequisite field can never be
      // null.
      StringAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("status")
      BoardFeatureStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.status)
      writer.name("toggle")
      BoardFeatureToggleStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.toggle)
    }
  }
}
