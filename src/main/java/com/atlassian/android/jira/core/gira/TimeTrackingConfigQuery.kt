/*
 * Describes a GraphQL query with no variables that reads the time tracking settings through the
 * path jiraSettings, then timeTracking, then daysPerWeek and hoursPerDay. The response adapter
 * maps the reply into the nested Data classes, and both parent levels may be null. The query takes
 * no arguments, so every instance asks for the same thing, and equals and hashCode treat all
 * instances as one value.
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.TimeTrackingConfigQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.selections.TimeTrackingConfigQuerySelections

/**
 * Query for the time tracking settings (days per week, hours per day).
 */
class TimeTrackingConfigQuery : Query<TimeTrackingConfigQuery.Data> {
  /**
   * Two instances are equal whenever their runtime classes match. Comparing classes rather than
   * using an is-check keeps a subclass unequal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Consistent with equals, because every instance returns the class's hash.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // The query has no variables to write.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj() wraps the response adapter so that it reads a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = TimeTrackingConfigQuery_ResponseAdapter.Data.obj()

  /**
   * Root field "data" of the schema's Query type, carrying the selections that mirror the
   * document.
   */
  override  fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = com.atlassian.android.jira.core.gira.type.Query.type
    ).selections(TimeTrackingConfigQuerySelections.__root).build()

  data class Data(
    val jiraSettings: JiraSettings?
  ) : Query.Data

  data class JiraSettings(
    val timeTracking: TimeTracking?
  )

  /**
   * Both values are non-null once timeTracking is present. As doubles they can hold fractions such
   * as 7.5 hours per day.
   */
  data class TimeTracking(
    val daysPerWeek: Double,
    val hoursPerDay: Double
  )

  companion object {
    /**
     * The getter returns the fixed query text, and its fields must stay in step with the Data
     * classes.
     */
    val OPERATION_DOCUMENT: String
      get() = "query TimeTrackingConfig { jiraSettings { timeTracking { daysPerWeek hoursPerDay } } }"

    const val OPERATION_ID: String = "05e540c657ab994c965289192c4f5fa59e60f0c3dee4624cad9e054da5a30a6c"

    const val OPERATION_NAME: String = "TimeTrackingConfig"
  }
}
