/*
 * Serializes the variables of JiraGetIssueTableRequestQuery to JSON, and only in that direction,
 * since fromJson always throws. toJson writes pageSize and fieldKeys unconditionally. It writes
 * each Optional variable only when it is Optional.Present, in a fixed key order, with each value
 * preceded by its writer.name call.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.JiraGetIssueTableRequestQuery
import com.atlassian.android.jira.core.gira.type.adapter.DashboardItemType_ResponseAdapter
import com.atlassian.android.jira.core.gira.type.adapter.InputIssueTableParams_InputAdapter

object JiraGetIssueTableRequestQuery_VariablesAdapter : Adapter<JiraGetIssueTableRequestQuery> {
  /**
   * Variables only go out with the request, so a call to read them back fails with
   * IllegalStateException instead of returning a value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: JiraGetIssueTableRequestQuery) {
    writer.name("pageSize")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    // An Absent optional omits the key entirely, while Present(null) writes an explicit null:
    // endCursor = Optional.Absent produces no endCursor key, but Optional.Present(null) produces
    // "endCursor": null.
    if (value.endCursor is Optional.Present) {
      writer.name("endCursor")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.endCursor)
    }
    if (value.moduleId is Optional.Present) {
      writer.name("moduleId")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.moduleId)
    }
    if (value.moduleType is Optional.Present) {
      writer.name("moduleType")
      Adapters._present(Adapters._nullable(DashboardItemType_ResponseAdapter)).toJson(writer, customScalarAdapters, value.moduleType)
    }
    writer.name("fieldKeys")
    // fieldKeys is written even when the list is empty.
    Adapters._list_2(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.fieldKeys)
    if (value.params is Optional.Present) {
      writer.name("params")
      // params is encoded through InputIssueTableParams_InputAdapter, and Present(null) writes
      // null.
      Adapters._present(Adapters._nullable(Adapters._obj(InputIssueTableParams_InputAdapter))).toJson(writer, customScalarAdapters, value.params)
    }
  }
}
