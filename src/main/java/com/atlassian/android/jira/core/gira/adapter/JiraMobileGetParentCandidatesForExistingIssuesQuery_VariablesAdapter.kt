/*
 * Writes the variables of JiraMobileGetParentCandidatesForExistingIssuesQuery as JSON, and
 * fromJson throws because the variables are never read back. key and cloudId are always written.
 * After them come searchTerm, excludeDone, first and after, each only when Optional.Present, so
 * the key order in the output is fixed.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.JiraMobileGetParentCandidatesForExistingIssuesQuery

object JiraMobileGetParentCandidatesForExistingIssuesQuery_VariablesAdapter : Adapter<JiraMobileGetParentCandidatesForExistingIssuesQuery> {
  /**
   * Every attempt to read these variables fails with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileGetParentCandidatesForExistingIssuesQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileGetParentCandidatesForExistingIssuesQuery) {
    writer.name("key")
    // key and cloudId are non-null strings written through StringAdapter with no presence check,
    // so every request carries them.
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name("cloudId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.cloudId)
    // Optional.Absent skips both the name and the value, whereas Present(null) writes
    // "searchTerm": null.
    if (value.searchTerm is Optional.Present) {
      writer.name("searchTerm")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.searchTerm)
    }
    if (value.excludeDone is Optional.Present) {
      writer.name("excludeDone")
      Adapters._present(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters,
          value.excludeDone)
    }
    // For example, first = Present(20) with after = Absent writes "first": 20 and no after key.
    if (value.first is Optional.Present) {
      writer.name("first")
      Adapters._present(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters,
          value.first)
    }
    if (value.after is Optional.Present) {
      writer.name("after")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.after)
    }
  }
}
