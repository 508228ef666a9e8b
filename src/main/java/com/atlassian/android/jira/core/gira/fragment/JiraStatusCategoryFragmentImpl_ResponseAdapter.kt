/*
 * Reads and writes the status category fragment as JSON. Fields may arrive in any order and are
 * matched by their index in RESPONSE_NAMES, and the model is built once selectName returns none of
 * those indexes. colorName is the one field with its own type: it goes through
 * JiraStatusCategoryColor_ResponseAdapter, wrapped by _nullable so that a JSON null gives a null
 * colour. toJson writes the four names in list order into an object that it neither opens nor
 * closes.
 */
package com.atlassian.android.jira.core.gira.fragment

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.JiraStatusCategoryColor
import com.atlassian.android.jira.core.gira.type.adapter.JiraStatusCategoryColor_ResponseAdapter

object JiraStatusCategoryFragmentImpl_ResponseAdapter {

  object JiraStatusCategoryFragment : Adapter<com.atlassian.android.jira.core.gira.fragment.JiraStatusCategoryFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "statusCategoryId",
      "key",
      "name",
      "colorName"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.JiraStatusCategoryFragment {
      var statusCategoryId: String? = null
      var key: String? = null
      var name: String? = null
      var colorName: JiraStatusCategoryColor? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the other three fields, this one is read with the non-null StringAdapter, which
          // matches the non-null statusCategoryId in the model.
          0 -> statusCategoryId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> colorName = Adapters._nullable(JiraStatusCategoryColor_ResponseAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.core.gira.fragment.JiraStatusCategoryFragment(
        statusCategoryId = statusCategoryId!!,
        key = key,
        name = name,
        colorName = colorName
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.gira.fragment.JiraStatusCategoryFragment) {
      writer.name("statusCategoryId")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.statusCategoryId)

      writer.name("key")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("colorName")
      // Uses the same _nullable wrapper as fromJson, so a null colorName is written under its name
      // rather than skipped.
      Adapters._nullable(JiraStatusCategoryColor_ResponseAdapter).toJson(writer, customScalarAdapters, value.colorName)
    }
  }
}
