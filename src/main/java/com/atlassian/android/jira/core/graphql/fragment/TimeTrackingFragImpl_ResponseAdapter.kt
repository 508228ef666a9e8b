/*
 * Converts the time tracking fragment between JSON and TimeTrackingFrag. fromJson gathers six
 * optional fields in whatever order their keys arrive and builds the object once the reader has no
 * more matching fields. toJson writes the same six keys back in a fixed order. Both methods work
 * only on the fields of an object the caller has already opened, so neither begins nor ends that
 * object itself.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object TimeTrackingFragImpl_ResponseAdapter {
  object TimeTrackingFrag :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.TimeTrackingFrag> {
    /**
     * Order matters here: selectName returns a position in this list, and the when branches in
     * fromJson map position 0 to originalEstimate through 5 to timeSpentSeconds. Reordering these
     * entries without changing the branches would swap fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
       "originalEstimate",
       "remainingEstimate",
       "timeSpent",
       "originalEstimateSeconds",
       "remainingEstimateSeconds",
       "timeSpentSeconds"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.TimeTrackingFrag {
      // Every field starts null, so a key missing from the response leaves its field null. For
      // example, {"timeSpent":"1h","timeSpentSeconds":3600} selects 2 and then 5, and yields a
      // frag whose other four fields are null. A key sent twice keeps the last value read.
      var originalEstimate: String? = null
      var remainingEstimate: String? = null
      var timeSpent: String? = null
      var originalEstimateSeconds: Long? = null
      var remainingEstimateSeconds: Long? = null
      var timeSpentSeconds: Long? = null
      // The loop ends when selectName returns an index outside the list, which the else branch
      // treats as the end of the fields.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> originalEstimate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> remainingEstimate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> timeSpent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The seconds fields are read with LongAdapter.nullable(), so a JSON null becomes null
          // instead of being parsed as a Long.
          3 -> originalEstimateSeconds = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> remainingEstimateSeconds = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> timeSpentSeconds = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.TimeTrackingFrag(
        originalEstimate = originalEstimate,
        remainingEstimate = remainingEstimate,
        timeSpent = timeSpent,
        originalEstimateSeconds = originalEstimateSeconds,
        remainingEstimateSeconds = remainingEstimateSeconds,
        timeSpentSeconds = timeSpentSeconds
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.TimeTrackingFrag
    ) {
      writer.name("originalEstimate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.originalEstimate)
      writer.name("remainingEstimate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.remainingEstimate)
      writer.name("timeSpent")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timeSpent)
      writer.name("originalEstimateSeconds")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.originalEstimateSeconds)
      writer.name("remainingEstimateSeconds")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.remainingEstimateSeconds)
      writer.name("timeSpentSeconds")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.timeSpentSeconds)
    }
  }
}
