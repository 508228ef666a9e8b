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

// Response adapters for the system fields fragment. Each one reads and writes its fields by
// response name and delegates the shared schema and edit-meta fragments to their own adapters.
public object SystemFieldsFragImpl_ResponseAdapter {
  public object IssueType : Adapter<SystemFieldsFrag.IssueType> {
    /**
     * The when branches below map indexes 0, 1 and 2 to these names by position. Reordering this
     * list without the branches would assign values to the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "allowedValues", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.IssueType {
      // Each field stays null if it is absent from the response; only __typename is checked
      // afterwards.
      var __typename: String? = null
      var allowedValues: List<SystemFieldsFrag.AllowedValue2?>? = null
      var value: SystemFieldsFrag.Value13? = null
      // Fields are accepted in whatever order they arrive. The loop ends on the first index
      // outside RESPONSE_NAMES, which is how the end of the object's fields is signalled.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable allows the whole list to be null, and the inner one allows null
          // elements. For example, [{...}, null] parses to a two-element list whose second entry
          // is null. obj(true) buffers each element so the element's own adapter can rewind over
          // it.
          1 -> allowedValues =
              AllowedValue2.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // A missing or null value object simply leaves value null.
          2 -> value = Value13.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind returns the reader to the start of this object, so the schema fragment adapter sees
      // every field again, including those the loop above already consumed. The reader must
      // therefore support rewinding.
      val expFieldSchemaFrag = {
        reader.rewind()
        ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
            customScalarAdapters)
      }()
      // Rewinds again because the schema fragment adapter left the reader past the fields it read.
      // The two fragment reads can only swap places if each keeps its own rewind.
      val editMetaFrag = {
        reader.rewind()
        EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      }()
      // The !! throws if no "__typename" was read, so a response without it fails here rather than
      // yielding a partial object.
      return SystemFieldsFrag.IssueType(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * This writes into an object the caller has already opened; there is no beginObject or
     * endObject here.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SystemFieldsFrag.IssueType
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      AllowedValue2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.allowedValues)
      writer.name("value")
      Value13.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.value)
      // The fragment adapters write their fields into the same object with no name of their own.
      // The output is therefore one flat object, matching the single object that fromJson reads.
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer,
          customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Same layout as IssueType, but with a single list-valued value field and no allowedValues.
   */
  public object IssueLinks : Adapter<SystemFieldsFrag.IssueLinks> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.IssueLinks {
      var __typename: String? = null
      var value: List<SystemFieldsFrag.Value6?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value =
              Value6.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val expFieldSchemaFrag = {
        reader.rewind()
        ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
            customScalarAdapters)
      }()
      val editMetaFrag = {
        reader.rewind()
        EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      }()
      return SystemFieldsFrag.IssueLinks(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SystemFieldsFrag.IssueLinks
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      Value6.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.value)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer,
          customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  public object Environment : Adapter<SystemFieldsFrag.Environment> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "value", "renderedValue")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Environment {
      var __typename: String? = null
      var value: String? = null
      var renderedValue: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Both value and renderedValue accept JSON null; unlike __typename, neither is required.
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> renderedValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val expFieldSchemaFrag = {
        reader.rewind()
        ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
            customScalarAdapters)
      }()
      val editMetaFrag = {
        reader.rewind()
        EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      }()
      return SystemFieldsFrag.Environment(
        __typename = __typename!!,
        value = value,
        renderedValue = renderedValue,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SystemFieldsFrag.Environment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("renderedValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderedValue)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer,
          customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * This reads and writes exactly the same fields as Environment; only the result type differs.
   */
  public object EnvironmentAdf : Adapter<SystemFieldsFrag.EnvironmentAdf> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "value", "renderedValue")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.EnvironmentAdf {
      var __typename: String? = null
      var value: String? = null
      var renderedValue: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> renderedValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val expFieldSchemaFrag = {
        reader.rewind()
        ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
            customScalarAdapters)
      }()
      val editMetaFrag = {
        reader.rewind()
        EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      }()
      return SystemFieldsFrag.EnvironmentAdf(
        __typename = __typename!!,
        value = value,
        renderedValue = renderedValue,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SystemFieldsFrag.EnvironmentAdf
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("renderedValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderedValue)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer,
          customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Both allowedValues and value are nullable lists with nullable elements, read and written
   * through buffered element adapters.
   */
  public object FixVersions : Adapter<SystemFieldsFrag.FixVersions> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "allowedValues", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.FixVersions {
      var __typename: String? = null
      var allowedValues: List<SystemFieldsFrag.AllowedValue1?>? = null
      var value: List<SystemFieldsFrag.Value12?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> allowedValues =
              AllowedValue1.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> value =
              Value12.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      val expFieldSchemaFrag = {
        reader.rewind()
        ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
            customScalarAdapters)
      }()
      val editMetaFrag = {
        reader.rewind()
        EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      }()
      return SystemFieldsFrag.FixVersions(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SystemFieldsFrag.FixVersions
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      AllowedValue1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.allowedValues)
      writer.name("value")
      Value12.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.value)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer,
          customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }
}
