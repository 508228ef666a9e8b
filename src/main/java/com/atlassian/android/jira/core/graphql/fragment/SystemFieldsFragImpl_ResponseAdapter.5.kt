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
 * Each nested adapter reads one field object into its own fields plus two shared fragments,
 * ExpFieldSchemaFrag and EditMetaFrag, all parsed from the same JSON object.
 */
object SystemFieldsFragImpl_ResponseAdapter {
  object Resolution : com.apollographql.apollo3.api.Adapter<SystemFieldsFrag.Resolution> {
    /**
     * The position of each name must match its branch in fromJson. If a name is reordered or
     * inserted here, its value goes to the wrong variable.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "allowedValues", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Resolution {
      var __typename: String? = null
      var allowedValues: List<SystemFieldsFrag.AllowedValue4?>? = null
      var value: SystemFieldsFrag.Value15? = null
      var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
      var editMetaFrag: EditMetaFrag? = null
      while (true) {
        // selectName gives the index of a name in RESPONSE_NAMES. Fields not in the list are
        // skipped. Any other result, which includes reaching the end of the object, leaves the
        // loop. If a key repeats, its later value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each of its entries may be null. For example, [null, {...}] keeps a
          // null at index 0.
          1 -> allowedValues = AllowedValue4.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object before parsing it. This lets that object's own
          // adapter rewind over its fields.
          2 -> value = Value15.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each fragment adapter reads the same object again from its first field, so the reader is
      // rewound to the start. Without this, ExpFieldSchemaFrag would start at the end of the
      // object and find none of its fields.
      reader.rewind()
      expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      // This rewinds a second time because the previous fragment read left the reader at the end
      // of the object. EditMetaFrag needs to see every field again.
      reader.rewind()
      editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      // __typename is the only required field. If it is absent, this throws a
      // NullPointerException. If it is JSON null, StringAdapter has already failed.
      return SystemFieldsFrag.Resolution(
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
      value: SystemFieldsFrag.Resolution
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      AllowedValue4.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.allowedValues)
      writer.name("value")
      Value15.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
      // No field name is written here. The fragment writes its own fields into the same object, so
      // its fields sit beside __typename and value instead of under a key.
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      // EditMetaFrag's fields follow ExpFieldSchemaFrag's in the same object. This keeps the
      // reading order used by fromJson.
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  object Resolutiondate : com.apollographql.apollo3.api.Adapter<SystemFieldsFrag.Resolutiondate> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Resolutiondate {
      var __typename: String? = null
      var value: String? = null
      var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
      var editMetaFrag: EditMetaFrag? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The value is kept as raw text and is not parsed. NullableStringAdapter maps JSON null
          // to null.
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind rule from Resolution applies here too: each fragment read starts again from the
      // first field.
      reader.rewind()
      expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      reader.rewind()
      editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      return SystemFieldsFrag.Resolutiondate(
          __typename = __typename!!,
          value = value,
          expFieldSchemaFrag = expFieldSchemaFrag,
          editMetaFrag = editMetaFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Resolutiondate
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  object Status : com.apollographql.apollo3.api.Adapter<SystemFieldsFrag.Status> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "allowedValues", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Status {
      var __typename: String? = null
      var allowedValues: List<SystemFieldsFrag.AllowedValue5?>? = null
      var value: SystemFieldsFrag.Value16? = null
      var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
      var editMetaFrag: EditMetaFrag? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> allowedValues = AllowedValue5.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> value = Value16.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fragment reads re-scan the whole Status object, so the reader is rewound before each
      // one.
      reader.rewind()
      expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      reader.rewind()
      editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      return SystemFieldsFrag.Status(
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
      value: SystemFieldsFrag.Status
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      AllowedValue5.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.allowedValues)
      writer.name("value")
      Value16.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  object Subtasks : com.apollographql.apollo3.api.Adapter<SystemFieldsFrag.Subtasks> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Subtasks {
      var __typename: String? = null
      var value: List<SystemFieldsFrag.Value5?>? = null
      var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
      var editMetaFrag: EditMetaFrag? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // This value is a nullable list whose entries are themselves nullable, unlike the
          // single-object value in Status.
          1 -> value = Value5.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind is needed again so the fragments see every field of this object.
      reader.rewind()
      expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      reader.rewind()
      editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      return SystemFieldsFrag.Subtasks(
          __typename = __typename!!,
          value = value,
          expFieldSchemaFrag = expFieldSchemaFrag,
          editMetaFrag = editMetaFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Subtasks
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      Value5.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.value)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  object Summary : com.apollographql.apollo3.api.Adapter<SystemFieldsFrag.Summary> {
    /**
     * renderedValue is index 2 and is read separately from value. Either one may be null on its
     * own.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "value", "renderedValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Summary {
      var __typename: String? = null
      var value: String? = null
      var renderedValue: String? = null
      var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
      var editMetaFrag: EditMetaFrag? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> renderedValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fragment adapters re-read this object from the start, so the reader is rewound before
      // each.
      reader.rewind()
      expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      reader.rewind()
      editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      return SystemFieldsFrag.Summary(
          __typename = __typename!!,
          value = value,
          renderedValue = renderedValue,
          expFieldSchemaFrag = expFieldSchemaFrag,
          editMetaFrag = editMetaFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Summary
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("renderedValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderedValue)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }
}
