/*
 * Serializes the variables of GetIssueTableRequestQuery into a JSON object. pageSize is always
 * written as an integer. endCursor, moduleId, moduleType and params are each written only when
 * Optional.Present. For example, a first request with endCursor Absent produces no endCursor key
 * at all, while Present(null) produces "endCursor": null. fromJson always throws
 * IllegalStateException, so this adapter only writes.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.annotations.ApolloExperimental
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.GetIssueTableRequestQuery
import com.atlassian.android.jira.core.gira.type.adapter.DashboardItemType_ResponseAdapter
import com.atlassian.android.jira.core.gira.type.adapter.InputIssueTableParams_InputAdapter

@OptIn(ApolloExperimental::class)
object GetIssueTableRequestQuery_VariablesAdapter : Adapter<GetIssueTableRequestQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueTableRequestQuery) {
    writer.name("pageSize")
    // IntAdapter takes a non-null Int, so pageSize has no absent or null form, unlike the fields
    // that follow.
    IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    if (value.endCursor is Optional.Present) {
      writer.name("endCursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.endCursor as Optional.Present)
    }
    if (value.moduleId is Optional.Present) {
      writer.name("moduleId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.moduleId as Optional.Present)
    }
    if (value.moduleType is Optional.Present) {
      writer.name("moduleType")
      // The nullable DashboardItemType adapter writes moduleType.
      DashboardItemType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.moduleType as Optional.Present)
    }
    if (value.params is Optional.Present) {
      writer.name("params")
      // params is written as a nested input object by InputIssueTableParams_InputAdapter, after
      // present() unwraps it.
      InputIssueTableParams_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.params as Optional.Present)
    }
  }
}
