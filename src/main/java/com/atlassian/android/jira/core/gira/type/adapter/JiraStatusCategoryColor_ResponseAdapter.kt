/*
 * Turns the JiraStatusCategoryColor enum into its JSON string and back. fromJson resolves one
 * string with safeValueOf, and toJson writes rawValue as a single scalar value with no surrounding
 * object.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.JiraStatusCategoryColor

object JiraStatusCategoryColor_ResponseAdapter : Adapter<JiraStatusCategoryColor> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraStatusCategoryColor {
    // Because of the !!, a null token ends in an exception rather than a null color.
    val rawValue = reader.nextString()!!
    return JiraStatusCategoryColor.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraStatusCategoryColor,
  ) {
    writer.value(value.rawValue)
  }
}
