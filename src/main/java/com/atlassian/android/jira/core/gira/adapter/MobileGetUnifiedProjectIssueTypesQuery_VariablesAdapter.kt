/*
 * Writes the one variable of MobileGetUnifiedProjectIssueTypesQuery, projectIdOrKey, as a string
 * field in a JSON object the caller has opened; parsing variables is unsupported, and fromJson
 * throws.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.MobileGetUnifiedProjectIssueTypesQuery

object MobileGetUnifiedProjectIssueTypesQuery_VariablesAdapter : Adapter<MobileGetUnifiedProjectIssueTypesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetUnifiedProjectIssueTypesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileGetUnifiedProjectIssueTypesQuery,
  ) {
    writer.name("projectIdOrKey")
    // The same string field carries either form; this adapter does not check which one it holds.
    StringAdapter.toJson(writer, customScalarAdapters, value.projectIdOrKey)
  }
}
