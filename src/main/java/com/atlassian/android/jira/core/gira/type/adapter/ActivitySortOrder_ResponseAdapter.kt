/*
 * Maps ActivitySortOrder to and from its JSON string: fromJson passes the string read from the
 * response to ActivitySortOrder.safeValueOf, and toJson emits the constant's rawValue.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.ActivitySortOrder

object ActivitySortOrder_ResponseAdapter : Adapter<ActivitySortOrder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActivitySortOrder {
    // The !! assertion turns a null string into a NullPointerException.
    val rawValue = reader.nextString()!!
    return ActivitySortOrder.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActivitySortOrder,
  ) {
    writer.value(value.rawValue)
  }
}
