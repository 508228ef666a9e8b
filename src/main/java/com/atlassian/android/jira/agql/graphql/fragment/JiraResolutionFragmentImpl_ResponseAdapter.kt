/*
 * Decodes and encodes JiraResolutionFragment values by matching three response names to string
 * adapters, then building or emitting the data class.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object JiraResolutionFragmentImpl_ResponseAdapter {
  object JiraResolutionFragment :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraResolutionFragment> {
    /**
     * Index 0 is resolutionId, 1 is name and 2 is description, matching the when branches; the two
     * lists must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("resolutionId", "name", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraResolutionFragment {
      var resolutionId: String? = null
      var name: String? = null
      var description: String? = null
      // Any result other than 0, 1 or 2 ends the loop; a repeated name keeps its last value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> resolutionId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only resolutionId is checked: if it was absent, the !! throws, while a missing name or
      // description stays null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraResolutionFragment(
        resolutionId = resolutionId!!,
        name = name,
        description = description
      )
    }

    /**
     * Writes the three fields in list order into an object the caller opens and closes.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraResolutionFragment
    ) {
      writer.name("resolutionId")
      StringAdapter.toJson(writer, customScalarAdapters, value.resolutionId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
