/*
 * Converts the avatar fragment to and from Apollo JSON as a flat object of four nullable strings.
 * The sizes are xsmall, small, medium and large. Reading matches each name against RESPONSE_NAMES,
 * and writing always emits all four names in that same order.
 */
package com.atlassian.android.jira.core.gira.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object JiraAvatarFragmentImpl_ResponseAdapter {
  object JiraAvatarFragment : Adapter<com.atlassian.android.jira.core.gira.fragment.JiraAvatarFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.JiraAvatarFragment {
      // Each size starts null, so a size left out of the JSON stays null; {"small":"a"} gives only
      // small = "a".
      var xsmall: String? = null
      var small: String? = null
      var medium: String? = null
      var large: String? = null
      // Positions 0 to 3 pick the size to fill; any other result from selectName stops reading.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> xsmall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> small = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.JiraAvatarFragment(
        xsmall = xsmall,
        small = small,
        medium = medium,
        large = large
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.JiraAvatarFragment
    ) {
      // Null sizes are still written as named nulls; the caller supplies the object braces around
      // them.
      writer.name("xsmall")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.xsmall)

      writer.name("small")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.small)

      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)

      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }

    /**
     * The order here fixes the numbers that fromJson matches, so it must stay in step with the
     * when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("xsmall", "small", "medium", "large")
  }
}
