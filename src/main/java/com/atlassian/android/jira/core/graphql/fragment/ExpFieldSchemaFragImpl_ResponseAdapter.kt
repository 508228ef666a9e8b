/*
 * Reads and writes ExpFieldSchemaFrag, whose schema object is parsed twice over the same JSON:
 * once for __typename and once by the SchemaFrag adapter. The outer adapter wraps Schema in a
 * buffered Adapters.obj so the nested reader can be rewound. Schema.fromJson reads __typename,
 * rewinds, then hands the whole object to SchemaFrag. On output, __typename and the SchemaFrag
 * fields are written into a single object.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ExpFieldSchemaFragImpl_ResponseAdapter {
  object ExpFieldSchemaFrag : Adapter<com.atlassian.android.jira.core.graphql.fragment.ExpFieldSchemaFrag> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.ExpFieldSchemaFrag {
      var _title: String? = null

      var _schema: com.atlassian.android.jira.core.graphql.fragment.ExpFieldSchemaFrag.Schema? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The true argument buffers the schema object, which Schema.fromJson needs for its
          // rewind call.
          1 -> _schema = Adapters.nullable(Adapters.obj(Schema, true)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.ExpFieldSchemaFrag(
        title = _title,
        schema = _schema
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.ExpFieldSchemaFrag,
    ) {
      writer.name("title")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("schema")
      Adapters.nullable(Adapters.obj(Schema, true)).toJson(writer, customScalarAdapters,
          value.schema)
    }

    val RESPONSE_NAMES: List<String> = listOf("title", "schema")
  }

  object Schema : Adapter<com.atlassian.android.jira.core.graphql.fragment.ExpFieldSchemaFrag.Schema> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.ExpFieldSchemaFrag.Schema {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This uses the non-null string adapter, unlike the nullable adapters used elsewhere.
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding returns the reader to the start of the schema object, so SchemaFrag can select
      // its own fields, including those this loop skipped.
      reader.rewind()
      val schemaFrag = SchemaFragImpl_ResponseAdapter.SchemaFrag.fromJson(reader,
          customScalarAdapters)
      // The !! throws if the object had no __typename field.
      return com.atlassian.android.jira.core.graphql.fragment.ExpFieldSchemaFrag.Schema(
        __typename = __typename!!,
        schemaFrag = schemaFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.ExpFieldSchemaFrag.Schema,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // SchemaFrag writes its fields directly after __typename, inside the same object that the
      // caller's Adapters.obj opened.
      SchemaFragImpl_ResponseAdapter.SchemaFrag.toJson(writer, customScalarAdapters,
          value.schemaFrag)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
