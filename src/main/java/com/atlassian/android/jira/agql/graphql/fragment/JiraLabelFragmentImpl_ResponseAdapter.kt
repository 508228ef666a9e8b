/*
 * Reads and writes a label's labelId and name as JSON, where both values are optional. fromJson
 * picks up the two keys in whatever order they arrive, and toJson writes both of them.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object JiraLabelFragmentImpl_ResponseAdapter {
  object JiraLabelFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraLabelFragment> {
  /**
   * selectName returns the position in this list, so labelId is 0 and name is 1, matching the when
   * branches.
   */
  val RESPONSE_NAMES: List<String> = listOf(
  "labelId",
  "name"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraLabelFragment {
  var labelId: String? = null
  var name: String? = null
  
  while (true) {
  when (reader.selectName(RESPONSE_NAMES)) {
  // A JSON null becomes a null field, and a key that never appears also stays null, so a missing
  // label id or name does not fail here.
  0 -> labelId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
  1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
  else -> break
  }
  }
  return com.atlassian.android.jira.agql.graphql.fragment.JiraLabelFragment(
  labelId = labelId,
  name = name
  )}

  /**
   * Writes both names even when the values are null, for example "labelId": null, "name": "bug",
   * and writes no object braces of its own.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraLabelFragment) {
  writer.name("labelId")
  NullableStringAdapter.toJson(writer, customScalarAdapters, value.labelId)

  writer.name("name")
  NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
  }
}
