/*
 * Converts InfluentsNotificationReadState to and from JSON strings. The reader takes one string
 * token and looks it up with safeValueOf, and the writer outputs rawValue, keeping both sides on
 * identical text.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationReadState

object InfluentsNotificationReadState_ResponseAdapter : Adapter<InfluentsNotificationReadState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InfluentsNotificationReadState {
    // The !! guards safeValueOf: if nextString returns null, a NullPointerException is thrown at
    // this point.
    val rawValue = reader.nextString()!!
    return InfluentsNotificationReadState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InfluentsNotificationReadState,
  ) {
    writer.value(value.rawValue)
  }
}
