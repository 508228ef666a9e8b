/*
 * Converts JiraEstimateFragment to and from JSON, reading and writing its one nullable
 * timeInSeconds value through LongAdapter.nullable().
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object JiraEstimateFragmentImpl_ResponseAdapter {
  object JiraEstimateFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraEstimateFragment> {
    /**
     * Each name's position in this list is the index selectName returns, so index 0 in fromJson
     * means timeInSeconds.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "timeInSeconds"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraEstimateFragment {
      var timeInSeconds: Long? = null
      // Any index other than 0 ends the loop. A missing key leaves timeInSeconds null, and
      // {"timeInSeconds": 3600} yields timeInSeconds = 3600.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> timeInSeconds = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraEstimateFragment(
          timeInSeconds = timeInSeconds
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraEstimateFragment
    ) {
      // Writes into an object the caller has already opened, and emits JSON null when
      // timeInSeconds is null.
      writer.name("timeInSeconds")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.timeInSeconds)
    }
  }
}
