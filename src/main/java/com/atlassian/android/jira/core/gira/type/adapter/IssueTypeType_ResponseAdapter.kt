/*
 * Maps IssueTypeType to and from its JSON string: fromJson resolves the string through
 * IssueTypeType.safeValueOf, and toJson writes the rawValue back.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.IssueTypeType

object IssueTypeType_ResponseAdapter : Adapter<IssueTypeType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IssueTypeType {
    // A null string fails the !! assertion with NullPointerException.
    val rawValue = reader.nextString()!!
    return IssueTypeType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IssueTypeType,
  ) {
    writer.value(value.rawValue)
  }
}
