/*
 * Converts vote JSON to and from VotesFrag. The outer adapter reads self, votes and voters in any
 * order and leaves absent ones null. It hands each voter object to the Voter adapter, which reads
 * __typename, rewinds, and lets the UserFrag adapter parse the same object again. Writing goes
 * field by field the other way.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object VotesFragImpl_ResponseAdapter {
  object VotesFrag : Adapter<com.atlassian.android.jira.core.graphql.fragment.VotesFrag> {
    /**
     * Positions in this list are the indices selectName returns, so the when branches below must
     * keep this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "self",
      "votes",
      "voters"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.VotesFrag {
      var _self: String? = null
      var _votes: Long? = null
      var _voters: List<com.atlassian.android.jira.core.graphql.fragment.VotesFrag.Voter?>? = null
      while (true) {
        // The loop takes fields in whatever order they arrive and ends once selectName finds no
        // further listed field.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _self = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _votes = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          // The wrappers read right to left: the whole list may be null, each entry may be null,
          // and obj(true) buffers each voter object so Voter.fromJson can rewind it; for example,
          // [{...}, null] yields a Voter and a null.
          2 -> _voters = Voter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.VotesFrag(
        self = _self,
        votes = _votes,
        voters = _voters
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.VotesFrag) {
      writer.name("self")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.self)
      writer.name("votes")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.votes)
      writer.name("voters")
      Voter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.voters)
    }
  }

  object Voter : Adapter<com.atlassian.android.jira.core.graphql.fragment.VotesFrag.Voter> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.VotesFrag.Voter {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the buffered voter object so UserFrag parsing sees every field,
      // including ones this loop passed over.
      reader.rewind()
      val userFrag = UserFragImpl_ResponseAdapter.UserFrag.fromJson(reader, customScalarAdapters)
      // If the object had no __typename, the !! below throws, because this field is non-null.
      return com.atlassian.android.jira.core.graphql.fragment.VotesFrag.Voter(
        __typename = __typename!!,
        userFrag = userFrag)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.VotesFrag.Voter) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // UserFrag's fields go into the same JSON object as __typename, matching how fromJson read
      // both from one object.
      UserFragImpl_ResponseAdapter.UserFrag.toJson(writer, customScalarAdapters, value.userFrag)
    }
  }
}
