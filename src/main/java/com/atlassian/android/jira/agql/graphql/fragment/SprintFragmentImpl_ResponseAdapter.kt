/*
 * Converts between JSON and SprintFragment across seven fields. fromJson loops over name/value
 * pairs from a reader that is already inside the object, and each name's index in RESPONSE_NAMES
 * picks the local variable that receives the value. It builds the data class once selectName
 * returns an index with no branch. toJson writes all seven names in the same order and does not
 * open or close the object. Of these fields, only sprintState must be present.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.atlassian.android.jira.agql.graphql.type.SprintState
import com.atlassian.android.jira.agql.graphql.type.adapter.SprintState_ResponseAdapter

public object SprintFragmentImpl_ResponseAdapter {
  public object SprintFragment :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.SprintFragment> {
    /**
     * These indices must match the when branches below: selectName returning 2 means
     * "sprintState", and 6 means "daysRemaining".
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "sprintState", "goal",
        "startDate", "endDate", "daysRemaining")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.SprintFragment {
      var _id: String? = null
      var _name: String? = null
      var _sprintState: SprintState? = null
      var _goal: String? = null
      var _startDate: String? = null
      var _endDate: String? = null
      var _daysRemaining: Int? = null
      // Reads fields until selectName no longer matches a known name.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // sprintState is read through SprintState_ResponseAdapter with no nullable wrapper,
          // which matches the field's non-null type.
          2 -> _sprintState = SprintState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _goal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() wraps StringAdapter so that a JSON null yields null without reaching
          // StringAdapter, which gives the same String? result as NullableStringAdapter.
          4 -> _startDate = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> _endDate = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> _daysRemaining = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.SprintFragment(
        id = _id,
        name = _name,
        sprintState = _sprintState!!,
        goal = _goal,
        startDate = _startDate,
        endDate = _endDate,
        daysRemaining = _daysRemaining
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.SprintFragment,
    ) {
      // The names and their order follow RESPONSE_NAMES, and null values are still written as JSON
      // null.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("sprintState")
      // sprintState is passed straight through because its type makes value.sprintState non-null.
      SprintState_ResponseAdapter.toJson(writer, customScalarAdapters, value.sprintState)
      writer.name("goal")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.goal)
      writer.name("startDate")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.endDate)
      writer.name("daysRemaining")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.daysRemaining)
    }
  }
}
