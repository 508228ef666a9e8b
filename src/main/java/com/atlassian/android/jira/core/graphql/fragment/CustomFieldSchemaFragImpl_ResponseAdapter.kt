/*
 * Converts the custom-field schema fragment between JSON and Kotlin objects. The outer adapter
 * reads title, key and a nested schema object, which it passes, buffered, to the Schema adapter.
 * Schema reads that object twice: once for __typename, then again after a rewind through the
 * SchemaFrag adapter. Writing mirrors this, emitting keys in a fixed order with the fragment's
 * fields merged into the schema object.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object CustomFieldSchemaFragImpl_ResponseAdapter {
  public object CustomFieldSchemaFrag :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldSchemaFrag> {
    /**
     * selectName returns a position in this list, so the when branches below must follow the same
     * order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("title", "key", "schema")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldSchemaFrag {
      var title: String? = null
      var key: String? = null
      var schema: com.atlassian.android.jira.core.graphql.fragment.CustomFieldSchemaFrag.Schema? = null
      while(true) {
        // selectName skips keys not in the list and returns -1 when the object has no keys left,
        // which ends the loop; a missing key leaves its variable null and a repeated key keeps the
        // last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so Schema can rewind over it; nullable turns a
          // JSON null into a null schema without calling Schema.
          2 -> schema = Schema.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldSchemaFrag(
        title = title,
        key = key,
        schema = schema
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldSchemaFrag
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("schema")
      Schema.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.schema)
    }
  }

  public object Schema :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldSchemaFrag.Schema> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldSchemaFrag.Schema {
      var typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again from the start for the fragment fields
      reader.rewind()
      val schemaFrag = SchemaFragImpl_ResponseAdapter.SchemaFrag.fromJson(reader,
          customScalarAdapters)
      // The !! makes an object without __typename fail here with a NullPointerException instead of
      // building a Schema.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldSchemaFrag.Schema(
        __typename = typename!!,
        schemaFrag = schemaFrag
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldSchemaFrag.Schema
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No new name or object is opened, so the fragment's fields are written beside __typename in
      // the object opened by obj.
      SchemaFragImpl_ResponseAdapter.SchemaFrag.toJson(writer, customScalarAdapters,
          value.schemaFrag)
    }
  }
}
