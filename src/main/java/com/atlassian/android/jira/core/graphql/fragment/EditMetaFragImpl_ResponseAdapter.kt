/*
 * Converts the edit metadata fragment between JSON and EditMetaFrag, reading two nullable booleans
 * and a nullable URL string. fromJson loops over the object's keys, dispatching on the index
 * selectName returns, and stops when that index is -1. toJson writes the three keys back in the
 * fixed order of RESPONSE_NAMES.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object EditMetaFragImpl_ResponseAdapter {
  public object EditMetaFrag :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.EditMetaFrag> {
    public val RESPONSE_NAMES: List<String> = listOf("editable", "required", "autoCompleteUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.EditMetaFrag {
      var editable: Boolean? = null
      var required: Boolean? = null
      var autoCompleteUrl: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter maps JSON null to Kotlin null, so editable and required each
          // have three states: true, false or unknown.
          0 -> editable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> required = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> autoCompleteUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.EditMetaFrag(
        editable = editable,
        required = required,
        autoCompleteUrl = autoCompleteUrl
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.EditMetaFrag
    ) {
      // A null flag is written as JSON null, which keeps it distinct from false when the object is
      // read back.
      writer.name("editable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.editable)

      writer.name("required")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.required)

      writer.name("autoCompleteUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.autoCompleteUrl)
    }
  }
}
