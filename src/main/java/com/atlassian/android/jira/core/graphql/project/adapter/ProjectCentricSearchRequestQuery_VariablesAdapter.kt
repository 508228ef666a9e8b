/*
 * Writes the variables of ProjectCentricSearchRequestQuery as JSON, and the only variable is the
 * non-null String queryString. Reading variables back is refused.
 */
package com.atlassian.android.jira.core.graphql.project.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.graphql.project.ProjectCentricSearchRequestQuery

object ProjectCentricSearchRequestQuery_VariablesAdapter : Adapter<ProjectCentricSearchRequestQuery> {
  /**
   * Always throws IllegalStateException through error(). This adapter works only in the write
   * direction.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectCentricSearchRequestQuery {
    error("Input type used in output position")
  }

  /**
   * Writes the "queryString" name and value into an object that the caller has already opened,
   * since no beginObject or endObject is called here.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectCentricSearchRequestQuery) {
    writer.name("queryString")
    StringAdapter.toJson(writer, customScalarAdapters, value.queryString)
  }
}
