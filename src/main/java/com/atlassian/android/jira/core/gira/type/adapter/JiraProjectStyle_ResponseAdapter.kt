/*
 * Converts the JiraProjectStyle enum to and from its raw JSON string. Unlike the input adapters in
 * this package, it supports reading as well as writing.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.JiraProjectStyle

object JiraProjectStyle_ResponseAdapter : Adapter<JiraProjectStyle> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraProjectStyle {
    // A JSON null makes !! throw NullPointerException, so the response must hold a string here.
    val rawValue = reader.nextString()!!
    return JiraProjectStyle.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraProjectStyle,
  ) {
    // rawValue is written as a bare string, the same form fromJson reads.
    writer.value(value.rawValue)
  }
}
