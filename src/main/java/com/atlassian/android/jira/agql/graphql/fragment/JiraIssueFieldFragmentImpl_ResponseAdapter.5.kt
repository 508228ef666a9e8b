package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Adapters that read and write the variants of JiraIssueFieldFragment.
public object JiraIssueFieldFragmentImpl_ResponseAdapter {
  /**
   * Reads a node that carries only __typename itself and hands the rest of the same JSON object to
   * JiraUserFragment's adapter. Node8 below has the same shape.
   */
  public object Node6 : Adapter<JiraIssueFieldFragment.Node6> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.Node6 {
      var __typename: String? = null
      // The loop stops at the first selectName result other than 0, including the end of the
      // object. If __typename appears twice, the later value wins.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of this object so the fragment adapter sees every field,
      // including any passed over while looking for __typename. This only works on a reader that
      // supports rewind, such as a buffered one.
      reader.rewind()
      val jiraUserFragment = JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.fromJson(reader,
          customScalarAdapters)
      // A response without __typename fails here with a NullPointerException instead of producing
      // a node with no type.
      return JiraIssueFieldFragment.Node6(
        __typename = __typename!!,
        jiraUserFragment = jiraUserFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.Node6,
    ) {
      // There is no beginObject here, so __typename and the fragment's fields are written into the
      // enclosing object and end up as one flat object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.toJson(writer, customScalarAdapters,
          value.jiraUserFragment)
    }
  }

  public object Node7 : Adapter<JiraIssueFieldFragment.Node7> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.Node7 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind as in Node6, so JiraVersionFragment's adapter starts again from the first
      // field of this object.
      reader.rewind()
      val jiraVersionFragment =
          JiraVersionFragmentImpl_ResponseAdapter.JiraVersionFragment.fromJson(reader,
          customScalarAdapters)
      return JiraIssueFieldFragment.Node7(
        __typename = __typename!!,
        jiraVersionFragment = jiraVersionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.Node7,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraVersionFragmentImpl_ResponseAdapter.JiraVersionFragment.toJson(writer,
          customScalarAdapters, value.jiraVersionFragment)
    }
  }

  public object Node8 : Adapter<JiraIssueFieldFragment.Node8> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.Node8 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val jiraUserFragment = JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.fromJson(reader,
          customScalarAdapters)
      return JiraIssueFieldFragment.Node8(
        __typename = __typename!!,
        jiraUserFragment = jiraUserFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.Node8,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.toJson(writer, customScalarAdapters,
          value.jiraUserFragment)
    }
  }

  public object Node9 : Adapter<JiraIssueFieldFragment.Node9> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.Node9 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind as in Node6, so JiraSprintFragment's adapter starts again from the first field
      // of this object.
      reader.rewind()
      val jiraSprintFragment =
          JiraSprintFragmentImpl_ResponseAdapter.JiraSprintFragment.fromJson(reader,
          customScalarAdapters)
      return JiraIssueFieldFragment.Node9(
        __typename = __typename!!,
        jiraSprintFragment = jiraSprintFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.Node9,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraSprintFragmentImpl_ResponseAdapter.JiraSprintFragment.toJson(writer, customScalarAdapters,
          value.jiraSprintFragment)
    }
  }

  /**
   * Every field is nullable, so an absent key and a key sent as null give the same result. If a
   * key appears twice, its last value wins.
   */
  public object OnJiraCMDBField : Adapter<JiraIssueFieldFragment.OnJiraCMDBField> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "searchUrl",
      "isInsightAvailable",
      "cmdbFieldConfig",
      "selectedCmdbObjectsConnection"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraCMDBField {
      var searchUrl: String? = null
      var isInsightAvailable: Boolean? = null
      var cmdbFieldConfig: JiraIssueFieldFragment.CmdbFieldConfig? = null
      var selectedCmdbObjectsConnection: JiraIssueFieldFragment.SelectedCmdbObjectsConnection? = null
      // Unlike the Node adapters there is no rewind, because nothing reads this object again after
      // the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> searchUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isInsightAvailable = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> cmdbFieldConfig = CmdbFieldConfig.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> selectedCmdbObjectsConnection = SelectedCmdbObjectsConnection.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraCMDBField(
        searchUrl = searchUrl,
        isInsightAvailable = isInsightAvailable,
        cmdbFieldConfig = cmdbFieldConfig,
        selectedCmdbObjectsConnection = selectedCmdbObjectsConnection
      )
    }

    /**
     * Writes all four keys every time, null values included, so a key that was absent when read
     * comes back out as an explicit null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraCMDBField,
    ) {
      writer.name("searchUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.searchUrl)
      writer.name("isInsightAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isInsightAvailable)
      writer.name("cmdbFieldConfig")
      CmdbFieldConfig.obj().nullable().toJson(writer, customScalarAdapters,
          value.cmdbFieldConfig)
      writer.name("selectedCmdbObjectsConnection")
      SelectedCmdbObjectsConnection.obj().nullable().toJson(writer,
          customScalarAdapters, value.selectedCmdbObjectsConnection)
    }
  }

  public object OnJiraCascadingSelectField : Adapter<JiraIssueFieldFragment.OnJiraCascadingSelectField> {
    public val RESPONSE_NAMES: List<String> = listOf("selectedCascadingOption")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraCascadingSelectField {
      var selectedCascadingOption: JiraIssueFieldFragment.SelectedCascadingOption? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object before reading it, which a reader needs if
          // anything inside calls rewind(). The other nested objects in this file use the
          // unbuffered form.
          0 -> selectedCascadingOption = SelectedCascadingOption.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraCascadingSelectField(
        selectedCascadingOption = selectedCascadingOption
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraCascadingSelectField,
    ) {
      writer.name("selectedCascadingOption")
      // Writes with the same buffered adapter used in fromJson, so both directions treat the
      // nested object alike.
      SelectedCascadingOption.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.selectedCascadingOption)
    }
  }

  public object OnJiraCheckboxesField : Adapter<JiraIssueFieldFragment.OnJiraCheckboxesField> {
    public val RESPONSE_NAMES: List<String> = listOf("selectedOptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraCheckboxesField {
      var selectedOptions: JiraIssueFieldFragment.SelectedOptions? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> selectedOptions = SelectedOptions.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraCheckboxesField(
        selectedOptions = selectedOptions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraCheckboxesField,
    ) {
      writer.name("selectedOptions")
      SelectedOptions.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedOptions)
    }
  }

  public object OnJiraComponentsField : Adapter<JiraIssueFieldFragment.OnJiraComponentsField> {
    public val RESPONSE_NAMES: List<String> = listOf("selectedComponentsConnection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraComponentsField {
      var selectedComponentsConnection: JiraIssueFieldFragment.SelectedComponentsConnection? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> selectedComponentsConnection = SelectedComponentsConnection.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraComponentsField(
        selectedComponentsConnection = selectedComponentsConnection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraComponentsField,
    ) {
      writer.name("selectedComponentsConnection")
      SelectedComponentsConnection.obj().nullable().toJson(writer,
          customScalarAdapters, value.selectedComponentsConnection)
    }
  }

  public object OnJiraDatePickerField : Adapter<JiraIssueFieldFragment.OnJiraDatePickerField> {
    public val RESPONSE_NAMES: List<String> = listOf("date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraDatePickerField {
      var date: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter.nullable() maps JSON null to null and otherwise keeps the text as is.
          // The date is not parsed or checked here.
          0 -> date = StringAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraDatePickerField(
        date = date
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraIssueFieldFragment.OnJiraDatePickerField,
    ) {
      writer.name("date")
      StringAdapter.nullable().toJson(writer, customScalarAdapters,
          value.date)
    }
  }
}
