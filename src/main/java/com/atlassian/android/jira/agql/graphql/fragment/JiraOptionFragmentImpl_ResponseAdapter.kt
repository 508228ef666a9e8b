/*
 * Reads and writes an option fragment as JSON. fromJson gathers the three keys by name into locals
 * and builds the data class once the reader stops matching. toJson writes them back in a fixed
 * order and uses the non-null string adapter only for the id.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object JiraOptionFragmentImpl_ResponseAdapter {
  object JiraOptionFragment :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraOptionFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "optionId",
      "value",
      "isDisabled"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraOptionFragment {
      var _optionId: String? = null
      var _value: String? = null
      var _isDisabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The id goes through the non-null StringAdapter, unlike the two optional fields.
          0 -> _optionId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // optionId is required: if the key never appeared, _optionId is still null and the !! throws
      // a NullPointerException instead of returning an option.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraOptionFragment(
        optionId = _optionId!!,
        value = _value,
        isDisabled = _isDisabled
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraOptionFragment
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, with a null value or isDisabled
      // written as JSON null.
      writer.name("optionId")
      StringAdapter.toJson(writer, customScalarAdapters, value.optionId)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("isDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDisabled)
    }
  }
}
