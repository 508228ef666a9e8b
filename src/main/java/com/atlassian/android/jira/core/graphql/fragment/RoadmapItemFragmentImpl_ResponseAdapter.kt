/*
 * Converts RoadmapItemFragment and its nested Status and StatusCategory values to and from JSON.
 * Each nested object has its own adapter, reached through obj(). Parsing therefore descends from
 * RoadmapItemFragment to Status to StatusCategory, and writing follows the same path. Only the top
 * level tolerates absence: parentId and status may be null, but a present status must contain
 * statusCategory, and that must contain key.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RoadmapItemFragmentImpl_ResponseAdapter {
  object RoadmapItemFragment : Adapter<com.atlassian.android.jira.core.graphql.fragment.RoadmapItemFragment> {
    /**
     * Index 0 is parentId and index 1 is status, matching the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("parentId", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.RoadmapItemFragment {
      var _parentId: Long? = null
      var _status: com.atlassian.android.jira.core.graphql.fragment.RoadmapItemFragment.Status? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _parentId = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          // An unbuffered obj() is enough here because the Status adapter never rewinds.
          // nullable() lets a JSON null status become null instead of entering Status.fromJson.
          1 -> _status = Status.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.core.graphql.fragment.RoadmapItemFragment(
        parentId = _parentId,
        status = _status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.RoadmapItemFragment,
    ) {
      writer.name("parentId")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.parentId)

      writer.name("status")
      // A null status is written as JSON null; otherwise the Status adapter writes statusCategory
      // inside its own object.
      Status.obj().nullable().toJson(writer, customScalarAdapters, value.status)
    }
  }

  object Status : Adapter<com.atlassian.android.jira.core.graphql.fragment.RoadmapItemFragment.Status> {
    val RESPONSE_NAMES: List<String> = listOf("statusCategory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.RoadmapItemFragment.Status {
      var _statusCategory: com.atlassian.android.jira.core.graphql.fragment.RoadmapItemFragment.StatusCategory? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _statusCategory = StatusCategory.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // _statusCategory!! throws when the status object had no statusCategory name, so a status
      // without a category fails the parse instead of yielding a partial Status.
      return com.atlassian.android.jira.core.graphql.fragment.RoadmapItemFragment.Status(
        statusCategory = _statusCategory!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.RoadmapItemFragment.Status,
    ) {
      writer.name("statusCategory")
      // There is no nullable() wrapper because statusCategory is non-null in Status, so it is
      // always written as an object.
      StatusCategory.obj().toJson(writer, customScalarAdapters, value.statusCategory)
    }
  }

  object StatusCategory : Adapter<com.atlassian.android.jira.core.graphql.fragment.RoadmapItemFragment.StatusCategory> {
    val RESPONSE_NAMES: List<String> = listOf("key")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.RoadmapItemFragment.StatusCategory {
      var _key: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // _key!! throws when key was absent. For example {"key":"x"} produces StatusCategory("x"),
      // while {} fails.
      return com.atlassian.android.jira.core.graphql.fragment.RoadmapItemFragment.StatusCategory(
        key = _key!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.RoadmapItemFragment.StatusCategory,
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
    }
  }
}
