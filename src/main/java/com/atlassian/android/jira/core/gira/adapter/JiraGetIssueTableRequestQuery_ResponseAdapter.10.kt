package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.JiraGetIssueTableRequestQuery

// Response adapters for the Jira field types of the issue table query (group, text, select, user,
// version, sprint and status fields).
class JiraGetIssueTableRequestQuery_ResponseAdapter {

    /**
     * Each adapter here shares the required fieldId and name keys and differs only in the third
     * key and whether it may be null.
     */
    object OnJiraSingleGroupPickerField : Adapter<JiraGetIssueTableRequestQuery.OnJiraSingleGroupPickerField> {
        /**
         * The key order here defines the indices used by fromJson. Reordering it without updating
         * the branches would read values into the wrong variables.
         */
        val RESPONSE_NAMES: List<String> = listOf(
          "fieldId",
          "name",
          "selectedGroup"
        )

        /**
         * Reads one group picker field. No beginObject call is made here, so the reader must
         * already be positioned inside the JSON object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraSingleGroupPickerField {
          var fieldId: String? = null
          var name: String? = null
          var selectedGroup: JiraGetIssueTableRequestQuery.SelectedGroup? = null

          while (true) {
            // selectName returns the position of the matched key in RESPONSE_NAMES, so the branch
            // numbers 0, 1 and 2 must follow the list order. Any other result, including the end
            // of the object, exits the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
              // An absent key and a JSON null both leave selectedGroup null.
              2 -> selectedGroup = SelectedGroup.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // fieldId and name are required. If either key is missing, !! throws
          // NullPointerException instead of building a partial object.
          return JiraGetIssueTableRequestQuery.OnJiraSingleGroupPickerField(
            fieldId = fieldId!!,
            name = name!!,
            selectedGroup = selectedGroup
          )
        }

        /**
         * Writes keys in the same order as RESPONSE_NAMES and always emits selectedGroup, as an
         * explicit null when unset. No beginObject call is made here, so the caller must have
         * opened the enclosing object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraSingleGroupPickerField) {
          writer.name("fieldId")
          StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)

          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("selectedGroup")
          SelectedGroup.obj().nullable().toJson(writer, customScalarAdapters, value.selectedGroup)
        }
    }

    object OnJiraSingleLineTextField : Adapter<JiraGetIssueTableRequestQuery.OnJiraSingleLineTextField> {
        val RESPONSE_NAMES: List<String> = listOf(
          "fieldId",
          "name",
          "text"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraSingleLineTextField {
          var fieldId: String? = null
          var name: String? = null
          var text: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
              // text uses NullableStringAdapter, so a JSON null is accepted here, unlike for
              // fieldId and name.
              2 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return JiraGetIssueTableRequestQuery.OnJiraSingleLineTextField(
            fieldId = fieldId!!,
            name = name!!,
            text = text
          )
        }

        /**
         * text is always written, as an explicit null when unset, so the key is present in every
         * output.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraSingleLineTextField) {
          writer.name("fieldId")
          StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)

          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("text")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }

    object OnJiraSingleSelectField : Adapter<JiraGetIssueTableRequestQuery.OnJiraSingleSelectField> {
        val RESPONSE_NAMES: List<String> = listOf(
          "fieldId",
          "name",
          "fieldOption"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraSingleSelectField {
          var fieldId: String? = null
          var name: String? = null
          var fieldOption: JiraGetIssueTableRequestQuery.FieldOption? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
              // An absent key and a JSON null both leave fieldOption null.
              2 -> fieldOption = FieldOption.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return JiraGetIssueTableRequestQuery.OnJiraSingleSelectField(
            fieldId = fieldId!!,
            name = name!!,
            fieldOption = fieldOption
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraSingleSelectField) {
          writer.name("fieldId")
          StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)

          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("fieldOption")
          FieldOption.obj().nullable().toJson(writer, customScalarAdapters, value.fieldOption)
        }
    }

    object OnJiraSingleSelectUserPickerField : Adapter<JiraGetIssueTableRequestQuery.OnJiraSingleSelectUserPickerField> {
        val RESPONSE_NAMES: List<String> = listOf(
          "fieldId",
          "name",
          "user"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraSingleSelectUserPickerField {
          var fieldId: String? = null
          var name: String? = null
          var user: JiraGetIssueTableRequestQuery.User? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
              // An absent key and a JSON null both leave user null.
              2 -> user = User.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return JiraGetIssueTableRequestQuery.OnJiraSingleSelectUserPickerField(
            fieldId = fieldId!!,
            name = name!!,
            user = user
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraSingleSelectUserPickerField) {
          writer.name("fieldId")
          StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)

          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("user")
          User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
        }
    }

    object OnJiraSingleVersionPickerField : Adapter<JiraGetIssueTableRequestQuery.OnJiraSingleVersionPickerField> {
        val RESPONSE_NAMES: List<String> = listOf(
          "fieldId",
          "name",
          "version"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraSingleVersionPickerField {
          var fieldId: String? = null
          var name: String? = null
          var version: JiraGetIssueTableRequestQuery.Version? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
              // An absent key and a JSON null both leave version null.
              2 -> version = Version.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return JiraGetIssueTableRequestQuery.OnJiraSingleVersionPickerField(
            fieldId = fieldId!!,
            name = name!!,
            version = version
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraSingleVersionPickerField) {
          writer.name("fieldId")
          StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)

          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("version")
          Version.obj().nullable().toJson(writer, customScalarAdapters, value.version)
        }
    }

    object OnJiraSprintField : Adapter<JiraGetIssueTableRequestQuery.OnJiraSprintField> {
        val RESPONSE_NAMES: List<String> = listOf(
          "fieldId",
          "name",
          "selectedSprintsConnection"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraSprintField {
          var fieldId: String? = null
          var name: String? = null
          var selectedSprintsConnection: JiraGetIssueTableRequestQuery.SelectedSprintsConnection? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
              // An absent key and a JSON null both leave selectedSprintsConnection null.
              2 -> selectedSprintsConnection = SelectedSprintsConnection.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return JiraGetIssueTableRequestQuery.OnJiraSprintField(
            fieldId = fieldId!!,
            name = name!!,
            selectedSprintsConnection = selectedSprintsConnection
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraSprintField) {
          writer.name("fieldId")
          StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)

          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("selectedSprintsConnection")
          SelectedSprintsConnection.obj().nullable().toJson(writer, customScalarAdapters, value.selectedSprintsConnection)
        }
    }

    /**
     * This is the only field type in this class whose third value is mandatory; fieldId, name and
     * status must all be present.
     */
    object OnJiraStatusField : Adapter<JiraGetIssueTableRequestQuery.OnJiraStatusField> {
        val RESPONSE_NAMES: List<String> = listOf(
          "fieldId",
          "name",
          "status"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraStatusField {
          var fieldId: String? = null
          var name: String? = null
          var status: JiraGetIssueTableRequestQuery.Status? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
              // Unlike the other field types, status is read without nullable(), so a JSON null
              // here fails instead of yielding null.
              2 -> status = Status.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // status!! also throws when the response has no "status" key, so every status field must
          // carry one.
          return JiraGetIssueTableRequestQuery.OnJiraStatusField(
            fieldId = fieldId!!,
            name = name!!,
            status = status!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraStatusField) {
          writer.name("fieldId")
          StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)

          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("status")
          // Uses the non-null adapter to match the read side; value.status is never null here.
          Status.obj().toJson(writer, customScalarAdapters, value.status)
        }
    }
}
