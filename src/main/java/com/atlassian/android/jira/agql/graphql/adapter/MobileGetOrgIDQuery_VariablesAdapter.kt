/*
 * Serializes the variables of MobileGetOrgIDQuery into a JSON object. It only writes: fromJson
 * always throws IllegalStateException.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.agql.graphql.MobileGetOrgIDQuery

object MobileGetOrgIDQuery_VariablesAdapter : Adapter<MobileGetOrgIDQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetOrgIDQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileGetOrgIDQuery,
  ) {
    // cloudIds is written only when it is Optional.Present. Absent leaves the key out entirely,
    // Present(null) writes "cloudIds": null, and Present(listOf("a")) writes ["a"].
    if (value.cloudIds is Optional.Present) {
      writer.name("cloudIds")
      // present() unwraps the Optional, and then the nullable list-of-strings adapter writes the
      // value inside it.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.cloudIds)
    }
  }
}
