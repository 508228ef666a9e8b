/*
 * Writes the variables of MobileMutationSetUserSwimlaneStrategyMutation as one JSON object:
 * boardId as a string, then strategy. It has the same key layout as the board-level swimlane
 * mutation. fromJson always throws IllegalStateException, because these variables are only ever
 * sent.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.MobileMutationSetUserSwimlaneStrategyMutation
import com.atlassian.android.jira.agql.graphql.type.adapter.SwimlaneStrategy_ResponseAdapter

object MobileMutationSetUserSwimlaneStrategyMutation_VariablesAdapter : Adapter<MobileMutationSetUserSwimlaneStrategyMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileMutationSetUserSwimlaneStrategyMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileMutationSetUserSwimlaneStrategyMutation,
  ) {
    writer.name("boardId")
    StringAdapter.toJson(writer, customScalarAdapters, value.boardId)
    // strategy is written through SwimlaneStrategy_ResponseAdapter and not StringAdapter, because
    // its type is SwimlaneStrategy.
    writer.name("strategy")
    SwimlaneStrategy_ResponseAdapter.toJson(writer, customScalarAdapters, value.strategy)
  }
}
