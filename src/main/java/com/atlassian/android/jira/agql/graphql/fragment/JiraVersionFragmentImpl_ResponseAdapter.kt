/*
 * Converts a JSON object's fields to and from the version fragment model through Apollo's Adapter
 * interface. fromJson matches each key against RESPONSE_NAMES and decodes the value with the
 * adapter for that position. It builds the model once no further listed key is selected. toJson
 * writes all seven names in list order. Neither method begins or ends a JSON object, so the caller
 * must position the reader or writer inside one.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.atlassian.android.jira.agql.graphql.type.JiraVersionStatus
import com.atlassian.android.jira.agql.graphql.type.adapter.JiraVersionStatus_ResponseAdapter

object JiraVersionFragmentImpl_ResponseAdapter {
  object JiraVersionFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraVersionFragment> {
    /**
     * Positions here must match the numbered branches in fromJson; index 3, for example, is
     * decoded with the status enum adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "versionId",
        "name",
        "iconUrl",
        "status",
        "description",
        "startDate",
        "releaseDate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraVersionFragment {
      var versionId: String? = null
      var name: String? = null
      var iconUrl: String? = null
      var status: JiraVersionStatus? = null
      var description: String? = null
      var startDate: String? = null
      var releaseDate: String? = null
      // Keys are taken in whatever order the JSON supplies them, and a repeated key replaces the
      // value read before it.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> versionId = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter and StringAdapter.nullable() both accept a JSON null and yield a
          // Kotlin null, so fields 1, 2, 4, 5 and 6 decode the same way.
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> iconUrl = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> status = JiraVersionStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> startDate = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> releaseDate = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only versionId is forced with !!, so a response missing it throws NullPointerException. A
      // missing optional key simply stays null in the model.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraVersionFragment(
          versionId = versionId!!,
          name = name,
          iconUrl = iconUrl,
          status = status,
          description = description,
          startDate = startDate,
          releaseDate = releaseDate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraVersionFragment
    ) {
      writer.name("versionId")
      StringAdapter.toJson(writer, customScalarAdapters, value.versionId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("iconUrl")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.iconUrl)
      // A null status is written as a JSON null through the nullable wrapper rather than being
      // left out, so every name always appears in the output.
      writer.name("status")
      JiraVersionStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("startDate")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.startDate)
      writer.name("releaseDate")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.releaseDate)
    }
  }
}
