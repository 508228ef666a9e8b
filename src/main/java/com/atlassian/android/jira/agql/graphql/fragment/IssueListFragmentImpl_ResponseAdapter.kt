/*
 * Converts the issue list fragment to and from JSON, handing each field to string or double
 * adapters. Reading gathers fields in any order into nullable locals before building the data
 * class, while writing emits the three names in a fixed order.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IssueListFragmentImpl_ResponseAdapter {
  object IssueListFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.IssueListFragment> {
    /**
     * The positions in this list are what selectName returns, so they must match branches 0, 1 and
     * 2 below.
     */
    val RESPONSE_NAMES: List<String> = listOf("issueKey", "issueSummary", "estimate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.IssueListFragment {
      var _issueKey: String? = null
      var _issueSummary: String? = null
      var _estimate: Double? = null
      while(true) {
        // Any result other than 0, 1 or 2 ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _issueKey = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _issueSummary = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _estimate = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field absent from the input leaves its local null, so !! throws NullPointerException
      // rather than returning a partial object.
      return com.atlassian.android.jira.agql.graphql.fragment.IssueListFragment(
        issueKey = _issueKey!!,
        issueSummary = _issueSummary!!,
        estimate = _estimate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.IssueListFragment,
    ) {
      // This writes name/value pairs only, so the caller must already have opened the enclosing
      // object.
      writer.name("issueKey")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.issueKey)

      writer.name("issueSummary")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.issueSummary)

      writer.name("estimate")
      Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.estimate)
    }
  }
}
