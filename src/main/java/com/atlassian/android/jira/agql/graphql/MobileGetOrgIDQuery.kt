/*
 * Defines a GraphQL query that fetches organization ids for tenant contexts, in the shape the
 * Apollo Kotlin runtime expects. The single optional variable is serialized by a generated
 * variables adapter. adapter() parses the response into Data, and rootField() links the Query root
 * type to precompiled selections. id(), document() and name() return the companion constants.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.MobileGetOrgIDQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.MobileGetOrgIDQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.selections.MobileGetOrgIDQuerySelections

data class MobileGetOrgIDQuery(
  val cloudIds: Optional<List<kotlin.String>?> = Optional.Absent,
) : Query<MobileGetOrgIDQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MobileGetOrgIDQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MobileGetOrgIDQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.agql.graphql.type.Query.type
  )
  .selections(selections = MobileGetOrgIDQuerySelections.__root)
  .build()

  /**
   * Nulls can occur at three levels: the whole list, each entry, and each entry's orgId, so
   * callers must check all three before using an id.
   */
  data class Data(
    val tenantContexts: List<TenantContext?>?,
  ) : Query.Data

  data class TenantContext(
    val orgId: String?,
  )

  companion object {
    const val OPERATION_ID: String = "d30cac923ba8167e6c217effbb35d71121e4530b379b8357698765250ebfdd2d"

    val OPERATION_DOCUMENT: String
      get() = "query MobileGetOrgID(\$cloudIds: [ID!]) { tenantContexts(cloudIds: \$cloudIds) { orgId } }"

    const val OPERATION_NAME: String = "MobileGetOrgID"
  }
}
