/*
 * Converts the createColumn mutation response between JSON and the mutation's data classes. Data
 * reads the single "createColumn" field through a buffered, nullable CreateColumn adapter.
 * CreateColumn records __typename, rewinds the buffered object and hands it to the shared mutation
 * response fragment adapter, so both come from the same JSON object. Serialisation mirrors this by
 * writing __typename before the fragment's fields.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.MobileMutationCreateColumnMutation
import com.atlassian.android.jira.agql.graphql.fragment.AGQLMutationResponseImpl_ResponseAdapter

object MobileMutationCreateColumnMutation_ResponseAdapter {

    // Response adapters for root data
    object Data : Adapter<MobileMutationCreateColumnMutation.Data> {
        val RESPONSE_NAMES = listOf("createColumn")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileMutationCreateColumnMutation.Data {
            var createColumn: MobileMutationCreateColumnMutation.CreateColumn? = null
            
            // Only branch 0 ("createColumn") is read; any other selectName result, including the
            // end of the object, stops the loop and leaves the field null if it never appeared.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The buffering flag must stay true because CreateColumn.fromJson calls
                    // rewind; nullable() lets the server return null for the whole result.
                    0 -> createColumn = CreateColumn.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return MobileMutationCreateColumnMutation.Data(
                createColumn = createColumn,
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileMutationCreateColumnMutation.Data) {
            writer.name("createColumn")
            CreateColumn.obj(true).nullable().toJson(writer, customScalarAdapters, value.createColumn)
        }
    }

    // Response adapter for CreateColumn type
    object CreateColumn : Adapter<MobileMutationCreateColumnMutation.CreateColumn> {
        val RESPONSE_NAMES = listOf("__typename")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileMutationCreateColumnMutation.CreateColumn {
            var __typename: String? = null
            
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Going back to the start of the object means the fragment adapter reads all fields,
            // not just those after __typename.
            reader.rewind()
            val aGQLMutationResponse = AGQLMutationResponseImpl_ResponseAdapter.AGQLMutationResponse.fromJson(reader, customScalarAdapters)
            // __typename!! fails with an exception when the object lacks __typename, even though
            // the fragment itself may have parsed.
            return MobileMutationCreateColumnMutation.CreateColumn(
                __typename = __typename!!,
                aGQLMutationResponse = aGQLMutationResponse,
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileMutationCreateColumnMutation.CreateColumn) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment writes its fields into the object that already holds __typename,
            // matching the single-object shape expected by fromJson.
            AGQLMutationResponseImpl_ResponseAdapter.AGQLMutationResponse.toJson(writer, customScalarAdapters, value.aGQLMutationResponse)
        }
    }

}
