/*
 * Converts JiraIssueConfiguration to and from JSON, handing the nested fieldConfig object to the
 * FieldConfig adapter below. The outer adapter reads and writes only the field's name and value,
 * inside an object the caller opens. obj() wraps FieldConfig so that it begins and ends its own
 * nested object. nullable() lets a JSON null stand for a missing configuration. At both levels,
 * absent keys stay null.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object JiraIssueConfigurationImpl_ResponseAdapter {
  object JiraIssueConfiguration : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueConfiguration> {
    val RESPONSE_NAMES: List<String> = listOf(
        "fieldConfig"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueConfiguration {
      var fieldConfig: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueConfiguration.FieldConfig? = null
      // Index 0 is fieldConfig, and any other index ends the loop. If the key never appeared,
      // fieldConfig stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldConfig = FieldConfig.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueConfiguration(
          fieldConfig = fieldConfig
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueConfiguration
    ) {
      writer.name("fieldConfig")
      // Writes JSON null when fieldConfig is null; otherwise it writes a nested object such as
      // {"isRequired": true}.
      FieldConfig.obj().nullable().toJson(writer, customScalarAdapters, value.fieldConfig)
    }
  }

  object FieldConfig : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueConfiguration.FieldConfig> {
    val RESPONSE_NAMES: List<String> = listOf(
        "isRequired"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueConfiguration.FieldConfig {
      var isRequired: Boolean? = null
      // Reads with NullableBooleanAdapter, so both a JSON null and a missing key give isRequired =
      // null. For {"isRequired": false}, the result is FieldConfig(isRequired = false).
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isRequired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueConfiguration.FieldConfig(
          isRequired = isRequired
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueConfiguration.FieldConfig
    ) {
      writer.name("isRequired")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRequired)
    }
  }
}
