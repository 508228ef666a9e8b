/*
 * Converts an issue field's edit metadata between JSON and the JiraIssueFieldEditMetaFragment
 * model, using the JsonReader and JsonWriter adapter API of Apollo Kotlin. The root adapter reads
 * __typename, fieldId and isEditableInIssueView in one pass over the keys. It then checks
 * __typename against each type condition, and for every match it rewinds the reader so a per-type
 * adapter can read the same object again from its first key. Most per-type adapters follow a
 * connection shape: an object holding a nullable list of nullable edges, where each edge holds a
 * node whose adapter reads __typename, rewinds, and hands the node to a shared fragment adapter.
 * Writing walks the same tree in the other direction, putting the base fields and then every
 * non-null branch's fields into the single object the caller opened.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Holds one Adapter object per model class of the fragment. Numbered names such as Edge1 or Node3
 * keep apart the per-branch types whose JSON shape is otherwise identical. Apart from the fixed
 * RESPONSE_NAMES lists, the objects keep no state between calls.
 */
object JiraIssueFieldEditMetaFragmentImpl_ResponseAdapter {
  /**
   * Root adapter of the fragment. It never calls beginObject or endObject itself. A caller must
   * therefore wrap it, for example with obj(), or call it on a reader that is already inside the
   * field object.
   */
  object JiraIssueFieldEditMetaFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment> {
    /**
     * Each entry's position is the value selectName returns and the value the when below switches
     * on: "__typename" is 0, "fieldId" is 1 and "isEditableInIssueView" is 2. If you reorder or
     * insert names here without renumbering the branches, values land in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "fieldId", "isEditableInIssueView")

    /**
     * Reads the object in two phases. First comes a single pass for the three base fields. Then
     * there is one rewound re-read per type condition that matches __typename. The reader must
     * support rewind on the current object, because every matching branch starts again from the
     * object's first key.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment {
      // Each local starts as null, so a key missing from the JSON can still be detected once the
      // loop ends. __typename and fieldId are later forced to be non-null. isEditableInIssueView
      // may stay null in the result.
      var __typename: String? = null
      var fieldId: String? = null
      var isEditableInIssueView: Boolean? = null
      // There is one slot per single-type condition, twenty in all. A slot stays null unless
      // __typename equals that branch's one type name. Because no two of these checks name the
      // same type, at most one of these slots is filled for any object.
      var onJiraCascadingSelectField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraCascadingSelectField? = null
      var onJiraCheckboxesField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraCheckboxesField? = null
      var onJiraComponentsField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraComponentsField? = null
      var onJiraIssueTypeField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraIssueTypeField? = null
      var onJiraLabelsField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraLabelsField? = null
      var onJiraMultipleGroupPickerField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraMultipleGroupPickerField? = null
      var onJiraMultipleSelectField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraMultipleSelectField? = null
      var onJiraMultipleSelectUserPickerField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraMultipleSelectUserPickerField? = null
      var onJiraMultipleVersionPickerField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraMultipleVersionPickerField? = null
      var onJiraPriorityField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraPriorityField? = null
      var onJiraRadioSelectField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraRadioSelectField? = null
      var onJiraSingleGroupPickerField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraSingleGroupPickerField? = null
      var onJiraSingleSelectField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraSingleSelectField? = null
      var onJiraSingleVersionPickerField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraSingleVersionPickerField? = null
      var onJiraTimeTrackingField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraTimeTrackingField? = null
      var onJiraServiceManagementRespondersField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraServiceManagementRespondersField? = null
      var onJiraAffectedServicesField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraAffectedServicesField? = null
      var onJiraServiceManagementOrganizationField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraServiceManagementOrganizationField? = null
      var onJiraCMDBField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraCMDBField? = null
      var onJiraStatusField: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraStatusField? = null
      // Filled only when __typename appears in the long list of field type names tested after the
      // single-type branches. Any other type name leaves it null.
      var jiraIssueConfiguration: JiraIssueConfiguration? = null
      // Repeats until selectName has no more known keys. The reader skips any key that is not in
      // RESPONSE_NAMES, together with its value. Extra fields, including those the branches need
      // later, therefore do not stop this first pass.
      while (true) {
        // For keys arriving as fieldId, searchUrl, __typename, the calls return 1, then 0
        // (searchUrl is skipped inside the call), then -1. The -1 falls to the else branch and
        // ends the loop with the reader at the end of the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter expects a non-null string. A JSON null for __typename therefore fails
          // inside the adapter instead of leaving the local null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // fieldId is also read with the non-null string adapter. If the key is absent, only the
          // later fieldId!! catches it.
          1 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          // This is the only base field read with a nullable adapter. A JSON null and a missing
          // key both end up as a null isEditableInIssueView.
          2 -> isEditableInIssueView = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every type check below compares against __typename. A missing key therefore stops parsing
      // here with an IllegalStateException carrying this message, instead of every branch quietly
      // evaluating to false.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // possibleTypes builds a condition that is true when __typename equals one of the listed
      // names. With __typename "JiraCascadingSelectField", this branch runs and none of the other
      // single-type branches do. The long list further down may still match as well.
      if (possibleTypes("JiraCascadingSelectField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The key loop has already consumed the whole object, so the reader returns to its first
        // key. Without this rewind, the branch adapter would find no keys left to read.
        reader.rewind()
        // The branch adapter runs its own selectName loop over the full object. It keeps only
        // cascadingOptions and skips the base keys it meets again.
        onJiraCascadingSelectField = OnJiraCascadingSelectField.fromJson(reader, customScalarAdapters)
      }
      // Checkboxes follow the same three steps: test the type, rewind, then let a branch adapter
      // pick fieldOptions out of the whole object.
      if (possibleTypes("JiraCheckboxesField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraCheckboxesField = OnJiraCheckboxesField.fromJson(reader, customScalarAdapters)
      }
      // The components branch reads the components connection, whose nodes go to the shared
      // component fragment adapter.
      if (possibleTypes("JiraComponentsField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraComponentsField = OnJiraComponentsField.fromJson(reader, customScalarAdapters)
      }
      // The issue type branch reads the issueTypes connection from the rewound object.
      if (possibleTypes("JiraIssueTypeField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraIssueTypeField = OnJiraIssueTypeField.fromJson(reader, customScalarAdapters)
      }
      // The labels branch keeps a single nullable searchUrl string.
      if (possibleTypes("JiraLabelsField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraLabelsField = OnJiraLabelsField.fromJson(reader, customScalarAdapters)
      }
      // The group picker branches, the user picker, responders, affected services, organization
      // and CMDB branches all reduce to the same single searchUrl field. They differ only in the
      // model class they produce.
      if (possibleTypes("JiraMultipleGroupPickerField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraMultipleGroupPickerField = OnJiraMultipleGroupPickerField.fromJson(reader, customScalarAdapters)
      }
      // JiraMultipleSelectField is one of two branches, with JiraSingleSelectField, that read both
      // fieldOptions and searchUrl in one pass over the rewound object.
      if (possibleTypes("JiraMultipleSelectField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraMultipleSelectField = OnJiraMultipleSelectField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraMultipleSelectUserPickerField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraMultipleSelectUserPickerField = OnJiraMultipleSelectUserPickerField.fromJson(reader, customScalarAdapters)
      }
      // The multiple and single version pickers have the same nested shape but use separate
      // adapter chains, Versions/Edge5/Node5 and Versions1/Edge9/Node9. A change to one chain does
      // not reach the other.
      if (possibleTypes("JiraMultipleVersionPickerField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraMultipleVersionPickerField = OnJiraMultipleVersionPickerField.fromJson(reader, customScalarAdapters)
      }
      // The priority branch reads the priorities connection. Its nodes are handed to the priority
      // fragment adapter.
      if (possibleTypes("JiraPriorityField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraPriorityField = OnJiraPriorityField.fromJson(reader, customScalarAdapters)
      }
      // The radio select branch reads fieldOptions through its own chain,
      // FieldOptions2/Edge7/Node7. That chain ends in the same option fragment adapter that
      // checkboxes and the select branches use.
      if (possibleTypes("JiraRadioSelectField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraRadioSelectField = OnJiraRadioSelectField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraSingleGroupPickerField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraSingleGroupPickerField = OnJiraSingleGroupPickerField.fromJson(reader, customScalarAdapters)
      }
      // The single select branch mirrors the multiple select branch, reading fieldOptions and
      // searchUrl through FieldOptions3/Edge8/Node8.
      if (possibleTypes("JiraSingleSelectField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraSingleSelectField = OnJiraSingleSelectField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraSingleVersionPickerField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraSingleVersionPickerField = OnJiraSingleVersionPickerField.fromJson(reader, customScalarAdapters)
      }
      // The time tracking adapter reads __typename again and a JiraIssueConfiguration of its own.
      // An object of this type is also in the long list below, so it is read into both
      // onJiraTimeTrackingField and jiraIssueConfiguration, each from a fresh rewind.
      if (possibleTypes("JiraTimeTrackingField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraTimeTrackingField = OnJiraTimeTrackingField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraServiceManagementRespondersField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraServiceManagementRespondersField = OnJiraServiceManagementRespondersField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraAffectedServicesField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraAffectedServicesField = OnJiraAffectedServicesField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraServiceManagementOrganizationField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraServiceManagementOrganizationField = OnJiraServiceManagementOrganizationField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraCMDBField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraCMDBField = OnJiraCMDBField.fromJson(reader, customScalarAdapters)
      }
      // The status branch reads transitions. That nested object is buffered, because the
      // Transitions adapter rewinds inside it.
      if (possibleTypes("JiraStatusField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraStatusField = OnJiraStatusField.fromJson(reader, customScalarAdapters)
      }
      // This condition lists many field type names, so it can be true alongside one of the
      // single-type checks. For __typename "JiraLabelsField", both onJiraLabelsField and
      // jiraIssueConfiguration are filled. A type name missing from this list leaves
      // jiraIssueConfiguration null, while the base fields are still returned.
      if (possibleTypes("JiraAffectedServicesField", "JiraAssetField", "JiraAtlassianTeamField", "JiraAttachmentsField", "JiraBooleanField", "JiraCMDBField", "JiraCascadingSelectField", "JiraCheckboxesField", "JiraColorField", "JiraComponentsField", "JiraConfluenceRemoteIssueLinksField", "JiraConnectDateTimeField", "JiraConnectMultipleSelectField", "JiraConnectNumberField", "JiraConnectReadOnlyField", "JiraConnectRichTextField", "JiraConnectSingleSelectField", "JiraConnectTextField", "JiraCustomerServiceOrganizationField", "JiraDataClassificationField", "JiraDatePickerField", "JiraDateTimePickerField", "JiraDurationField", "JiraEpicLinkField", "JiraFallbackField", "JiraFlagField", "JiraForgeDateField", "JiraForgeDatetimeField", "JiraForgeGroupField", "JiraForgeGroupsField", "JiraForgeNumberField", "JiraForgeObjectField", "JiraForgeStringField", "JiraForgeStringsField", "JiraForgeUserField", "JiraForgeUsersField", "JiraGenericIssueField", "JiraGoalsField", "JiraIssueLinkField", "JiraIssueRestrictionField", "JiraIssueTypeField", "JiraLabelsField", "JiraMultipleGroupPickerField", "JiraMultipleSelectField", "JiraMultipleSelectUserPickerField", "JiraMultipleVersionPickerField", "JiraNumberField", "JiraOriginalTimeEstimateField", "JiraParentIssueField", "JiraPeopleField", "JiraPriorityField", "JiraProformaFormsField", "JiraProjectField", "JiraRadioSelectField", "JiraRemainingTimeEstimateField", "JiraResolutionField", "JiraRichTextField", "JiraSecurityLevelField", "JiraServiceManagementApprovalField", "JiraServiceManagementDateTimeField", "JiraServiceManagementEntitlementField", "JiraServiceManagementIncidentLinkingField", "JiraServiceManagementMajorIncidentField", "JiraServiceManagementMultipleSelectUserPickerField", "JiraServiceManagementOrganizationField", "JiraServiceManagementPeopleField", "JiraServiceManagementRequestFeedbackField", "JiraServiceManagementRequestLanguageField", "JiraServiceManagementRequestTypeField", "JiraServiceManagementRespondersField", "JiraServiceManagementSentimentField", "JiraSingleGroupPickerField", "JiraSingleLineTextField", "JiraSingleSelectField", "JiraSingleSelectUserPickerField", "JiraSingleVersionPickerField", "JiraSprintField", "JiraStatusCategoryField", "JiraStatusField", "JiraSubtasksField", "JiraTeamField", "JiraTeamViewField", "JiraTimeTrackingField", "JiraUrlField", "JiraVotesField", "JiraWatchesField", "JiraWorkCategoryField", "JiraWorkLogField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinds again, because the last branch that ran, or the first key loop, left the reader
        // at the end of the object.
        reader.rewind()
        // The configuration fragment adapter reads whichever of its own keys are present in the
        // same object.
        jiraIssueConfiguration = com.atlassian.android.jira.agql.graphql.fragment.JiraIssueConfigurationImpl_ResponseAdapter.JiraIssueConfiguration.fromJson(reader, customScalarAdapters)
      }
      // fieldId!! throws NullPointerException when the key was absent. __typename is already known
      // to be non-null after checkNotNull. Every branch slot that did not match is passed on as
      // null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment(__typename = __typename, fieldId = fieldId!!, isEditableInIssueView = isEditableInIssueView, onJiraCascadingSelectField = onJiraCascadingSelectField, onJiraCheckboxesField = onJiraCheckboxesField, onJiraComponentsField = onJiraComponentsField,
          onJiraIssueTypeField = onJiraIssueTypeField, onJiraLabelsField = onJiraLabelsField, onJiraMultipleGroupPickerField = onJiraMultipleGroupPickerField, onJiraMultipleSelectField = onJiraMultipleSelectField,
          onJiraMultipleSelectUserPickerField = onJiraMultipleSelectUserPickerField, onJiraMultipleVersionPickerField = onJiraMultipleVersionPickerField, onJiraPriorityField = onJiraPriorityField,
          onJiraRadioSelectField = onJiraRadioSelectField, onJiraSingleGroupPickerField = onJiraSingleGroupPickerField, onJiraSingleSelectField = onJiraSingleSelectField,
          onJiraSingleVersionPickerField = onJiraSingleVersionPickerField, onJiraTimeTrackingField = onJiraTimeTrackingField,
          onJiraServiceManagementRespondersField = onJiraServiceManagementRespondersField, onJiraAffectedServicesField = onJiraAffectedServicesField,
          onJiraServiceManagementOrganizationField = onJiraServiceManagementOrganizationField, onJiraCMDBField = onJiraCMDBField, onJiraStatusField = onJiraStatusField,
          jiraIssueConfiguration = jiraIssueConfiguration)
    }

    /**
     * Writes into an object the caller has already opened. The three base fields go in by name,
     * then each non-null branch adds its keys to that same object. The result is the flat shape
     * that fromJson reads back through rewinds.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("isEditableInIssueView")
      // A null isEditableInIssueView is written as an explicit JSON null, not left out.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEditableInIssueView)
      // Branches write no key of their own. A present branch writes its fields straight into the
      // current object, and a null branch writes nothing. The JSON therefore shows which branch
      // applied only through __typename.
      if (value.onJiraCascadingSelectField != null) {
        OnJiraCascadingSelectField.toJson(writer, customScalarAdapters, value.onJiraCascadingSelectField)
      }
      if (value.onJiraCheckboxesField != null) {
        OnJiraCheckboxesField.toJson(writer, customScalarAdapters, value.onJiraCheckboxesField)
      }
      if (value.onJiraComponentsField != null) {
        OnJiraComponentsField.toJson(writer, customScalarAdapters, value.onJiraComponentsField)
      }
      if (value.onJiraIssueTypeField != null) {
        OnJiraIssueTypeField.toJson(writer, customScalarAdapters, value.onJiraIssueTypeField)
      }
      if (value.onJiraLabelsField != null) {
        OnJiraLabelsField.toJson(writer, customScalarAdapters, value.onJiraLabelsField)
      }
      if (value.onJiraMultipleGroupPickerField != null) {
        OnJiraMultipleGroupPickerField.toJson(writer, customScalarAdapters, value.onJiraMultipleGroupPickerField)
      }
      if (value.onJiraMultipleSelectField != null) {
        OnJiraMultipleSelectField.toJson(writer, customScalarAdapters, value.onJiraMultipleSelectField)
      }
      if (value.onJiraMultipleSelectUserPickerField != null) {
        OnJiraMultipleSelectUserPickerField.toJson(writer, customScalarAdapters, value.onJiraMultipleSelectUserPickerField)
      }
      if (value.onJiraMultipleVersionPickerField != null) {
        OnJiraMultipleVersionPickerField.toJson(writer, customScalarAdapters, value.onJiraMultipleVersionPickerField)
      }
      if (value.onJiraPriorityField != null) {
        OnJiraPriorityField.toJson(writer, customScalarAdapters, value.onJiraPriorityField)
      }
      if (value.onJiraRadioSelectField != null) {
        OnJiraRadioSelectField.toJson(writer, customScalarAdapters, value.onJiraRadioSelectField)
      }
      if (value.onJiraSingleGroupPickerField != null) {
        OnJiraSingleGroupPickerField.toJson(writer, customScalarAdapters, value.onJiraSingleGroupPickerField)
      }
      if (value.onJiraSingleSelectField != null) {
        OnJiraSingleSelectField.toJson(writer, customScalarAdapters, value.onJiraSingleSelectField)
      }
      if (value.onJiraSingleVersionPickerField != null) {
        OnJiraSingleVersionPickerField.toJson(writer, customScalarAdapters, value.onJiraSingleVersionPickerField)
      }
      // The time tracking branch writes __typename and the configuration fields itself. The value
      // written last by jiraIssueConfiguration goes into the same object.
      if (value.onJiraTimeTrackingField != null) {
        OnJiraTimeTrackingField.toJson(writer, customScalarAdapters, value.onJiraTimeTrackingField)
      }
      if (value.onJiraServiceManagementRespondersField != null) {
        OnJiraServiceManagementRespondersField.toJson(writer, customScalarAdapters, value.onJiraServiceManagementRespondersField)
      }
      if (value.onJiraAffectedServicesField != null) {
        OnJiraAffectedServicesField.toJson(writer, customScalarAdapters, value.onJiraAffectedServicesField)
      }
      if (value.onJiraServiceManagementOrganizationField != null) {
        OnJiraServiceManagementOrganizationField.toJson(writer, customScalarAdapters, value.onJiraServiceManagementOrganizationField)
      }
      if (value.onJiraCMDBField != null) {
        OnJiraCMDBField.toJson(writer, customScalarAdapters, value.onJiraCMDBField)
      }
      if (value.onJiraStatusField != null) {
        OnJiraStatusField.toJson(writer, customScalarAdapters, value.onJiraStatusField)
      }
      // Written last, following the same order as the reads. Its keys come from the configuration
      // fragment adapter.
      if (value.jiraIssueConfiguration != null) {
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueConfigurationImpl_ResponseAdapter.JiraIssueConfiguration.toJson(writer, customScalarAdapters, value.jiraIssueConfiguration)
      }
    }
  }

  /**
   * Reads the cascading select branch from the rewound parent object, keeping only
   * cascadingOptions.
   */
  object OnJiraCascadingSelectField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraCascadingSelectField> {
    /**
     * Holds a single name. selectName returns 0 for cascadingOptions and -1 once the rest of the
     * parent object's keys have been skipped.
     */
    val RESPONSE_NAMES: List<String> = listOf("cascadingOptions")

    /**
     * Runs on the parent field object, not a nested one, so it does not open or close an object
     * itself.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraCascadingSelectField {
      var cascadingOptions:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.CascadingOptions? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around the CascadingOptions adapter.
          // nullable() turns a JSON null into a null field without calling the inner adapter.
          0 -> cascadingOptions = CascadingOptions.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A parent without a cascadingOptions key gives a branch model whose cascadingOptions is
      // null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraCascadingSelectField(cascadingOptions = cascadingOptions)
    }

    /**
     * Writes only cascadingOptions into the parent object. A null value becomes JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraCascadingSelectField) {
      writer.name("cascadingOptions")
      CascadingOptions.obj().nullable().toJson(writer, customScalarAdapters,
          value.cascadingOptions)
    }
  }

  /**
   * The connection object for cascading options, carrying just the edges list.
   */
  object CascadingOptions : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.CascadingOptions> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    /**
     * Called inside the object that obj() opened in the branch adapter. Keys other than edges are
     * skipped.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.CascadingOptions {
      var edges:
          List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge?>?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the inside out: each element is an Edge object or null, and the array itself
          // may be null. {"edges":[{"node":{}},null]} gives a two-element list whose second entry
          // is null, while "edges": [] gives an empty list.
          0 -> edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.CascadingOptions(edges = edges)
    }

    /**
     * The same wrapper chain writes the list back. A null list and null elements are both written
     * as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.CascadingOptions) {
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.edges)
    }
  }

  /**
   * One edge of the cascading options connection, holding a single node.
   */
  object Edge : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge {
      var node:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object so that Node.fromJson can rewind inside it. Without
          // buffering, the rewind in the node adapter would have nothing to replay.
          0 -> node = Node.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing node key and a JSON null node both produce an edge with a null node.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge) {
      writer.name("node")
      // Uses the same buffered, nullable wrapper as the read, so the node is written as a nested
      // object or JSON null.
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Node of the cascading options connection. It reads __typename, then passes the same node
   * object to the cascading options fragment adapter.
   */
  object Node : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The reader here is inside a buffered node object, which is what makes the rewind below
     * possible.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop left the reader at the end of the node. Rewinding lets the fragment adapter see
      // every key, including those this adapter skipped.
      reader.rewind()
      // The fragment adapter does the real field work for the node. Only __typename is kept at
      // this level.
      val jiraCascadingOptionsFragment = com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionsFragmentImpl_ResponseAdapter.JiraCascadingOptionsFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws NullPointerException if the node object had no __typename key.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node(__typename = __typename!!, jiraCascadingOptionsFragment = jiraCascadingOptionsFragment)
    }

    /**
     * Writes __typename first, then lets the fragment adapter add its fields to the same node
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionsFragmentImpl_ResponseAdapter.JiraCascadingOptionsFragment.toJson(writer, customScalarAdapters, value.jiraCascadingOptionsFragment)
    }
  }

  /**
   * Checkboxes branch. It reads only fieldOptions from the rewound parent field object.
   */
  object OnJiraCheckboxesField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraCheckboxesField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldOptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraCheckboxesField {
      var fieldOptions:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.FieldOptions? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The options connection is an optional nested object, so a JSON null leaves
          // fieldOptions null.
          0 -> fieldOptions = FieldOptions.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraCheckboxesField(fieldOptions = fieldOptions)
    }

    /**
     * Writes fieldOptions into the parent object, even when it is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraCheckboxesField) {
      writer.name("fieldOptions")
      FieldOptions.obj().nullable().toJson(writer, customScalarAdapters,
          value.fieldOptions)
    }
  }

  /**
   * Options connection for checkboxes. Its edges are typed Edge1, which keeps them apart from the
   * other options chains.
   */
  object FieldOptions : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.FieldOptions> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.FieldOptions {
      var edges:
          List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge1?>?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable list of nullable Edge1 objects. A null array, an empty array and null entries
          // all come through unchanged.
          0 -> edges = Edge1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.FieldOptions(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.FieldOptions) {
      writer.name("edges")
      Edge1.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.edges)
    }
  }

  /**
   * Edge of the checkbox options connection.
   */
  object Edge1 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge1> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge1 {
      var node:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node1? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because Node1 rewinds within the node object.
          0 -> node = Node1.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge1(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge1) {
      writer.name("node")
      Node1.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Checkbox option node. After reading __typename, it defers to the option fragment adapter, the
   * same one used by Node4, Node7 and Node8.
   */
  object Node1 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the node's first key so the option fragment adapter reads the full node.
      reader.rewind()
      val jiraOptionFragment = com.atlassian.android.jira.agql.graphql.fragment.JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.fromJson(reader, customScalarAdapters)
      // The node fails with NullPointerException when __typename is absent, even though the option
      // fragment itself was parsed.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node1(__typename = __typename!!,
          jiraOptionFragment = jiraOptionFragment)
    }

    /**
     * Writes __typename, then the option fragment's fields, into one node object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.agql.graphql.fragment.JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.toJson(writer, customScalarAdapters, value.jiraOptionFragment)
    }
  }

  /**
   * Components branch. It keeps the components connection from the rewound parent.
   */
  object OnJiraComponentsField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraComponentsField> {
    val RESPONSE_NAMES: List<String> = listOf("components")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraComponentsField {
      var components:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Components? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or a missing components key both leave components null.
          0 -> components = Components.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraComponentsField(components = components)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraComponentsField) {
      writer.name("components")
      Components.obj().nullable().toJson(writer, customScalarAdapters,
          value.components)
    }
  }

  /**
   * Connection of components. Its edges use Edge2.
   */
  object Components : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Components> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Components {
      var edges:
          List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge2?>?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null edges array stays null rather than becoming an empty list.
          0 -> edges = Edge2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Components(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Components) {
      writer.name("edges")
      Edge2.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.edges)
    }
  }

  /**
   * Edge of the components connection.
   */
  object Edge2 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge2> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge2 {
      var node:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node2? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so Node2 can replay the node object after reading __typename.
          0 -> node = Node2.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge2(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge2) {
      writer.name("node")
      Node2.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  /**
   * Component node. It hands the node object to the component fragment adapter after reading
   * __typename.
   */
  object Node2 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind lets JiraComponentFragment start from the node's first key.
      reader.rewind()
      val jiraComponentFragment = com.atlassian.android.jira.agql.graphql.fragment.JiraComponentFragmentImpl_ResponseAdapter.JiraComponentFragment.fromJson(reader, customScalarAdapters)
      // __typename!! requires every component node to carry __typename.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node2(__typename = __typename!!,
          jiraComponentFragment = jiraComponentFragment)
    }

    /**
     * Writes the node flat, with __typename followed by the component fragment's keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.agql.graphql.fragment.JiraComponentFragmentImpl_ResponseAdapter.JiraComponentFragment.toJson(writer, customScalarAdapters, value.jiraComponentFragment)
    }
  }

  /**
   * Issue type branch. It keeps the issueTypes connection.
   */
  object OnJiraIssueTypeField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraIssueTypeField> {
    val RESPONSE_NAMES: List<String> = listOf("issueTypes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraIssueTypeField {
      var issueTypes:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.IssueTypes?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // issueTypes is an optional nested object read through obj().nullable().
          0 -> issueTypes = IssueTypes.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraIssueTypeField(issueTypes = issueTypes)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraIssueTypeField) {
      writer.name("issueTypes")
      IssueTypes.obj().nullable().toJson(writer, customScalarAdapters,
          value.issueTypes)
    }
  }

  /**
   * Connection of issue types. Edges are Edge3 objects.
   */
  object IssueTypes : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.IssueTypes> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.IssueTypes {
      var edges:
          List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge3?>?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list and each element may both be null, for example [null, {"node":null}] gives
          // two entries.
          0 -> edges = Edge3.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.IssueTypes(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.IssueTypes) {
      writer.name("edges")
      Edge3.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.edges)
    }
  }

  /**
   * Edge of the issue type connection.
   */
  object Edge3 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge3> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge3 {
      var node:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node3? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so Node3 can rewind inside the node.
          0 -> node = Node3.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge3(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge3) {
      writer.name("node")
      Node3.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  /**
   * Issue type node. It reads __typename, then delegates the rest to the issue type fragment
   * adapter.
   */
  object Node3 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node3 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, JiraIssueTypeFragment would start at the end of the node and find no
      // keys.
      reader.rewind()
      val jiraIssueTypeFragment = com.atlassian.android.jira.agql.graphql.fragment.JiraIssueTypeFragmentImpl_ResponseAdapter.JiraIssueTypeFragment.fromJson(reader, customScalarAdapters)
      // A node without __typename throws NullPointerException here.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node3(__typename = __typename!!,
          jiraIssueTypeFragment = jiraIssueTypeFragment)
    }

    /**
     * The issue type fragment writes its fields into the node object after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.agql.graphql.fragment.JiraIssueTypeFragmentImpl_ResponseAdapter.JiraIssueTypeFragment.toJson(writer, customScalarAdapters, value.jiraIssueTypeFragment)
    }
  }

  /**
   * Labels branch. Its single searchUrl string is the only value kept.
   */
  object OnJiraLabelsField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraLabelsField> {
    /**
     * One name, so any key other than searchUrl in the parent object is skipped.
     */
    val RESPONSE_NAMES: List<String> = listOf("searchUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraLabelsField {
      var searchUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter is used, so a missing key and a JSON null both give a null
          // searchUrl.
          0 -> searchUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraLabelsField(searchUrl = searchUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraLabelsField) {
      writer.name("searchUrl")
      // A null searchUrl is written as JSON null, keeping the key present in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.searchUrl)
    }
  }

  /**
   * Multiple group picker branch. It has the same shape as the labels branch: only searchUrl.
   */
  object OnJiraMultipleGroupPickerField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraMultipleGroupPickerField> {
    val RESPONSE_NAMES: List<String> = listOf("searchUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraMultipleGroupPickerField {
      var searchUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Absent or JSON null, searchUrl ends up null.
          0 -> searchUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraMultipleGroupPickerField(searchUrl = searchUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraMultipleGroupPickerField) {
      writer.name("searchUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.searchUrl)
    }
  }

  /**
   * Multiple select branch. It reads both the options connection and searchUrl from the rewound
   * parent.
   */
  object OnJiraMultipleSelectField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraMultipleSelectField> {
    /**
     * "fieldOptions" is 0 and "searchUrl" is 1, matching the when branches below. The keys may
     * arrive in either order.
     */
    val RESPONSE_NAMES: List<String> = listOf("fieldOptions", "searchUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraMultipleSelectField {
      var fieldOptions:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.FieldOptions1? = null
      var searchUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Options arrive as an optional nested object whose edges use Edge4.
          0 -> fieldOptions = FieldOptions1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // searchUrl is independent of fieldOptions. Either, both or neither may be null.
          1 -> searchUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A parent holding only searchUrl yields fieldOptions null and searchUrl set.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraMultipleSelectField(fieldOptions = fieldOptions, searchUrl = searchUrl)
    }

    /**
     * Writes both keys every time, with null values written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraMultipleSelectField) {
      writer.name("fieldOptions")
      FieldOptions1.obj().nullable().toJson(writer, customScalarAdapters,
          value.fieldOptions)
      writer.name("searchUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.searchUrl)
    }
  }

  /**
   * Options connection for the multiple select branch, with edges typed Edge4.
   */
  object FieldOptions1 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.FieldOptions1> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.FieldOptions1 {
      var edges:
          List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge4?>?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads the array of Edge4 objects, keeping null elements as null entries.
          0 -> edges = Edge4.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.FieldOptions1(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.FieldOptions1) {
      writer.name("edges")
      Edge4.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.edges)
    }
  }

  /**
   * Edge of the multiple select options connection.
   */
  object Edge4 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge4> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge4 {
      var node:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node4? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered node lets Node4 rewind.
          0 -> node = Node4.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge4(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge4) {
      writer.name("node")
      Node4.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  /**
   * Multiple select option node. After __typename, it uses the shared option fragment adapter.
   */
  object Node4 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node4> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node4 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds inside the buffered node so the option fragment adapter reads it from the start.
      reader.rewind()
      val jiraOptionFragment = com.atlassian.android.jira.agql.graphql.fragment.JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.fromJson(reader, customScalarAdapters)
      // __typename must be present, or the non-null assertion throws.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node4(__typename = __typename!!,
          jiraOptionFragment = jiraOptionFragment)
    }

    /**
     * The written node matches what fromJson expects: __typename plus the option fragment's keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node4) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.agql.graphql.fragment.JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.toJson(writer, customScalarAdapters, value.jiraOptionFragment)
    }
  }

  /**
   * Multiple user picker branch. Only searchUrl is read.
   */
  object OnJiraMultipleSelectUserPickerField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraMultipleSelectUserPickerField> {
    val RESPONSE_NAMES: List<String> = listOf("searchUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraMultipleSelectUserPickerField {
      var searchUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable read. A missing searchUrl key is not an error.
          0 -> searchUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraMultipleSelectUserPickerField(searchUrl = searchUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraMultipleSelectUserPickerField) {
      writer.name("searchUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.searchUrl)
    }
  }

  /**
   * Multiple version picker branch. It keeps the versions connection.
   */
  object OnJiraMultipleVersionPickerField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraMultipleVersionPickerField> {
    val RESPONSE_NAMES: List<String> = listOf("versions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraMultipleVersionPickerField {
      var versions:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Versions? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // versions may be null or missing. Either way the field is null.
          0 -> versions = Versions.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraMultipleVersionPickerField(versions = versions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraMultipleVersionPickerField) {
      writer.name("versions")
      Versions.obj().nullable().toJson(writer, customScalarAdapters,
          value.versions)
    }
  }

  /**
   * Versions connection for the multiple picker, with edges typed Edge5.
   */
  object Versions : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Versions> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Versions {
      var edges:
          List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge5?>?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same nullable list of nullable edges as the other connections, for Edge5.
          0 -> edges = Edge5.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Versions(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Versions) {
      writer.name("edges")
      Edge5.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.edges)
    }
  }

  /**
   * Edge of the multiple versions connection.
   */
  object Edge5 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge5> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge5 {
      var node:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node5? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so Node5 can rewind within the node.
          0 -> node = Node5.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge5(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge5) {
      writer.name("node")
      Node5.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  /**
   * Version node for the multiple picker. It delegates to the version fragment adapter that Node9
   * also uses.
   */
  object Node5 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node5> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node5 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves back to the node's first key before the version fragment reads it.
      reader.rewind()
      val jiraVersionFragment = com.atlassian.android.jira.agql.graphql.fragment.JiraVersionFragmentImpl_ResponseAdapter.JiraVersionFragment.fromJson(reader, customScalarAdapters)
      // Throws NullPointerException if the version node lacked __typename.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node5(__typename = __typename!!,
          jiraVersionFragment = jiraVersionFragment)
    }

    /**
     * Writes __typename, then the version fragment's fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node5) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.agql.graphql.fragment.JiraVersionFragmentImpl_ResponseAdapter.JiraVersionFragment.toJson(writer, customScalarAdapters, value.jiraVersionFragment)
    }
  }

  /**
   * Priority branch. It keeps the priorities connection.
   */
  object OnJiraPriorityField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraPriorityField> {
    val RESPONSE_NAMES: List<String> = listOf("priorities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraPriorityField {
      var priorities:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Priorities? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nested priorities object may be null.
          0 -> priorities = Priorities.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraPriorityField(priorities = priorities)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraPriorityField) {
      writer.name("priorities")
      Priorities.obj().nullable().toJson(writer, customScalarAdapters,
          value.priorities)
    }
  }

  /**
   * Priorities connection, with edges typed Edge6.
   */
  object Priorities : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Priorities> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Priorities {
      var edges:
          List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge6?>?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An empty array gives an empty list, and a JSON null gives null.
          0 -> edges = Edge6.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Priorities(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Priorities) {
      writer.name("edges")
      Edge6.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.edges)
    }
  }

  /**
   * Edge of the priorities connection.
   */
  object Edge6 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge6> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge6 {
      var node:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node6? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so Node6 can rewind.
          0 -> node = Node6.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge6(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge6) {
      writer.name("node")
      Node6.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  /**
   * Priority node. It reads __typename and hands the node to the priority fragment adapter.
   */
  object Node6 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node6> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node6 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind gives JiraPriorityFragment the whole node object.
      reader.rewind()
      val jiraPriorityFragment = com.atlassian.android.jira.agql.graphql.fragment.JiraPriorityFragmentImpl_ResponseAdapter.JiraPriorityFragment.fromJson(reader, customScalarAdapters)
      // __typename is required on each priority node.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node6(__typename = __typename!!,
          jiraPriorityFragment = jiraPriorityFragment)
    }

    /**
     * Writes the priority node flat, with __typename and the fragment's fields in one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node6) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.agql.graphql.fragment.JiraPriorityFragmentImpl_ResponseAdapter.JiraPriorityFragment.toJson(writer, customScalarAdapters, value.jiraPriorityFragment)
    }
  }

  /**
   * Radio select branch. It reads only fieldOptions.
   */
  object OnJiraRadioSelectField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraRadioSelectField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldOptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraRadioSelectField {
      var fieldOptions:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.FieldOptions2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read through obj().nullable(), so a JSON null leaves fieldOptions null.
          0 -> fieldOptions = FieldOptions2.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraRadioSelectField(fieldOptions = fieldOptions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraRadioSelectField) {
      writer.name("fieldOptions")
      FieldOptions2.obj().nullable().toJson(writer, customScalarAdapters,
          value.fieldOptions)
    }
  }

  /**
   * Radio options connection, with edges typed Edge7.
   */
  object FieldOptions2 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.FieldOptions2> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.FieldOptions2 {
      var edges:
          List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge7?>?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable list of nullable Edge7 objects.
          0 -> edges = Edge7.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.FieldOptions2(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.FieldOptions2) {
      writer.name("edges")
      Edge7.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.edges)
    }
  }

  /**
   * Edge of the radio options connection.
   */
  object Edge7 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge7> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge7 {
      var node:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node7? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so Node7 can rewind inside the node.
          0 -> node = Node7.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge7(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge7) {
      writer.name("node")
      Node7.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  /**
   * Radio option node. It uses the shared option fragment adapter after reading __typename.
   */
  object Node7 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node7> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node7 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the option fragment sees every key of the node.
      reader.rewind()
      val jiraOptionFragment = com.atlassian.android.jira.agql.graphql.fragment.JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.fromJson(reader, customScalarAdapters)
      // Fails with NullPointerException on a node without __typename.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node7(__typename = __typename!!,
          jiraOptionFragment = jiraOptionFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node7) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.agql.graphql.fragment.JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.toJson(writer, customScalarAdapters, value.jiraOptionFragment)
    }
  }

  /**
   * Single group picker branch, which reads searchUrl only.
   */
  object OnJiraSingleGroupPickerField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraSingleGroupPickerField> {
    val RESPONSE_NAMES: List<String> = listOf("searchUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraSingleGroupPickerField {
      var searchUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null searchUrl gives null.
          0 -> searchUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraSingleGroupPickerField(searchUrl = searchUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraSingleGroupPickerField) {
      writer.name("searchUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.searchUrl)
    }
  }

  /**
   * Single select branch, with the same two names as the multiple select branch but its own
   * options chain.
   */
  object OnJiraSingleSelectField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraSingleSelectField> {
    /**
     * Index 0 is fieldOptions and 1 is searchUrl. Both may be missing.
     */
    val RESPONSE_NAMES: List<String> = listOf("fieldOptions", "searchUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraSingleSelectField {
      var fieldOptions:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.FieldOptions3? = null
      var searchUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Options are read through FieldOptions3, not the multiple select chain.
          0 -> fieldOptions = FieldOptions3.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // searchUrl is read independently of the options.
          1 -> searchUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraSingleSelectField(fieldOptions = fieldOptions, searchUrl = searchUrl)
    }

    /**
     * Writes fieldOptions and searchUrl in the same order fromJson lists them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraSingleSelectField) {
      writer.name("fieldOptions")
      FieldOptions3.obj().nullable().toJson(writer, customScalarAdapters,
          value.fieldOptions)
      writer.name("searchUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.searchUrl)
    }
  }

  /**
   * Options connection for single select, with edges typed Edge8.
   */
  object FieldOptions3 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.FieldOptions3> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.FieldOptions3 {
      var edges:
          List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge8?>?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nulls inside the edges array become null entries in the list.
          0 -> edges = Edge8.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.FieldOptions3(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.FieldOptions3) {
      writer.name("edges")
      Edge8.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.edges)
    }
  }

  /**
   * Edge of the single select options connection.
   */
  object Edge8 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge8> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge8 {
      var node:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node8? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered for the rewind in Node8.
          0 -> node = Node8.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge8(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge8) {
      writer.name("node")
      Node8.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  /**
   * Single select option node. It hands the node to the shared option fragment adapter.
   */
  object Node8 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node8> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node8 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the node so JiraOptionFragment reads it from its first key.
      reader.rewind()
      val jiraOptionFragment = com.atlassian.android.jira.agql.graphql.fragment.JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.fromJson(reader, customScalarAdapters)
      // Requires __typename on each option node.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node8(__typename = __typename!!,
          jiraOptionFragment = jiraOptionFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node8) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.agql.graphql.fragment.JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.toJson(writer, customScalarAdapters, value.jiraOptionFragment)
    }
  }

  /**
   * Single version picker branch. It keeps the versions connection through Versions1.
   */
  object OnJiraSingleVersionPickerField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraSingleVersionPickerField> {
    val RESPONSE_NAMES: List<String> = listOf("versions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraSingleVersionPickerField {
      var versions:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Versions1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // versions is nullable and read as a nested object.
          0 -> versions = Versions1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraSingleVersionPickerField(versions = versions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraSingleVersionPickerField) {
      writer.name("versions")
      Versions1.obj().nullable().toJson(writer, customScalarAdapters,
          value.versions)
    }
  }

  /**
   * Versions connection for the single picker, with edges typed Edge9.
   */
  object Versions1 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Versions1> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Versions1 {
      var edges:
          List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge9?>?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads the Edge9 array, which may be null or hold null entries.
          0 -> edges = Edge9.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Versions1(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Versions1) {
      writer.name("edges")
      Edge9.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.edges)
    }
  }

  /**
   * Edge of the single versions connection.
   */
  object Edge9 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge9> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge9 {
      var node:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node9? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so Node9 can rewind within the node.
          0 -> node = Node9.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge9(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge9) {
      writer.name("node")
      Node9.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  /**
   * Version node for the single picker. It delegates to the same version fragment adapter as
   * Node5.
   */
  object Node9 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node9> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node9 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the node's start before the version fragment reads it.
      reader.rewind()
      val jiraVersionFragment = com.atlassian.android.jira.agql.graphql.fragment.JiraVersionFragmentImpl_ResponseAdapter.JiraVersionFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws when the node lacks __typename.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node9(__typename = __typename!!,
          jiraVersionFragment = jiraVersionFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node9) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.agql.graphql.fragment.JiraVersionFragmentImpl_ResponseAdapter.JiraVersionFragment.toJson(writer, customScalarAdapters, value.jiraVersionFragment)
    }
  }

  /**
   * Time tracking branch. It has no field of its own beyond __typename and re-reads the parent
   * object as a JiraIssueConfiguration, using the same adapter the root uses.
   */
  object OnJiraTimeTrackingField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraTimeTrackingField> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraTimeTrackingField {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads __typename from the parent field object again, after the root's rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above consumed the parent's keys a second time, so another rewind is needed. This
      // adapter is called directly, not through obj(true), so it relies on the root reader being
      // rewindable.
      reader.rewind()
      val jiraIssueConfiguration = com.atlassian.android.jira.agql.graphql.fragment.JiraIssueConfigurationImpl_ResponseAdapter.JiraIssueConfiguration.fromJson(reader, customScalarAdapters)
      // A missing __typename would already have stopped the root at checkNotNull, so this
      // assertion sees the same key.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraTimeTrackingField(__typename = __typename!!,
          jiraIssueConfiguration = jiraIssueConfiguration)
    }

    /**
     * Writes __typename and the configuration fields into the parent object, after the base fields
     * the root has written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraTimeTrackingField) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.agql.graphql.fragment.JiraIssueConfigurationImpl_ResponseAdapter.JiraIssueConfiguration.toJson(writer, customScalarAdapters, value.jiraIssueConfiguration)
    }
  }

  /**
   * Responders branch, which reads searchUrl only.
   */
  object OnJiraServiceManagementRespondersField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraServiceManagementRespondersField> {
    val RESPONSE_NAMES: List<String> = listOf("searchUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraServiceManagementRespondersField {
      var searchUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable, so the key may be missing or null.
          0 -> searchUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraServiceManagementRespondersField(searchUrl = searchUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraServiceManagementRespondersField) {
      writer.name("searchUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.searchUrl)
    }
  }

  /**
   * Affected services branch, which reads searchUrl only.
   */
  object OnJiraAffectedServicesField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraAffectedServicesField> {
    val RESPONSE_NAMES: List<String> = listOf("searchUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraAffectedServicesField {
      var searchUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Missing or null gives null.
          0 -> searchUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraAffectedServicesField(searchUrl = searchUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraAffectedServicesField) {
      writer.name("searchUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.searchUrl)
    }
  }

  /**
   * Organization branch, which reads searchUrl only.
   */
  object OnJiraServiceManagementOrganizationField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraServiceManagementOrganizationField> {
    val RESPONSE_NAMES: List<String> = listOf("searchUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraServiceManagementOrganizationField {
      var searchUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Absent or null searchUrl is kept as null.
          0 -> searchUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraServiceManagementOrganizationField(searchUrl = searchUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraServiceManagementOrganizationField) {
      writer.name("searchUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.searchUrl)
    }
  }

  /**
   * CMDB branch, which reads searchUrl only.
   */
  object OnJiraCMDBField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraCMDBField> {
    val RESPONSE_NAMES: List<String> = listOf("searchUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraCMDBField {
      var searchUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable read, as in the other searchUrl-only branches.
          0 -> searchUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraCMDBField(searchUrl = searchUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraCMDBField) {
      writer.name("searchUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.searchUrl)
    }
  }

  /**
   * Status branch. It keeps the transitions object.
   */
  object OnJiraStatusField : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraStatusField> {
    val RESPONSE_NAMES: List<String> = listOf("transitions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraStatusField {
      var transitions:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Transitions? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses obj(true), unlike the other branch fields, because the Transitions adapter reads
          // __typename and then rewinds inside this nested object.
          0 -> transitions = Transitions.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A JSON null or missing transitions key leaves transitions null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraStatusField(transitions = transitions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraStatusField) {
      writer.name("transitions")
      // Writes transitions through the same buffered, nullable wrapper used for reading.
      Transitions.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.transitions)
    }
  }

  /**
   * Transitions object. It reads __typename, rewinds, and then reads the connection part with
   * OnJiraTransitionConnection.
   */
  object Transitions : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Transitions> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Transitions {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the buffered transitions object so the connection adapter can find edges.
      reader.rewind()
      // There is no possibleTypes check here. The connection adapter runs for any __typename, and
      // an object without edges yields a connection model whose edges are null.
      val onJiraTransitionConnection = OnJiraTransitionConnection.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the transitions object had no __typename.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Transitions(__typename = __typename!!,
          onJiraTransitionConnection = onJiraTransitionConnection)
    }

    /**
     * Writes __typename, then the connection's edges, into one transitions object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Transitions) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OnJiraTransitionConnection.toJson(writer, customScalarAdapters, value.onJiraTransitionConnection)
    }
  }

  /**
   * Connection part of transitions. It reads only edges from the rewound transitions object.
   */
  object OnJiraTransitionConnection : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraTransitionConnection> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraTransitionConnection {
      var edges:
          List<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge10?>?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The edges are a nullable list of nullable Edge10 objects, so [] gives an empty list
          // and null gives null.
          0 -> edges = Edge10.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraTransitionConnection(edges = edges)
    }

    /**
     * Writes edges, which are null or a list that may contain nulls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.OnJiraTransitionConnection) {
      writer.name("edges")
      Edge10.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.edges)
    }
  }

  /**
   * Edge of the transitions connection.
   */
  object Edge10 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge10> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge10 {
      var node:
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node10? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so Node10 can rewind inside the node.
          0 -> node = Node10.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge10(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Edge10) {
      writer.name("node")
      Node10.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  /**
   * Transition node. It reads __typename and hands the node to the transition fragment adapter.
   */
  object Node10 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node10> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node10 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds within the node so JiraTransitionFragment reads it from the first key.
      reader.rewind()
      val jiraTransitionFragment = com.atlassian.android.jira.agql.graphql.fragment.JiraTransitionFragmentImpl_ResponseAdapter.JiraTransitionFragment.fromJson(reader, customScalarAdapters)
      // Each transition node must carry __typename, or the non-null assertion throws.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node10(__typename = __typename!!,
          jiraTransitionFragment = jiraTransitionFragment)
    }

    /**
     * Writes __typename followed by the transition fragment's fields into the same node object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragment.Node10) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.agql.graphql.fragment.JiraTransitionFragmentImpl_ResponseAdapter.JiraTransitionFragment.toJson(writer, customScalarAdapters, value.jiraTransitionFragment)
    }
  }
}
