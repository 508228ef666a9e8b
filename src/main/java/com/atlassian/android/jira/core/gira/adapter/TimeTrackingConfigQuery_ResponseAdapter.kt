/*
 * Decodes the JSON response of TimeTrackingConfigQuery into its model classes and encodes those
 * models back to JSON. Data reads jiraSettings through JiraSettings, which in turn reads
 * timeTracking through TimeTracking, so parsing descends the nesting one adapter at a time. Each
 * nested object goes through obj() and nullable(), which handle the object's braces and a JSON
 * null, while the inner adapters only handle field names and values.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.TimeTrackingConfigQuery

object TimeTrackingConfigQuery_ResponseAdapter {
  object TimeTracking : Adapter<TimeTrackingConfigQuery.TimeTracking> {
    val RESPONSE_NAMES: List<String> = listOf("daysPerWeek", "hoursPerDay")

    /**
     * Reads fields until selectName stops returning an index into RESPONSE_NAMES; the index picks
     * the when branch, so the order of RESPONSE_NAMES must match the branches. Fields may arrive
     * in any order, and a repeated field overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeTrackingConfigQuery.TimeTracking {
      var _daysPerWeek: Double? = null
      var _hoursPerDay: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _daysPerWeek = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hoursPerDay = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both values are required: if either field never appeared in the response, the !! throws a
      // NullPointerException rather than building a partial object.
      return TimeTrackingConfigQuery.TimeTracking(
        daysPerWeek = _daysPerWeek!!,
        hoursPerDay = _hoursPerDay!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TimeTrackingConfigQuery.TimeTracking
    ) {
      // Writes only name and value pairs, not the enclosing braces; the obj() wrapper used in
      // JiraSettings supplies them, so calling this adapter directly needs an already open JSON
      // object.
      writer.name("daysPerWeek")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.daysPerWeek)
      writer.name("hoursPerDay")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.hoursPerDay)
    }
  }

  object JiraSettings : Adapter<TimeTrackingConfigQuery.JiraSettings> {
    val RESPONSE_NAMES: List<String> = listOf("timeTracking")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeTrackingConfigQuery.JiraSettings {
      var _timeTracking: TimeTrackingConfigQuery.TimeTracking? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the TimeTracking fields, timeTracking is optional: nullable() turns a JSON null
          // into a null property, and a missing field also leaves it null.
          0 ->
            _timeTracking = TimeTracking.obj().nullable().fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }

      return TimeTrackingConfigQuery.JiraSettings(
        timeTracking = _timeTracking
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TimeTrackingConfigQuery.JiraSettings
    ) {
      writer.name("timeTracking")
      TimeTracking.obj().nullable().toJson(writer, customScalarAdapters, value.timeTracking)
    }
  }

  object Data : Adapter<TimeTrackingConfigQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("jiraSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeTrackingConfigQuery.Data {
      var _jiraSettings: TimeTrackingConfigQuery.JiraSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            _jiraSettings = JiraSettings.obj().nullable().fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }

      return TimeTrackingConfigQuery.Data(
        jiraSettings = _jiraSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TimeTrackingConfigQuery.Data
    ) {
      writer.name("jiraSettings")
      JiraSettings.obj().nullable().toJson(writer, customScalarAdapters, value.jiraSettings)
    }
  }
}
