/*
 * Converts the deleteColumn mutation response between JSON and the mutation's data classes. Data
 * reads the single "deleteColumn" field through a buffered, nullable DeleteColumn adapter.
 * DeleteColumn captures __typename, rewinds, and lets the shared mutation response fragment
 * adapter parse the same object again. Writing emits __typename and then delegates the remaining
 * fields to that fragment adapter.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.MobileMutationDeleteColumnMutation
import com.atlassian.android.jira.agql.graphql.fragment.AGQLMutationResponseImpl_ResponseAdapter

object MobileMutationDeleteColumnMutation_ResponseAdapter {

    // Response adapters for root data
    object Data : Adapter<MobileMutationDeleteColumnMutation.Data> {
        val RESPONSE_NAMES = listOf("deleteColumn")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileMutationDeleteColumnMutation.Data {
            var deleteColumn: MobileMutationDeleteColumnMutation.DeleteColumn? = null
            
            // Reading stops at the first selectName result other than 0, so a missing
            // "deleteColumn" key produces a Data with a null value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) reads the whole object into memory first; without it, the rewind
                    // inside DeleteColumn.fromJson would have nothing to return to.
                    0 -> deleteColumn = DeleteColumn.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return MobileMutationDeleteColumnMutation.Data(
                deleteColumn = deleteColumn,
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileMutationDeleteColumnMutation.Data) {
            writer.name("deleteColumn")
            DeleteColumn.obj(true).nullable().toJson(writer, customScalarAdapters, value.deleteColumn)
        }
    }

    // Response adapter for DeleteColumn type
    object DeleteColumn : Adapter<MobileMutationDeleteColumnMutation.DeleteColumn> {
        val RESPONSE_NAMES = listOf("__typename")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileMutationDeleteColumnMutation.DeleteColumn {
            var __typename: String? = null
            
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Because the object is buffered, rewind restarts it so the fragment adapter can read
            // every field from the beginning.
            reader.rewind()
            val aGQLMutationResponse = AGQLMutationResponseImpl_ResponseAdapter.AGQLMutationResponse.fromJson(reader, customScalarAdapters)
            // The !! makes __typename mandatory: a response object without it throws here instead
            // of building a DeleteColumn.
            return MobileMutationDeleteColumnMutation.DeleteColumn(
                __typename = __typename!!,
                aGQLMutationResponse = aGQLMutationResponse,
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileMutationDeleteColumnMutation.DeleteColumn) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Fragment fields follow __typename in the same JSON object, so output read back by
            // fromJson yields the same two parts.
            AGQLMutationResponseImpl_ResponseAdapter.AGQLMutationResponse.toJson(writer, customScalarAdapters, value.aGQLMutationResponse)
        }
    }

}
