/*
 * Converts the date-time field mutation's JSON response to and from nested Kotlin objects, with
 * one adapter per level: Data holds jira, Jira holds updateDateTimeField, and that holds success
 * and a list of Error. Each fromJson walks the fields of its current object, hands nested objects
 * to the next adapter wrapped in obj() and nullable(), and then builds the model from what it
 * collected. Each toJson writes the same fields back in a fixed order. For example,
 * {"jira":{"updateDateTimeField":{"success":false,"errors":[{"message":"m"}]}}} becomes
 * Data(Jira(UpdateDateTimeField(false, [Error("m")]))).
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
import com.atlassian.android.jira.agql.graphql.AggJiraAndroid_MutateIssue_DateTimeFieldMutation

public object AggJiraAndroid_MutateIssue_DateTimeFieldMutation_ResponseAdapter {
  public object Data : Adapter<AggJiraAndroid_MutateIssue_DateTimeFieldMutation.Data> {
    /**
     * Positions in this list are the indices selectName returns, so the when branches below must
     * follow the same order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("jira")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroid_MutateIssue_DateTimeFieldMutation.Data {
      var _jira: AggJiraAndroid_MutateIssue_DateTimeFieldMutation.Jira? = null
      // Reads fields until selectName gives an index the when does not handle, which ends the
      // object; a field absent from the JSON leaves its variable null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the reader enter and leave the nested object around Jira's own loop, and
          // nullable() turns a JSON null into a null jira without calling Jira.
          0 -> _jira = Jira.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return AggJiraAndroid_MutateIssue_DateTimeFieldMutation.Data(
        jira = _jira
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AggJiraAndroid_MutateIssue_DateTimeFieldMutation.Data
    ) {
      // The written name must match RESPONSE_NAMES so that fromJson can read this output back.
      writer.name("jira")
      Jira.obj().nullable().toJson(writer, customScalarAdapters, value.jira)
    }
  }

  public object Jira : Adapter<AggJiraAndroid_MutateIssue_DateTimeFieldMutation.Jira> {
    public val RESPONSE_NAMES: List<String> = listOf("updateDateTimeField")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroid_MutateIssue_DateTimeFieldMutation.Jira {
      var _updateDateTimeField:
          AggJiraAndroid_MutateIssue_DateTimeFieldMutation.UpdateDateTimeField? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing updateDateTimeField still yields a Jira, only with no payload.
          0 -> _updateDateTimeField =
              UpdateDateTimeField.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return AggJiraAndroid_MutateIssue_DateTimeFieldMutation.Jira(
        updateDateTimeField = _updateDateTimeField
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AggJiraAndroid_MutateIssue_DateTimeFieldMutation.Jira
    ) {
      writer.name("updateDateTimeField")
      UpdateDateTimeField.obj().nullable().toJson(writer, customScalarAdapters,
          value.updateDateTimeField)
    }
  }

  public object UpdateDateTimeField :
      Adapter<AggJiraAndroid_MutateIssue_DateTimeFieldMutation.UpdateDateTimeField> {
    public val RESPONSE_NAMES: List<String> = listOf("success", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroid_MutateIssue_DateTimeFieldMutation.UpdateDateTimeField {
      var _success: Boolean? = null
      var _errors: List<AggJiraAndroid_MutateIssue_DateTimeFieldMutation.Error>? = null
      loop@ while (true) {
        // Fields may arrive in either order: index 0 is success and index 1 is errors.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array element by element through Error; nullable() outside it lets
          // the whole errors value be null, though elements themselves are not nullable.
          1 -> _errors = Error.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // success is required: if the response lacked it, _success is still null and the !! throws a
      // NullPointerException, while errors may stay null.
      return AggJiraAndroid_MutateIssue_DateTimeFieldMutation.UpdateDateTimeField(
        success = _success!!,
        errors = _errors
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AggJiraAndroid_MutateIssue_DateTimeFieldMutation.UpdateDateTimeField
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)

      // errors is written even when null, as a JSON null, so the output always carries both keys.
      writer.name("errors")
      Error.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
  }

  public object Error : Adapter<AggJiraAndroid_MutateIssue_DateTimeFieldMutation.Error> {
    public val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroid_MutateIssue_DateTimeFieldMutation.Error {
      var _message: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null message is kept as null because the nullable string adapter reads it.
          0 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return AggJiraAndroid_MutateIssue_DateTimeFieldMutation.Error(
        message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AggJiraAndroid_MutateIssue_DateTimeFieldMutation.Error
    ) {
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
