/*
 * Reads and writes the JSON result of the setColumnName mutation. Data picks out the one top-level
 * field and passes its object through a buffered, nullable wrapper to SetColumnName. SetColumnName
 * takes __typename, rewinds the same object and lets the shared mutation-response fragment adapter
 * parse it a second time. Writing follows the same path in reverse.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.MobileMutationRenameColumnMutation
import com.atlassian.android.jira.agql.graphql.fragment.AGQLMutationResponseImpl_ResponseAdapter

public object MobileMutationRenameColumnMutation_ResponseAdapter {
  public object Data : Adapter<MobileMutationRenameColumnMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("setColumnName")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MobileMutationRenameColumnMutation.Data {
      var _setColumnName: MobileMutationRenameColumnMutation.SetColumnName? = null
      while (true) {
        // selectName returns 0 only for setColumnName, and any other result ends the loop, so an
        // absent field stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that SetColumnName can rewind it, and
          // nullable() maps a JSON null to null; for example {"setColumnName": null} gives
          // Data(setColumnName = null).
          0 -> _setColumnName = SetColumnName.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MobileMutationRenameColumnMutation.Data(
          setColumnName = _setColumnName
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MobileMutationRenameColumnMutation.Data,
    ) {
      writer.name("setColumnName")
      SetColumnName.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.setColumnName)
    }
  }

  public object SetColumnName : Adapter<MobileMutationRenameColumnMutation.SetColumnName> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MobileMutationRenameColumnMutation.SetColumnName {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Moves back to the start of this object so the fragment adapter sees the fields the loop
      // has already passed; this needs the buffering that obj(true) in Data sets up.
      reader.rewind()
      val aGQLMutationResponse =
          AGQLMutationResponseImpl_ResponseAdapter.AGQLMutationResponse.fromJson(reader,
          customScalarAdapters)
      // The !! throws when the object had no __typename.
      return MobileMutationRenameColumnMutation.SetColumnName(
        __typename = __typename!!,
        aGQLMutationResponse = aGQLMutationResponse
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MobileMutationRenameColumnMutation.SetColumnName,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its own fields after __typename, inside the same object.
      AGQLMutationResponseImpl_ResponseAdapter.AGQLMutationResponse.toJson(writer,
          customScalarAdapters, value.aGQLMutationResponse)
    }
  }
}
