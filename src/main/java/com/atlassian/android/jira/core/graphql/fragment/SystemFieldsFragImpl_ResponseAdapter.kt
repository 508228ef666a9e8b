package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Holds the JSON adapters for the allowed-value fragment wrappers and the assignee field.
object SystemFieldsFragImpl_ResponseAdapter {
  /**
   * Decodes an assignee field from one JSON object in three passes. The own fields are read first,
   * then ExpFieldSchemaFrag, then EditMetaFrag, and all three passes read the same object.
   */
  object Assignee : Adapter<SystemFieldsFrag.Assignee> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Assignee {
      var __typename: String? = null
      var value: SystemFieldsFrag.Value2? = null
      loop@ while (true) {
        // Only the names in RESPONSE_NAMES are picked up here. The loop ends once selectName gives
        // an index with no branch, and the fragment fields are read after that.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that its own adapter can rewind inside it.
          // nullable() maps a JSON null to a null value instead of failing.
          1 -> value = Value2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding returns the reader to the start of this same object, so the fragment adapter
      // below sees every field, including those the loop above skipped. Without it the fragment
      // would start at the end of the object and find nothing.
      reader.rewind()
      val expFieldSchemaFrag:
          com.atlassian.android.jira.core.graphql.fragment.ExpFieldSchemaFrag =
              com.atlassian.android.jira.core.graphql.fragment.ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      // A second rewind is needed because the first fragment read consumed the object again. Each
      // fragment reads the full object on its own, so these two calls can run in either order as
      // long as each one is preceded by a rewind.
      reader.rewind()
      val editMetaFrag: com.atlassian.android.jira.core.graphql.fragment.EditMetaFrag =
          com.atlassian.android.jira.core.graphql.fragment.EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      // A response without __typename fails here with a NullPointerException. value may stay null,
      // either when it is JSON null or when it is absent.
      return SystemFieldsFrag.Assignee(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Assignee
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      // This must use the same obj(true).nullable() chain as fromJson so that a null value
      // round-trips as JSON null.
      Value2.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
      // The fragment adapters write straight into the object already opened by the caller. Their
      // fields join __typename and value at the same level rather than being nested under a name.
      com.atlassian.android.jira.core.graphql.fragment.ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      // The write order of __typename, value, ExpFieldSchemaFrag and then EditMetaFrag matches the
      // read order in fromJson. A value written here can be read back by the same adapter.
      com.atlassian.android.jira.core.graphql.fragment.EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }

  /**
   * This has the same shape as AllowedValue1: __typename plus a VersionFrag read from the same
   * object.
   */
  object AllowedValue6 : Adapter<SystemFieldsFrag.AllowedValue6> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.AllowedValue6 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds so that VersionFrag reads this object from its start. The __typename loop above
      // has already moved past it.
      reader.rewind()
      val versionFrag: com.atlassian.android.jira.core.graphql.fragment.VersionFrag =
          com.atlassian.android.jira.core.graphql.fragment.VersionFragImpl_ResponseAdapter.VersionFrag.fromJson(reader, customScalarAdapters)
      // As in every adapter in this object, a missing __typename throws at this point.
      return SystemFieldsFrag.AllowedValue6(
        __typename = __typename!!,
        versionFrag = versionFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.AllowedValue6
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // VersionFrag writes its fields into the current object beside __typename. No new object is
      // opened for it.
      com.atlassian.android.jira.core.graphql.fragment.VersionFragImpl_ResponseAdapter.VersionFrag.toJson(writer, customScalarAdapters, value.versionFrag)
    }
  }

  /**
   * Each AllowedValue adapter below follows one pattern: read __typename, rewind, then hand the
   * whole object to a single fragment adapter. Only the fragment type differs between them.
   */
  object AllowedValue5 : Adapter<SystemFieldsFrag.AllowedValue5> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.AllowedValue5 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val statusFieldFrag: com.atlassian.android.jira.core.graphql.fragment.StatusFieldFrag =
          com.atlassian.android.jira.core.graphql.fragment.StatusFieldFragImpl_ResponseAdapter.StatusFieldFrag.fromJson(reader, customScalarAdapters)
      return SystemFieldsFrag.AllowedValue5(
        __typename = __typename!!,
        statusFieldFrag = statusFieldFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.AllowedValue5
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.core.graphql.fragment.StatusFieldFragImpl_ResponseAdapter.StatusFieldFrag.toJson(writer, customScalarAdapters, value.statusFieldFrag)
    }
  }

  object AllowedValue4 : Adapter<SystemFieldsFrag.AllowedValue4> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.AllowedValue4 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val resolutionFrag: com.atlassian.android.jira.core.graphql.fragment.ResolutionFrag =
          com.atlassian.android.jira.core.graphql.fragment.ResolutionFragImpl_ResponseAdapter.ResolutionFrag.fromJson(reader, customScalarAdapters)
      return SystemFieldsFrag.AllowedValue4(
        __typename = __typename!!,
        resolutionFrag = resolutionFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.AllowedValue4
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.core.graphql.fragment.ResolutionFragImpl_ResponseAdapter.ResolutionFrag.toJson(writer, customScalarAdapters, value.resolutionFrag)
    }
  }

  object AllowedValue3 : Adapter<SystemFieldsFrag.AllowedValue3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.AllowedValue3 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val priorityFrag: com.atlassian.android.jira.core.graphql.fragment.PriorityFrag =
          com.atlassian.android.jira.core.graphql.fragment.PriorityFragImpl_ResponseAdapter.PriorityFrag.fromJson(reader, customScalarAdapters)
      return SystemFieldsFrag.AllowedValue3(
        __typename = __typename!!,
        priorityFrag = priorityFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.AllowedValue3
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.core.graphql.fragment.PriorityFragImpl_ResponseAdapter.PriorityFrag.toJson(writer, customScalarAdapters, value.priorityFrag)
    }
  }

  object AllowedValue2 : Adapter<SystemFieldsFrag.AllowedValue2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.AllowedValue2 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val issueTypeFrag: com.atlassian.android.jira.core.graphql.fragment.IssueTypeFrag =
          com.atlassian.android.jira.core.graphql.fragment.IssueTypeFragImpl_ResponseAdapter.IssueTypeFrag.fromJson(reader, customScalarAdapters)
      return SystemFieldsFrag.AllowedValue2(
        __typename = __typename!!,
        issueTypeFrag = issueTypeFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.AllowedValue2
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.core.graphql.fragment.IssueTypeFragImpl_ResponseAdapter.IssueTypeFrag.toJson(writer, customScalarAdapters, value.issueTypeFrag)
    }
  }

  /**
   * This has the same layout as AllowedValue6, and both wrap a VersionFrag.
   */
  object AllowedValue1 : Adapter<SystemFieldsFrag.AllowedValue1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.AllowedValue1 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val versionFrag: com.atlassian.android.jira.core.graphql.fragment.VersionFrag =
          com.atlassian.android.jira.core.graphql.fragment.VersionFragImpl_ResponseAdapter.VersionFrag.fromJson(reader, customScalarAdapters)
      return SystemFieldsFrag.AllowedValue1(
        __typename = __typename!!,
        versionFrag = versionFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.AllowedValue1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.core.graphql.fragment.VersionFragImpl_ResponseAdapter.VersionFrag.toJson(writer, customScalarAdapters, value.versionFrag)
    }
  }

  object AllowedValue : Adapter<SystemFieldsFrag.AllowedValue> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.AllowedValue {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val componentFrag: com.atlassian.android.jira.core.graphql.fragment.ComponentFrag =
          com.atlassian.android.jira.core.graphql.fragment.ComponentFragImpl_ResponseAdapter.ComponentFrag.fromJson(reader, customScalarAdapters)
      return SystemFieldsFrag.AllowedValue(
        __typename = __typename!!,
        componentFrag = componentFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.AllowedValue
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.core.graphql.fragment.ComponentFragImpl_ResponseAdapter.ComponentFrag.toJson(writer, customScalarAdapters, value.componentFrag)
    }
  }
}
