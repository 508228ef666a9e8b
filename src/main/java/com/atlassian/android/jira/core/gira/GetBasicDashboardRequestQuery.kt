/*
 * Defines one GraphQL query that fetches a single dashboard's title by its numeric id, as an
 * Apollo Query. The id property is written as the required variable by the variables adapter. The
 * reply is parsed into Data through adapter() and the selections in rootField().
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.adapter.GetBasicDashboardRequestQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.GetBasicDashboardRequestQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.GetBasicDashboardRequestQuerySelections

/**
 * The id property is the dashboard id and is unrelated to id(), which returns OPERATION_ID; it has
 * no default because the document declares the variable as Long!.
 */
data class GetBasicDashboardRequestQuery(
  val id: Long,
) : Query<GetBasicDashboardRequestQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetBasicDashboardRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = Adapters.`obj`(GetBasicDashboardRequestQuery_ResponseAdapter.Data)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.core.gira.type.Query.type
  )
    .selections(GetBasicDashboardRequestQuerySelections.__root)
    .build()

  /**
   * Both dashboard and its title are nullable, so a missing dashboard and a dashboard without a
   * title are separate cases for callers.
   */
  data class Data(
    val dashboard: Dashboard?,
  ) : Query.Data

  data class Dashboard(
    val title: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "38ded369173a25c3a40c4e2ffb8bc9f8619024d4dc0a8546b0289f67546308ed"

    /**
     * The dollar-escaped id is passed as the dashboardId argument, and only title is selected,
     * which must stay in step with the Dashboard class and the selections object.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetBasicDashboardRequest(\$id: Long!) { dashboard(dashboardId: \$id) { title } }"

    const val OPERATION_NAME: String = "GetBasicDashboardRequest"
  }
}
