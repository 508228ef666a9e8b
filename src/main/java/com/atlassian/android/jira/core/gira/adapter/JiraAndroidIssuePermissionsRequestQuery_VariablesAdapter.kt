/*
 * Writes the permissions query's variables as a JSON object and refuses to parse them. issueId,
 * issueKey, projectId and projectKey are Optionals that are written only when Present, while keys
 * is written on every call. For example, issueKey Present("A-1") with the other three Absent and
 * keys ["a","b"] gives {"issueKey":"A-1","keys":["a","b"]}.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.JiraAndroidIssuePermissionsRequestQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableType", "CanBeVal", "EnumEntryName")
object JiraAndroidIssuePermissionsRequestQuery_VariablesAdapter :
    com.apollographql.apollo3.api.Adapter<JiraAndroidIssuePermissionsRequestQuery> {
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
      JiraAndroidIssuePermissionsRequestQuery {
    // Parsing variables is not supported, so every call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: JiraAndroidIssuePermissionsRequestQuery) {
    if (value.issueId is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("issueId")
      // issueId and projectId are Long values that may be null, so Present(null) writes an
      // explicit JSON null, while Absent writes nothing.
      com.apollographql.apollo3.api.LongAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.issueId)
    }
    if (value.issueKey is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("issueKey")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.issueKey)
    }
    if (value.projectId is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("projectId")
      com.apollographql.apollo3.api.LongAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.projectId)
    }
    if (value.projectKey is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("projectKey")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.projectKey)
    }
    // keys is not Optional and uses a non-null list of non-null strings, so its name and array
    // appear in every object this method writes.
    writer.name("keys")
    com.apollographql.apollo3.api.StringAdapter.list().toJson(writer, customScalarAdapters,
        value.keys)
  }
}
