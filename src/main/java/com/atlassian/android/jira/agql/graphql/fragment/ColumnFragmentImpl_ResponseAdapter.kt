/*
 * Converts column response JSON into ColumnFragment value objects and back, using one adapter per
 * nested object type. ColumnFragment reads its scalar fields and passes each columnStatus array
 * element to ColumnStatus. ColumnStatus passes each transition to Transition and its status to
 * Status1, and Transition uses OriginStatus, Status and CardType for its own nested objects. Each
 * fromJson collects fields into nullable locals by name index and then builds the value, so a
 * required field that never appeared fails at construction. Status1 reads from a buffered copy of
 * its object, so the card status fragment adapter can reread the same fields after a rewind.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ColumnFragmentImpl_ResponseAdapter {
  object ColumnFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment> {
    /**
     * Field names in the order selectName matches them; the returned index picks the branch in
     * fromJson, so reordering this list without also reordering the when branches would assign
     * values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "isDone", "isInitial", "maxCardCount", "columnStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment {
      var id: String? = null
      var name: String? = null
      var isDone: Boolean? = null
      var isInitial: Boolean? = null
      var maxCardCount: Int? = null
      var columnStatus: List<com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.ColumnStatus>? = null
      // The loop ends at the first selectName result outside 0 to 5, and any field not seen by
      // then stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isDone = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> isInitial = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> maxCardCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj() makes ColumnStatus read one JSON object per element, and list() applies that to
          // each array element in order.
          5 -> columnStatus = ColumnStatus.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isDone, isInitial and columnStatus are required: if any of them was missing, its !! throws
      // NullPointerException instead of returning a partial fragment. A missing id, name or
      // maxCardCount simply stays null.
      return com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment(
        id = id,
        name = name,
        isDone = isDone!!,
        isInitial = isInitial!!,
        maxCardCount = maxCardCount,
        columnStatus = columnStatus!!
      )
    }

    /**
     * Writes names and values only and never opens or closes an object, so writer must already be
     * inside a begun JSON object; fields go out in the same order as RESPONSE_NAMES, with JSON
     * null for a null id, name or maxCardCount.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("isDone")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDone)
      writer.name("isInitial")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInitial)
      writer.name("maxCardCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxCardCount)
      writer.name("columnStatus")
      // Example: a column with two statuses writes "columnStatus" as a two-element array, each
      // element an object holding transitions and status.
      ColumnStatus.obj().list().toJson(writer, customScalarAdapters, value.columnStatus)
    }
  }

  object ColumnStatus : Adapter<com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.ColumnStatus> {
    val RESPONSE_NAMES: List<String> = listOf("transitions", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.ColumnStatus {
      var transitions: List<com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.Transition>? = null
      var status: com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.Status1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transitions = Transition.obj().list().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the status object so that Status1.fromJson can rewind over it;
          // without buffering, that rewind could not replay the fields for the card status
          // fragment.
          1 -> status = Status1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both transitions and status are required, and an absent one makes its !! throw.
      return com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.ColumnStatus(
        transitions = transitions!!,
        status = status!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.ColumnStatus) {
      writer.name("transitions")
      Transition.obj().list().toJson(writer, customScalarAdapters, value.transitions)
      writer.name("status")
      Status1.obj(true).toJson(writer, customScalarAdapters, value.status)
    }
  }

  object Transition : Adapter<com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.Transition> {
    /**
     * Of these fields, only name and cardType are required; the others may be null or absent.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "isGlobal", "isInitial", "originStatus", "status", "cardType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.Transition {
      var id: String? = null
      var name: String? = null
      var isGlobal: Boolean? = null
      var isInitial: Boolean? = null
      var originStatus: com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.OriginStatus? = null
      var status: com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.Status? = null
      var cardType: com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.CardType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the nullable adapters used for the other scalar fields, StringAdapter rejects a
          // JSON null for name.
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isGlobal = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> isInitial = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets originStatus be JSON null and yields a null OriginStatus without
          // calling the object adapter.
          4 -> originStatus = OriginStatus.obj().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> status = Status.obj().nullable().fromJson(reader, customScalarAdapters)
          // cardType has no nullable() wrapper, so a JSON null here is not accepted.
          6 -> cardType = CardType.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"name":"Start","cardType":{"id":"1"}} yields a Transition whose id, isGlobal,
      // isInitial, originStatus and status are all null.
      return com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.Transition(
        id = id,
        name = name!!,
        isGlobal = isGlobal,
        isInitial = isInitial,
        originStatus = originStatus,
        status = status,
        cardType = cardType!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.Transition) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("isGlobal")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isGlobal)
      writer.name("isInitial")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInitial)
      writer.name("originStatus")
      // A null originStatus or status is written as JSON null rather than left out, so the output
      // keeps all seven names.
      OriginStatus.obj().nullable().toJson(writer, customScalarAdapters, value.originStatus)
      writer.name("status")
      Status.obj().nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("cardType")
      CardType.obj().toJson(writer, customScalarAdapters, value.cardType)
    }
  }

  /**
   * OriginStatus, Status and CardType are read the same way, each from a single optional id.
   */
  object OriginStatus : Adapter<com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.OriginStatus> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.OriginStatus {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.OriginStatus(
        id = id
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.OriginStatus) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Status : Adapter<com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.Status> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.Status {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.Status(
        id = id
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.Status) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Status1 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.Status1> {
    /**
     * Only __typename is read here; the remaining status fields are left to the card status
     * fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.Status1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered status object so the fragment adapter sees every
      // field, including the ones the loop above skipped.
      reader.rewind()
      val cardStatusFragment = CardStatusFragmentImpl_ResponseAdapter.CardStatusFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is required, so a status object without it throws even when the fragment
      // parsed.
      return com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.Status1(
        __typename = __typename!!,
        cardStatusFragment = cardStatusFragment
      )
    }

    /**
     * Writes __typename and then lets the fragment adapter append its own fields into the same
     * JSON object, which gives one flat object rather than a nested one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.Status1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CardStatusFragmentImpl_ResponseAdapter.CardStatusFragment.toJson(writer, customScalarAdapters,
          value.cardStatusFragment)
    }
  }

  object CardType : Adapter<com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.CardType> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.CardType {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.CardType(
        id = id
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.ColumnFragment.CardType) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
