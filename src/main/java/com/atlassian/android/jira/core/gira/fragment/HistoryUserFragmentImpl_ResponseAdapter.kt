/*
 * Reads and writes HistoryUserFragment as JSON with the keys accountId, displayName and avatarUrl.
 * fromJson loops over selectName and stores each matched string, then builds the fragment when the
 * loop ends. toJson writes the three keys in a fixed order.
 */
package com.atlassian.android.jira.core.gira.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object HistoryUserFragmentImpl_ResponseAdapter {
  object HistoryUserFragment : Adapter<com.atlassian.android.jira.core.gira.fragment.HistoryUserFragment> {
    /**
     * The position of each name is the index selectName returns, and it must match the when
     * branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("accountId", "displayName", "avatarUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.HistoryUserFragment {
      var accountId: String? = null
      var displayName: String? = null
      var avatarUrl: String? = null
      // No key is required, so an empty object gives all nulls; a repeated key keeps its last
      // value, and any result outside 0 to 2 ends the loop.
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accountId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.HistoryUserFragment(
        accountId = accountId,
        displayName = displayName,
        avatarUrl = avatarUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.gira.fragment.HistoryUserFragment
    ) {
      // The caller must have opened the enclosing object. All three keys are always written, with
      // JSON null for missing values.
      writer.name("accountId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("avatarUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
    }
  }
}
