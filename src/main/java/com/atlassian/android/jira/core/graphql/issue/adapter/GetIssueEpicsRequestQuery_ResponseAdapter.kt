/*
 * Turns the JSON reply to GetIssueEpicsRequest into the query's nested data classes and back, with
 * one adapter object for each level. Each fromJson walks the keys of its open object, passes each
 * known key to the adapter one level down, and builds its data class when the keys run out. Each
 * toJson writes the same keys in a fixed order. Issuetype and Status read their object twice: once
 * for __typename and then, after a rewind, for the fragment. That only works because Fields wraps
 * them in buffered obj(true) adapters.
 */
package com.atlassian.android.jira.core.graphql.issue.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.graphql.fragment.IssueTypeFragImpl_ResponseAdapter
import com.atlassian.android.jira.core.graphql.fragment.StatusFieldFragImpl_ResponseAdapter
import com.atlassian.android.jira.core.graphql.issue.GetIssueEpicsRequestQuery

/**
 * selectName gives the position of a key in RESPONSE_NAMES, so each list's order matches the
 * numbered branches of its when.
 */
object GetIssueEpicsRequestQuery_ResponseAdapter {

  /**
   * Data is the adapter that the query's adapter() wraps in obj(); it reads only the top-level
   * issue key.
   */
  object Data : Adapter<GetIssueEpicsRequestQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("issue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueEpicsRequestQuery.Data {
      var issue: GetIssueEpicsRequestQuery.Issue? = null

      // selectName skips keys not in RESPONSE_NAMES and returns -1 once the object has no keys
      // left, which reaches else and ends the loop. A key missing from the reply leaves its
      // variable at null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the Issue adapter open and close the JSON object around its own fromJson.
          // nullable() turns a JSON null into a null issue without calling that adapter.
          0 -> issue = Issue.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetIssueEpicsRequestQuery.Data(
        issue = issue
      )
    }

    /**
     * toJson writes only the key and its value; the obj() wrapper around this adapter supplies the
     * enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueEpicsRequestQuery.Data) {
      writer.name("issue")
      Issue.obj().nullable().toJson(writer, customScalarAdapters, value.issue)
    }
  }

  /**
   * Issue and Agile are pass-through levels with one optional key each. An absent or null key
   * gives a data object whose single property is null.
   */
  object Issue : Adapter<GetIssueEpicsRequestQuery.Issue> {
    val RESPONSE_NAMES: List<String> = listOf("agile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueEpicsRequestQuery.Issue {
      var agile: GetIssueEpicsRequestQuery.Agile? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> agile = Agile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetIssueEpicsRequestQuery.Issue(
        agile = agile
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueEpicsRequestQuery.Issue) {
      writer.name("agile")
      Agile.obj().nullable().toJson(writer, customScalarAdapters, value.agile)
    }
  }

  object Agile : Adapter<GetIssueEpicsRequestQuery.Agile> {
    val RESPONSE_NAMES: List<String> = listOf("epicIssues")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueEpicsRequestQuery.Agile {
      var epicIssues: List<GetIssueEpicsRequestQuery.EpicIssue?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and its items may be null: the inner nullable() lets an element be JSON
          // null, and the outer one lets epicIssues itself be null. For example, an array holding
          // null and then one object becomes a two-item list whose first item is null.
          0 -> epicIssues = EpicIssue.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetIssueEpicsRequestQuery.Agile(
        epicIssues = epicIssues
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueEpicsRequestQuery.Agile) {
      writer.name("epicIssues")
      EpicIssue.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.epicIssues)
    }
  }

  object EpicIssue : Adapter<GetIssueEpicsRequestQuery.EpicIssue> {
    val RESPONSE_NAMES: List<String> = listOf("id", "key", "fields")

    /**
     * All three keys are optional, so an issue object with none of them gives an EpicIssue whose
     * properties are all null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueEpicsRequestQuery.EpicIssue {
      var id: String? = null
      var key: String? = null
      var fields: GetIssueEpicsRequestQuery.Fields? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> fields = Fields.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetIssueEpicsRequestQuery.EpicIssue(
        id = id,
        key = key,
        fields = fields
      )
    }

    /**
     * All three keys are written every time in RESPONSE_NAMES order, with JSON null for a null
     * property rather than leaving the key out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueEpicsRequestQuery.EpicIssue) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("fields")
      Fields.obj().nullable().toJson(writer, customScalarAdapters, value.fields)
    }
  }

  object Fields : Adapter<GetIssueEpicsRequestQuery.Fields> {
    val RESPONSE_NAMES: List<String> = listOf("summary", "issuetype", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueEpicsRequestQuery.Fields {
      var summary: String? = null
      var issuetype: GetIssueEpicsRequestQuery.Issuetype? = null
      var status: GetIssueEpicsRequestQuery.Status? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the object so its adapter can rewind and read it again for the
          // fragment.
          1 -> issuetype = Issuetype.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> status = Status.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetIssueEpicsRequestQuery.Fields(
        summary = summary,
        issuetype = issuetype,
        status = status
      )
    }

    /**
     * The two fragment-backed objects are wrapped with obj(true) just as in fromJson. Their
     * adapters then write __typename and the fragment fields into one JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueEpicsRequestQuery.Fields) {
      writer.name("summary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
      writer.name("issuetype")
      Issuetype.obj(true).nullable().toJson(writer, customScalarAdapters, value.issuetype)
      writer.name("status")
      Status.obj(true).nullable().toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Issuetype splits one JSON object between two readers: this loop takes only __typename, and
   * IssueTypeFrag's adapter reads the fragment's fields from the same object.
   */
  object Issuetype : Adapter<GetIssueEpicsRequestQuery.Issuetype> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueEpicsRequestQuery.Issuetype {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter, unlike NullableStringAdapter, does not accept JSON null, so a null
          // __typename fails here.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rewind() takes the reader back to the start of this object, which the buffered reader from
      // obj(true) allows. Without it, the fragment adapter would find no keys left to read.
      reader.rewind()
      // The fragment adapter is called bare, without obj(), because the object is already open and
      // the obj(true) wrapper in Fields closes it.
      val issueTypeFrag = IssueTypeFragImpl_ResponseAdapter.IssueTypeFrag.fromJson(reader, customScalarAdapters)

      // A reply that omits __typename throws NullPointerException here, after the fragment has
      // already been read.
      return GetIssueEpicsRequestQuery.Issuetype(
        __typename = __typename!!,
        issueTypeFrag = issueTypeFrag
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueEpicsRequestQuery.Issuetype) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, not under a key of
      // their own, mirroring how fromJson reads them.
      IssueTypeFragImpl_ResponseAdapter.IssueTypeFrag.toJson(writer, customScalarAdapters, value.issueTypeFrag)
    }
  }

  /**
   * Status follows the same two-pass read as Issuetype, with StatusFieldFrag as the fragment.
   */
  object Status : Adapter<GetIssueEpicsRequestQuery.Status> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueEpicsRequestQuery.Status {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // This rewind relies on Fields having wrapped Status in obj(true), whose buffered reader can
      // go back to the start of the object.
      reader.rewind()
      val statusFieldFrag = StatusFieldFragImpl_ResponseAdapter.StatusFieldFrag.fromJson(reader, customScalarAdapters)

      return GetIssueEpicsRequestQuery.Status(
        __typename = __typename!!,
        statusFieldFrag = statusFieldFrag
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueEpicsRequestQuery.Status) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StatusFieldFragImpl_ResponseAdapter.StatusFieldFrag.toJson(writer, customScalarAdapters, value.statusFieldFrag)
    }
  }
}
