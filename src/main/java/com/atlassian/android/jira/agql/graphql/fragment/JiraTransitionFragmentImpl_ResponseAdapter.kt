/*
 * Converts between JSON and JiraTransitionFragment values, matching each field by its position in
 * a fixed name list and writing fields back in that order. The outer adapter reads the
 * transition's own scalars and hands the nested "to" object to the To adapter. To reads
 * __typename, rewinds, and lets the status fragment adapter read the same object again. Neither
 * adapter opens or closes a JSON object itself; for "to", the obj(true) wrapper does that.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object JiraTransitionFragmentImpl_ResponseAdapter {
  object JiraTransitionFragment :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraTransitionFragment> {
    /**
     * The index of each name here is the number matched in fromJson, so reordering or inserting a
     * name must be mirrored in the when branches.
     */
    val RESPONSE_NAMES = listOf<String>(
      "id",
      "transitionId",
      "name",
      "hasScreen",
      "isGlobal",
      "isInitial",
      "hasPreConditions",
      "isLooped",
      "isAvailable",
      "to"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraTransitionFragment {
      // Every field starts null, so a key missing from the JSON stays null; only id is required
      // later.
      var id: String? = null
      var transitionId: Int? = null
      var name: String? = null
      var hasScreen: Boolean? = null
      var isGlobal: Boolean? = null
      var isInitial: Boolean? = null
      var hasPreConditions: Boolean? = null
      var isLooped: Boolean? = null
      var isAvailable: Boolean? = null
      var to: com.atlassian.android.jira.agql.graphql.fragment.JiraTransitionFragment.To? = null

      // Keys may arrive in any order, and each selectName call returns the position of the next
      // key in RESPONSE_NAMES; any result outside 0 to 9 ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> transitionId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> hasScreen = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> isGlobal = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isInitial = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> hasPreConditions =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> isLooped = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole nested object so To can rewind over it, and nullable()
          // turns a JSON null into a null to.
          9 -> to = To.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id!! throws if the response had no id; for example, {"id":"5","isLooped":true} gives id
      // "5", isLooped true and every other field null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraTransitionFragment(
        id = id!!,
        transitionId = transitionId,
        name = name,
        hasScreen = hasScreen,
        isGlobal = isGlobal,
        isInitial = isInitial,
        hasPreConditions = hasPreConditions,
        isLooped = isLooped,
        isAvailable = isAvailable,
        to = to
      )
    }

    /**
     * Writes each name followed by its value in RESPONSE_NAMES order, with an explicit JSON null
     * for each null property.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraTransitionFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("transitionId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.transitionId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("hasScreen")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasScreen)
      writer.name("isGlobal")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isGlobal)
      writer.name("isInitial")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInitial)
      writer.name("hasPreConditions")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreConditions)
      writer.name("isLooped")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLooped)
      writer.name("isAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
      writer.name("to")
      // A null to is written as JSON null; otherwise the obj wrapper opens an object around the
      // fields that To.toJson writes.
      To.obj(true).nullable().toJson(writer, customScalarAdapters, value.to)
    }
  }

  object To : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraTransitionFragment.To> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraTransitionFragment.To {
      // Only __typename is matched in this pass, and it must be present because __typename!! below
      // throws otherwise.
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object to fill in the status fragment fields
      reader.rewind()
      // After the rewind, this adapter sees every key of the object from the start, including
      // __typename again.
      val jiraStatusFragment = JiraStatusFragmentImpl_ResponseAdapter.JiraStatusFragment.fromJson(
          reader, customScalarAdapters
          )

      return com.atlassian.android.jira.agql.graphql.fragment.JiraTransitionFragment.To(
        __typename = __typename!!,
        jiraStatusFragment = jiraStatusFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraTransitionFragment.To
    ) {
      // __typename goes first, then the status fragment writes its fields into the same open
      // object, so the output is one flat object, not a nested one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraStatusFragmentImpl_ResponseAdapter.JiraStatusFragment.toJson(writer,
          customScalarAdapters, value.jiraStatusFragment)
    }
  }
}
