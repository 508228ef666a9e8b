/*
 * Converts the JSON response of GetBasicDashboardRequestQuery to and from its model classes. Data
 * reads the "dashboard" field and hands its object to Dashboard, which reads only "title". Both
 * fields are nullable and no value is forced with !!, so a missing field leaves null instead of
 * throwing. The toJson methods write the same names back and emit null where a value is missing.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.GetBasicDashboardRequestQuery

object GetBasicDashboardRequestQuery_ResponseAdapter {
  object Dashboard : Adapter<GetBasicDashboardRequestQuery.Dashboard> {
    /**
     * With a single name, selectName yields 0 for "title", and the loop below stops on any other
     * token.
     */
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBasicDashboardRequestQuery.Dashboard {
      var title: String? = null

      var _token = reader.selectName(RESPONSE_NAMES)
      while(true) {
        when (_token) {
          // A JSON null and a missing "title" both leave title null; for example, {} gives
          // Dashboard(title = null).
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
        _token = reader.selectName(RESPONSE_NAMES)
      }
      return GetBasicDashboardRequestQuery.Dashboard(
        title = title
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBasicDashboardRequestQuery.Dashboard) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Data : Adapter<GetBasicDashboardRequestQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("dashboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBasicDashboardRequestQuery.Data {
      var dashboard: GetBasicDashboardRequestQuery.Dashboard? = null

      var _token = reader.selectName(RESPONSE_NAMES)
      while(true) {
        when (_token) {
          // obj() reads the nested object, and nullable() turns "dashboard": null into
          // Data(dashboard = null).
          0 -> dashboard = Dashboard.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
        _token = reader.selectName(RESPONSE_NAMES)
      }
      return GetBasicDashboardRequestQuery.Data(
        dashboard = dashboard
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBasicDashboardRequestQuery.Data) {
      writer.name("dashboard")
      // This uses the same wrapping as fromJson, so a null dashboard is written as "dashboard":
      // null rather than left out.
      Dashboard.obj().nullable().toJson(writer, customScalarAdapters, value.dashboard)
    }
  }
}
