package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapters for JiraIssueFieldFragment and its nested Node types. Each one reads or writes the
 * fields of a single JSON object. None of them opens or closes that object themselves.
 */
public object JiraIssueFieldFragmentImpl_ResponseAdapter {
  public object JiraIssueFieldFragment :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment> {
    /**
     * Writes into an object the caller has already opened. The four common fields always come
     * first, in a fixed order. Then the fields of every non-null variant are written into that
     * same object. No nested object is created for a variant.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment
    ) {
      // Every value is written with StringAdapter, which takes a non-null String. A null here
      // would fail to compile rather than emit JSON null.
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("fieldId")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("type")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)

      // Only the variant matching the concrete field type is present
      if (value.onJiraParentIssueField != null) {
        // A variant adapter adds its own names beside __typename, fieldId, type and name. If a
        // variant shares a name with those four, the same key appears twice in the object.
        OnJiraParentIssueField.toJson(writer, customScalarAdapters, value.onJiraParentIssueField)
      }
      if (value.onJiraCascadingSelectField != null) {
        OnJiraCascadingSelectField.toJson(writer, customScalarAdapters,
            value.onJiraCascadingSelectField)
      }
      if (value.onJiraCheckboxesField != null) {
        OnJiraCheckboxesField.toJson(writer, customScalarAdapters, value.onJiraCheckboxesField)
      }
      if (value.onJiraCMDBField != null) {
        OnJiraCMDBField.toJson(writer, customScalarAdapters, value.onJiraCMDBField)
      }
      if (value.onJiraComponentsField != null) {
        OnJiraComponentsField.toJson(writer, customScalarAdapters, value.onJiraComponentsField)
      }
      if (value.onJiraDatePickerField != null) {
        OnJiraDatePickerField.toJson(writer, customScalarAdapters, value.onJiraDatePickerField)
      }
      if (value.onJiraDateTimePickerField != null) {
        OnJiraDateTimePickerField.toJson(writer, customScalarAdapters,
            value.onJiraDateTimePickerField)
      }
      if (value.onJiraFlagField != null) {
        OnJiraFlagField.toJson(writer, customScalarAdapters, value.onJiraFlagField)
      }
      if (value.onJiraIssueTypeField != null) {
        OnJiraIssueTypeField.toJson(writer, customScalarAdapters, value.onJiraIssueTypeField)
      }
      if (value.onJiraLabelsField != null) {
        OnJiraLabelsField.toJson(writer, customScalarAdapters, value.onJiraLabelsField)
      }
      if (value.onJiraMultipleGroupPickerField != null) {
        OnJiraMultipleGroupPickerField.toJson(writer, customScalarAdapters,
            value.onJiraMultipleGroupPickerField)
      }
      if (value.onJiraMultipleSelectField != null) {
        OnJiraMultipleSelectField.toJson(writer, customScalarAdapters,
            value.onJiraMultipleSelectField)
      }
      if (value.onJiraMultipleSelectUserPickerField != null) {
        OnJiraMultipleSelectUserPickerField.toJson(writer, customScalarAdapters,
            value.onJiraMultipleSelectUserPickerField)
      }
      if (value.onJiraMultipleVersionPickerField != null) {
        OnJiraMultipleVersionPickerField.toJson(writer, customScalarAdapters,
            value.onJiraMultipleVersionPickerField)
      }
      if (value.onJiraNumberField != null) {
        OnJiraNumberField.toJson(writer, customScalarAdapters, value.onJiraNumberField)
      }
      if (value.onJiraOriginalTimeEstimateField != null) {
        OnJiraOriginalTimeEstimateField.toJson(writer, customScalarAdapters,
            value.onJiraOriginalTimeEstimateField)
      }
      if (value.onJiraPeopleField != null) {
        OnJiraPeopleField.toJson(writer, customScalarAdapters, value.onJiraPeopleField)
      }
      if (value.onJiraPriorityField != null) {
        OnJiraPriorityField.toJson(writer, customScalarAdapters, value.onJiraPriorityField)
      }
      if (value.onJiraProjectField != null) {
        OnJiraProjectField.toJson(writer, customScalarAdapters, value.onJiraProjectField)
      }
      if (value.onJiraRadioSelectField != null) {
        OnJiraRadioSelectField.toJson(writer, customScalarAdapters, value.onJiraRadioSelectField)
      }
      if (value.onJiraResolutionField != null) {
        OnJiraResolutionField.toJson(writer, customScalarAdapters, value.onJiraResolutionField)
      }
      if (value.onJiraRichTextField != null) {
        OnJiraRichTextField.toJson(writer, customScalarAdapters, value.onJiraRichTextField)
      }
      if (value.onJiraSingleGroupPickerField != null) {
        OnJiraSingleGroupPickerField.toJson(writer, customScalarAdapters,
            value.onJiraSingleGroupPickerField)
      }
      if (value.onJiraSingleLineTextField != null) {
        OnJiraSingleLineTextField.toJson(writer, customScalarAdapters,
            value.onJiraSingleLineTextField)
      }
      if (value.onJiraSingleSelectField != null) {
        OnJiraSingleSelectField.toJson(writer, customScalarAdapters,
            value.onJiraSingleSelectField)
      }
      if (value.onJiraSingleSelectUserPickerField != null) {
        OnJiraSingleSelectUserPickerField.toJson(writer, customScalarAdapters,
            value.onJiraSingleSelectUserPickerField)
      }
      if (value.onJiraSingleVersionPickerField != null) {
        OnJiraSingleVersionPickerField.toJson(writer, customScalarAdapters,
            value.onJiraSingleVersionPickerField)
      }
      if (value.onJiraSprintField != null) {
        OnJiraSprintField.toJson(writer, customScalarAdapters, value.onJiraSprintField)
      }
      if (value.onJiraStatusField != null) {
        OnJiraStatusField.toJson(writer, customScalarAdapters, value.onJiraStatusField)
      }
      if (value.onJiraTimeTrackingField != null) {
        OnJiraTimeTrackingField.toJson(writer, customScalarAdapters,
            value.onJiraTimeTrackingField)
      }
      if (value.onJiraUrlField != null) {
        OnJiraUrlField.toJson(writer, customScalarAdapters, value.onJiraUrlField)
      }
      if (value.onJiraServiceManagementMajorIncidentField != null) {
        OnJiraServiceManagementMajorIncidentField.toJson(writer, customScalarAdapters,
            value.onJiraServiceManagementMajorIncidentField)
      }
      if (value.onJiraServiceManagementApprovalField != null) {
        OnJiraServiceManagementApprovalField.toJson(writer, customScalarAdapters,
            value.onJiraServiceManagementApprovalField)
      }
      if (value.onJiraServiceManagementRespondersField != null) {
        OnJiraServiceManagementRespondersField.toJson(writer, customScalarAdapters,
            value.onJiraServiceManagementRespondersField)
      }
    }
  }

  /**
   * Reads a Node from a single object. First it picks out __typename, then it hands the whole
   * object again to JiraOptionFragment's adapter.
   */
  public object Node : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node> {
    /**
     * The position of a name in this list is the number that selectName returns for it. So
     * __typename maps to case 0 below. Adding or reordering names here shifts those case numbers.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node {
      var __typename: String? = null
      // The loop only keeps going while selectName returns 0. Any other result ends it, even if
      // other names in the object were not consumed.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind is needed because the fragment adapter must start at the beginning of the same
      // object. Without it, that adapter would begin wherever the loop stopped and miss fields
      // that came before. This only works with a reader that can rewind.
      reader.rewind()
      val jiraOptionFragment = JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.fromJson(reader, customScalarAdapters)

      // The `!!` throws a NullPointerException when the object has no __typename, or when the loop
      // stopped before reaching it. The fragment has already been parsed by then, so the failure
      // comes after that work.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node(
        __typename = __typename!!,
        jiraOptionFragment = jiraOptionFragment
      )
    }

    /**
     * Writes the output flat. __typename and the fragment's fields go into the one current object,
     * which is the same shape that fromJson reads back with rewind.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes into the object that is already open. The output is one merged
      // object, not a nested one.
      JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.toJson(writer, customScalarAdapters, value.jiraOptionFragment)
    }
  }

  /**
   * Works the same way as Node, but the rewound object is parsed as JiraCmdbObjectFragment.
   */
  public object Node1 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding lets JiraCmdbObjectFragment's adapter see the whole object, including any names
      // that came before __typename.
      reader.rewind()
      val jiraCmdbObjectFragment =
          JiraCmdbObjectFragmentImpl_ResponseAdapter.JiraCmdbObjectFragment.fromJson(reader,
          customScalarAdapters)

      // This fails with a NullPointerException if __typename was not read.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node1(
        __typename = __typename!!,
        jiraCmdbObjectFragment = jiraCmdbObjectFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node1
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraCmdbObjectFragmentImpl_ResponseAdapter.JiraCmdbObjectFragment.toJson(writer,
          customScalarAdapters, value.jiraCmdbObjectFragment)
    }
  }

  /**
   * Works the same way as Node, but the object is parsed as JiraComponentFragment.
   */
  public object Node2 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The component fragment has to read from the start of the object, so the reader is rewound
      // first.
      reader.rewind()
      val jiraComponentFragment = JiraComponentFragmentImpl_ResponseAdapter.JiraComponentFragment.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node2(
        __typename = __typename!!,
        jiraComponentFragment = jiraComponentFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node2
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraComponentFragmentImpl_ResponseAdapter.JiraComponentFragment.toJson(writer, customScalarAdapters, value.jiraComponentFragment)
    }
  }

  /**
   * Works the same way as Node, but the object is parsed as JiraLabelFragment.
   */
  public object Node3 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node3 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The label fragment has to read from the start of the object, so the reader is rewound
      // first.
      reader.rewind()
      val jiraLabelFragment = JiraLabelFragmentImpl_ResponseAdapter.JiraLabelFragment.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node3(
        __typename = __typename!!,
        jiraLabelFragment = jiraLabelFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node3
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraLabelFragmentImpl_ResponseAdapter.JiraLabelFragment.toJson(writer, customScalarAdapters, value.jiraLabelFragment)
    }
  }

  /**
   * Works the same way as Node, but the object is parsed as JiraGroupFragment.
   */
  public object Node4 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node4> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node4 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The group fragment has to read from the start of the object, so the reader is rewound
      // first.
      reader.rewind()
      val jiraGroupFragment = JiraGroupFragmentImpl_ResponseAdapter.JiraGroupFragment.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node4(
        __typename = __typename!!,
        jiraGroupFragment = jiraGroupFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node4
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraGroupFragmentImpl_ResponseAdapter.JiraGroupFragment.toJson(writer, customScalarAdapters,
          value.jiraGroupFragment)
    }
  }

  /**
   * This reads and writes the same shape as Node, with __typename plus JiraOptionFragment. It is a
   * separate adapter because it builds a separate Node5 type.
   */
  public object Node5 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node5> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node5 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The option fragment has to read from the start of the object, so the reader is rewound
      // first.
      reader.rewind()
      val jiraOptionFragment = JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node5(
        __typename = __typename!!,
        jiraOptionFragment = jiraOptionFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node5
    ) {
      // Just as in Node, __typename and the option fragment's fields go into one flat object.
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.toJson(writer, customScalarAdapters, value.jiraOptionFragment)
    }
  }
}
