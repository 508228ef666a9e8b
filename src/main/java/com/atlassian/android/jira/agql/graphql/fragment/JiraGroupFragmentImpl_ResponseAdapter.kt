/*
 * Converts JiraGroupFragment to and from JSON. It reads groupId and name by their positions in
 * RESPONSE_NAMES and writes them back in that same order.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object JiraGroupFragmentImpl_ResponseAdapter {
  object JiraGroupFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraGroupFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "groupId",
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraGroupFragment {
      var groupId: String? = null
      var name: String? = null
      // Indices 0 and 1 fill groupId and name, and any other index ends the loop. If a key appears
      // twice, the last value read is kept.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> groupId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. If either key never appeared, the !! throws a
      // NullPointerException rather than building a partial fragment.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraGroupFragment(
          groupId = groupId!!,
          name = name!!
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraGroupFragment
    ) {
      // Writes the names and values into an object the caller has already opened; this method does
      // not begin or end one.
      writer.name("groupId")
      StringAdapter.toJson(writer, customScalarAdapters, value.groupId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
