/*
 * Converts one incident-activity user object between JSON and the AllActivityIncidentUserFragment
 * model, with fromJson reading the four fields and toJson writing them back under the same keys.
 * Neither method opens or closes the JSON object, so the caller must position the reader or writer
 * inside it.
 */
package com.atlassian.android.jira.core.gira.fragment

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.atlassian.android.jira.core.gira.type.IncidentActivityActorType
import com.atlassian.android.jira.core.gira.type.adapter.IncidentActivityActorType_ResponseAdapter

object AllActivityIncidentUserFragmentImpl_ResponseAdapter {

   object AllActivityIncidentUserFragment : Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentUserFragment> {
      /**
       * The index of each name is the branch number used in fromJson, so reordering this list
       * changes which field each value lands in.
       */
      val RESPONSE_NAMES: List<String> = listOf("accountId", "name", "type", "avatarUrl")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentUserFragment {
         // All fields start as null, so a key absent from the response leaves that property null,
         // and a repeated key keeps its last value.
         var _accountId: String? = null
         var _name: String? = null
         var _type: IncidentActivityActorType? = null
         var _avatarUrl: String? = null
         while(true) {
            // Any result other than 0 to 3 ends the loop and the fields read so far are returned.
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> _accountId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
               1 -> _name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
               // The type is decoded by the actor-type enum adapter, wrapped so a JSON null
               // becomes a null property.
               2 -> _type = IncidentActivityActorType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
               3 -> _avatarUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         return com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentUserFragment(
            accountId = _accountId,
            name = _name,
            type = _type,
            avatarUrl = _avatarUrl
         )
      }

      /**
       * Every key is always written, even when its value is null, in the same order as
       * RESPONSE_NAMES.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentUserFragment) {
         writer.name("accountId")
         Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
         writer.name("name")
         Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
         writer.name("type")
         IncidentActivityActorType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
         writer.name("avatarUrl")
         Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
      }
   }
}
