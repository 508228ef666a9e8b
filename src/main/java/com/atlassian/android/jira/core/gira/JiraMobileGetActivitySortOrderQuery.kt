/*
 * Describes a GraphQL query with no variables that reads the single activitySortOrder value from
 * the root Query type. Because the class has no fields, equals and hashCode depend only on the
 * class, and serializeVariables writes nothing. The response adapter builds Data, rootField()
 * gives the selection tree, and id(), document() and name() return the companion constants.
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.JiraMobileGetActivitySortOrderQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.selections.JiraMobileGetActivitySortOrderQuerySelections
import com.atlassian.android.jira.core.gira.type.ActivitySortOrder

class JiraMobileGetActivitySortOrderQuery : Query<JiraMobileGetActivitySortOrderQuery.Data> {
  /**
   * With no fields to compare, any two instances of this class are equal, and hashCode matches by
   * hashing only the class.
   */
  override fun equals(other: Any?): Boolean {
    return other != null && other::class == this::class
  }

  override fun hashCode(): Int {
    return this::class.hashCode()
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Nothing is written because the query text declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // This operation does not have any variables
  }

  override fun adapter(): Adapter<Data> =
      JiraMobileGetActivitySortOrderQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.core.gira.type.Query.type
  )
      .selections(JiraMobileGetActivitySortOrderQuerySelections.__root)
      .build()

  /**
   * The value is nullable, and its field carries a deprecation warning for callers.
   */
  data class Data(
    @Deprecated(message = "Deprecated")
    val activitySortOrder: ActivitySortOrder?
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "af09b343bf9b3b19d734d81c872850fea21f9f525bffbf2ddef4eb1c86555257"

    val OPERATION_DOCUMENT: String
      get() = "query JiraMobileGetActivitySortOrder { activitySortOrder }"

    const val OPERATION_NAME: String = "JiraMobileGetActivitySortOrder"
  }
}
