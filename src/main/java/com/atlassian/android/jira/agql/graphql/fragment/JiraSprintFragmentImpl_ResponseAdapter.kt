/*
 * Converts sprint fragment data between JSON and the JiraSprintFragment data class for the Apollo
 * client. fromJson fills one local variable per field as the keys arrive, in any order, and then
 * builds the object. toJson writes the six fields back in the fixed order of RESPONSE_NAMES. Only
 * sprintId is required, and every other field may be absent or null.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.atlassian.android.jira.agql.graphql.type.JiraSprintState
import com.atlassian.android.jira.agql.graphql.type.adapter.JiraSprintState_ResponseAdapter

/**
 * A sprint within an agile board.
 */
object JiraSprintFragmentImpl_ResponseAdapter {
  /**
   * A sprint within an agile board.
   */
  object JiraSprintFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraSprintFragment> {
    /**
     * selectName matches each incoming key against this list by position, so each name's index
     * must equal its branch number in fromJson. Reordering the list without also changing the when
     * branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "sprintId",
        "name",
        "state",
        "boardName",
        "startDate",
        "endDate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraSprintFragment {
      var sprintId: String? = null
      var name: String? = null
      var state: JiraSprintState? = null
      var boardName: String? = null
      var startDate: String? = null
      var endDate: String? = null
      // The loop ends as soon as selectName returns an index outside 0 to 5. A key seen twice
      // keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sprintId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = JiraSprintState_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> boardName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> startDate =
              StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> endDate =
              StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If sprintId never arrived, the !! throws NullPointerException, so a response without it
      // fails the whole parse instead of giving a partial fragment.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraSprintFragment(
          sprintId = sprintId!!,
          name = name,
          state = state,
          boardName = boardName,
          startDate = startDate,
          endDate = endDate
      )
    }

    /**
     * Writes only name and value pairs, with no beginObject or endObject, so the enclosing object
     * is opened and closed by the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value:
          com.atlassian.android.jira.agql.graphql.fragment.JiraSprintFragment,
    ) {
      writer.name("sprintId")
      StringAdapter.toJson(writer, customScalarAdapters, value.sprintId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("state")
      JiraSprintState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.state)
      writer.name("boardName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.boardName)
      writer.name("startDate")
      StringAdapter.nullable().toJson(writer, customScalarAdapters,
          value.startDate)
      writer.name("endDate")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.endDate)
    }
  }
}
