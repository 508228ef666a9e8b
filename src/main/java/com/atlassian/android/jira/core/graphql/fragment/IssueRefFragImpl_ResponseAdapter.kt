/*
 * Converts JSON to and from IssueRefFrag and its nested types, with one adapter object per type.
 * The top adapter reads id, key, self and fields, and hands the fields object to the Fields
 * adapter. Fields hands status, issuetype and priority to the Status, Issuetype and Priority
 * adapters. Each of those three reads __typename, rewinds the reader to the start of the same
 * object and lets a separate fragment adapter parse the whole object again, which is why Fields
 * wraps them with obj(true) so their objects are buffered. Writing mirrors reading, using the same
 * keys in the same order.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object IssueRefFragImpl_ResponseAdapter {
  object IssueRefFrag : Adapter<com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag> {
    /**
     * The order matters: selectName returns an index into this list, so the cases 0 to 3 in
     * fromJson mean id, key, self and fields in exactly this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "key", "self", "fields")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag {
      var id: String? = null
      var key: String? = null
      var self: String? = null
      var fields: com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag.Fields? = null

      // Each listed key sets its variable, and a key absent from the JSON leaves it null. The loop
      // stops as soon as selectName yields an index other than 0 to 3.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> self = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() maps a JSON null to a Kotlin null. obj() reads the nested object with the
          // Fields adapter without buffering, since Fields itself never rewinds.
          3 -> fields =
              Fields.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag(
          id = id,
          key = key,
          self = self,
          fields = fields
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag,
    ) {
      // Keys are written in a fixed order, each name directly before its value, and a null value
      // is written as JSON null.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("self")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.self)
      writer.name("fields")
      Fields.obj().nullable().toJson(writer, customScalarAdapters, value.fields)
    }
  }

  object Fields : Adapter<com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag.Fields> {
    /**
     * The indexes 0 to 3 below follow this list order: summary, status, issuetype, priority.
     */
    val RESPONSE_NAMES: List<String> = listOf("summary", "status", "issuetype", "priority")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag.Fields {
      var summary: String? = null
      var status: com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag.Status? = null
      var issuetype: com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag.Issuetype? = null
      var priority: com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag.Priority? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the status object, because the Status adapter rewinds and re-reads
          // it; the other two nested fields below are wrapped the same way for the same reason.
          1 -> status = Status.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          2 -> issuetype = Issuetype.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          3 -> priority = Priority.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag.Fields(
          summary = summary,
          status = status,
          issuetype = issuetype,
          priority = priority
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag.Fields,
    ) {
      writer.name("summary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
      writer.name("status")
      // The same buffered, nullable wrappers as in fromJson are used, so what is written can be
      // read back by the same adapters.
      Status.obj(true).nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("issuetype")
      Issuetype.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.issuetype)
      writer.name("priority")
      Priority.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.priority)
    }
  }

  object Status : Adapter<com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag.Status> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag.Status {
      var __typename: String? = null

      // Only __typename is taken here, and the loop ends on the first index outside the list. All
      // other keys are left for the fragment adapter to read after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns the reader to the start of this status object, so StatusFieldFrag parses
      // the same keys, __typename included, from the beginning.
      reader.rewind()
      val statusFieldFrag = StatusFieldFragImpl_ResponseAdapter.StatusFieldFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag.Status(
          __typename = __typename!!,
          statusFieldFrag = statusFieldFrag
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag.Status,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's keys go into the same JSON object right after __typename rather than under
      // a key of their own, matching how fromJson read both from one object.
      StatusFieldFragImpl_ResponseAdapter.StatusFieldFrag.toJson(writer, customScalarAdapters,
          value.statusFieldFrag)
    }
  }

  object Issuetype : Adapter<com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag.Issuetype> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag.Issuetype {
      var __typename: String? = null

      // This follows the same pattern as Status: take only __typename, then rewind so
      // IssueTypeFrag can parse the whole object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val issueTypeFrag = IssueTypeFragImpl_ResponseAdapter.IssueTypeFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag.Issuetype(
          __typename = __typename!!,
          issueTypeFrag = issueTypeFrag
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag.Issuetype,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // IssueTypeFrag's keys are written flat beside __typename, in the object that the enclosing
      // obj(true) wrapper opens and closes.
      IssueTypeFragImpl_ResponseAdapter.IssueTypeFrag.toJson(writer, customScalarAdapters,
          value.issueTypeFrag)
    }
  }

  object Priority : Adapter<com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag.Priority> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag.Priority {
      var __typename: String? = null

      // As with Status and Issuetype, only __typename is read before the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets PriorityFrag see the whole priority object from its first key.
      reader.rewind()
      val priorityFrag = PriorityFragImpl_ResponseAdapter.PriorityFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag.Priority(
          __typename = __typename!!,
          priorityFrag = priorityFrag
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.IssueRefFrag.Priority,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // PriorityFrag writes its keys into the same object after __typename, so the output has the
      // shape that fromJson expects when it rewinds.
      PriorityFragImpl_ResponseAdapter.PriorityFrag.toJson(writer, customScalarAdapters,
          value.priorityFrag)
    }
  }
}
