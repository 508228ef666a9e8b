/*
 * Reads and writes the response of an org ID query. The Data adapter handles a nullable list of
 * nullable tenant contexts and hands each element to the TenantContext adapter, which reads a
 * nullable orgId string. Both fromJson methods loop on selectName over their RESPONSE_NAMES and
 * stop on any other result, so a field never seen stays null. toJson writes the same fields back
 * in the same shape.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.MobileGetOrgIDQuery

object MobileGetOrgIDQuery_ResponseAdapter {
  object Data : Adapter<MobileGetOrgIDQuery.Data> {
    /**
     * selectName returns a position in this list, so index 0 must match the first branch of
     * fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("tenantContexts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetOrgIDQuery.Data {
      var _tenantContexts: List<MobileGetOrgIDQuery.TenantContext?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapters wrap from the inside out: each element is an object that may be null,
          // inside a list that may itself be null. For example, [{"orgId":"a"}, null] gives a
          // two-element list whose second entry is null.
          0 -> _tenantContexts = MobileGetOrgIDQuery_ResponseAdapter.TenantContext.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MobileGetOrgIDQuery.Data(
        tenantContexts = _tenantContexts
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileGetOrgIDQuery.Data) {
      writer.name("tenantContexts")
      MobileGetOrgIDQuery_ResponseAdapter.TenantContext.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.tenantContexts)
    }
  }

  object TenantContext : Adapter<MobileGetOrgIDQuery.TenantContext> {
    val RESPONSE_NAMES: List<String> = listOf("orgId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetOrgIDQuery.TenantContext {
      var _orgId: String? = null
      while (true) {
        // The loop ends on the first result other than 0, leaving _orgId null if the name never
        // appeared.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _orgId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MobileGetOrgIDQuery.TenantContext(
        orgId = _orgId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileGetOrgIDQuery.TenantContext) {
      // A null orgId is still written, as the name followed by a JSON null.
      writer.name("orgId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orgId)
    }
  }
}
