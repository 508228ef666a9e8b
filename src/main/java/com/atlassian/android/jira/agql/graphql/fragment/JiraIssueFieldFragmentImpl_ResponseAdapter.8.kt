package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Each adapter reads and writes only the fields its type selects. The fromJson methods start
 * inside an already-open JSON object, and the toJson methods write into one the caller has opened.
 */
object JiraIssueFieldFragmentImpl_ResponseAdapter {
  object OnJiraServiceManagementMajorIncidentField :
      Adapter<JiraIssueFieldFragment.OnJiraServiceManagementMajorIncidentField> {
    /**
     * The position of each name here is the index selectName returns, so the when branches below
     * must follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraServiceManagementMajorIncidentField {
      var __typename: String? = null

      // Any index other than 0 ends the loop, including the -1 that selectName gives once no
      // listed name is left.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields live in the same JSON object, so read it again from the start.
      reader.rewind()
      val jiraMajorIncidentFragment =
          JiraMajorIncidentFragmentImpl_ResponseAdapter.JiraMajorIncidentFragment.fromJson(reader,
          customScalarAdapters)

      // A response without __typename fails here with a NullPointerException instead of building a
      // half-filled value.
      return JiraIssueFieldFragment.OnJiraServiceManagementMajorIncidentField(
        __typename!!,
        jiraMajorIncidentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraServiceManagementMajorIncidentField
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call, so the fragment's fields are merged into the same
      // JSON object as __typename, matching how fromJson reads them.
      JiraMajorIncidentFragmentImpl_ResponseAdapter.JiraMajorIncidentFragment.toJson(writer,
          customScalarAdapters, value.jiraMajorIncidentFragment)
    }
  }

  object OnJiraServiceManagementRespondersField :
      Adapter<JiraIssueFieldFragment.OnJiraServiceManagementRespondersField> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraServiceManagementRespondersField {
      var __typename: String? = null

      // The same loop as above: only __typename is picked up on this pass, and the rest is read
      // after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields live in the same JSON object, so read it again from the start.
      reader.rewind()
      val jSMRespondersFragment =
          JSMRespondersFragmentImpl_ResponseAdapter.JSMRespondersFragment.fromJson(reader,
          customScalarAdapters)

      return JiraIssueFieldFragment.OnJiraServiceManagementRespondersField(
        __typename!!,
        jSMRespondersFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraServiceManagementRespondersField
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the current object, so the caller must not close the
      // object between the __typename write and this call.
      JSMRespondersFragmentImpl_ResponseAdapter.JSMRespondersFragment.toJson(writer,
          customScalarAdapters, value.jSMRespondersFragment)
    }
  }

  object OnJiraSingleGroupPickerField : Adapter<JiraIssueFieldFragment.OnJiraSingleGroupPickerField> {
    val RESPONSE_NAMES: List<String> = listOf("selectedGroup")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraSingleGroupPickerField {
      var selectedGroup: JiraIssueFieldFragment.SelectedGroup? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true flag buffers the nested object into memory so that a nested adapter can
          // rewind it, as this file's adapters do. A JSON null gives null instead of an error.
          0 -> selectedGroup =
              Adapters._nullable(Adapters._obj(SelectedGroup, true)).fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraSingleGroupPickerField(
        selectedGroup = selectedGroup
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraSingleGroupPickerField
    ) {
      // The name is always written, so a null selectedGroup is sent as an explicit JSON null
      // rather than left out.
      writer.name("selectedGroup")
      Adapters._nullable(Adapters._obj(SelectedGroup, true)).toJson(writer, customScalarAdapters,
          value.selectedGroup)
    }
  }

  object OnJiraSingleLineTextField : Adapter<JiraIssueFieldFragment.OnJiraSingleLineTextField> {
    /**
     * text may be null, but type is required. For example, an object with only "text": "abc" fails
     * at type!! below.
     */
    val RESPONSE_NAMES: List<String> = listOf("text", "type")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraSingleLineTextField {
      var text: String? = null
      var type: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only type is asserted. A missing text simply stays null.
      return JiraIssueFieldFragment.OnJiraSingleLineTextField(
        text = text,
        type = type!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraSingleLineTextField
    ) {
      writer.name("text")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("type")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  object OnJiraSingleSelectField : Adapter<JiraIssueFieldFragment.OnJiraSingleSelectField> {
    val RESPONSE_NAMES: List<String> = listOf("selectedFieldOption")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraSingleSelectField {
      var selectedFieldOption: JiraIssueFieldFragment.SelectedFieldOption? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> selectedFieldOption =
              Adapters._nullable(Adapters._obj(SelectedFieldOption, true)).fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraSingleSelectField(
        selectedFieldOption = selectedFieldOption
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraSingleSelectField
    ) {
      writer.name("selectedFieldOption")
      Adapters._nullable(Adapters._obj(SelectedFieldOption, true)).toJson(writer, customScalarAdapters,
          value.selectedFieldOption)
    }
  }

  object OnJiraSingleSelectUserPickerField :
      Adapter<JiraIssueFieldFragment.OnJiraSingleSelectUserPickerField> {
    val RESPONSE_NAMES: List<String> = listOf("user", "isEditableInIssueView")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraSingleSelectUserPickerField {
      var user: JiraIssueFieldFragment.User? = null
      var isEditableInIssueView: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = Adapters._nullable(Adapters._obj(User, true)).fromJson(reader,
              customScalarAdapters)
          // The Boolean stays nullable. A missing or null value is kept as null, not turned into
          // false.
          1 -> isEditableInIssueView =
              Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraSingleSelectUserPickerField(
        user = user,
        isEditableInIssueView = isEditableInIssueView
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraSingleSelectUserPickerField
    ) {
      writer.name("user")
      Adapters._nullable(Adapters._obj(User, true)).toJson(writer, customScalarAdapters, value.user)
      writer.name("isEditableInIssueView")
      // null is written as JSON null, so a round trip keeps the difference between false and
      // unknown.
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isEditableInIssueView)
    }
  }

  object OnJiraSingleVersionPickerField :
      Adapter<JiraIssueFieldFragment.OnJiraSingleVersionPickerField> {
    val RESPONSE_NAMES: List<String> = listOf("selectedVersion")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraSingleVersionPickerField {
      var selectedVersion: JiraIssueFieldFragment.SelectedVersion? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> selectedVersion =
              Adapters._nullable(Adapters._obj(SelectedVersion, true)).fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraSingleVersionPickerField(
        selectedVersion = selectedVersion
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraSingleVersionPickerField
    ) {
      writer.name("selectedVersion")
      Adapters._nullable(Adapters._obj(SelectedVersion, true)).toJson(writer, customScalarAdapters,
          value.selectedVersion)
    }
  }

  object OnJiraSprintField : Adapter<JiraIssueFieldFragment.OnJiraSprintField> {
    val RESPONSE_NAMES: List<String> = listOf("selectedSprintsConnection")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraSprintField {
      var selectedSprintsConnection: JiraIssueFieldFragment.SelectedSprintsConnection? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the other nested objects in this file, this one is not buffered, so its adapter
          // gets the live reader.
          0 -> selectedSprintsConnection =
              Adapters._nullable(Adapters._obj(SelectedSprintsConnection)).fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraSprintField(
        selectedSprintsConnection = selectedSprintsConnection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraSprintField
    ) {
      writer.name("selectedSprintsConnection")
      Adapters._nullable(Adapters._obj(SelectedSprintsConnection)).toJson(writer,
          customScalarAdapters, value.selectedSprintsConnection)
    }
  }

  object OnJiraStatusField : Adapter<JiraIssueFieldFragment.OnJiraStatusField> {
    val RESPONSE_NAMES: List<String> = listOf("status")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraStatusField {
      var status: JiraIssueFieldFragment.Status? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Without _nullable, status is treated as a required object.
          0 -> status = Adapters._obj(Status, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response with no status key fails here with a NullPointerException.
      return JiraIssueFieldFragment.OnJiraStatusField(
        status = status!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraStatusField
    ) {
      writer.name("status")
      // value.status is non-null, so this always writes an object, never JSON null.
      Adapters._obj(Status, true).toJson(writer, customScalarAdapters, value.status)
    }
  }
}
