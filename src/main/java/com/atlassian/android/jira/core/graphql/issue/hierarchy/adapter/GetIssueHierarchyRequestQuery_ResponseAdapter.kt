/*
 * Converts the JSON reply to GetIssueHierarchyRequest into the query's data classes and back, with
 * one adapter object for each JSON object level. Reading goes down through mobile, simplified and
 * issue, then splits into issueRefs, parent and children. Each fromJson loops over the keys of the
 * open object, passes known keys to the adapter one level down, and builds its data class when the
 * keys run out. The wrappers on each key decide what the reply may omit or null: nullable() admits
 * JSON null, list() reads an array, and a !! after the loop checks each required property. Each
 * toJson writes every key in RESPONSE_NAMES order.
 */
package com.atlassian.android.jira.core.graphql.issue.hierarchy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.graphql.issue.hierarchy.GetIssueHierarchyRequestQuery

/**
 * selectName gives the position of a key in RESPONSE_NAMES, so each list's order matches the
 * numbered branches of its when.
 */
object GetIssueHierarchyRequestQuery_ResponseAdapter {

  /**
   * Data is the adapter that the query's adapter() wraps in obj(). It reads only the mobile key,
   * and a reply without that key gives a Data whose mobile is null.
   */
  object Data : Adapter<GetIssueHierarchyRequestQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("mobile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueHierarchyRequestQuery.Data {
      var mobile: GetIssueHierarchyRequestQuery.Mobile? = null

      // selectName skips keys not in RESPONSE_NAMES and returns -1 at the end of the object, which
      // takes the else branch and ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null to null without calling Mobile, and obj() opens and closes
          // the nested object around Mobile.fromJson.
          0 -> mobile = Mobile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetIssueHierarchyRequestQuery.Data(
        mobile = mobile
      )
    }

    /**
     * toJson writes only the key and its value; the obj() wrapper around this adapter supplies the
     * enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueHierarchyRequestQuery.Data) {
      writer.name("mobile")
      Mobile.obj().nullable().toJson(writer, customScalarAdapters, value.mobile)
    }
  }

  /**
   * Mobile and Simplified are single-key pass-through levels. A missing or null key leaves the
   * next level null, and reading stops going deeper at that point.
   */
  object Mobile : Adapter<GetIssueHierarchyRequestQuery.Mobile> {
    val RESPONSE_NAMES: List<String> = listOf("simplified")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueHierarchyRequestQuery.Mobile {
      var simplified: GetIssueHierarchyRequestQuery.Simplified? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> simplified = Simplified.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetIssueHierarchyRequestQuery.Mobile(
        simplified = simplified
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueHierarchyRequestQuery.Mobile) {
      writer.name("simplified")
      Simplified.obj().nullable().toJson(writer, customScalarAdapters, value.simplified)
    }
  }

  object Simplified : Adapter<GetIssueHierarchyRequestQuery.Simplified> {
    val RESPONSE_NAMES: List<String> = listOf("issue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueHierarchyRequestQuery.Simplified {
      var issue: GetIssueHierarchyRequestQuery.Issue? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> issue = Issue.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetIssueHierarchyRequestQuery.Simplified(
        issue = issue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueHierarchyRequestQuery.Simplified) {
      writer.name("issue")
      Issue.obj().nullable().toJson(writer, customScalarAdapters, value.issue)
    }
  }

  /**
   * Issue gathers the three parts of the hierarchy. Each part is optional and read on its own, so
   * a reply may carry parent without children, or the reverse.
   */
  object Issue : Adapter<GetIssueHierarchyRequestQuery.Issue> {
    val RESPONSE_NAMES: List<String> = listOf("issueRefs", "parent", "children")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueHierarchyRequestQuery.Issue {
      var issueRefs: List<GetIssueHierarchyRequestQuery.IssueRef>? = null
      var parent: GetIssueHierarchyRequestQuery.Parent? = null
      var children: GetIssueHierarchyRequestQuery.Children? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() sits inside nullable(), so the whole array may be null. Every element, though,
          // goes straight through IssueRef.obj() and must be a JSON object; for example, an array
          // whose second item is null fails on that item, while a null issueRefs is accepted.
          0 -> issueRefs = IssueRef.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> parent = Parent.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> children = Children.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetIssueHierarchyRequestQuery.Issue(
        issueRefs = issueRefs,
        parent = parent,
        children = children
      )
    }

    /**
     * All three keys are always written, as JSON null when the part is null, never left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueHierarchyRequestQuery.Issue) {
      writer.name("issueRefs")
      IssueRef.obj().list().nullable().toJson(writer, customScalarAdapters, value.issueRefs)
      writer.name("parent")
      Parent.obj().nullable().toJson(writer, customScalarAdapters, value.parent)
      writer.name("children")
      Children.obj().nullable().toJson(writer, customScalarAdapters, value.children)
    }
  }

  /**
   * IssueRef reads six keys, all optional. Its issueType, status and priority may each be null,
   * but when present they must pass the stricter checks of their own adapters.
   */
  object IssueRef : Adapter<GetIssueHierarchyRequestQuery.IssueRef> {
    val RESPONSE_NAMES: List<String> = listOf("id", "key", "summary", "issueType", "status", "priority")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueHierarchyRequestQuery.IssueRef {
      var id: String? = null
      var key: String? = null
      var summary: String? = null
      var issueType: GetIssueHierarchyRequestQuery.IssueType? = null
      var status: GetIssueHierarchyRequestQuery.Status? = null
      var priority: GetIssueHierarchyRequestQuery.Priority? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The three scalar keys use NullableStringAdapter, which returns null for a JSON null
          // instead of failing.
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> issueType = IssueType.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> status = Status.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> priority = Priority.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetIssueHierarchyRequestQuery.IssueRef(
        id = id,
        key = key,
        summary = summary,
        issueType = issueType,
        status = status,
        priority = priority
      )
    }

    /**
     * All six keys are written each time, with JSON null for any absent scalar or nested object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueHierarchyRequestQuery.IssueRef) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("summary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
      writer.name("issueType")
      IssueType.obj().nullable().toJson(writer, customScalarAdapters, value.issueType)
      writer.name("status")
      Status.obj().nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("priority")
      Priority.obj().nullable().toJson(writer, customScalarAdapters, value.priority)
    }
  }

  /**
   * IssueType requires id, name and isSubtask; description and iconUrl are optional.
   */
  object IssueType : Adapter<GetIssueHierarchyRequestQuery.IssueType> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "isSubtask", "description", "iconUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueHierarchyRequestQuery.IssueType {
      var id: String? = null
      var name: String? = null
      var isSubtask: Boolean? = null
      var description: String? = null
      var iconUrl: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter and BooleanAdapter reject JSON null, so a null id, name or isSubtask
          // fails here, while description and iconUrl may be null.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isSubtask = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A required key that never appeared keeps its starting null, and the !! on it throws
      // NullPointerException. For example, an issueType object holding only id and name fails on
      // isSubtask.
      return GetIssueHierarchyRequestQuery.IssueType(
        id = id!!,
        name = name!!,
        isSubtask = isSubtask!!,
        description = description,
        iconUrl = iconUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueHierarchyRequestQuery.IssueType) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("isSubtask")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSubtask)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("iconUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
    }
  }

  /**
   * Status requires id, name and statusCategory; only description may be null.
   */
  object Status : Adapter<GetIssueHierarchyRequestQuery.Status> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "description", "statusCategory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueHierarchyRequestQuery.Status {
      var id: String? = null
      var name: String? = null
      var description: String? = null
      var statusCategory: GetIssueHierarchyRequestQuery.StatusCategory? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // statusCategory has no nullable() wrapper, so a JSON null here fails inside the obj()
          // adapter. A missing key fails on the !! below instead.
          3 -> statusCategory = StatusCategory.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetIssueHierarchyRequestQuery.Status(
        id = id!!,
        name = name!!,
        description = description,
        statusCategory = statusCategory!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueHierarchyRequestQuery.Status) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("statusCategory")
      // The category is written with obj() and no nullable(), matching the non-null statusCategory
      // property.
      StatusCategory.obj().toJson(writer, customScalarAdapters, value.statusCategory)
    }
  }

  /**
   * Every StatusCategory field is required: each is read with StringAdapter and checked with !!,
   * so any null or missing one fails the whole parse.
   */
  object StatusCategory : Adapter<GetIssueHierarchyRequestQuery.StatusCategory> {
    val RESPONSE_NAMES: List<String> = listOf("id", "key", "name", "colorName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueHierarchyRequestQuery.StatusCategory {
      var id: String? = null
      var key: String? = null
      var name: String? = null
      var colorName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> colorName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetIssueHierarchyRequestQuery.StatusCategory(
        id = id!!,
        key = key!!,
        name = name!!,
        colorName = colorName!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueHierarchyRequestQuery.StatusCategory) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("colorName")
      StringAdapter.toJson(writer, customScalarAdapters, value.colorName)
    }
  }

  /**
   * Priority requires both id and iconUrl, although the IssueRef that holds it may leave priority
   * itself null.
   */
  object Priority : Adapter<GetIssueHierarchyRequestQuery.Priority> {
    val RESPONSE_NAMES: List<String> = listOf("id", "iconUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueHierarchyRequestQuery.Priority {
      var id: String? = null
      var iconUrl: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> iconUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, a priority object holding only id throws at iconUrl!! once the loop ends.
      return GetIssueHierarchyRequestQuery.Priority(
        id = id!!,
        iconUrl = iconUrl!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueHierarchyRequestQuery.Priority) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("iconUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
    }
  }

  /**
   * Parent reads both keys as nullable, so an empty parent object gives a Parent with issueId and
   * canRemove both null.
   */
  object Parent : Adapter<GetIssueHierarchyRequestQuery.Parent> {
    val RESPONSE_NAMES: List<String> = listOf("issueId", "canRemove")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueHierarchyRequestQuery.Parent {
      var issueId: String? = null
      var canRemove: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> issueId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // NullableBooleanAdapter keeps a JSON null as null, so canRemove can be true, false or
          // null.
          1 -> canRemove = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetIssueHierarchyRequestQuery.Parent(
        issueId = issueId,
        canRemove = canRemove
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueHierarchyRequestQuery.Parent) {
      writer.name("issueId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.issueId)
      writer.name("canRemove")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canRemove)
    }
  }

  object Children : Adapter<GetIssueHierarchyRequestQuery.Children> {
    val RESPONSE_NAMES: List<String> = listOf("issueIds")

    /**
     * A children object without issueIds gives a Children whose list is null, which is distinct
     * from an empty list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueHierarchyRequestQuery.Children {
      var issueIds: List<String>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list may be null, but StringAdapter on each element rejects a null id. An empty
          // array gives an empty list, not null.
          0 -> issueIds = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetIssueHierarchyRequestQuery.Children(
        issueIds = issueIds
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueHierarchyRequestQuery.Children) {
      writer.name("issueIds")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.issueIds)
    }
  }
}
