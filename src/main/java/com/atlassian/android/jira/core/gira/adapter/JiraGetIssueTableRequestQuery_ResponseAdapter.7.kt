package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.JiraGetIssueTableRequestQuery

// Converts Jira issue table query response fields to and from JSON: checkbox, color,
// components, date, date-time, duration, epic link and flag field adapters.
@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveRedundantQualifierName",
  "RedundantVisibilityModifier",
  "RedundantReturnUnitType",
  "UNUSED_PARAMETER",
)
/**
 * Each nested adapter reads and writes the members of an object that its caller has already
 * opened. None of them calls beginObject or endObject itself.
 */
public object JiraGetIssueTableRequestQuery_ResponseAdapter {
  /**
   * Maps the epic link field. fieldId and name are required, while epic may be absent or null.
   */
  public object OnJiraEpicLinkField : Adapter<JiraGetIssueTableRequestQuery.OnJiraEpicLinkField> {
    /**
     * selectName returns a position in this list, and the when branches below match on that
     * position. Reordering or inserting names means renumbering the branches too.
     */
    public val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "epic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraEpicLinkField {
      var fieldId: String? = null
      var name: String? = null
      var epic: JiraGetIssueTableRequestQuery.Epic? = null
      // Keys may arrive in any order. If a key repeats, its later value overwrites the earlier
      // one. Any result that is not a listed position ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> epic = Epic.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a missing fieldId or name into a NullPointerException here instead of
      // building a half-filled object. A missing epic simply stays null.
      return JiraGetIssueTableRequestQuery.OnJiraEpicLinkField(
          fieldId = fieldId!!,
          name = name!!,
          epic = epic
      )
    }

    /**
     * Writes keys in RESPONSE_NAMES order. A null epic is still written as an explicit JSON null
     * rather than being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraEpicLinkField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("epic")
      Epic.obj().nullable().toJson(writer, customScalarAdapters, value.epic)
    }
  }

  /**
   * Same layout as the epic link adapter. Only flag is optional.
   */
  public object OnJiraFlagField : Adapter<JiraGetIssueTableRequestQuery.OnJiraFlagField> {
    public val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "flag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraFlagField {
      var fieldId: String? = null
      var name: String? = null
      var flag: JiraGetIssueTableRequestQuery.Flag? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> flag = Flag.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OnJiraFlagField(
          fieldId = fieldId!!,
          name = name!!,
          flag = flag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraFlagField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("flag")
      Flag.obj().nullable().toJson(writer, customScalarAdapters,
          value.flag)
    }
  }

  /**
   * Same layout as the epic link adapter, with selectedOptions optional.
   */
  public object OnJiraCheckboxesField : Adapter<JiraGetIssueTableRequestQuery.OnJiraCheckboxesField> {
    public val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "selectedOptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraCheckboxesField {
      var fieldId: String? = null
      var name: String? = null
      // This uses the SelectedOptions1 type and adapter, not SelectedOptions. Swapping them would
      // decode against a different object shape.
      var selectedOptions: JiraGetIssueTableRequestQuery.SelectedOptions1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> selectedOptions = SelectedOptions1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OnJiraCheckboxesField(
          fieldId = fieldId!!,
          name = name!!,
          selectedOptions = selectedOptions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraCheckboxesField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("selectedOptions")
      SelectedOptions1.obj().nullable().toJson(writer, customScalarAdapters, value.selectedOptions)
    }
  }

  /**
   * Unlike its siblings, this field also carries id and description, and its list starts with
   * durationInSeconds. The branch numbers below are shifted to match.
   */
  public object OnJiraDurationField : Adapter<JiraGetIssueTableRequestQuery.OnJiraDurationField> {
    public val RESPONSE_NAMES: List<String> = listOf("durationInSeconds", "fieldId", "description",
        "id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraDurationField {
      // The value is a count of seconds held as a Long. For example, 3600 means one hour and 90061
      // means one day, one hour, one minute and one second.
      var durationInSeconds: Long? = null
      var fieldId: String? = null
      var description: String? = null
      var id: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or an absent key both leave durationInSeconds null, so callers cannot tell
          // "no value" apart from "not sent".
          0 -> durationInSeconds = LongAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // fieldId, id and name are mandatory. A response missing any of them throws here, even when
      // the duration itself was read.
      return JiraGetIssueTableRequestQuery.OnJiraDurationField(
          durationInSeconds = durationInSeconds,
          fieldId = fieldId!!,
          description = description,
          id = id!!,
          name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraDurationField
    ) {
      writer.name("durationInSeconds")
      LongAdapter.nullable().toJson(writer, customScalarAdapters,
          value.durationInSeconds)
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Same layout as the epic link adapter, with color optional and decoded through the Color
   * adapter.
   */
  public object OnJiraColorField : Adapter<JiraGetIssueTableRequestQuery.OnJiraColorField> {
    public val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "color")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraColorField {
      var fieldId: String? = null
      var name: String? = null
      var color: JiraGetIssueTableRequestQuery.Color? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> color = Color.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OnJiraColorField(
          fieldId = fieldId!!,
          name = name!!,
          color = color
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraColorField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("color")
      Color.obj().nullable().toJson(writer, customScalarAdapters, value.color)
    }
  }

  /**
   * Same layout as the epic link adapter. dateTime is kept as the raw JSON string and is not
   * parsed into a time type.
   */
  public object OnJiraDateTimePickerField :
      Adapter<JiraGetIssueTableRequestQuery.OnJiraDateTimePickerField> {
    public val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "dateTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraDateTimePickerField {
      var fieldId: String? = null
      var name: String? = null
      var dateTime: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // A null dateTime is accepted and round-trips back out as a JSON null.
          2 -> dateTime = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OnJiraDateTimePickerField(
          fieldId = fieldId!!,
          name = name!!,
          dateTime = dateTime
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraDateTimePickerField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("dateTime")
      StringAdapter.nullable().toJson(writer, customScalarAdapters,
          value.dateTime)
    }
  }

  /**
   * Same layout as the date-time adapter. date stays an unparsed string and may be null.
   */
  public object OnJiraDatePickerField : Adapter<JiraGetIssueTableRequestQuery.OnJiraDatePickerField> {
    public val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraDatePickerField {
      var fieldId: String? = null
      var name: String? = null
      var date: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> date = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OnJiraDatePickerField(
          fieldId = fieldId!!,
          name = name!!,
          date = date
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraDatePickerField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("date")
      StringAdapter.nullable().toJson(writer, customScalarAdapters,
          value.date)
    }
  }

  /**
   * Same layout as the epic link adapter. The optional member is a connection object holding the
   * selected components.
   */
  public object OnJiraComponentsField : Adapter<JiraGetIssueTableRequestQuery.OnJiraComponentsField> {
    public val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "selectedComponentsConnection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraComponentsField {
      var fieldId: String? = null
      var name: String? = null
      // A null value means the key was absent or explicitly null. An empty selection would still
      // arrive as a connection object.
      var selectedComponentsConnection: JiraGetIssueTableRequestQuery.SelectedComponentsConnection? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // The connection is decoded whole through its own adapter. Its inner structure is
          // validated there, not here.
          2 -> selectedComponentsConnection = SelectedComponentsConnection.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OnJiraComponentsField(
          fieldId = fieldId!!,
          name = name!!,
          selectedComponentsConnection = selectedComponentsConnection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraComponentsField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("selectedComponentsConnection")
      SelectedComponentsConnection.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedComponentsConnection)
    }
  }
}
