/*
 * Reads and writes the response of JiraMobileRemoveCardCoverMutation, with one adapter object per
 * level of the nested result. Data holds jira, Jira holds removeActiveBackground,
 * RemoveActiveBackground holds success and a list of Error, and Error holds Extensions. Each
 * fromJson loops over selectName with that level's RESPONSE_NAMES, hands nested values to the
 * adapter one level down, and builds the model once the loop ends. Each toJson writes every field
 * in RESPONSE_NAMES order, nulls included. Only success is required, and every other field may be
 * null.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.JiraMobileRemoveCardCoverMutation

/**
 * Serves only as a container for the per-level adapters and holds no state; Data is the top level,
 * and the other adapters are reached through it.
 */
object JiraMobileRemoveCardCoverMutation_ResponseAdapter {
  object Data : Adapter<JiraMobileRemoveCardCoverMutation.Data> {
    /**
     * Data expects a single field, and index 0 in the when below refers to this entry.
     */
    val RESPONSE_NAMES: List<String> = listOf("jira")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileRemoveCardCoverMutation.Data {
      var jira: JiraMobileRemoveCardCoverMutation.Jira? = null
      loop@while(true) {
        // The loop continues while selectName returns 0 and ends on any other result, so jira
        // stays null if the key never appears.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> jira = Adapters._nullable(Adapters._obj(Jira)).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraMobileRemoveCardCoverMutation.Data(
        jira = jira
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileRemoveCardCoverMutation.Data
    ) {
      writer.name("jira")
      // jira is written even when null, so the output always has a jira key.
      Adapters._nullable(Adapters._obj(Jira)).toJson(writer, customScalarAdapters, value.jira)
    }
  }

  /**
   * Middle level, which passes the removeActiveBackground object to its own adapter in both
   * directions.
   */
  object Jira : Adapter<JiraMobileRemoveCardCoverMutation.Jira> {
    val RESPONSE_NAMES: List<String> = listOf("removeActiveBackground")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileRemoveCardCoverMutation.Jira {
      // Uses the same read pattern as Data, so a repeated key overwrites the earlier value.
      var removeActiveBackground: JiraMobileRemoveCardCoverMutation.RemoveActiveBackground? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> removeActiveBackground =
              Adapters._nullable(Adapters._obj(RemoveActiveBackground)).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraMobileRemoveCardCoverMutation.Jira(
        removeActiveBackground = removeActiveBackground
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileRemoveCardCoverMutation.Jira
    ) {
      writer.name("removeActiveBackground")
      Adapters._nullable(Adapters._obj(RemoveActiveBackground)).toJson(writer, customScalarAdapters,
          value.removeActiveBackground)
    }
  }

  /**
   * Holds the outcome of the mutation: a required success flag and an optional error list.
   */
  object RemoveActiveBackground : Adapter<JiraMobileRemoveCardCoverMutation.RemoveActiveBackground> {
    /**
     * Indexes 0 and 1 match the success and errors branches in fromJson, so the order of this list
     * and the when branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("success", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileRemoveCardCoverMutation.RemoveActiveBackground {
      var success: Boolean? = null
      var errors: List<JiraMobileRemoveCardCoverMutation.Error>? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> success = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each element of the errors list is read by the Error adapter below.
          1 -> errors =
              Adapters._nullable(Adapters._list_2(Adapters._obj(Error))).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // success!! throws NullPointerException when no success key was read, so a response without
      // it fails here instead of producing an object; errors may stay null.
      return JiraMobileRemoveCardCoverMutation.RemoveActiveBackground(
        success = success!!,
        errors = errors
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileRemoveCardCoverMutation.RemoveActiveBackground
    ) {
      // success is always written as a boolean, followed by errors, which is written as null when
      // there is no list.
      writer.name("success")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("errors")
      Adapters._nullable(Adapters._list_2(Adapters._obj(Error))).toJson(writer,
          customScalarAdapters, value.errors)
    }
  }

  /**
   * Holds one entry of the errors list: a message plus an optional Extensions object.
   */
  object Error : Adapter<JiraMobileRemoveCardCoverMutation.Error> {
    /**
     * Both fields are optional, and a key that never appears leaves its field null.
     */
    val RESPONSE_NAMES: List<String> = listOf("message", "extensions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileRemoveCardCoverMutation.Error {
      var message: String? = null
      var extensions: JiraMobileRemoveCardCoverMutation.Extensions? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> extensions = Adapters._nullable(Adapters._obj(Extensions)).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraMobileRemoveCardCoverMutation.Error(
        message = message,
        extensions = extensions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileRemoveCardCoverMutation.Error
    ) {
      writer.name("message")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("extensions")
      Adapters._nullable(Adapters._obj(Extensions)).toJson(writer, customScalarAdapters,
          value.extensions)
    }
  }

  /**
   * Lowest level, holding the details nested inside each Error.
   */
  object Extensions : Adapter<JiraMobileRemoveCardCoverMutation.Extensions> {
    val RESPONSE_NAMES: List<String> = listOf("statusCode", "errorType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileRemoveCardCoverMutation.Extensions {
      var statusCode: Int? = null
      var errorType: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, {"statusCode": 404} sets statusCode to 404 and leaves errorType null.
          0 -> statusCode = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> errorType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraMobileRemoveCardCoverMutation.Extensions(
        statusCode = statusCode,
        errorType = errorType
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileRemoveCardCoverMutation.Extensions
    ) {
      // Both keys are always written, so an Extensions with both fields null still serializes as
      // statusCode and errorType with null values.
      writer.name("statusCode")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.statusCode)
      writer.name("errorType")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorType)
    }
  }
}
