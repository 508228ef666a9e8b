package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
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
import com.atlassian.android.jira.core.gira.JiraGetIssueTableRequestQuery

/**
 * Response adapters for the fields of JiraGetIssueTableRequestQuery. Each fromJson reads one JSON
 * object into its model, and each toJson writes one model back out as JSON.
 */
public object JiraGetIssueTableRequestQuery_ResponseAdapter {
  internal object FieldOption : Adapter<JiraGetIssueTableRequestQuery.FieldOption> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.FieldOption {
      var _optionId: String? = null
      var _value: String? = null
      loop@ while (true) {
        // selectName returns the position of the current key in RESPONSE_NAMES, and each branch
        // index must match that position. Any other result ends the loop, so reordering
        // RESPONSE_NAMES without renumbering the branches would silently misassign fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _optionId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // optionId is read with the non-null StringAdapter. If the key never appears, _optionId
      // stays null and the !! throws a NullPointerException instead of producing a partial
      // FieldOption.
      return JiraGetIssueTableRequestQuery.FieldOption(
        optionId = _optionId!!,
        value = _value
      )
    }

    /**
     * Every field is written, nulls included, in the same order as RESPONSE_NAMES. A round trip
     * through toJson and fromJson therefore yields the same keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.FieldOption,
    ) {
      writer.name("optionId")
      StringAdapter.toJson(writer, customScalarAdapters, value.optionId)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    /**
     * The order of these names fixes the indices used in fromJson. "optionId" is 0 and "value" is
     * 1.
     */
    val RESPONSE_NAMES: List<String> = listOf("optionId", "value")
  }

  internal object FieldsById : Adapter<JiraGetIssueTableRequestQuery.FieldsById> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.FieldsById {
      var _edges: List<JiraGetIssueTableRequestQuery.Edge?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the edges list and each entry in it may be null. A response like [null, {...}]
          // keeps its null slots rather than having them filtered out.
          0 -> _edges =
              Edge.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraGetIssueTableRequestQuery.FieldsById(
        edges = _edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.FieldsById,
    ) {
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.edges)
    }

    val RESPONSE_NAMES: List<String> = listOf("edges")
  }

  internal object Flag : Adapter<JiraGetIssueTableRequestQuery.Flag> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Flag {
      var _isFlagged: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // isFlagged is a nullable Boolean. Absent and explicit null both become null, which is
          // distinct from false.
          0 -> _isFlagged = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraGetIssueTableRequestQuery.Flag(
        isFlagged = _isFlagged
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Flag,
    ) {
      writer.name("isFlagged")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFlagged)
    }

    val RESPONSE_NAMES: List<String> = listOf("isFlagged")
  }

  internal object Groups : Adapter<JiraGetIssueTableRequestQuery.Groups> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Groups {
      var _edges: List<JiraGetIssueTableRequestQuery.Edge8?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The Groups edges follow the same nullability as FieldsById edges: both the list and
          // its entries may be null.
          0 -> _edges =
              Edge8.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraGetIssueTableRequestQuery.Groups(
        edges = _edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Groups,
    ) {
      writer.name("edges")
      Edge8.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.edges)
    }

    val RESPONSE_NAMES: List<String> = listOf("edges")
  }

  internal object Hierarchy : Adapter<JiraGetIssueTableRequestQuery.Hierarchy> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Hierarchy {
      var _level: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // level stays null when absent. It does not default to 0.
          0 -> _level = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraGetIssueTableRequestQuery.Hierarchy(
        level = _level
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Hierarchy,
    ) {
      writer.name("level")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.level)
    }

    val RESPONSE_NAMES: List<String> = listOf("level")
  }

  internal object IssueTable : Adapter<JiraGetIssueTableRequestQuery.IssueTable> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.IssueTable {
      var _totalCount: Int? = null
      var _pageInfo: JiraGetIssueTableRequestQuery.PageInfo? = null
      var _nodes: List<JiraGetIssueTableRequestQuery.Node>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // totalCount is nullable, so an absent count yields null rather than 0.
          0 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pageInfo =
              PageInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          // Unlike edges, the nodes list may be null but its elements may not. A null entry inside
          // a present list is not accepted by Node.obj().
          2 -> _nodes =
              Node.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraGetIssueTableRequestQuery.IssueTable(
        totalCount = _totalCount,
        pageInfo = _pageInfo,
        nodes = _nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.IssueTable,
    ) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("pageInfo")
      PageInfo.obj().nullable().toJson(writer, customScalarAdapters, value.pageInfo)

      writer.name("nodes")
      Node.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.nodes)
    }

    /**
     * The indices are totalCount=0, pageInfo=1 and nodes=2. A missing key leaves its field null,
     * because all three are nullable.
     */
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "pageInfo", "nodes")
  }

  internal object IssueType : Adapter<JiraGetIssueTableRequestQuery.IssueType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.IssueType {
      var _id: String? = null
      var _issueTypeId: String? = null
      var _name: String? = null
      var _description: String? = null
      var _avatar: JiraGetIssueTableRequestQuery.Avatar? = null
      var _hierarchy: JiraGetIssueTableRequestQuery.Hierarchy? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _issueTypeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _avatar =
              Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _hierarchy =
              Hierarchy.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only id is mandatory here. Every other IssueType field falls back to null when absent from
      // the response.
      return JiraGetIssueTableRequestQuery.IssueType(
        id = _id!!,
        issueTypeId = _issueTypeId,
        name = _name,
        description = _description,
        avatar = _avatar,
        hierarchy = _hierarchy
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.IssueType,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("issueTypeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.issueTypeId)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)

      writer.name("hierarchy")
      Hierarchy.obj().nullable().toJson(writer, customScalarAdapters,
          value.hierarchy)
    }

    /**
     * The indices are id=0, issueTypeId=1, name=2, description=3, avatar=4 and hierarchy=5,
     * matching the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "issueTypeId", "name", "description", "avatar",
        "hierarchy")
  }

  internal object Jira : Adapter<JiraGetIssueTableRequestQuery.Jira> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Jira {
      var _issueTable: JiraGetIssueTableRequestQuery.IssueTable? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // issueTable may be null, so a Jira value with no table parses without error.
          0 -> _issueTable =
              IssueTable.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraGetIssueTableRequestQuery.Jira(
        issueTable = _issueTable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Jira,
    ) {
      writer.name("issueTable")
      IssueTable.obj().nullable().toJson(writer, customScalarAdapters,
          value.issueTable)
    }

    val RESPONSE_NAMES: List<String> = listOf("issueTable")
  }

  internal object JiraSettings : Adapter<JiraGetIssueTableRequestQuery.JiraSettings> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.JiraSettings {
      var _timeTracking: JiraGetIssueTableRequestQuery.TimeTracking? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // timeTracking is optional. A missing key leaves the field null.
          0 -> _timeTracking =
              TimeTracking.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraGetIssueTableRequestQuery.JiraSettings(
        timeTracking = _timeTracking
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.JiraSettings,
    ) {
      writer.name("timeTracking")
      TimeTracking.obj().nullable().toJson(writer, customScalarAdapters,
          value.timeTracking)
    }

    val RESPONSE_NAMES: List<String> = listOf("timeTracking")
  }

  internal object Node : Adapter<JiraGetIssueTableRequestQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Node {
      var _id: String? = null
      var _issueId: String? = null
      var _key: String? = null
      var _fieldsById: JiraGetIssueTableRequestQuery.FieldsById? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _issueId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _fieldsById =
              FieldsById.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // id, issueId and key are all required. A node missing any of the three fails the whole
      // parse at its !!, while a missing fieldsById simply stays null.
      return JiraGetIssueTableRequestQuery.Node(
        id = _id!!,
        issueId = _issueId!!,
        key = _key!!,
        fieldsById = _fieldsById
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Node,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("issueId")
      StringAdapter.toJson(writer, customScalarAdapters, value.issueId)

      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("fieldsById")
      FieldsById.obj().nullable().toJson(writer, customScalarAdapters,
          value.fieldsById)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "issueId", "key", "fieldsById")
  }

  internal object Node1 : Adapter<JiraGetIssueTableRequestQuery.Node1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Node1 {
      // This adapter can only serialize. Any attempt to read a Node1 from JSON throws, so it must
      // never be wired into a response-parsing path.
      throw IllegalStateException("Only supports writing")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Node1,
    ) {
      // Only __typename is written. Node1 carries no other field, so the output object has exactly
      // this one key.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
