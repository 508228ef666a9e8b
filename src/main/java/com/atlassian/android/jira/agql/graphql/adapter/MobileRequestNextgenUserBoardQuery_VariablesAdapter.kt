/*
 * Writes the single boardId variable of MobileRequestNextgenUserBoardQuery as a string field of a
 * JSON object. fromJson always throws IllegalStateException, because variables are never read
 * back.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.MobileRequestNextgenUserBoardQuery

object MobileRequestNextgenUserBoardQuery_VariablesAdapter : Adapter<MobileRequestNextgenUserBoardQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileRequestNextgenUserBoardQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileRequestNextgenUserBoardQuery,
  ) {
    // The key is always written, because boardId is a plain String and not Optional.
    writer.name("boardId")
    StringAdapter.toJson(writer, customScalarAdapters, value.boardId)
  }
}
