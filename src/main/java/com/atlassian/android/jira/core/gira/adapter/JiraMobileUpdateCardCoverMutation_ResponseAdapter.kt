/*
 * Converts the response of JiraMobileUpdateCardCoverMutation between JSON and its data classes.
 * Parsing descends from Data to jira, then to updateActiveBackground, then to each entry of errors
 * and its extensions, and each level has its own adapter object that reads only its listed names.
 * Writing follows the same chain, emitting names in each adapter's fixed order. Only success is
 * required: every other field may be absent or null and is then built as null. The adapters keep
 * no state between calls.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.JiraMobileUpdateCardCoverMutation

public object JiraMobileUpdateCardCoverMutation_ResponseAdapter {
  public object Data : Adapter<JiraMobileUpdateCardCoverMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("jira")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileUpdateCardCoverMutation.Data {
      var jira: JiraMobileUpdateCardCoverMutation.Jira? = null

      while (true) {
        // selectName returns the position of the name within RESPONSE_NAMES. Any other result ends
        // the loop, and the object is built from what was read, with unseen fields left null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> jira = Jira.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return JiraMobileUpdateCardCoverMutation.Data(
        jira = jira
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileUpdateCardCoverMutation.Data,
    ) {
      writer.name("jira")
      Jira.obj().nullable().toJson(writer, customScalarAdapters, value.jira)
    }
  }

  public object Jira : Adapter<JiraMobileUpdateCardCoverMutation.Jira> {
    public val RESPONSE_NAMES: List<String> = listOf("updateActiveBackground")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileUpdateCardCoverMutation.Jira {
      var updateActiveBackground: JiraMobileUpdateCardCoverMutation.UpdateActiveBackground? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateActiveBackground =
              UpdateActiveBackground.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return JiraMobileUpdateCardCoverMutation.Jira(
        updateActiveBackground = updateActiveBackground
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileUpdateCardCoverMutation.Jira,
    ) {
      writer.name("updateActiveBackground")
      UpdateActiveBackground.obj().nullable().toJson(writer, customScalarAdapters,
          value.updateActiveBackground)
    }
  }

  public object UpdateActiveBackground :
      Adapter<JiraMobileUpdateCardCoverMutation.UpdateActiveBackground> {
    /**
     * The indices in the when below follow this list's order, with 0 for success and 1 for errors.
     * Reordering the list without the branches would store values in the wrong field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("success", "errors")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileUpdateCardCoverMutation.UpdateActiveBackground {
      var success: Boolean? = null
      var errors: List<JiraMobileUpdateCardCoverMutation.Error>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and parses each element through Error wrapped in obj().
          // nullable() sits outside list(), so the whole array may be null, but each element must
          // be an object. For example, "errors": null gives null and "errors": [] gives an empty
          // list.
          1 -> errors = Error.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // success!! throws when no success field was read, so a response without it fails to parse.
      // A missing errors field just leaves errors null.
      return JiraMobileUpdateCardCoverMutation.UpdateActiveBackground(
        success = success!!,
        errors = errors
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileUpdateCardCoverMutation.UpdateActiveBackground,
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      // errors is written even when it is null, as a JSON null, because this method emits both
      // names unconditionally.
      writer.name("errors")
      Error.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
  }

  public object Error : Adapter<JiraMobileUpdateCardCoverMutation.Error> {
    public val RESPONSE_NAMES: List<String> = listOf("message", "extensions")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileUpdateCardCoverMutation.Error {
      var message: String? = null
      var extensions: JiraMobileUpdateCardCoverMutation.Extensions? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // message is optional: NullableStringAdapter turns a JSON null into null instead of
          // failing.
          0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> extensions =
              Extensions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return JiraMobileUpdateCardCoverMutation.Error(
        message = message,
        extensions = extensions
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileUpdateCardCoverMutation.Error,
    ) {
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("extensions")
      Extensions.obj().nullable().toJson(writer, customScalarAdapters, value.extensions)
    }
  }

  public object Extensions : Adapter<JiraMobileUpdateCardCoverMutation.Extensions> {
    public val RESPONSE_NAMES: List<String> = listOf("errorType", "statusCode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileUpdateCardCoverMutation.Extensions {
      var errorType: String? = null
      var statusCode: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> errorType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // statusCode is read as a nullable Int, so a missing or null code leaves it null.
          1 -> statusCode = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return JiraMobileUpdateCardCoverMutation.Extensions(
        errorType = errorType,
        statusCode = statusCode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileUpdateCardCoverMutation.Extensions,
    ) {
      // Both fields are written on every call, and null values come out as JSON null.
      writer.name("errorType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorType)
      writer.name("statusCode")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.statusCode)
    }
  }
}
