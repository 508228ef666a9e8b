/*
 * Converts the OrderDirection enum to and from its JSON string: fromJson reads one string and
 * resolves it through safeValueOf, and toJson writes rawValue.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.OrderDirection

object OrderDirection_ResponseAdapter : Adapter<OrderDirection> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderDirection {
    // A null token fails at the !!; wrap this adapter with nullable() where null is allowed.
    val rawValue = reader.nextString()!!
    return OrderDirection.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderDirection,
  ) {
    writer.value(value.rawValue)
  }
}
