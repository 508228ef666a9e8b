/*
 * Writes the optional workspaceID variable of JiraAndroidArchiveAllNotificationsMutation; with no
 * value set, nothing is written at all. Reading variables back always throws.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.agql.graphql.JiraAndroidArchiveAllNotificationsMutation

object JiraAndroidArchiveAllNotificationsMutation_VariablesAdapter : Adapter<JiraAndroidArchiveAllNotificationsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAndroidArchiveAllNotificationsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraAndroidArchiveAllNotificationsMutation,
  ) {
    // Optional.Absent skips the key entirely, while Optional.Present(null) writes "workspaceID":
    // null; present() unwraps the Present before the string or null is written.
    if (value.workspaceID is Optional.Present) {
      writer.name("workspaceID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.workspaceID)
    }
  }
}
