/*
 * Writes a JiraOrganizationFieldInput as a field id string and a required list of organizations,
 * each written by JiraOrganizationsInput_InputAdapter. Decoding throws.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.type.JiraOrganizationFieldInput

object JiraOrganizationFieldInput_InputAdapter : Adapter<JiraOrganizationFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraOrganizationFieldInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraOrganizationFieldInput,
  ) {
    writer.name("fieldId")
    StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
    writer.name("organizations")
    // Each organization becomes its own object inside one JSON array. The list is required and not
    // nullable, so an empty one is written as [].
    JiraOrganizationsInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.organizations)
  }
}
