/*
 * Writes a JiraAffectedServicesInput as a single serviceId string field. The surrounding braces
 * come from the caller, as JiraAffectedServicesFieldInput_InputAdapter supplies them through
 * obj(). fromJson throws IllegalStateException, because the type is only ever sent to the server.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.JiraAffectedServicesInput

object JiraAffectedServicesInput_InputAdapter : Adapter<JiraAffectedServicesInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAffectedServicesInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraAffectedServicesInput,
  ) {
    writer.name("serviceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceId)
  }
}
