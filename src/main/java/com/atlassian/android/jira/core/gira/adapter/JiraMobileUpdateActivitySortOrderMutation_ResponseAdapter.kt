/*
 * Converts the response of JiraMobileUpdateActivitySortOrderMutation between JSON and its data
 * classes, in both directions. Data reads the top-level setActivitySortOrder object and hands it
 * to SetActivitySortOrder, which reads the success flag. toJson walks the same path, writing each
 * name and then its value. Both adapters are stateless objects, so one instance serves every call.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.JiraMobileUpdateActivitySortOrderMutation

public object JiraMobileUpdateActivitySortOrderMutation_ResponseAdapter {
  public object Data : Adapter<JiraMobileUpdateActivitySortOrderMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("setActivitySortOrder")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileUpdateActivitySortOrderMutation.Data {
      var setActivitySortOrder: JiraMobileUpdateActivitySortOrderMutation.SetActivitySortOrder? =
          null

      while (true) {
        // The loop runs until selectName gives anything but 0. If the name repeats, the last value
        // wins. If it never appears, the field stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter in the begin and end of the JSON object, and nullable()
          // passes a JSON null through as null.
          0 -> setActivitySortOrder =
              SetActivitySortOrder.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return JiraMobileUpdateActivitySortOrderMutation.Data(
        setActivitySortOrder = setActivitySortOrder
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileUpdateActivitySortOrderMutation.Data,
    ) {
      // Only the name and value are written here. The braces of the enclosing object are left to
      // the caller.
      writer.name("setActivitySortOrder")
      SetActivitySortOrder.obj().nullable().toJson(writer, customScalarAdapters,
          value.setActivitySortOrder)
    }
  }

  public object SetActivitySortOrder :
      Adapter<JiraMobileUpdateActivitySortOrderMutation.SetActivitySortOrder> {
    public val RESPONSE_NAMES: List<String> = listOf("success")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileUpdateActivitySortOrderMutation.SetActivitySortOrder {
      var success: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // success is required. With no success field in the response, the !! throws and parsing
      // fails instead of building the object.
      return JiraMobileUpdateActivitySortOrderMutation.SetActivitySortOrder(
        success = success!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileUpdateActivitySortOrderMutation.SetActivitySortOrder,
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
