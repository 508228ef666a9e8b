/*
 * Writes the variables of GetApprovalItemsQuery into request JSON and refuses to read them back.
 * cloudID, issueSearchInput and fieldIDs are always written, in that order. pageSize and after
 * appear only when set to Optional.Present, so an unset page cursor is left out rather than sent
 * as null.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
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
import com.atlassian.android.jira.core.gira.GetApprovalItemsQuery
import com.atlassian.android.jira.core.gira.type.adapter.JiraIssueSearchInput_InputAdapter

object GetApprovalItemsQuery_VariablesAdapter : Adapter<GetApprovalItemsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery {
    // Variables are only ever written, so parsing them is rejected with an exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      GetApprovalItemsQuery) {
    writer.name("cloudID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cloudID)
    writer.name("issueSearchInput")
    JiraIssueSearchInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.issueSearchInput)
    writer.name("fieldIDs")
    // The list itself is required but its elements may be null, so a list such as ["a", null] is
    // written exactly as given.
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.fieldIDs)
    if (value.pageSize is Optional.Present) {
      writer.name("pageSize")
      // present() unwraps the Optional, and NullableIntAdapter lets Optional.Present(null) go out
      // as "pageSize": null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.pageSize)
    }
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    }
  }
}
