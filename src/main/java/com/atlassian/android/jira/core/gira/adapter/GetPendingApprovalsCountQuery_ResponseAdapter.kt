/*
 * Reads and writes the JSON response of GetPendingApprovalsCountQuery. Data reads the top-level
 * field jira and hands its object to the Jira adapter, which reads the single nullable integer
 * issueSearchTotalCount. No __typename check or fragment is involved, so jira is read with obj()
 * unbuffered and never rewound. toJson writes both levels back in the same nesting.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.annotations.ApolloExperimental
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.GetPendingApprovalsCountQuery

@OptIn(ApolloExperimental::class)
object GetPendingApprovalsCountQuery_ResponseAdapter {

  object Data : Adapter<GetPendingApprovalsCountQuery.Data> {
    val RESPONSE_NAMES = listOf("jira")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPendingApprovalsCountQuery.Data {
      var jira: GetPendingApprovalsCountQuery.Jira? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for jira yields a null Jira. The loop ends on any selectName result other
          // than 0.
          0 -> jira = Jira.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetPendingApprovalsCountQuery.Data(
        jira = jira
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPendingApprovalsCountQuery.Data) {
      writer.name("jira")
      Jira.obj().nullable().toJson(writer, customScalarAdapters, value.jira)
    }

  }

  object Jira : Adapter<GetPendingApprovalsCountQuery.Jira> {
    val RESPONSE_NAMES = listOf("issueSearchTotalCount")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPendingApprovalsCountQuery.Jira {
      var issueSearchTotalCount: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter keeps a JSON null as null rather than turning it into 0. A null
          // count therefore stays distinct from a real count of zero.
          0 -> issueSearchTotalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetPendingApprovalsCountQuery.Jira(
        issueSearchTotalCount = issueSearchTotalCount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPendingApprovalsCountQuery.Jira) {
      writer.name("issueSearchTotalCount")
      // A null count is written back as a JSON null, so reading and then writing preserves the
      // null.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.issueSearchTotalCount)
    }

  }
}
