package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Each adapter reads a response object's own fields, then reads the same object again for every
 * spread fragment, and writes everything back as one flat object.
 */
object SystemFieldsFragImpl_ResponseAdapter {

  object Labels : Adapter<SystemFieldsFrag.Labels> {
    /**
     * The position of each name in this list is the index that selectName returns, so the order
     * must match the when branches below.
     */
    val RESPONSE_NAMES = listOf<String>(
      "__typename",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Labels {
      var __typename: String? = null
      var value: List<String?>? = null
      // The loop ends once selectName yields no index from RESPONSE_NAMES.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The inner nullable allows null entries, and the outer one allows the whole list to be
          // null. For example, ["a", null] and null both parse.
          1 -> value =
              NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding restarts the same JSON object so the fragment adapter sees every field. Without
      // it, that adapter would start where the loop above stopped.
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
          customScalarAdapters)
      // A second rewind is needed because the previous fragment read consumed the object again.
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      // This throws if the response had no __typename, since only the value field may be absent.
      return SystemFieldsFrag.Labels(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Labels
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.value)

      // The fragment fields are written with no name of their own, so they are merged into the
      // current object next to __typename and value.
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters,
          value.expFieldSchemaFrag)

      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }

  object LastViewed : Adapter<SystemFieldsFrag.LastViewed> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.LastViewed {
      var __typename: String? = null
      var value: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      return SystemFieldsFrag.LastViewed(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.LastViewed
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters,
          value.expFieldSchemaFrag)

      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }

  object Parent : Adapter<SystemFieldsFrag.Parent> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Parent {
      var __typename: String? = null
      var value: SystemFieldsFrag.Value? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, so it can be rewound while it is being read.
          1 -> value = Value.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      return SystemFieldsFrag.Parent(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Parent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      // This mirrors the read side and uses the same buffered, nullable object adapter, so a null
      // value is written as JSON null.
      Value.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.value)

      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters,
          value.expFieldSchemaFrag)

      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }

  object Priority : Adapter<SystemFieldsFrag.Priority> {
    /**
     * allowedValues sits at index 1, so value moves to index 2 in the when below.
     */
    val RESPONSE_NAMES = listOf<String>(
      "__typename",
      "allowedValues",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Priority {
      var __typename: String? = null
      var allowedValues: List<SystemFieldsFrag.AllowedValue3?>? = null
      var value: SystemFieldsFrag.Value14? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The adapters wrap from the inside out: nullable elements, then a list, then a nullable
          // list. The write in toJson uses the same chain.
          1 -> allowedValues = AllowedValue3.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> value = Value14.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      return SystemFieldsFrag.Priority(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Priority
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("allowedValues")
      AllowedValue3.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.allowedValues)

      writer.name("value")
      Value14.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.value)

      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters,
          value.expFieldSchemaFrag)

      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }

  object Project : Adapter<SystemFieldsFrag.Project> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Project {
      var __typename: String? = null
      var value: SystemFieldsFrag.Value1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = Value1.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Project spreads only ExpFieldSchemaFrag, so one rewind is enough. Adding another fragment
      // here needs its own rewind before the read.
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
          customScalarAdapters)
      // There is no editMetaFrag for Project, and toJson writes no EditMetaFrag fields either.
      return SystemFieldsFrag.Project(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Project
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      Value1.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.value)

      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters,
          value.expFieldSchemaFrag)
    }
  }

  object Reporter : Adapter<SystemFieldsFrag.Reporter> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Reporter {
      var __typename: String? = null
      var value: SystemFieldsFrag.Value4? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = Value4.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      return SystemFieldsFrag.Reporter(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Reporter
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      Value4.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.value)

      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters,
          value.expFieldSchemaFrag)

      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }
}
