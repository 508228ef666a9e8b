/*
 * Converts AccountStatus to and from JSON: fromJson reads one string token and hands it to
 * AccountStatus.safeValueOf, and toJson writes the rawValue string back.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.AccountStatus

object AccountStatus_ResponseAdapter : Adapter<AccountStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountStatus {
    // If the reader yields null, the !! assertion throws NullPointerException.
    val rawValue = reader.nextString()!!
    return AccountStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AccountStatus,
  ) {
    writer.value(value.rawValue)
  }
}
