package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Response adapters for the time tracking, updated, and value-bearing system field
 * fragments, which read and write their JSON forms.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "ConvertToStringTemplate",
    "RedundantExplicitType", "LocalVariableName", "CanBeVal", "PropertyName", "EmptyClassBlock",
    "SpellCheckingInspection")
/**
 * Each adapter reads its own fields first, then rewinds and hands the same object to each fragment
 * adapter in turn. toJson writes the own fields and then each fragment into the current object.
 */
public object SystemFieldsFragImpl_ResponseAdapter {
  public object TimeTracking : Adapter<SystemFieldsFrag.TimeTracking> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.TimeTracking {
      var __typename: String? = null
      var value: SystemFieldsFrag.Value10? = null

      // selectName gives the index of the next name in RESPONSE_NAMES. Any other result ends the
      // scan, and the fragments below pick up the remaining fields after a rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so Value10.fromJson can rewind it for its
          // fragment. nullable() maps a JSON null to a null value instead of failing.
          1 -> value = Value10.obj(true).nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // The field scan has consumed this object, so rewind it before each fragment adapter reads
      // it again from the start. This works only when the reader is buffered, which nested readers
      // get through obj(true).
      reader.rewind()
      val expFieldSchemaFrag =
          ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
          customScalarAdapters)

      // ExpFieldSchemaFrag has read to the end of the object, so rewind again before EditMetaFrag
      // can see the same fields.
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)

      // The !! throws NullPointerException when the response had no __typename. value may stay
      // null, either because it was absent or because it was JSON null.
      return SystemFieldsFrag.TimeTracking(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.TimeTracking
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      Value10.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.value)

      // No beginObject or endObject is written here. The obj() wrapper around this adapter opens
      // and closes the object, so fragment fields are written flat beside __typename and value.
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters,
          value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  public object Updated : Adapter<SystemFieldsFrag.Updated> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Updated {
      var __typename: String? = null
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike __typename, value accepts JSON null through NullableStringAdapter.
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      reader.rewind()
      val expFieldSchemaFrag =
          ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
          customScalarAdapters)

      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)

      return SystemFieldsFrag.Updated(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Updated
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters,
          value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Only __typename is read directly here. Everything else in the object is parsed by IssueRefFrag
   * after the rewind.
   */
  public object Value : Adapter<SystemFieldsFrag.Value> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Value {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      reader.rewind()
      val issueRefFrag = IssueRefFragImpl_ResponseAdapter.IssueRefFrag.fromJson(reader,
          customScalarAdapters)

      // Throws if __typename was missing. issueRefFrag is whatever the fragment adapter built from
      // the same object.
      return SystemFieldsFrag.Value(
        __typename = __typename!!,
        issueRefFrag = issueRefFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Value
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // IssueRefFrag writes its fields into the same open object right after __typename.
      IssueRefFragImpl_ResponseAdapter.IssueRefFrag.toJson(writer, customScalarAdapters,
          value.issueRefFrag)
    }
  }

  public object Value1 : Adapter<SystemFieldsFrag.Value1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Value1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      reader.rewind()
      val projectFrag = ProjectFragImpl_ResponseAdapter.ProjectFrag.fromJson(reader,
          customScalarAdapters)

      return SystemFieldsFrag.Value1(
        __typename = __typename!!,
        projectFrag = projectFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Value1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ProjectFragImpl_ResponseAdapter.ProjectFrag.toJson(writer, customScalarAdapters,
          value.projectFrag)
    }
  }

  /**
   * Used for TimeTracking.value through obj(true), so the reader it gets can always be rewound.
   */
  public object Value10 : Adapter<SystemFieldsFrag.Value10> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Value10 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      reader.rewind()
      // TimeTrackingFrag reads the whole object again, including __typename, after the rewind.
      val timeTrackingFrag =
          TimeTrackingFragImpl_ResponseAdapter.TimeTrackingFrag.fromJson(reader,
          customScalarAdapters)

      return SystemFieldsFrag.Value10(
        __typename = __typename!!,
        timeTrackingFrag = timeTrackingFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Value10
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TimeTrackingFragImpl_ResponseAdapter.TimeTrackingFrag.toJson(writer, customScalarAdapters,
          value.timeTrackingFrag)
    }
  }

  public object Value11 : Adapter<SystemFieldsFrag.Value11> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Value11 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      reader.rewind()
      val componentFrag = ComponentFragImpl_ResponseAdapter.ComponentFrag.fromJson(reader,
          customScalarAdapters)

      return SystemFieldsFrag.Value11(
        __typename = __typename!!,
        componentFrag = componentFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Value11
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ComponentFragImpl_ResponseAdapter.ComponentFrag.toJson(writer, customScalarAdapters,
          value.componentFrag)
    }
  }

  public object Value12 : Adapter<SystemFieldsFrag.Value12> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Value12 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      reader.rewind()
      val versionFrag = VersionFragImpl_ResponseAdapter.VersionFrag.fromJson(reader,
          customScalarAdapters)

      return SystemFieldsFrag.Value12(
        __typename = __typename!!,
        versionFrag = versionFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Value12
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      VersionFragImpl_ResponseAdapter.VersionFrag.toJson(writer, customScalarAdapters,
          value.versionFrag)
    }
  }

  public object Value13 : Adapter<SystemFieldsFrag.Value13> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Value13 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      reader.rewind()
      val issueTypeFrag = IssueTypeFragImpl_ResponseAdapter.IssueTypeFrag.fromJson(reader,
          customScalarAdapters)

      return SystemFieldsFrag.Value13(
        __typename = __typename!!,
        issueTypeFrag = issueTypeFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Value13
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      IssueTypeFragImpl_ResponseAdapter.IssueTypeFrag.toJson(writer, customScalarAdapters,
          value.issueTypeFrag)
    }
  }
}
