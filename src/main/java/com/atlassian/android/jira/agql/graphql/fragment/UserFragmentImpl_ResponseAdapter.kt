/*
 * Converts a user fragment between JSON and the UserFragment class. fromJson collects accountId,
 * name and picture into locals before building the object, and toJson writes the same three keys
 * in that order. Neither method begins or ends a JSON object, so the caller must place the reader
 * inside the object and wrap what the writer emits.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserFragmentImpl_ResponseAdapter {
  object UserFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.UserFragment> {
    /**
     * Order matters: selectName returns an index into this list, and the when branches map that
     * index to a field, so 0 is accountId, 1 is name and 2 is picture.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "accountId",
      "name",
      "picture"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.UserFragment {
      var _accountId: String? = null
      var _name: String? = null
      var _picture: String? = null

      // The loop stops on any index outside 0..2; a key that repeats overwrites its earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accountId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _picture = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key missing from the input leaves its local null, and the !! then throws, so all three
      // keys are required.
      return com.atlassian.android.jira.agql.graphql.fragment.UserFragment(
        accountId = _accountId!!,
        name = _name!!,
        picture = _picture!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.UserFragment) {
      writer.name("accountId")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("picture")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.picture)
    }
  }
}
