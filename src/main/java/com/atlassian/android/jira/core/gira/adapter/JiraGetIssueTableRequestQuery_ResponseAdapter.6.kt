package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.JiraGetIssueTableRequestQuery
import com.atlassian.android.jira.core.gira.type.AccountStatus
import com.atlassian.android.jira.core.gira.type.JiraSprintState
import com.atlassian.android.jira.core.gira.type.adapter.AccountStatus_ResponseAdapter
import com.atlassian.android.jira.core.gira.type.adapter.JiraSprintState_ResponseAdapter

// Response adapters for the Jira issue table query, each reading and writing its response names.
object JiraGetIssueTableRequestQuery_ResponseAdapter {
  /**
   * Adapter for sprint details. Only sprintId is required; all other fields may be null.
   */
  object Node5: Adapter<JiraGetIssueTableRequestQuery.Node5> {
    /**
     * The order matters: fromJson matches names by their index in this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("sprintId", "name", "goal", "state", "boardName", "startDate", "endDate", "completionDate")


    /**
     * Reads fields in any order until the object runs out of known names. The reader must already
     * be inside the object; the object() wrapper used by a parent opens and closes it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Node5 {
      var _sprintId: String? = null
      var _name: String? = null
      var _goal: String? = null
      var _state: JiraSprintState? = null
      var _boardName: String? = null
      var _startDate: String? = null
      var _endDate: String? = null
      var _completionDate: String? = null
      while (true) {
        // Each index here must match the position of its name in RESPONSE_NAMES. Reordering the
        // list without renumbering the branches stores values in the wrong fields. Any other
        // result, such as the one returned when no names are left, builds the result.
        when (reader.selectName(RESPONSE_NAMES)) {
          // sprintId is required: a JSON null here throws, and if the key never appears, the !!
          // below throws a NullPointerException. If a key repeats, the later value wins.
          0 -> _sprintId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _goal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // An absent key or a JSON null both leave state null.
          3 -> _state = JiraSprintState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> _boardName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Dates stay as raw strings. An absent key or a JSON null both give null.
          5 -> _startDate = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> _endDate = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          7 -> _completionDate = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> return JiraGetIssueTableRequestQuery.Node5(
              sprintId = _sprintId!!,
              name = _name,
              goal = _goal,
              state = _state,
              boardName = _boardName,
              startDate = _startDate,
              endDate = _endDate,
              completionDate = _completionDate
          )
        }
      }
    }

    /**
     * Writes every field in a fixed order, writing null values explicitly rather than leaving the
     * key out. Begin and end of the object are left to the caller, so this must run inside an
     * already opened object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Node5) {
      writer.name("sprintId")
      StringAdapter.toJson(writer, customScalarAdapters, value.sprintId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("goal")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.goal)
      writer.name("state")
      JiraSprintState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.state)
      writer.name("boardName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.boardName)
      writer.name("startDate")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.endDate)
      writer.name("completionDate")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.completionDate)
    }
  }

  /**
   * Adapter for an option. optionId is required and value may be null.
   */
  object Node6: Adapter<JiraGetIssueTableRequestQuery.Node6> {
    val RESPONSE_NAMES: List<String> = listOf("optionId", "value")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Node6 {
      var _optionId: String? = null
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _optionId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return JiraGetIssueTableRequestQuery.Node6(
              optionId = _optionId!!,
              value = _value
          )
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Node6) {
      writer.name("optionId")
      StringAdapter.toJson(writer, customScalarAdapters, value.optionId)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Adapter for an account. accountId and name are required; picture and accountStatus may be
   * null.
   */
  object Node7: Adapter<JiraGetIssueTableRequestQuery.Node7> {
    val RESPONSE_NAMES: List<String> = listOf("accountId", "picture", "name", "accountStatus")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Node7 {
      var _accountId: String? = null
      // picture takes whatever JSON value arrives (string, number, map or list) without a typed
      // adapter.
      var _picture: Any? = null
      var _name: String? = null
      var _accountStatus: AccountStatus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accountId = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null here gives null, the same as when the key is missing.
          1 -> _picture = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // name is required: unlike Node5, a JSON null throws here rather than giving null.
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _accountStatus = AccountStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> return JiraGetIssueTableRequestQuery.Node7(
              accountId = _accountId!!,
              picture = _picture,
              name = _name!!,
              accountStatus = _accountStatus
          )
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Node7) {
      writer.name("accountId")
      StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("picture")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.picture)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("accountStatus")
      AccountStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.accountStatus)
    }
  }

  /**
   * Same fields and rules as Node7, but it builds its own Node8 type, so a change to one must be
   * repeated in the other.
   */
  object Node8: Adapter<JiraGetIssueTableRequestQuery.Node8> {
    val RESPONSE_NAMES: List<String> = listOf("accountId", "picture", "name", "accountStatus")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Node8 {
      var _accountId: String? = null
      var _picture: Any? = null
      var _name: String? = null
      var _accountStatus: AccountStatus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accountId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _picture = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _accountStatus = AccountStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> return JiraGetIssueTableRequestQuery.Node8(
              accountId = _accountId!!,
              picture = _picture,
              name = _name!!,
              accountStatus = _accountStatus
          )
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Node8) {
      writer.name("accountId")
      StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("picture")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.picture)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("accountStatus")
      AccountStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.accountStatus)
    }
  }

  /**
   * Adapter for a group. Both groupId and name are required, so a missing key throws on build.
   */
  object Node9: Adapter<JiraGetIssueTableRequestQuery.Node9> {
    val RESPONSE_NAMES: List<String> = listOf("groupId", "name")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Node9 {
      var _groupId: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _groupId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> return JiraGetIssueTableRequestQuery.Node9(
              groupId = _groupId!!,
              name = _name!!
          )
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Node9) {
      writer.name("groupId")
      StringAdapter.toJson(writer, customScalarAdapters, value.groupId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Adapter for the affected services field. fieldId and name are required; the connection may be
   * null.
   */
  object OnJiraAffectedServicesField: Adapter<JiraGetIssueTableRequestQuery.OnJiraAffectedServicesField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "selectedAffectedServicesConnection")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraAffectedServicesField {
      var _fieldId: String? = null
      var _name: String? = null
      var _selectedAffectedServicesConnection: JiraGetIssueTableRequestQuery.SelectedAffectedServicesConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // object() handles the nested braces and nullable() turns a JSON null into null. If the
          // key is absent, the field also stays null.
          2 -> _selectedAffectedServicesConnection =
              com.atlassian.android.jira.core.gira.adapter.JiraGetIssueTableRequestQuery_ResponseAdapter.SelectedAffectedServicesConnection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> return JiraGetIssueTableRequestQuery.OnJiraAffectedServicesField(
              fieldId = _fieldId!!,
              name = _name!!,
              selectedAffectedServicesConnection = _selectedAffectedServicesConnection
          )
        }
      }
    }

    /**
     * The nested connection is written through the same object() and nullable() wrapping, so a
     * null value is written as an explicit JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraAffectedServicesField) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("selectedAffectedServicesConnection")
      com.atlassian.android.jira.core.gira.adapter.JiraGetIssueTableRequestQuery_ResponseAdapter.SelectedAffectedServicesConnection.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedAffectedServicesConnection)
    }
  }

  /**
   * Adapter for the cascading select field. fieldId and name are required; cascadingOption may be
   * null.
   */
  object OnJiraCascadingSelectField: Adapter<JiraGetIssueTableRequestQuery.OnJiraCascadingSelectField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "cascadingOption")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraCascadingSelectField {
      var _fieldId: String? = null
      var _name: String? = null
      var _cascadingOption: JiraGetIssueTableRequestQuery.CascadingOption? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Same wrapping as the connection above: a nested object or null, and null when the key
          // is absent.
          2 -> _cascadingOption =
              com.atlassian.android.jira.core.gira.adapter.JiraGetIssueTableRequestQuery_ResponseAdapter.CascadingOption.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> return JiraGetIssueTableRequestQuery.OnJiraCascadingSelectField(
              fieldId = _fieldId!!,
              name = _name!!,
              cascadingOption = _cascadingOption
          )
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraCascadingSelectField) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("cascadingOption")
      com.atlassian.android.jira.core.gira.adapter.JiraGetIssueTableRequestQuery_ResponseAdapter.CascadingOption.obj().nullable().toJson(writer, customScalarAdapters,
          value.cascadingOption)
    }
  }
}
