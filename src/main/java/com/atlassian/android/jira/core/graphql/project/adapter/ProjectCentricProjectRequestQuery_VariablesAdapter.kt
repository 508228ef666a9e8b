/*
 * Writes the variables of ProjectCentricProjectRequestQuery as JSON, and the only variable is the
 * Long id. Reading variables back is refused.
 */
package com.atlassian.android.jira.core.graphql.project.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.graphql.project.ProjectCentricProjectRequestQuery

object ProjectCentricProjectRequestQuery_VariablesAdapter : Adapter<ProjectCentricProjectRequestQuery> {
  /**
   * Always throws IllegalStateException through error(). This adapter works only in the write
   * direction.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectCentricProjectRequestQuery {
    error("Input type used in output position")
  }

  /**
   * Writes the "id" name and its value without calling beginObject or endObject, so the caller
   * must already have an object open on the writer.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectCentricProjectRequestQuery) {
    writer.name("id")
    LongAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
