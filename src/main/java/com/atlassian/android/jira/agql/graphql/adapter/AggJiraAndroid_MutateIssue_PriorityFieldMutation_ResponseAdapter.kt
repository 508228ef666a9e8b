/*
 * Serializes the priority field mutation's response in both directions through nested adapters,
 * Data to Jira to UpdatePriorityField to Error, with each adapter matching one JSON object level.
 * Reading passes one JsonReader down the chain: a parent selects a field name, lets the child
 * adapter consume that field's value, and constructs its model only after its own loop ends.
 * Writing mirrors this by emitting every field name followed by the child's output, including
 * nulls. For example, {"jira":{"updatePriorityField":{"success":true,"errors":null}}} gives
 * Data(Jira(UpdatePriorityField(true, null))).
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.AggJiraAndroid_MutateIssue_PriorityFieldMutation

public object AggJiraAndroid_MutateIssue_PriorityFieldMutation_ResponseAdapter {
  public object Data : Adapter<AggJiraAndroid_MutateIssue_PriorityFieldMutation.Data> {
    /**
     * selectName reports a match as its position here, so branch 0 below stands for "jira".
     */
    public val RESPONSE_NAMES: List<String> = listOf("jira")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroid_MutateIssue_PriorityFieldMutation.Data {
      var _jira: AggJiraAndroid_MutateIssue_PriorityFieldMutation.Jira? = null
      // Keeps consuming fields of this object; any result other than 0 means no listed field
      // remains, and the loop exits with whatever was found.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The Jira adapter reads the whole nested object; a JSON null gives a null jira instead.
          0 -> _jira = Jira.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return AggJiraAndroid_MutateIssue_PriorityFieldMutation.Data(
        jira = _jira
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AggJiraAndroid_MutateIssue_PriorityFieldMutation.Data
    ) {
      // The key comes first, then the nested value, which obj() frames as its own JSON object.
      writer.name("jira")
      Jira.obj().nullable().toJson(writer, customScalarAdapters, value.jira)
    }
  }

  public object Jira : Adapter<AggJiraAndroid_MutateIssue_PriorityFieldMutation.Jira> {
    public val RESPONSE_NAMES: List<String> = listOf("updatePriorityField")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroid_MutateIssue_PriorityFieldMutation.Jira {
      var _updatePriorityField:
          AggJiraAndroid_MutateIssue_PriorityFieldMutation.UpdatePriorityField? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If updatePriorityField is missing or null, the returned Jira carries null for it.
          0 -> _updatePriorityField =
              UpdatePriorityField.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return AggJiraAndroid_MutateIssue_PriorityFieldMutation.Jira(
        updatePriorityField = _updatePriorityField
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AggJiraAndroid_MutateIssue_PriorityFieldMutation.Jira
    ) {
      writer.name("updatePriorityField")
      UpdatePriorityField.obj().nullable().toJson(writer, customScalarAdapters,
          value.updatePriorityField)
    }
  }

  public object UpdatePriorityField :
      Adapter<AggJiraAndroid_MutateIssue_PriorityFieldMutation.UpdatePriorityField> {
    /**
     * The when below relies on this order: 0 for success, 1 for errors.
     */
    public val RESPONSE_NAMES: List<String> = listOf("success", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroid_MutateIssue_PriorityFieldMutation.UpdatePriorityField {
      var _success: Boolean? = null
      var _errors: List<AggJiraAndroid_MutateIssue_PriorityFieldMutation.Error>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each array element becomes an Error; the outer nullable() allows a null errors value,
          // but not null entries.
          1 -> _errors = Error.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // With no success field read, the !! throws, so a payload without success cannot be parsed,
      // whereas missing errors just stays null.
      return AggJiraAndroid_MutateIssue_PriorityFieldMutation.UpdatePriorityField(
        success = _success!!,
        errors = _errors
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AggJiraAndroid_MutateIssue_PriorityFieldMutation.UpdatePriorityField
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)

      writer.name("errors")
      // A null errors list is written as an explicit JSON null, not omitted.
      Error.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
  }

  public object Error : Adapter<AggJiraAndroid_MutateIssue_PriorityFieldMutation.Error> {
    public val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroid_MutateIssue_PriorityFieldMutation.Error {
      var _message: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Missing or null message fields both leave _message null.
          0 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return AggJiraAndroid_MutateIssue_PriorityFieldMutation.Error(
        message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AggJiraAndroid_MutateIssue_PriorityFieldMutation.Error
    ) {
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
