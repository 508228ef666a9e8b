package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.JiraGetIssueTableRequestQuery
import com.atlassian.android.jira.core.gira.type.AccountStatus
import com.atlassian.android.jira.core.gira.type.JiraStatusCategoryColor
import com.atlassian.android.jira.core.gira.type.TimeTrackingFormat
import com.atlassian.android.jira.core.gira.type.TimeTrackingUnit
import com.atlassian.android.jira.core.gira.type.adapter.AccountStatus_ResponseAdapter
import com.atlassian.android.jira.core.gira.type.adapter.JiraStatusCategoryColor_ResponseAdapter
import com.atlassian.android.jira.core.gira.type.adapter.TimeTrackingFormat_ResponseAdapter
import com.atlassian.android.jira.core.gira.type.adapter.TimeTrackingUnit_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object JiraGetIssueTableRequestQuery_ResponseAdapter {

  object SelectedUsersConnection : Adapter<JiraGetIssueTableRequestQuery.SelectedUsersConnection> {
    /**
     * This reads only the fields, so the reader must already be positioned inside the object.
     * Opening and closing the braces falls to the caller, for example the obj() wrapper used for
     * nested fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.SelectedUsersConnection {
      var edges: List<JiraGetIssueTableRequestQuery.Edge6?>? = null
      // A field that appears twice is read twice, and the later value overwrites the earlier one.
      while (true) {
        // selectName returns the position of the next field name within RESPONSE_NAMES. Any result
        // outside the list, such as the value returned once no listed name remains, reaches the
        // else branch and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable() allows the edges list itself to be null. The inner nullable()
          // allows single entries to be null, so [null, {...}] is accepted. obj() wraps Edge6 so
          // each element is read as its own JSON object.
          0 -> edges = Edge6.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.SelectedUsersConnection(
        edges = edges
      )
    }

    /**
     * This writes the fields only, with no surrounding braces, so the caller must have begun the
     * object. Every field is written in a fixed order, and null values are written out rather than
     * omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.SelectedUsersConnection) {
      // These JSON names must match RESPONSE_NAMES exactly, so that output from toJson can be read
      // back by fromJson.
      writer.name("edges")
      Edge6.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )
  }

  object Status : Adapter<JiraGetIssueTableRequestQuery.Status> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Status {
      var statusId: String? = null
      var name: String? = null
      var statusCategory: JiraGetIssueTableRequestQuery.StatusCategory? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statusId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> statusCategory = StatusCategory.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // statusId is required, so a response without it throws a NullPointerException here rather
      // than returning a partial Status. name and statusCategory may stay null.
      return JiraGetIssueTableRequestQuery.Status(
        statusId = statusId!!,
        name = name,
        statusCategory = statusCategory
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Status) {
      writer.name("statusId")
      StringAdapter.toJson(writer, customScalarAdapters, value.statusId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("statusCategory")
      StatusCategory.obj().nullable().toJson(writer, customScalarAdapters, value.statusCategory)
    }

    /**
     * The order here is a contract with the when branches in fromJson. Index 0 must stay statusId,
     * 1 name and 2 statusCategory. Reordering or inserting a name without renumbering the branches
     * would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "statusId",
      "name",
      "statusCategory"
    )
  }

  object StatusCategory : Adapter<JiraGetIssueTableRequestQuery.StatusCategory> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.StatusCategory {
      var id: String? = null
      var statusCategoryId: String? = null
      var key: String? = null
      var name: String? = null
      var colorName: JiraStatusCategoryColor? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> statusCategoryId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // colorName is decoded through the JiraStatusCategoryColor enum adapter, and null is
          // allowed.
          4 -> colorName = JiraStatusCategoryColor_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and statusCategoryId are both required and are kept as separate strings. key, name and
      // colorName may be null.
      return JiraGetIssueTableRequestQuery.StatusCategory(
        id = id!!,
        statusCategoryId = statusCategoryId!!,
        key = key,
        name = name,
        colorName = colorName
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.StatusCategory) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("statusCategoryId")
      StringAdapter.toJson(writer, customScalarAdapters, value.statusCategoryId)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("colorName")
      JiraStatusCategoryColor_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.colorName)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "statusCategoryId",
      "key",
      "name",
      "colorName"
    )
  }

  object TimeSpent : Adapter<JiraGetIssueTableRequestQuery.TimeSpent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.TimeSpent {
      var timeInSeconds: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // timeInSeconds may be null when no time is recorded. A value of 3600 means one hour.
          0 -> timeInSeconds = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.TimeSpent(
        timeInSeconds = timeInSeconds
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.TimeSpent) {
      writer.name("timeInSeconds")
      // A null timeInSeconds is written as an explicit JSON null rather than being left out.
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.timeInSeconds)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "timeInSeconds"
    )
  }

  object TimeTracking : Adapter<JiraGetIssueTableRequestQuery.TimeTracking> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.TimeTracking {
      var isTimeTrackingEnabled: Boolean? = null
      var daysPerWeek: Double? = null
      var hoursPerDay: Double? = null
      var defaultUnit: TimeTrackingUnit? = null
      var format: TimeTrackingFormat? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the other objects here, every TimeTracking field uses a non-nullable adapter.
          0 -> isTimeTrackingEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> daysPerWeek = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> hoursPerDay = DoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> defaultUnit = TimeTrackingUnit_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> format = TimeTrackingFormat_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every time-tracking setting is required. If any one of the five is absent, `!!` throws and
      // the whole TimeTracking fails to parse.
      return JiraGetIssueTableRequestQuery.TimeTracking(
        isTimeTrackingEnabled = isTimeTrackingEnabled!!,
        daysPerWeek = daysPerWeek!!,
        hoursPerDay = hoursPerDay!!,
        defaultUnit = defaultUnit!!,
        format = format!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.TimeTracking) {
      writer.name("isTimeTrackingEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isTimeTrackingEnabled)
      writer.name("daysPerWeek")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.daysPerWeek)
      writer.name("hoursPerDay")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.hoursPerDay)
      writer.name("defaultUnit")
      TimeTrackingUnit_ResponseAdapter.toJson(writer, customScalarAdapters, value.defaultUnit)
      writer.name("format")
      TimeTrackingFormat_ResponseAdapter.toJson(writer, customScalarAdapters, value.format)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "isTimeTrackingEnabled",
      "daysPerWeek",
      "hoursPerDay",
      "defaultUnit",
      "format"
    )
  }

  object User : Adapter<JiraGetIssueTableRequestQuery.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.User {
      var name: String? = null
      var accountId: String? = null
      var picture: Any? = null
      var accountStatus: AccountStatus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> accountId = StringAdapter.fromJson(reader, customScalarAdapters)
          // picture is taken as an arbitrary JSON value, such as a string, number, map or list,
          // and is stored untyped. It is written back out with the same adapter.
          2 -> picture = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // An absent or null accountStatus leaves the field null. A present value is decoded
          // through the AccountStatus enum adapter.
          3 -> accountStatus = AccountStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name and accountId are required, and parsing throws if either is missing. picture and
      // accountStatus are optional.
      return JiraGetIssueTableRequestQuery.User(
        name = name!!,
        accountId = accountId!!,
        picture = picture,
        accountStatus = accountStatus
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.User) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("accountId")
      StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("picture")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.picture)
      writer.name("accountStatus")
      AccountStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.accountStatus)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "accountId",
      "picture",
      "accountStatus"
    )
  }

  object Users : Adapter<JiraGetIssueTableRequestQuery.Users> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Users {
      var edges: List<JiraGetIssueTableRequestQuery.Edge7?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This has the same nesting as SelectedUsersConnection, with a nullable list of nullable
          // Edge7 objects.
          0 -> edges = Edge7.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Users(
        edges = edges
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Users) {
      writer.name("edges")
      Edge7.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )
  }

  object Version : Adapter<JiraGetIssueTableRequestQuery.Version> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Version {
      var versionId: String? = null
      var name: String? = null
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> versionId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only versionId is required, while name and description may be absent or null.
      return JiraGetIssueTableRequestQuery.Version(
        versionId = versionId!!,
        name = name,
        description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Version) {
      writer.name("versionId")
      StringAdapter.toJson(writer, customScalarAdapters, value.versionId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "versionId",
      "name",
      "description"
    )
  }

  object Versions : Adapter<JiraGetIssueTableRequestQuery.Versions> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Versions {
      var edges: List<JiraGetIssueTableRequestQuery.Edge3?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Versions edges use Edge3 with the same nullable list of nullable entries.
          0 -> edges = Edge3.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Versions(
        edges = edges
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Versions) {
      writer.name("edges")
      Edge3.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )
  }
}
