/*
 * Converts between JSON and JiraAvatarFragment, reading and writing four optional image strings by
 * name.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object JiraAvatarFragmentImpl_ResponseAdapter {
  object JiraAvatarFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraAvatarFragment> {
    /**
     * selectName returns the position in this list, so index 0 is xsmall and 3 is large.
     */
    val RESPONSE_NAMES: List<String> = listOf("xsmall", "small", "medium", "large")

    @Suppress("DuplicatedCode", "IMPLICIT_CAST_TO_ANY")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.atlassian.android.jira.agql.graphql.fragment.JiraAvatarFragment {
      // All four stay null unless their name appears; none is required, so an empty object {}
      // gives an avatar with every size null and no exception.
      var xsmall: String? = null
      var small: String? = null
      var medium: String? = null
      var large: String? = null
      // Any selectName result outside 0..3 breaks the loop and ends reading.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> xsmall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> small = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JiraAvatarFragment(
        xsmall = xsmall,
        small = small,
        medium = medium,
        large = large
      )
    }

    /**
     * Always writes all four names, so a null size is written as an explicit JSON null rather than
     * left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraAvatarFragment
    ) {
      writer.name("xsmall")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.xsmall)

      writer.name("small")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.small)

      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)

      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }
}
