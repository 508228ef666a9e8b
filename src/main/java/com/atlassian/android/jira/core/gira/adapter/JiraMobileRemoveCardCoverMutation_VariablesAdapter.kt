/*
 * Serializes the single entityID variable of JiraMobileRemoveCardCoverMutation as a string field
 * in a caller-opened JSON object; reading the variables back is unsupported and throws
 * IllegalStateException.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.JiraMobileRemoveCardCoverMutation

object JiraMobileRemoveCardCoverMutation_VariablesAdapter : Adapter<JiraMobileRemoveCardCoverMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileRemoveCardCoverMutation {
    // Throwing keeps this adapter write-only, matching its use for request variables.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraMobileRemoveCardCoverMutation,
  ) {
    // The key must match the variable name the mutation declares, or GraphQL will not bind the
    // value to it.
    writer.name("entityID")
    StringAdapter.toJson(writer, customScalarAdapters, value.entityID)
  }
}
