package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapters between JSON and the SystemFieldsFrag types. Each object reads its own listed fields,
 * then reads its fragment spreads again from the same JSON object.
 */
object SystemFieldsFragImpl_ResponseAdapter {
  object Value7 : Adapter<SystemFieldsFrag.Value7> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemFieldsFrag.Value7 {
      var __typename: String? = null
      // The loop ends once selectName yields no further listed name. Each branch index is a
      // position in RESPONSE_NAMES, so reordering that list means renumbering the branches.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This returns the reader to the start of this same object so the fragment adapter can read
      // its fields from it. It depends on the object being buffered, which the obj(true) wrapping
      // at the call sites in this file provides.
      reader.rewind()
      val votesFrag = VotesFragImpl_ResponseAdapter.VotesFrag.fromJson(reader, customScalarAdapters)

      // If the response had no __typename this throws a NullPointerException. The fragment value
      // is always present.
      return SystemFieldsFrag.Value7(
        __typename = __typename!!,
        votesFrag = votesFrag
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemFieldsFrag.Value7) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written straight into this object after __typename, not under a nested
      // key. This mirrors fromJson, which reads them back from the one object.
      VotesFragImpl_ResponseAdapter.VotesFrag.toJson(writer, customScalarAdapters, value.votesFrag)
    }
  }

  object Value8 : Adapter<SystemFieldsFrag.Value8> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemFieldsFrag.Value8 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val watchersFrag = WatchersFragImpl_ResponseAdapter.WatchersFrag.fromJson(reader, customScalarAdapters)

      return SystemFieldsFrag.Value8(
        __typename = __typename!!,
        watchersFrag = watchersFrag
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemFieldsFrag.Value8) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      WatchersFragImpl_ResponseAdapter.WatchersFrag.toJson(writer, customScalarAdapters, value.watchersFrag)
    }
  }

  object Value9 : Adapter<SystemFieldsFrag.Value9> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemFieldsFrag.Value9 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val worklogsFrag = WorklogsFragImpl_ResponseAdapter.WorklogsFrag.fromJson(reader, customScalarAdapters)

      return SystemFieldsFrag.Value9(
        __typename = __typename!!,
        worklogsFrag = worklogsFrag
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemFieldsFrag.Value9) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      WorklogsFragImpl_ResponseAdapter.WorklogsFrag.toJson(writer, customScalarAdapters, value.worklogsFrag)
    }
  }

  object Versions : Adapter<SystemFieldsFrag.Versions> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "allowedValues", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemFieldsFrag.Versions {
      var __typename: String? = null
      var allowedValues: List<SystemFieldsFrag.AllowedValue6?>? = null
      var value: List<SystemFieldsFrag.Value17?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element object so that its adapter can rewind it. The list
          // itself and each element may be null.
          1 -> allowedValues = AllowedValue6.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> value = Value17.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first rewind undoes the field loop above, which has consumed this object.
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)

      // ExpFieldSchemaFrag has consumed the object, so this second rewind is needed. Without it
      // EditMetaFrag would start at the end and find none of its fields.
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)

      // The nullable fields allowedValues and value stay null when their names were absent from
      // the object. Only __typename is required.
      return SystemFieldsFrag.Versions(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemFieldsFrag.Versions) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      AllowedValue6.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.allowedValues)
      writer.name("value")
      Value17.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.value)
      // The fragments are written after the own fields, in the same order fromJson reads them.
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }

  object Votes : Adapter<SystemFieldsFrag.Votes> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemFieldsFrag.Votes {
      var __typename: String? = null
      var value: SystemFieldsFrag.Value7? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // If the JSON value is null, nullable() returns null without calling Value7. Otherwise
          // obj(true) buffers the nested object so that Value7 can rewind it.
          1 -> value = Value7.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // The field loop has consumed the object, so the reader is rewound before each fragment
      // reads from it.
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)

      return SystemFieldsFrag.Votes(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemFieldsFrag.Votes) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      // The same nullable, buffered wrapper is used as in fromJson, so a null value is written as
      // JSON null under "value".
      Value7.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }

  object Watches : Adapter<SystemFieldsFrag.Watches> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemFieldsFrag.Watches {
      var __typename: String? = null
      var value: SystemFieldsFrag.Value8? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // A null or absent "value" leaves this null. A present object is buffered so that Value8
          // can rewind it for WatchersFrag.
          1 -> value = Value8.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)

      return SystemFieldsFrag.Watches(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemFieldsFrag.Watches) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      Value8.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }

  object Worklogs : Adapter<SystemFieldsFrag.Worklogs> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemFieldsFrag.Worklogs {
      var __typename: String? = null
      var value: SystemFieldsFrag.Value9? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // A null or absent "value" leaves this null. A present object is buffered so that Value9
          // can rewind it for WorklogsFrag.
          1 -> value = Value9.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)

      return SystemFieldsFrag.Worklogs(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemFieldsFrag.Worklogs) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      Value9.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }
}
