package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Response adapters for the JiraIssueFieldFragment implementation.
 */
public object JiraIssueFieldFragmentImpl_ResponseAdapter {
  public object OnJiraDateTimePickerField: Adapter<JiraIssueFieldFragment.OnJiraDateTimePickerField> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraDateTimePickerField {
      var __dateTime: String? = null
      while (true) {
        // selectName gives the field's position in RESPONSE_NAMES, so each when branch is tied to
        // one list entry. Any other result ends the loop and finishes this object. If a key
        // repeats, the later value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __dateTime = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key that never appeared leaves its variable null, and that null goes into the model the
      // same as an explicit JSON null.
      return JiraIssueFieldFragment.OnJiraDateTimePickerField(
        dateTime = __dateTime
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraDateTimePickerField,
    ) {
      // Every key is written, even when its value is null, so a key missing from the input comes
      // back out as an explicit null.
      writer.name("dateTime")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.dateTime)
    }

    /**
     * The order here fixes the branch indices in fromJson. Moving an entry without moving its
     * branch sends values to the wrong field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("dateTime")
  }

  public object OnJiraFlagField: Adapter<JiraIssueFieldFragment.OnJiraFlagField> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraFlagField {
      var __flag: JiraIssueFieldFragment.Flag? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The flag is read as a nested object through Flag.obj(). The nullable() wrapper lets a
          // JSON null come through as a null flag.
          0 -> __flag = Flag.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraFlagField(
        flag = __flag
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraFlagField,
    ) {
      writer.name("flag")
      Flag.obj().nullable().toJson(writer, customScalarAdapters, value.flag)
    }

    public val RESPONSE_NAMES: List<String> = listOf("flag")
  }

  public object OnJiraIssueTypeField: Adapter<JiraIssueFieldFragment.OnJiraIssueTypeField> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraIssueTypeField {
      var __selectedIssueType: JiraIssueFieldFragment.SelectedIssueType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only this nested object uses obj(true), the buffered form. toJson uses the same form,
          // so both directions match.
          0 -> __selectedIssueType =
              SelectedIssueType.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraIssueTypeField(
        selectedIssueType = __selectedIssueType
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraIssueTypeField,
    ) {
      writer.name("selectedIssueType")
      SelectedIssueType.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.selectedIssueType)
    }

    public val RESPONSE_NAMES: List<String> = listOf("selectedIssueType")
  }

  public object OnJiraLabelsField: Adapter<JiraIssueFieldFragment.OnJiraLabelsField> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraLabelsField {
      var __type: String? = null
      var __selectedLabelsConnection: JiraIssueFieldFragment.SelectedLabelsConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike every other field in this file, type uses the plain StringAdapter with no
          // nullable() wrapper, so a JSON null here is not accepted.
          0 -> __type = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              __selectedLabelsConnection =
                  SelectedLabelsConnection.obj().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if the response held no "type" key. This makes type the one field that must
      // be present for this subtype.
      return JiraIssueFieldFragment.OnJiraLabelsField(
        type = __type!!,
        selectedLabelsConnection = __selectedLabelsConnection
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraLabelsField,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, type first and then the labels
      // connection.
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("selectedLabelsConnection")
      SelectedLabelsConnection.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedLabelsConnection)
    }

    /**
     * Index 0 is type and index 1 is selectedLabelsConnection, matching the branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("type", "selectedLabelsConnection")
  }

  public object OnJiraMultipleGroupPickerField: Adapter<JiraIssueFieldFragment.OnJiraMultipleGroupPickerField> {
    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraMultipleGroupPickerField {
      var __selectedGroupsConnection: JiraIssueFieldFragment.SelectedGroupsConnection? = null
      var __isEditableInIssueView: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              __selectedGroupsConnection =
                  SelectedGroupsConnection.obj().nullable().fromJson(reader,
                  customScalarAdapters)
          // NullableBooleanAdapter lets isEditableInIssueView be true, false or null. It stays
          // null when the key is absent, so callers cannot treat it as false.
          1 -> __isEditableInIssueView = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraMultipleGroupPickerField(
        selectedGroupsConnection = __selectedGroupsConnection,
        isEditableInIssueView = __isEditableInIssueView
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraMultipleGroupPickerField,
    ) {
      writer.name("selectedGroupsConnection")
      SelectedGroupsConnection.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedGroupsConnection)
      writer.name("isEditableInIssueView")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isEditableInIssueView)
    }

    /**
     * Index 0 is selectedGroupsConnection and index 1 is isEditableInIssueView, matching the
     * branches above.
     */
    public val RESPONSE_NAMES: List<String> =
        listOf("selectedGroupsConnection", "isEditableInIssueView")
  }

  public object OnJiraMultipleSelectField: Adapter<JiraIssueFieldFragment.OnJiraMultipleSelectField> {
    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraMultipleSelectField {
      var __selectedOptions: JiraIssueFieldFragment.SelectedOptions1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              __selectedOptions =
                  SelectedOptions1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraMultipleSelectField(
        selectedOptions = __selectedOptions
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraMultipleSelectField,
    ) {
      writer.name("selectedOptions")
      SelectedOptions1.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedOptions)
    }

    public val RESPONSE_NAMES: List<String> = listOf("selectedOptions")
  }

  public object OnJiraMultipleSelectUserPickerField: Adapter<JiraIssueFieldFragment.OnJiraMultipleSelectUserPickerField> {
    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraMultipleSelectUserPickerField {
      var __selectedUsersConnection: JiraIssueFieldFragment.SelectedUsersConnection? = null
      var __isEditableInIssueView: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              __selectedUsersConnection =
                  SelectedUsersConnection.obj().nullable().fromJson(reader,
                  customScalarAdapters)
          // As with the group picker, the editable flag keeps three states: true, false and null.
          1 -> __isEditableInIssueView = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraMultipleSelectUserPickerField(
        selectedUsersConnection = __selectedUsersConnection,
        isEditableInIssueView = __isEditableInIssueView
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraMultipleSelectUserPickerField,
    ) {
      writer.name("selectedUsersConnection")
      SelectedUsersConnection.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedUsersConnection)
      writer.name("isEditableInIssueView")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isEditableInIssueView)
    }

    /**
     * The indices follow the same layout as the group picker: the connection at 0 and the editable
     * flag at 1.
     */
    public val RESPONSE_NAMES: List<String> =
        listOf("selectedUsersConnection", "isEditableInIssueView")
  }

  public object OnJiraMultipleVersionPickerField: Adapter<JiraIssueFieldFragment.OnJiraMultipleVersionPickerField> {
    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraMultipleVersionPickerField {
      var __selectedVersionsConnection: JiraIssueFieldFragment.SelectedVersionsConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              __selectedVersionsConnection =
                  SelectedVersionsConnection.obj().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraMultipleVersionPickerField(
        selectedVersionsConnection = __selectedVersionsConnection
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraMultipleVersionPickerField,
    ) {
      writer.name("selectedVersionsConnection")
      SelectedVersionsConnection.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedVersionsConnection)
    }

    public val RESPONSE_NAMES: List<String> = listOf("selectedVersionsConnection")
  }

  public object OnJiraNumberField: Adapter<JiraIssueFieldFragment.OnJiraNumberField> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraNumberField {
      var __number: Double? = null
      var __isStoryPointField: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Numbers are always read as Double, so a JSON value of 3 becomes 3.0. Null or missing
          // gives a null number.
          0 -> __number = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> __isStoryPointField = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraNumberField(
        number = __number,
        isStoryPointField = __isStoryPointField
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraNumberField,
    ) {
      // number is written back through the Double adapter, so a value read from 3 goes out as 3.0
      // rather than as the original integer text.
      writer.name("number")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("isStoryPointField")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isStoryPointField)
    }

    /**
     * Index 0 is number and index 1 is isStoryPointField, matching the branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("number", "isStoryPointField")
  }
}
