/*
 * Apollo adapter that carries SprintReportsEstimationStatisticType as a plain JSON string:
 * fromJson takes the next string token and converts it with safeValueOf, and toJson writes
 * rawValue, the same string form the reader expects.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.SprintReportsEstimationStatisticType

object SprintReportsEstimationStatisticType_ResponseAdapter : Adapter<SprintReportsEstimationStatisticType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SprintReportsEstimationStatisticType {
    // A JSON null fails at the !!.
    val rawValue = reader.nextString()!!
    return SprintReportsEstimationStatisticType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SprintReportsEstimationStatisticType,
  ) {
    writer.value(value.rawValue)
  }
}
