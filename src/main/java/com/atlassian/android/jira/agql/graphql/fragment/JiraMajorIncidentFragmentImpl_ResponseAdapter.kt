/*
 * Converts the major-incident fragment to and from JSON. The outer adapter reads the fields of an
 * already-open object by name, in any order, and hands the incident to its own type adapter and
 * the nested config to the FieldConfig adapter wrapped in obj() and nullable(). Writing emits the
 * same three keys in a fixed order.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementMajorIncident
import com.atlassian.android.jira.agql.graphql.type.adapter.JiraServiceManagementMajorIncident_ResponseAdapter

object JiraMajorIncidentFragmentImpl_ResponseAdapter {
  object JiraMajorIncidentFragment :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraMajorIncidentFragment> {
    /**
     * Positions in this list are the indexes selectName returns, so they must match the when
     * branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "majorIncident",
      "isEditableInIssueView",
      "fieldConfig"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraMajorIncidentFragment {
      // Each field starts as null, so a key missing from the JSON leaves that property null in the
      // result.
      var _majorIncident: JiraServiceManagementMajorIncident? = null
      var _isEditableInIssueView: Boolean? = null
      var _fieldConfig: com.atlassian.android.jira.agql.graphql.fragment.JiraMajorIncidentFragment.FieldConfig? = null
      while (true) {
        // Matching is by name, so keys may arrive in any order, and any result outside the listed
        // indexes ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _majorIncident =
              JiraServiceManagementMajorIncident_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _isEditableInIssueView =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested object around FieldConfig.fromJson, and nullable()
          // turns a JSON null into a null config.
          2 -> _fieldConfig =
              FieldConfig.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraMajorIncidentFragment(
        majorIncident = _majorIncident,
        isEditableInIssueView = _isEditableInIssueView,
        fieldConfig = _fieldConfig
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraMajorIncidentFragment
    ) {
      // Every key is written even when its value is null, so writing and then reading keeps all
      // three keys present.
      writer.name("majorIncident")
      JiraServiceManagementMajorIncident_ResponseAdapter.nullable().toJson(
          writer, customScalarAdapters,
          value.majorIncident)
      writer.name("isEditableInIssueView")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isEditableInIssueView)
      writer.name("fieldConfig")
      FieldConfig.obj().nullable().toJson(writer, customScalarAdapters,
          value.fieldConfig)
    }
  }

  object FieldConfig :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraMajorIncidentFragment.FieldConfig> {
    val RESPONSE_NAMES: List<String> = listOf(
      "isRequired"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraMajorIncidentFragment.FieldConfig {
      var _isRequired: Boolean? = null
      // Reads only isRequired; the loop stops on any non-matching result, which leaves the flag
      // null if the key never appeared.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isRequired =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraMajorIncidentFragment.FieldConfig(
        isRequired = _isRequired
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraMajorIncidentFragment.FieldConfig
    ) {
      writer.name("isRequired")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRequired)
    }
  }
}
