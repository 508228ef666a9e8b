/*
 * Converts between JSON and the SoftwareProjectFragment value, whose three fields id, key and name
 * are all nullable strings. fromJson reads name/value pairs from a reader that is already inside
 * the object, and toJson writes the same three names in the same order. Neither method opens or
 * closes the object's braces, so the caller must do that.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SoftwareProjectFragmentImpl_ResponseAdapter {
  public object SoftwareProjectFragment :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.SoftwareProjectFragment> {
    /**
     * A name's position in this list is the number selectName returns, so "id" gives 0, "key"
     * gives 1 and "name" gives 2. The when branches in fromJson depend on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "key", "name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.SoftwareProjectFragment {
      var _id: String? = null
      var _key: String? = null
      var _name: String? = null
      // Reads fields until selectName no longer matches a known name.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field that never appears stays null, and a field read twice keeps its later value.
      return com.atlassian.android.jira.agql.graphql.fragment.SoftwareProjectFragment(
        id = _id,
        key = _key,
        name = _name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.SoftwareProjectFragment,
    ) {
      // All three names are written every time, and a null value is written as JSON null.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
