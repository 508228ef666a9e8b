/*
 * Converts the ProjectType enum between JSON and Kotlin, reading one string through safeValueOf
 * and writing rawValue back. It is separate from JiraProjectType_ResponseAdapter, which handles
 * the JiraProjectType enum.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.ProjectType

object ProjectType_ResponseAdapter : Adapter<ProjectType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectType {
    // Fails at the !! if nextString returns null.
    val rawValue = reader.nextString()!!
    return ProjectType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProjectType,
  ) {
    writer.value(value.rawValue)
  }
}
