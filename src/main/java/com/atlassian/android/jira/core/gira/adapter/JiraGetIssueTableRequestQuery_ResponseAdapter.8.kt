package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.JiraGetIssueTableRequestQuery

/**
 * Every adapter in this object follows the same pattern: two required strings, then one optional
 * field. Reading and writing use the same key order.
 */
object JiraGetIssueTableRequestQuery_ResponseAdapter {
  object OnJiraNumberField : Adapter<JiraGetIssueTableRequestQuery.OnJiraNumberField> {
    /**
     * The position of each name is the index that selectName returns, so the branches 0, 1 and 2
     * below depend on this exact order. Reordering or inserting a name without renumbering the
     * branches would put values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "number")

    /**
     * This method never opens or closes a JSON object. The caller must already have the reader
     * inside the object, and it regains control once selectName stops matching.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraNumberField {
      var fieldId: String? = null
      var name: String? = null
      var number: Double? = null
      while(true) {
        // Any result other than 0, 1 or 2 ends the loop, and the object is then built from
        // whatever has been read so far. If a key repeats, the later value overwrites the earlier
        // one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null, or a missing "number" key, leaves number as null. A numeric value is read
          // as a Double, so an integer such as 5 becomes 5.0.
          2 -> number = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // fieldId and name have no fallback, so a response that omits either one, or sends it as
      // null, fails here with a NullPointerException. Only the third field may stay null.
      return JiraGetIssueTableRequestQuery.OnJiraNumberField(
        fieldId = fieldId!!,
        name = name!!,
        number = number
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraNumberField
    ) {
      // This method writes name/value pairs only, into an object the caller has already begun. The
      // keys must match RESPONSE_NAMES so that fromJson can read the output back.
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("number")
      // A null number is written as an explicit JSON null rather than being left out, so the
      // "number" key is always present in the output.
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  object OnJiraIssueTypeField : Adapter<JiraGetIssueTableRequestQuery.OnJiraIssueTypeField> {
    /**
     * Indices 0 to 2 correspond to the when branches in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "issueType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraIssueTypeField {
      var fieldId: String? = null
      var name: String? = null
      var issueType: JiraGetIssueTableRequestQuery.IssueType? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() wraps the obj() adapter, so a JSON null yields a null issueType instead of
          // attempting to read an object.
          2 -> issueType =
              IssueType.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OnJiraIssueTypeField(
        fieldId = fieldId!!,
        name = name!!,
        issueType = issueType
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraIssueTypeField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("issueType")
      // A null issueType is written as JSON null by the nullable() wrapper, and the nested object
      // adapter is skipped.
      IssueType.obj().nullable().toJson(writer, customScalarAdapters, value.issueType)
    }
  }

  object OnJiraLabelsField : Adapter<JiraGetIssueTableRequestQuery.OnJiraLabelsField> {
    /**
     * Indices 0 to 2 correspond to the when branches in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "selectedLabelsConnection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraLabelsField {
      var fieldId: String? = null
      var name: String? = null
      var selectedLabelsConnection: JiraGetIssueTableRequestQuery.SelectedLabelsConnection? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> selectedLabelsConnection =
              SelectedLabelsConnection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OnJiraLabelsField(
        fieldId = fieldId!!,
        name = name!!,
        selectedLabelsConnection = selectedLabelsConnection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraLabelsField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("selectedLabelsConnection")
      SelectedLabelsConnection.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedLabelsConnection)
    }
  }

  object OnJiraMultipleSelectField : Adapter<JiraGetIssueTableRequestQuery.OnJiraMultipleSelectField> {
    /**
     * Indices 0 to 2 correspond to the when branches in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "selectedOptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraMultipleSelectField {
      var fieldId: String? = null
      var name: String? = null
      var selectedOptions: JiraGetIssueTableRequestQuery.SelectedOptions? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null, or a missing key, leaves selectedOptions as null, and the result is still
          // built.
          2 -> selectedOptions =
              SelectedOptions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OnJiraMultipleSelectField(
        fieldId = fieldId!!,
        name = name!!,
        selectedOptions = selectedOptions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraMultipleSelectField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("selectedOptions")
      SelectedOptions.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedOptions)
    }
  }

  object OnJiraMultipleSelectUserPickerField : Adapter<JiraGetIssueTableRequestQuery.OnJiraMultipleSelectUserPickerField> {
    /**
     * Indices 0 to 2 correspond to the when branches in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "selectedUsersConnection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraMultipleSelectUserPickerField {
      var fieldId: String? = null
      var name: String? = null
      var selectedUsersConnection: JiraGetIssueTableRequestQuery.SelectedUsersConnection? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> selectedUsersConnection =
              SelectedUsersConnection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OnJiraMultipleSelectUserPickerField(
        fieldId = fieldId!!,
        name = name!!,
        selectedUsersConnection = selectedUsersConnection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraMultipleSelectUserPickerField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("selectedUsersConnection")
      SelectedUsersConnection.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedUsersConnection)
    }
  }

  object OnJiraMultipleVersionPickerField : Adapter<JiraGetIssueTableRequestQuery.OnJiraMultipleVersionPickerField> {
    /**
     * Indices 0 to 2 correspond to the when branches in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "versions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraMultipleVersionPickerField {
      var fieldId: String? = null
      var name: String? = null
      var versions: JiraGetIssueTableRequestQuery.Versions? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null, or a missing key, leaves versions as null, and the result is still built.
          2 -> versions =
              Versions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OnJiraMultipleVersionPickerField(
        fieldId = fieldId!!,
        name = name!!,
        versions = versions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraMultipleVersionPickerField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("versions")
      Versions.obj().nullable().toJson(writer, customScalarAdapters, value.versions)
    }
  }

  object OnJiraMultipleGroupPickerField : Adapter<JiraGetIssueTableRequestQuery.OnJiraMultipleGroupPickerField> {
    /**
     * Indices 0 to 2 correspond to the when branches in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "groups")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraMultipleGroupPickerField {
      var fieldId: String? = null
      var name: String? = null
      var groups: JiraGetIssueTableRequestQuery.Groups? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null, or a missing key, leaves groups as null, and the result is still built.
          2 -> groups =
              Groups.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OnJiraMultipleGroupPickerField(
        fieldId = fieldId!!,
        name = name!!,
        groups = groups
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraMultipleGroupPickerField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("groups")
      Groups.obj().nullable().toJson(writer, customScalarAdapters, value.groups)
    }
  }
}
