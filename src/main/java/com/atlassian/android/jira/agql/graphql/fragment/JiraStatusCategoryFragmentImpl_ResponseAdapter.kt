/*
 * Reads and writes the status category fragment as JSON, mapping the four response keys onto
 * JiraStatusCategoryFragment. fromJson collects values in whatever order the keys arrive and
 * builds the object once the loop ends, while toJson writes them in RESPONSE_NAMES order. The
 * status adapter also calls it with a rewound reader, set at the start of an object that also
 * holds __typename.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.atlassian.android.jira.agql.graphql.type.JiraStatusCategoryColor
import com.atlassian.android.jira.agql.graphql.type.adapter.JiraStatusCategoryColor_ResponseAdapter

object JiraStatusCategoryFragmentImpl_ResponseAdapter {
  object JiraStatusCategoryFragment :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraStatusCategoryFragment> {
    /**
     * Positions 0 to 3 are the branch numbers in fromJson. __typename is not listed here because
     * the status adapter reads it separately.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "statusCategoryId",
        "key",
        "name",
        "colorName"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraStatusCategoryFragment {
      var statusCategoryId: String? = null
      var key: String? = null
      var name: String? = null
      var colorName: JiraStatusCategoryColor? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statusCategoryId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // colorName goes through the enum's own response adapter wrapped by nullable(), so a
          // JSON null gives a null color.
          3 -> colorName =
              JiraStatusCategoryColor_ResponseAdapter.nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // A missing statusCategoryId makes the !! throw NullPointerException, while key, name and
      // colorName stay null when absent.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraStatusCategoryFragment(
          statusCategoryId = statusCategoryId!!,
          key = key,
          name = name,
          colorName = colorName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value:
          com.atlassian.android.jira.agql.graphql.fragment.JiraStatusCategoryFragment,
    ) {
      writer.name("statusCategoryId")
      StringAdapter.toJson(writer, customScalarAdapters, value.statusCategoryId)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("colorName")
      // Uses the same nullable enum adapter as fromJson, so a null colorName is written as a JSON
      // null.
      JiraStatusCategoryColor_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.colorName)
    }
  }
}
