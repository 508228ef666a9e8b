/*
 * Serializes the variables of AggJiraAndroidIssueSearchQuery into the JSON sent with the request,
 * and reading them back is not supported.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.agql.graphql.AggJiraAndroidIssueSearchQuery
import com.atlassian.android.jira.agql.graphql.type.adapter.JiraIssueSearchInput_InputAdapter

object AggJiraAndroidIssueSearchQuery_VariablesAdapter : Adapter<AggJiraAndroidIssueSearchQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggJiraAndroidIssueSearchQuery {
    // Variables only travel outward, so any attempt to read them throws IllegalStateException
    // through error().
    error("Input type used in output position")
  }

  /**
   * The four required variables are always written, while pageSize and after are written only when
   * present, so an absent one leaves its key out.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AggJiraAndroidIssueSearchQuery) {
    writer.name("cloudID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cloudID)
    writer.name("issueSearchInput")
    // The nested input object goes through its own input adapter, wrapped in obj() so it gets its
    // braces.
    JiraIssueSearchInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.issueSearchInput)
    writer.name("withChildren")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.withChildren)
    writer.name("fieldIDs")
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.fieldIDs)
    // Optional.Absent writes nothing, Optional.Present(null) writes "pageSize": null, and
    // Present(50) writes "pageSize": 50.
    if (value.pageSize is Optional.Present) {
      writer.name("pageSize")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.pageSize)
    }
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    }
  }
}
