/*
 * Serializes the variables of MobileGetBacklogQuery, which consist of the single required boardARI
 * string written under the key "boardARI".
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.MobileGetBacklogQuery

object MobileGetBacklogQuery_VariablesAdapter : Adapter<MobileGetBacklogQuery> {
  /**
   * Always throws IllegalStateException; these variables are written into requests and this
   * adapter never parses them.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetBacklogQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileGetBacklogQuery,
  ) {
    writer.name("boardARI")
    StringAdapter.toJson(writer, customScalarAdapters, value.boardARI)
  }
}
