/*
 * Converts the view-issue-by-id query response between JSON and its Kotlin data classes, with one
 * adapter object per nested selection. Reading starts at Data, which passes the "jira" object to
 * Jira, which passes each of its three fields to its own adapter wrapped in obj() and nullable(),
 * so a JSON null becomes a Kotlin null. The two adapters that carry fragments read __typename
 * first, then rewind and hand the same object to a fragment adapter, which relies on the buffering
 * requested by obj(true) in Jira. Writing mirrors reading, emitting names in the fixed order of
 * each RESPONSE_NAMES list.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.AggJiraAndroidGetViewIssueByIdQuery
import com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrderImpl_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFieldsImpl_ResponseAdapter

object AggJiraAndroidGetViewIssueByIdQuery_ResponseAdapter {
  object Data : Adapter<AggJiraAndroidGetViewIssueByIdQuery.Data> {
    /**
     * Each name's position here is the index that selectName returns and the when below matches
     * on, so reordering this list without the branches would send values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "jira"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroidGetViewIssueByIdQuery.Data {
      var _jira: AggJiraAndroidGetViewIssueByIdQuery.Jira? = null

      // Any result other than 0 ends the loop, so if "jira" never appears, _jira stays null and
      // Data is built with jira = null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _jira = Jira.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AggJiraAndroidGetViewIssueByIdQuery.Data(
        jira = _jira
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AggJiraAndroidGetViewIssueByIdQuery.Data
    ) {
    // The name is written even when value.jira is null, so the output always contains a "jira"
    // key, possibly with a JSON null.
    writer.name("jira")
    Jira.obj().nullable().toJson(writer, customScalarAdapters, value.jira)
    }
  }

  object Jira : Adapter<AggJiraAndroidGetViewIssueByIdQuery.Jira> {
    val RESPONSE_NAMES: List<String> = listOf(
        "issueContainersByType",
        "issueById",
        "globalTimeTrackingSettings"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggJiraAndroidGetViewIssueByIdQuery.Jira {
      var _issueContainersByType: AggJiraAndroidGetViewIssueByIdQuery.IssueContainersByType? = null
      var _issueById: AggJiraAndroidGetViewIssueByIdQuery.IssueById? = null
      var _globalTimeTrackingSettings:
          AggJiraAndroidGetViewIssueByIdQuery.GlobalTimeTrackingSettings? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers this nested object so that IssueContainersByType.fromJson can call
          // rewind() on it; without buffering, the rewind step would fail.
          0 -> _issueContainersByType = IssueContainersByType.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _issueById = IssueById.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // This field has no fragment and no rewind, so it uses obj() without buffering.
          2 -> _globalTimeTrackingSettings = GlobalTimeTrackingSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AggJiraAndroidGetViewIssueByIdQuery.Jira(
        issueContainersByType = _issueContainersByType,
        issueById = _issueById,
        globalTimeTrackingSettings = _globalTimeTrackingSettings
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggJiraAndroidGetViewIssueByIdQuery.Jira) {
      writer.name("issueContainersByType")
      IssueContainersByType.obj(true).nullable().toJson(writer, customScalarAdapters, value.issueContainersByType)
      writer.name("issueById")
      IssueById.obj(true).nullable().toJson(writer, customScalarAdapters, value.issueById)
      writer.name("globalTimeTrackingSettings")
      GlobalTimeTrackingSettings.obj().nullable().toJson(writer, customScalarAdapters, value.globalTimeTrackingSettings)
    }
  }

  object IssueContainersByType : Adapter<AggJiraAndroidGetViewIssueByIdQuery.IssueContainersByType> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggJiraAndroidGetViewIssueByIdQuery.IssueContainersByType {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is read in this pass; the object's other fields are left for the
          // fragment adapter after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // The fragment adapter reads the same object again from its first field, which works only
      // because Jira read it through obj(true).
      val jiraIssueFieldOrder =
          JiraIssueFieldOrderImpl_ResponseAdapter.JiraIssueFieldOrder.fromJson(reader,
          customScalarAdapters)

      // The !! throws a NullPointerException if the object had no __typename key, so the response
      // must always include it.
      return AggJiraAndroidGetViewIssueByIdQuery.IssueContainersByType(
        __typename = __typename!!,
        jiraIssueFieldOrder = jiraIssueFieldOrder
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: AggJiraAndroidGetViewIssueByIdQuery.IssueContainersByType) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call, so the fragment's fields go into the same JSON object
      // directly after __typename.
      JiraIssueFieldOrderImpl_ResponseAdapter.JiraIssueFieldOrder.toJson(writer, customScalarAdapters, value.jiraIssueFieldOrder)
    }
  }

  object IssueById : Adapter<AggJiraAndroidGetViewIssueByIdQuery.IssueById> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggJiraAndroidGetViewIssueByIdQuery.IssueById {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // This follows the IssueContainersByType pattern: a second pass over the same buffered
      // object, this time with the issue-with-fields fragment adapter.
      val jiraIssueWithFields =
          JiraIssueWithFieldsImpl_ResponseAdapter.JiraIssueWithFields.fromJson(reader,
          customScalarAdapters)

      // As above, a missing __typename makes the !! throw.
      return AggJiraAndroidGetViewIssueByIdQuery.IssueById(
        __typename = __typename!!,
        jiraIssueWithFields = jiraIssueWithFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: AggJiraAndroidGetViewIssueByIdQuery.IssueById) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written flat into this object after __typename, not under a
      // separate key.
      JiraIssueWithFieldsImpl_ResponseAdapter.JiraIssueWithFields.toJson(writer,
          customScalarAdapters, value.jiraIssueWithFields)
    }
  }

  object GlobalTimeTrackingSettings : Adapter<AggJiraAndroidGetViewIssueByIdQuery.GlobalTimeTrackingSettings> {
    val RESPONSE_NAMES: List<String> = listOf(
        "isJiraConfiguredTimeTrackingEnabled"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggJiraAndroidGetViewIssueByIdQuery.GlobalTimeTrackingSettings {
      var _isJiraConfiguredTimeTrackingEnabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter accepts a JSON null, so the value ends up null whether the key
          // is missing or explicitly null.
          0 -> _isJiraConfiguredTimeTrackingEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AggJiraAndroidGetViewIssueByIdQuery.GlobalTimeTrackingSettings(
        isJiraConfiguredTimeTrackingEnabled = _isJiraConfiguredTimeTrackingEnabled
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AggJiraAndroidGetViewIssueByIdQuery.GlobalTimeTrackingSettings
    ) {
    writer.name("isJiraConfiguredTimeTrackingEnabled")
    // A null value is written as a JSON null under the key, not left out.
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isJiraConfiguredTimeTrackingEnabled)
    }
  }
}
