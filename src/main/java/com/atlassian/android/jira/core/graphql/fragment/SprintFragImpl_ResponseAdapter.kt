/*
 * Converts SprintFrag to and from JSON through an Apollo Adapter. fromJson maps each name of the
 * current object to its index in RESPONSE_NAMES, decodes the value with the string or nullable
 * long adapter for that field and builds the data class. toJson writes the nine names back in list
 * order. The caller opens and closes the enclosing object, since neither method does.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.nullable

object SprintFragImpl_ResponseAdapter {
  object SprintFrag : com.apollographql.apollo3.api.Adapter<com.atlassian.android.jira.core.graphql.fragment.SprintFrag> {
    /**
     * Each index selects a branch in fromJson. For example, "originBoardId" is index 7 and is read
     * as a Long, so the list and the branches must change together.
     */
    val RESPONSE_NAMES = listOf<String>("id", "self", "state", "name", "startDate", "endDate", "completeDate", "originBoardId", "goal")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SprintFrag {
      var _id: Long? = null
      var _self: String? = null
      var _state: String? = null
      var _name: String? = null
      var _startDate: String? = null
      var _endDate: String? = null
      var _completeDate: String? = null
      var _originBoardId: Long? = null
      var _goal: String? = null

      // The loop ends on any selectName result outside 0..8. A name seen twice keeps its last
      // value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both id and originBoardId go through LongAdapter.nullable(), so a JSON null gives null
          // instead of failing.
          0 -> _id = com.apollographql.apollo3.api.LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _self = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _state = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _name = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // startDate, endDate and completeDate are copied as plain strings with no date parsing
          // here.
          4 -> _startDate = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _endDate = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _completeDate = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _originBoardId = com.apollographql.apollo3.api.LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          8 -> _goal = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required, so a name missing from the input leaves its value null. An empty
      // object yields a SprintFrag with all nine values null.
      return com.atlassian.android.jira.core.graphql.fragment.SprintFrag(
          id = _id,
          self = _self,
          state = _state,
          name = _name,
          startDate = _startDate,
          endDate = _endDate,
          completeDate = _completeDate,
          originBoardId = _originBoardId,
          goal = _goal
      )
    }

    /**
     * Writes all nine names in RESPONSE_NAMES order and emits an explicit null for each unset
     * value, so every key is present in the output.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.SprintFrag) {
      writer.name("id")
      com.apollographql.apollo3.api.LongAdapter.nullable().toJson(writer, customScalarAdapters, value.id)
      writer.name("self")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.self)
      writer.name("state")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("name")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("startDate")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.endDate)
      writer.name("completeDate")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.completeDate)
      writer.name("originBoardId")
      com.apollographql.apollo3.api.LongAdapter.nullable().toJson(writer, customScalarAdapters, value.originBoardId)
      writer.name("goal")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.goal)
    }
  }
}
