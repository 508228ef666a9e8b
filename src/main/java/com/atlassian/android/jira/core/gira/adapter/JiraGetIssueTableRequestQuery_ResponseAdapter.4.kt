package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.possibleTypes
import com.atlassian.android.jira.core.gira.JiraGetIssueTableRequestQuery

public object JiraGetIssueTableRequestQuery_ResponseAdapter {
  // Reads the __typename, then rewinds and decodes every fragment whose type condition matches it.
  public object Node1 : Adapter<JiraGetIssueTableRequestQuery.Node1> {
    /**
     * The index of each name is what selectName returns, so index 0 must stay __typename to match
     * the branch in the loop below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The custom scalar adapters are passed down unchanged to every fragment adapter. Their
     * adapter context also supplies the operation variables used when each type condition is
     * evaluated.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Node1 {
      // Every slot starts as null, and a fragment slot is set only inside the block whose type
      // condition matches. Unmatched fragments reach the constructor as null.
      var __typename: String? = null
      var onJiraPriorityField: JiraGetIssueTableRequestQuery.OnJiraPriorityField? = null
      var onJiraStatusField: JiraGetIssueTableRequestQuery.OnJiraStatusField? = null
      var onJiraIssueTypeField: JiraGetIssueTableRequestQuery.OnJiraIssueTypeField? = null
      var onJiraComponentsField: JiraGetIssueTableRequestQuery.OnJiraComponentsField? = null
      var onJiraLabelsField: JiraGetIssueTableRequestQuery.OnJiraLabelsField? = null
      var onJiraSingleSelectUserPickerField: JiraGetIssueTableRequestQuery.OnJiraSingleSelectUserPickerField? = null
      var onJiraMultipleVersionPickerField: JiraGetIssueTableRequestQuery.OnJiraMultipleVersionPickerField? = null
      var onJiraProjectField: JiraGetIssueTableRequestQuery.OnJiraProjectField? = null
      var onJiraRichTextField: JiraGetIssueTableRequestQuery.OnJiraRichTextField? = null
      var onJiraSingleLineTextField: JiraGetIssueTableRequestQuery.OnJiraSingleLineTextField? = null
      var onJiraDatePickerField: JiraGetIssueTableRequestQuery.OnJiraDatePickerField? = null
      var onJiraResolutionField: JiraGetIssueTableRequestQuery.OnJiraResolutionField? = null
      var onJiraTimeTrackingField: JiraGetIssueTableRequestQuery.OnJiraTimeTrackingField? = null
      var onJiraOriginalTimeEstimateField: JiraGetIssueTableRequestQuery.OnJiraOriginalTimeEstimateField? =
          null
      var onJiraDurationField: JiraGetIssueTableRequestQuery.OnJiraDurationField? = null
      var onJiraEpicLinkField: JiraGetIssueTableRequestQuery.OnJiraEpicLinkField? = null
      var onJiraSprintField: JiraGetIssueTableRequestQuery.OnJiraSprintField? = null
      var onJiraNumberField: JiraGetIssueTableRequestQuery.OnJiraNumberField? = null
      var onJiraColorField: JiraGetIssueTableRequestQuery.OnJiraColorField? = null
      var onJiraSingleSelectField: JiraGetIssueTableRequestQuery.OnJiraSingleSelectField? = null
      var onJiraMultipleSelectField: JiraGetIssueTableRequestQuery.OnJiraMultipleSelectField? = null
      var onJiraFlagField: JiraGetIssueTableRequestQuery.OnJiraFlagField? = null
      var onJiraMultipleSelectUserPickerField: JiraGetIssueTableRequestQuery.OnJiraMultipleSelectUserPickerField?
          = null
      var onJiraPeopleField: JiraGetIssueTableRequestQuery.OnJiraPeopleField? = null
      var onJiraUrlField: JiraGetIssueTableRequestQuery.OnJiraUrlField? = null
      var onJiraSingleVersionPickerField: JiraGetIssueTableRequestQuery.OnJiraSingleVersionPickerField?
          = null
      var onJiraSingleGroupPickerField: JiraGetIssueTableRequestQuery.OnJiraSingleGroupPickerField? =
          null
      var onJiraMultipleGroupPickerField: JiraGetIssueTableRequestQuery.OnJiraMultipleGroupPickerField?
          = null
      var onJiraCheckboxesField: JiraGetIssueTableRequestQuery.OnJiraCheckboxesField? = null
      var onJiraRadioSelectField: JiraGetIssueTableRequestQuery.OnJiraRadioSelectField? = null
      var onJiraDateTimePickerField: JiraGetIssueTableRequestQuery.OnJiraDateTimePickerField? = null
      var onJiraAffectedServicesField: JiraGetIssueTableRequestQuery.OnJiraAffectedServicesField?
          = null
      var onJiraCascadingSelectField: JiraGetIssueTableRequestQuery.OnJiraCascadingSelectField? =
          null

      // The loop ends at the first name other than __typename, including the end of the object.
      // __typename must therefore come before every other key, or it is never read and the check
      // below throws. Any value read after the first one overwrites the earlier one, and only the
      // last value is kept.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The typename is decoded as a plain string, so a JSON null here leaves the variable
          // null and ends in the exception below.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without a typename no fragment condition can be tested, so a node without one is rejected
      // rather than returned with every fragment null.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each check uses a single-name type set, so it matches only when __typename equals that
      // name exactly. The names are all different, so at most one fragment is filled per node. For
      // example, "JiraStatusField" fills only onJiraStatusField and leaves the other 32 null. A
      // typename not in this list still yields a Node1, with every fragment null. The checks do
      // not depend on each other, so their order does not change the result.
      if (possibleTypes("JiraPriorityField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        // The name loop above has already moved the reader past __typename. Rewinding lets the
        // fragment adapter read the whole object from its first key. Every matching block rewinds
        // again before decoding, because the previous decode has moved the reader.
        reader.rewind()
        onJiraPriorityField = OnJiraPriorityField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraStatusField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraStatusField = OnJiraStatusField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraIssueTypeField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraIssueTypeField = OnJiraIssueTypeField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraComponentsField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraComponentsField = OnJiraComponentsField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraLabelsField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraLabelsField = OnJiraLabelsField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraSingleSelectUserPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraSingleSelectUserPickerField = OnJiraSingleSelectUserPickerField.fromJson(reader,
            customScalarAdapters)
      }

      if (possibleTypes("JiraMultipleVersionPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraMultipleVersionPickerField = OnJiraMultipleVersionPickerField.fromJson(reader,
            customScalarAdapters)
      }

      if (possibleTypes("JiraProjectField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraProjectField = OnJiraProjectField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraRichTextField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraRichTextField = OnJiraRichTextField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraSingleLineTextField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraSingleLineTextField = OnJiraSingleLineTextField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraDatePickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraDatePickerField = OnJiraDatePickerField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraResolutionField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraResolutionField = OnJiraResolutionField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraTimeTrackingField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraTimeTrackingField = OnJiraTimeTrackingField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraOriginalTimeEstimateField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraOriginalTimeEstimateField = OnJiraOriginalTimeEstimateField.fromJson(reader,
            customScalarAdapters)
      }

      if (possibleTypes("JiraDurationField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraDurationField = OnJiraDurationField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraEpicLinkField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraEpicLinkField = OnJiraEpicLinkField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraSprintField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraSprintField = OnJiraSprintField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraNumberField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraNumberField = OnJiraNumberField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraColorField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraColorField = OnJiraColorField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraSingleSelectField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraSingleSelectField = OnJiraSingleSelectField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraMultipleSelectField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraMultipleSelectField = OnJiraMultipleSelectField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraFlagField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraFlagField = OnJiraFlagField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraMultipleSelectUserPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraMultipleSelectUserPickerField = OnJiraMultipleSelectUserPickerField.fromJson(reader,
            customScalarAdapters)
      }

      if (possibleTypes("JiraPeopleField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraPeopleField = OnJiraPeopleField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraUrlField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraUrlField = OnJiraUrlField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraSingleVersionPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraSingleVersionPickerField = OnJiraSingleVersionPickerField.fromJson(reader,
            customScalarAdapters)
      }

      if (possibleTypes("JiraSingleGroupPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraSingleGroupPickerField = OnJiraSingleGroupPickerField.fromJson(reader,
            customScalarAdapters)
      }

      if (possibleTypes("JiraMultipleGroupPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraMultipleGroupPickerField = OnJiraMultipleGroupPickerField.fromJson(reader,
            customScalarAdapters)
      }

      if (possibleTypes("JiraCheckboxesField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraCheckboxesField = OnJiraCheckboxesField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraRadioSelectField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraRadioSelectField = OnJiraRadioSelectField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraDateTimePickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraDateTimePickerField = OnJiraDateTimePickerField.fromJson(reader,
            customScalarAdapters)
      }

      if (possibleTypes("JiraAffectedServicesField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraAffectedServicesField = OnJiraAffectedServicesField.fromJson(reader,
            customScalarAdapters)
      }

      // This is the last type check. Once it has run, the reader's position is whatever the last
      // matching fragment adapter left. If nothing matched, it is where the name loop stopped.
      if (possibleTypes("JiraCascadingSelectField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraCascadingSelectField = OnJiraCascadingSelectField.fromJson(reader,
            customScalarAdapters)
      }

      // Every local is passed through by name. A new fragment needs three matching edits: a slot,
      // a typed block with its own rewind, and an argument here. If the argument is left out, the
      // decoded value is dropped without notice.
      return JiraGetIssueTableRequestQuery.Node1(
        __typename = __typename,
        onJiraPriorityField = onJiraPriorityField,
        onJiraStatusField = onJiraStatusField,
        onJiraIssueTypeField = onJiraIssueTypeField,
        onJiraComponentsField = onJiraComponentsField,
        onJiraLabelsField = onJiraLabelsField,
        onJiraSingleSelectUserPickerField = onJiraSingleSelectUserPickerField,
        onJiraMultipleVersionPickerField = onJiraMultipleVersionPickerField,
        onJiraProjectField = onJiraProjectField,
        onJiraRichTextField = onJiraRichTextField,
        onJiraSingleLineTextField = onJiraSingleLineTextField,
        onJiraDatePickerField = onJiraDatePickerField,
        onJiraResolutionField = onJiraResolutionField,
        onJiraTimeTrackingField = onJiraTimeTrackingField,
        onJiraOriginalTimeEstimateField = onJiraOriginalTimeEstimateField,
        onJiraDurationField = onJiraDurationField,
        onJiraEpicLinkField = onJiraEpicLinkField,
        onJiraSprintField = onJiraSprintField,
        onJiraNumberField = onJiraNumberField,
        onJiraColorField = onJiraColorField,
        onJiraSingleSelectField = onJiraSingleSelectField,
        onJiraMultipleSelectField = onJiraMultipleSelectField,
        onJiraFlagField = onJiraFlagField,
        onJiraMultipleSelectUserPickerField = onJiraMultipleSelectUserPickerField,
        onJiraPeopleField = onJiraPeopleField,
        onJiraUrlField = onJiraUrlField,
        onJiraSingleVersionPickerField = onJiraSingleVersionPickerField,
        onJiraSingleGroupPickerField = onJiraSingleGroupPickerField,
        onJiraMultipleGroupPickerField = onJiraMultipleGroupPickerField,
        onJiraCheckboxesField = onJiraCheckboxesField,
        onJiraRadioSelectField = onJiraRadioSelectField,
        onJiraDateTimePickerField = onJiraDateTimePickerField,
        onJiraAffectedServicesField = onJiraAffectedServicesField,
        onJiraCascadingSelectField = onJiraCascadingSelectField
      )
    }

  }

}
