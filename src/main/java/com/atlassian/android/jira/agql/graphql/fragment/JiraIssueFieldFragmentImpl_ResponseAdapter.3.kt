package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Holds the response adapter for JiraIssueFieldFragment. The adapter reads the four shared keys
 * itself and hands each matching inline fragment to that fragment's own adapter.
 */
public object JiraIssueFieldFragmentImpl_ResponseAdapter {
  /**
   * fromJson and toJson never open or close the JSON object. The caller must already be inside the
   * object when reading, and must wrap the output in an object when writing.
   */
  public object JiraIssueFieldFragment :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment> {
    /**
     * The position of each name is the index that selectName returns and the when branches below
     * match on. Reordering or inserting names without renumbering those branches would store
     * values in the wrong variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "fieldId", "type", "name")

    /**
     * Builds the fragment in two passes. First it reads __typename, fieldId, type and name. Then,
     * for each inline fragment whose type condition accepts __typename, it rewinds and lets that
     * fragment's adapter read the same object again.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment {
      // The four base values start as null so the checks after the loop can tell whether a key was
      // present.
      var __typename: String? = null
      var fieldId: String? = null
      var type: String? = null
      var name: String? = null
      // Each on* value stays null unless its type check below passes. A __typename that none of
      // the checks name leaves all of them null, and only the four base fields are filled.
      var onJiraParentIssueField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraParentIssueField? = null
      var onJiraCascadingSelectField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraCascadingSelectField? = null
      var onJiraCheckboxesField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraCheckboxesField? = null
      var onJiraCMDBField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraCMDBField? = null
      var onJiraComponentsField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraComponentsField? = null
      var onJiraDatePickerField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraDatePickerField? = null
      var onJiraDateTimePickerField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraDateTimePickerField? = null
      var onJiraFlagField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraFlagField? = null
      var onJiraIssueTypeField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraIssueTypeField? = null
      var onJiraLabelsField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraLabelsField? = null
      var onJiraMultipleGroupPickerField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleGroupPickerField? = null
      var onJiraMultipleSelectField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleSelectField? = null
      var onJiraMultipleSelectUserPickerField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleSelectUserPickerField? = null
      var onJiraMultipleVersionPickerField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraMultipleVersionPickerField? = null
      var onJiraNumberField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraNumberField? = null
      var onJiraOriginalTimeEstimateField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraOriginalTimeEstimateField? = null
      var onJiraPeopleField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraPeopleField? = null
      var onJiraPriorityField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraPriorityField? = null
      var onJiraProjectField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraProjectField? = null
      var onJiraRadioSelectField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraRadioSelectField? = null
      var onJiraResolutionField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraResolutionField? = null
      var onJiraRichTextField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraRichTextField? = null
      var onJiraSingleGroupPickerField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleGroupPickerField? = null
      var onJiraSingleLineTextField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleLineTextField? = null
      var onJiraSingleSelectField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleSelectField? = null
      var onJiraSingleSelectUserPickerField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleSelectUserPickerField? = null
      var onJiraSingleVersionPickerField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSingleVersionPickerField? = null
      var onJiraSprintField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraSprintField? = null
      var onJiraStatusField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraStatusField? = null
      var onJiraTimeTrackingField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraTimeTrackingField? = null
      var onJiraUrlField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraUrlField? = null
      var onJiraServiceManagementMajorIncidentField:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraServiceManagementMajorIncidentField? = null
      var onJiraServiceManagementApprovalField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraServiceManagementApprovalField? = null
      var onJiraServiceManagementRespondersField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.OnJiraServiceManagementRespondersField? = null
      // The loop ends on the first selectName result outside 0..3. If a key appears more than
      // once, the last value read overwrites the earlier ones.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is read as a plain string and is used only for the type checks below and
          // the returned value.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type checks need a concrete typename, so an object without __typename fails here with
      // IllegalStateException. It fails before any fragment adapter runs.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each inline fragment whose type condition matches re-reads the object from its start.
      if (possibleTypes("JiraParentIssueField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        // The first loop has already moved the reader past the base keys. Without rewinding, this
        // fragment's adapter would start mid-object and could miss its own keys. Every matching
        // branch must rewind, because the branch before it leaves the reader wherever its adapter
        // stopped.
        reader.rewind()
        onJiraParentIssueField = OnJiraParentIssueField.fromJson(reader, customScalarAdapters)
      }
      // Each check names exactly one type, and every name is different. So one __typename selects
      // at most one of these branches, and the order of the checks does not change the result.
      if (possibleTypes("JiraCascadingSelectField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraCascadingSelectField = OnJiraCascadingSelectField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraCheckboxesField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraCheckboxesField = OnJiraCheckboxesField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraCMDBField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraCMDBField = OnJiraCMDBField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraComponentsField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraComponentsField = OnJiraComponentsField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraDatePickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraDatePickerField = OnJiraDatePickerField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraDateTimePickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraDateTimePickerField = OnJiraDateTimePickerField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraFlagField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraFlagField = OnJiraFlagField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraIssueTypeField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraIssueTypeField = OnJiraIssueTypeField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraLabelsField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraLabelsField = OnJiraLabelsField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraMultipleGroupPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraMultipleGroupPickerField =
            OnJiraMultipleGroupPickerField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraMultipleSelectField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraMultipleSelectField = OnJiraMultipleSelectField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraMultipleSelectUserPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraMultipleSelectUserPickerField =
            OnJiraMultipleSelectUserPickerField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraMultipleVersionPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraMultipleVersionPickerField =
            OnJiraMultipleVersionPickerField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraNumberField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraNumberField = OnJiraNumberField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraOriginalTimeEstimateField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraOriginalTimeEstimateField =
            OnJiraOriginalTimeEstimateField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraPeopleField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraPeopleField = OnJiraPeopleField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraPriorityField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraPriorityField = OnJiraPriorityField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraProjectField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraProjectField = OnJiraProjectField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraRadioSelectField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraRadioSelectField = OnJiraRadioSelectField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraResolutionField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraResolutionField = OnJiraResolutionField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraRichTextField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraRichTextField = OnJiraRichTextField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraSingleGroupPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraSingleGroupPickerField =
            OnJiraSingleGroupPickerField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraSingleLineTextField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraSingleLineTextField = OnJiraSingleLineTextField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraSingleSelectField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraSingleSelectField = OnJiraSingleSelectField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraSingleSelectUserPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraSingleSelectUserPickerField =
            OnJiraSingleSelectUserPickerField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraSingleVersionPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraSingleVersionPickerField =
            OnJiraSingleVersionPickerField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraSprintField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraSprintField = OnJiraSprintField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraStatusField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraStatusField = OnJiraStatusField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraTimeTrackingField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraTimeTrackingField = OnJiraTimeTrackingField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraUrlField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraUrlField = OnJiraUrlField.fromJson(reader, customScalarAdapters)
      }
      // The service management checks work like the others. A __typename of
      // JiraServiceManagementMajorIncidentField fills only
      // onJiraServiceManagementMajorIncidentField.
      if (possibleTypes("JiraServiceManagementMajorIncidentField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraServiceManagementMajorIncidentField =
            OnJiraServiceManagementMajorIncidentField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraServiceManagementApprovalField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraServiceManagementApprovalField =
            OnJiraServiceManagementApprovalField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraServiceManagementRespondersField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onJiraServiceManagementRespondersField =
            OnJiraServiceManagementRespondersField.fromJson(reader, customScalarAdapters)
      }
      // fieldId, type and name are required in the result. If any of them was not read by the
      // loop, the !! throws NullPointerException, and no partially built fragment is returned.
      // __typename needs no !! here because the check above has already smart-cast it to String.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment(
        __typename = __typename,
        fieldId = fieldId!!,
        type = type!!,
        name = name!!,
        onJiraParentIssueField = onJiraParentIssueField,
        onJiraCascadingSelectField = onJiraCascadingSelectField,
        onJiraCheckboxesField = onJiraCheckboxesField,
        onJiraCMDBField = onJiraCMDBField,
        onJiraComponentsField = onJiraComponentsField,
        onJiraDatePickerField = onJiraDatePickerField,
        onJiraDateTimePickerField = onJiraDateTimePickerField,
        onJiraFlagField = onJiraFlagField,
        onJiraIssueTypeField = onJiraIssueTypeField,
        onJiraLabelsField = onJiraLabelsField,
        onJiraMultipleGroupPickerField = onJiraMultipleGroupPickerField,
        onJiraMultipleSelectField = onJiraMultipleSelectField,
        onJiraMultipleSelectUserPickerField = onJiraMultipleSelectUserPickerField,
        onJiraMultipleVersionPickerField = onJiraMultipleVersionPickerField,
        onJiraNumberField = onJiraNumberField,
        onJiraOriginalTimeEstimateField = onJiraOriginalTimeEstimateField,
        onJiraPeopleField = onJiraPeopleField,
        onJiraPriorityField = onJiraPriorityField,
        onJiraProjectField = onJiraProjectField,
        onJiraRadioSelectField = onJiraRadioSelectField,
        onJiraResolutionField = onJiraResolutionField,
        onJiraRichTextField = onJiraRichTextField,
        onJiraSingleGroupPickerField = onJiraSingleGroupPickerField,
        onJiraSingleLineTextField = onJiraSingleLineTextField,
        onJiraSingleSelectField = onJiraSingleSelectField,
        onJiraSingleSelectUserPickerField = onJiraSingleSelectUserPickerField,
        onJiraSingleVersionPickerField = onJiraSingleVersionPickerField,
        onJiraSprintField = onJiraSprintField,
        onJiraStatusField = onJiraStatusField,
        onJiraTimeTrackingField = onJiraTimeTrackingField,
        onJiraUrlField = onJiraUrlField,
        onJiraServiceManagementMajorIncidentField = onJiraServiceManagementMajorIncidentField,
        onJiraServiceManagementApprovalField = onJiraServiceManagementApprovalField,
        onJiraServiceManagementRespondersField = onJiraServiceManagementRespondersField
      )
    }

    /**
     * Writes the same flat shape that fromJson reads. First come the four base keys, then the keys
     * of each fragment that is present, all inside one enclosing object. No nested object is
     * written per fragment.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment,
    ) {
      // The base keys are written in the same order as RESPONSE_NAMES. Written first, they let the
      // read loop take them before reaching any fragment-only key.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      // A null fragment writes nothing. A fragment that is present writes its keys straight into
      // the current object through its own adapter, next to the base keys. That is the layout the
      // rewind in fromJson expects.
      value.onJiraParentIssueField?.let { OnJiraParentIssueField.toJson(writer, customScalarAdapters,
          it) }
      value.onJiraCascadingSelectField?.let { OnJiraCascadingSelectField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraCheckboxesField?.let { OnJiraCheckboxesField.toJson(writer, customScalarAdapters, it) }
      value.onJiraCMDBField?.let { OnJiraCMDBField.toJson(writer, customScalarAdapters, it) }
      value.onJiraComponentsField?.let { OnJiraComponentsField.toJson(writer, customScalarAdapters, it) }
      value.onJiraDatePickerField?.let { OnJiraDatePickerField.toJson(writer, customScalarAdapters, it) }
      value.onJiraDateTimePickerField?.let { OnJiraDateTimePickerField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraFlagField?.let { OnJiraFlagField.toJson(writer, customScalarAdapters, it) }
      value.onJiraIssueTypeField?.let { OnJiraIssueTypeField.toJson(writer, customScalarAdapters, it) }
      value.onJiraLabelsField?.let { OnJiraLabelsField.toJson(writer, customScalarAdapters, it) }
      value.onJiraMultipleGroupPickerField?.let { OnJiraMultipleGroupPickerField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraMultipleSelectField?.let { OnJiraMultipleSelectField.toJson(writer, customScalarAdapters,
          it) }
      value.onJiraMultipleSelectUserPickerField?.let { OnJiraMultipleSelectUserPickerField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraMultipleVersionPickerField?.let { OnJiraMultipleVersionPickerField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraNumberField?.let { OnJiraNumberField.toJson(writer, customScalarAdapters, it) }
      value.onJiraOriginalTimeEstimateField?.let { OnJiraOriginalTimeEstimateField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraPeopleField?.let { OnJiraPeopleField.toJson(writer, customScalarAdapters, it) }
      value.onJiraPriorityField?.let { OnJiraPriorityField.toJson(writer, customScalarAdapters, it) }
      value.onJiraProjectField?.let { OnJiraProjectField.toJson(writer, customScalarAdapters, it) }
      value.onJiraRadioSelectField?.let { OnJiraRadioSelectField.toJson(writer, customScalarAdapters,
          it) }
      value.onJiraResolutionField?.let { OnJiraResolutionField.toJson(writer, customScalarAdapters, it) }
      value.onJiraRichTextField?.let { OnJiraRichTextField.toJson(writer, customScalarAdapters, it) }
      value.onJiraSingleGroupPickerField?.let { OnJiraSingleGroupPickerField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraSingleLineTextField?.let { OnJiraSingleLineTextField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraSingleSelectField?.let { OnJiraSingleSelectField.toJson(writer, customScalarAdapters,
          it) }
      value.onJiraSingleSelectUserPickerField?.let { OnJiraSingleSelectUserPickerField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraSingleVersionPickerField?.let { OnJiraSingleVersionPickerField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraSprintField?.let { OnJiraSprintField.toJson(writer, customScalarAdapters, it) }
      value.onJiraStatusField?.let { OnJiraStatusField.toJson(writer, customScalarAdapters, it) }
      value.onJiraTimeTrackingField?.let { OnJiraTimeTrackingField.toJson(writer, customScalarAdapters,
          it) }
      value.onJiraUrlField?.let { OnJiraUrlField.toJson(writer, customScalarAdapters, it) }
      // The three service management fragments come last, in the same order as their checks in
      // fromJson. At most one fragment is normally set, so this order matters only if a value is
      // built by hand with several of them set.
      value.onJiraServiceManagementMajorIncidentField?.let { OnJiraServiceManagementMajorIncidentField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraServiceManagementApprovalField?.let { OnJiraServiceManagementApprovalField.toJson(writer,
          customScalarAdapters, it) }
      value.onJiraServiceManagementRespondersField?.let { OnJiraServiceManagementRespondersField.toJson(writer,
          customScalarAdapters, it) }
    }
  }
}
