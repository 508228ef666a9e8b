/*
 * Converts the rankColumn mutation response between JSON and the mutation's data classes. Data
 * reads only "rankColumn", using a buffered, nullable RankColumn adapter. RankColumn reads
 * __typename, rewinds the buffered object and parses it a second time with the shared mutation
 * response fragment adapter. toJson reverses this, writing __typename followed by the fragment's
 * fields.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.MobileMutationRankColumnMutation
import com.atlassian.android.jira.agql.graphql.fragment.AGQLMutationResponseImpl_ResponseAdapter

object MobileMutationRankColumnMutation_ResponseAdapter {

    // Response adapters for root data
    object Data : Adapter<MobileMutationRankColumnMutation.Data> {
        val RESPONSE_NAMES = listOf("rankColumn")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileMutationRankColumnMutation.Data {
            var rankColumn: MobileMutationRankColumnMutation.RankColumn? = null
            
            // Branch 0 matches "rankColumn"; every other selectName result, including the end of
            // the object, breaks out and leaves the value null if it was never seen.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffering is required because RankColumn.fromJson rewinds the reader;
                    // nullable() accepts a null result from the server.
                    0 -> rankColumn = RankColumn.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return MobileMutationRankColumnMutation.Data(
                rankColumn = rankColumn,
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileMutationRankColumnMutation.Data) {
            writer.name("rankColumn")
            RankColumn.obj(true).nullable().toJson(writer, customScalarAdapters, value.rankColumn)
        }
    }

    // Response adapter for RankColumn type
    object RankColumn : Adapter<MobileMutationRankColumnMutation.RankColumn> {
        val RESPONSE_NAMES = listOf("__typename")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileMutationRankColumnMutation.RankColumn {
            var __typename: String? = null
            
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Restarting at the beginning of the buffered object gives the fragment adapter the
            // fields that the __typename scan has already skipped past.
            reader.rewind()
            val aGQLMutationResponse = AGQLMutationResponseImpl_ResponseAdapter.AGQLMutationResponse.fromJson(reader, customScalarAdapters)
            // An absent __typename makes the !! throw, so RankColumn is never built without one.
            return MobileMutationRankColumnMutation.RankColumn(
                __typename = __typename!!,
                aGQLMutationResponse = aGQLMutationResponse,
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileMutationRankColumnMutation.RankColumn) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment adapter appends its fields after __typename inside the same object, the
            // layout fromJson relies on.
            AGQLMutationResponseImpl_ResponseAdapter.AGQLMutationResponse.toJson(writer, customScalarAdapters, value.aGQLMutationResponse)
        }
    }

}
