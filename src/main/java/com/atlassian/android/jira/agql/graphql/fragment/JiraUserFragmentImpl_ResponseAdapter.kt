/*
 * Converts a JSON object's fields to and from the user fragment model through Apollo's Adapter
 * interface. fromJson matches each key to its position in RESPONSE_NAMES, whatever order the JSON
 * gives them in, stores the value in a local variable, and then builds the model. toJson writes
 * the same five names in list order. Neither method begins or ends a JSON object, so callers must
 * already have the reader or writer positioned inside one.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.AccountStatus
import com.atlassian.android.jira.agql.graphql.type.adapter.AccountStatus_ResponseAdapter

object JiraUserFragmentImpl_ResponseAdapter {
  object JiraUserFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraUserFragment> {
    /**
     * Each name's index is the branch it selects in fromJson's when, so reordering this list means
     * reordering those branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "accountId",
        "canonicalAccountId",
        "accountStatus",
        "name",
        "picture"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraUserFragment {
      var accountId: String? = null
      var canonicalAccountId: String? = null
      var accountStatus: AccountStatus? = null
      var name: String? = null
      var picture: String? = null
      // Keys may arrive in any order. For example, if "name" comes first, selectName returns 3 and
      // only name is set. A repeated key overwrites the value read before it.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> accountId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> canonicalAccountId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> accountStatus = AccountStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> picture = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required: a key missing from the JSON leaves its variable null, and the !!
      // then throws NullPointerException.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraUserFragment(
          accountId = accountId!!,
          canonicalAccountId = canonicalAccountId!!,
          accountStatus = accountStatus!!,
          name = name!!,
          picture = picture!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraUserFragment
    ) {
      writer.name("accountId")
      StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("canonicalAccountId")
      StringAdapter.toJson(writer, customScalarAdapters, value.canonicalAccountId)
      writer.name("accountStatus")
      AccountStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.accountStatus)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("picture")
      StringAdapter.toJson(writer, customScalarAdapters, value.picture)
    }
  }
}
