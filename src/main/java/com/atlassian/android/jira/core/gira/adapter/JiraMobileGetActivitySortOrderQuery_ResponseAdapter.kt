/*
 * Converts the activitySortOrder query result between JSON and
 * JiraMobileGetActivitySortOrderQuery.Data. Both directions hand the value itself to
 * ActivitySortOrder_ResponseAdapter.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.JiraMobileGetActivitySortOrderQuery
import com.atlassian.android.jira.core.gira.type.ActivitySortOrder
import com.atlassian.android.jira.core.gira.type.adapter.ActivitySortOrder_ResponseAdapter

object JiraMobileGetActivitySortOrderQuery_ResponseAdapter {
  object Data : Adapter<JiraMobileGetActivitySortOrderQuery.Data> {
    /**
     * The position in this list is what selectName returns, so index 0 here is the 0 branch in
     * fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("activitySortOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileGetActivitySortOrderQuery.Data {
      var activitySortOrder: ActivitySortOrder? = null
      // Reads names until selectName yields anything other than 0. A missing key leaves
      // activitySortOrder null, and a repeated key keeps the last value read.
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> activitySortOrder = Adapters._nullable(ActivitySortOrder_ResponseAdapter).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraMobileGetActivitySortOrderQuery.Data(
        activitySortOrder = activitySortOrder
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileGetActivitySortOrderQuery.Data
    ) {
      // The key is always written, with a null value when activitySortOrder is null.
      writer.name("activitySortOrder")
      Adapters._nullable(ActivitySortOrder_ResponseAdapter).toJson(writer, customScalarAdapters, value.activitySortOrder)
    }
  }
}
