/*
 * Converts the mutation response fragment between JSON and the AGQLMutationResponse data class.
 * fromJson loops over field names, stores each known value, and stops at the first name it does
 * not match. toJson writes the same two fields back in the same order.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object AGQLMutationResponseImpl_ResponseAdapter {
  public object AGQLMutationResponse :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.AGQLMutationResponse> {
    /**
     * The position in this list is the index that selectName returns: 0 for statusCode and 1 for
     * success.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "statusCode",
      "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.AGQLMutationResponse {
      var statusCode: Int? = null
      var success: Boolean? = null
      while (true) {
        // Any result other than 0 or 1 ends the loop, so reading stops once no listed name comes
        // next.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statusCode = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks throw if a field never arrived, so JSON holding only statusCode fails here
      // instead of producing a default success value.
      return com.atlassian.android.jira.agql.graphql.fragment.AGQLMutationResponse(
        statusCode = statusCode!!,
        success = success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.AGQLMutationResponse,
    ) {
      // Only name/value pairs are written here, so the caller must open and close the surrounding
      // object.
      writer.name("statusCode")
      IntAdapter.toJson(writer, customScalarAdapters, value.statusCode)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
