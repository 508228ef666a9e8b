/*
 * Parses and writes the GetRoadmapRequest response with one adapter object per model class, nested
 * as Data, Mobile, Roadmap, and then Location, IssueType, Issue (with Status and StatusCategory)
 * and RoadmapItem. Each fromJson keeps every field in a nullable local and loops on selectName
 * until it reports no further match. It then builds the model, applying !! to required fields, so
 * a missing one throws NullPointerException. Only RoadmapItem is wrapped in obj(true), so that its
 * buffered object can be rewound and read again by the RoadmapItemFragment adapter. Each toJson
 * writes every field, nulls included, in RESPONSE_NAMES order. RoadmapItem then adds its fragment
 * fields after __typename.
 */
package com.atlassian.android.jira.core.graphql.roadmap.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.graphql.fragment.RoadmapItemFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.core.graphql.roadmap.GetRoadmapRequestQuery
import com.atlassian.android.jira.core.graphql.type.BoardLocationType
import com.atlassian.android.jira.core.graphql.type.adapter.BoardLocationType_ResponseAdapter

object GetRoadmapRequestQuery_ResponseAdapter {
  object Data : Adapter<GetRoadmapRequestQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("mobile")

    /**
     * An absent "mobile" key and a JSON null both give Data(mobile = null). A repeated key
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRoadmapRequestQuery.Data {
      var mobile: GetRoadmapRequestQuery.Mobile? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mobile = Mobile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRoadmapRequestQuery.Data(
        mobile = mobile
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRoadmapRequestQuery.Data) {
      writer.name("mobile")
      Mobile.obj().nullable().toJson(writer, customScalarAdapters, value.mobile)
    }
  }

  object Mobile : Adapter<GetRoadmapRequestQuery.Mobile> {
    val RESPONSE_NAMES: List<String> = listOf("roadmap")

    /**
     * Follows the same pattern for the single roadmap field. A null roadmap is passed through
     * rather than raising an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRoadmapRequestQuery.Mobile {
      var roadmap: GetRoadmapRequestQuery.Roadmap? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> roadmap = Roadmap.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRoadmapRequestQuery.Mobile(
        roadmap = roadmap
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRoadmapRequestQuery.Mobile) {
      writer.name("roadmap")
      Roadmap.obj().nullable().toJson(writer, customScalarAdapters, value.roadmap)
    }
  }

  object Roadmap : Adapter<GetRoadmapRequestQuery.Roadmap> {
    /**
     * The index order here is what the when branches below match: 0 is location, 1 is issueTypes,
     * 2 is issues and 3 is roadmapItems.
     */
    val RESPONSE_NAMES: List<String> = listOf("location", "issueTypes", "issues", "roadmapItems")

    /**
     * All four fields are optional. For example, {"issues": []} gives Roadmap(null, null,
     * emptyList(), null). An absent key stays null, while an empty array becomes an empty list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRoadmapRequestQuery.Roadmap {
      var location: GetRoadmapRequestQuery.Location? = null
      var issueTypes: List<GetRoadmapRequestQuery.IssueType>? = null
      var issues: List<GetRoadmapRequestQuery.Issue>? = null
      var roadmapItems: List<GetRoadmapRequestQuery.RoadmapItem>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
          // IssueType and Issue elements use streaming obj() because their adapters never rewind.
          1 -> issueTypes = IssueType.obj().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> issues = Issue.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each roadmap item, and the rewind in RoadmapItem.fromJson depends on
          // this buffering.
          3 -> roadmapItems = RoadmapItem.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRoadmapRequestQuery.Roadmap(
        location = location,
        issueTypes = issueTypes,
        issues = issues,
        roadmapItems = roadmapItems
      )
    }

    /**
     * Writes all four names even when their values are null. Each value goes through the same
     * wrappers fromJson uses, so a written tree can be read back in the same shape.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRoadmapRequestQuery.Roadmap) {
      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)
      writer.name("issueTypes")
      IssueType.obj().list().nullable().toJson(writer, customScalarAdapters, value.issueTypes)
      writer.name("issues")
      Issue.obj().list().nullable().toJson(writer, customScalarAdapters, value.issues)
      writer.name("roadmapItems")
      RoadmapItem.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.roadmapItems)
    }
  }

  object Location : Adapter<GetRoadmapRequestQuery.Location> {
    val RESPONSE_NAMES: List<String> = listOf("id", "key", "type", "name")

    /**
     * Every field is nullable, so an empty object {} gives Location(null, null, null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRoadmapRequestQuery.Location {
      var id: Long? = null
      var key: String? = null
      var type: BoardLocationType? = null
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable wrapper turns a JSON null into null before
          // BoardLocationType_ResponseAdapter is reached. Any other value is decoded by that
          // adapter.
          2 -> type = BoardLocationType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRoadmapRequestQuery.Location(
        id = id,
        key = key,
        type = type,
        name = name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRoadmapRequestQuery.Location) {
      writer.name("id")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("type")
      BoardLocationType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object IssueType : Adapter<GetRoadmapRequestQuery.IssueType> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "description", "iconUrl", "isSubtask")

    /**
     * id, name and isSubtask are required, and description and iconUrl may be absent or null. For
     * example, {"id": 10, "name": "Epic", "isSubtask": false} builds IssueType(10, "Epic", null,
     * null, false). Leaving out isSubtask throws at its !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRoadmapRequestQuery.IssueType {
      var id: Long? = null
      var name: String? = null
      var description: String? = null
      var iconUrl: String? = null
      var isSubtask: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isSubtask = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRoadmapRequestQuery.IssueType(
        id = id!!,
        name = name!!,
        description = description,
        iconUrl = iconUrl,
        isSubtask = isSubtask!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRoadmapRequestQuery.IssueType) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("iconUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
      writer.name("isSubtask")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSubtask)
    }
  }

  object Issue : Adapter<GetRoadmapRequestQuery.Issue> {
    val RESPONSE_NAMES: List<String> = listOf("id", "key", "summary", "color", "issueTypeId", "status", "startDate", "endDate")

    /**
     * id, key, issueTypeId and status are required, while summary, color, startDate and endDate
     * are optional. status is read through Status.obj() with no nullable wrapper, so the nested
     * object must be present, and Status.fromJson checks its own required fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRoadmapRequestQuery.Issue {
      var id: Long? = null
      var key: String? = null
      var summary: String? = null
      var color: String? = null
      var issueTypeId: Long? = null
      var status: GetRoadmapRequestQuery.Status? = null
      var startDate: Long? = null
      var endDate: Long? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> issueTypeId = LongAdapter.fromJson(reader, customScalarAdapters)
          5 -> status = Status.obj().fromJson(reader, customScalarAdapters)
          6 -> startDate = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          7 -> endDate = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! checks run in the order the arguments are written. If several required fields are
      // missing, the exception comes from the first one, id.
      return GetRoadmapRequestQuery.Issue(
        id = id!!,
        key = key!!,
        summary = summary,
        color = color,
        issueTypeId = issueTypeId!!,
        status = status!!,
        startDate = startDate,
        endDate = endDate
      )
    }

    /**
     * Writes status as a nested object through Status.obj(). startDate and endDate are written as
     * JSON null when they are absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRoadmapRequestQuery.Issue) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("summary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("issueTypeId")
      LongAdapter.toJson(writer, customScalarAdapters, value.issueTypeId)
      writer.name("status")
      Status.obj().toJson(writer, customScalarAdapters, value.status)
      writer.name("startDate")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.endDate)
    }
  }

  object Status : Adapter<GetRoadmapRequestQuery.Status> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "statusCategory")

    /**
     * All three fields are required. statusCategory is parsed by StatusCategory's adapter as a
     * nested object, which must itself be complete.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRoadmapRequestQuery.Status {
      var id: Long? = null
      var name: String? = null
      var statusCategory: GetRoadmapRequestQuery.StatusCategory? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> statusCategory = StatusCategory.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRoadmapRequestQuery.Status(
        id = id!!,
        name = name!!,
        statusCategory = statusCategory!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRoadmapRequestQuery.Status) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("statusCategory")
      StatusCategory.obj().toJson(writer, customScalarAdapters, value.statusCategory)
    }
  }

  object StatusCategory : Adapter<GetRoadmapRequestQuery.StatusCategory> {
    val RESPONSE_NAMES: List<String> = listOf("id", "key", "name")

    /**
     * All three fields are required. For example, {"id": 2, "key": "k"} with no name throws at
     * name!! even though id and key were read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRoadmapRequestQuery.StatusCategory {
      var id: Long? = null
      var key: String? = null
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRoadmapRequestQuery.StatusCategory(
        id = id!!,
        key = key!!,
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRoadmapRequestQuery.StatusCategory) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object RoadmapItem : Adapter<GetRoadmapRequestQuery.RoadmapItem> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads in two passes. The first pass records only __typename. rewind() then moves back to the
     * start of the buffered object, and RoadmapItemFragment's adapter reads its fields from that
     * same object. __typename must be present, or the !! throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRoadmapRequestQuery.RoadmapItem {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rewind relies on Roadmap wrapping this adapter in obj(true).
      reader.rewind()
      val _roadmapItemFragment = RoadmapItemFragmentImpl_ResponseAdapter.RoadmapItemFragment.fromJson(reader, customScalarAdapters)

      return GetRoadmapRequestQuery.RoadmapItem(
        __typename = __typename!!,
        roadmapItemFragment = _roadmapItemFragment
      )
    }

    /**
     * The fragment's fields are written into the same JSON object after __typename, which gives
     * one flat object rather than a nested one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRoadmapRequestQuery.RoadmapItem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      RoadmapItemFragmentImpl_ResponseAdapter.RoadmapItemFragment.toJson(writer, customScalarAdapters, value.roadmapItemFragment)
    }
  }
}
