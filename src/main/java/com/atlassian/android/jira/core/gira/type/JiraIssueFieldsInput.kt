/*
 * Carries the issue field values for one GraphQL input object sent through Apollo. Each property
 * wraps its value in Optional, so a field has three states: Absent, which leaves it out of the
 * request; Present(null), which sends an explicit null; and Present(value). Every property
 * defaults to Absent, so a caller passes only the fields it wants to send and the rest stay out of
 * the payload.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Optional.Absent

/**
 * Build it with named arguments: for example, JiraIssueFieldsInput(priority = Optional.Present(p))
 * sends only priority, and every other property stays Absent. All properties are val, so copy(...)
 * is the way to add a field to an existing instance. equals and copy see Absent and Present(null)
 * as different values. Single-value properties hold one input, while list-typed ones hold one
 * entry per field of that kind. labelsFields and labels share the element type
 * JiraLabelsFieldInput, and users is the only list whose elements may be null.
 */
data class JiraIssueFieldsInput(
    val dataClassification : Optional<JiraDataClassificationInput?> = Absent,
    val priority : Optional<JiraPriorityInput?> = Absent,
    val components : Optional<List<JiraComponentInput>?> = Absent,
    val attachment : Optional<JiraAttachmentInput?> = Absent,
    val multiselectComponents : Optional<JiraMultiSelectComponentFieldInput?> = Absent,
    val resolution : Optional<JiraResolutionInput?> = Absent,
    val security : Optional<JiraSecurityLevelInput?> = Absent,
    val sprintsField : Optional<JiraSprintFieldInput?> = Absent,
    val epicLinkField : Optional<JiraEpicLinkFieldInput?> = Absent,
    val labelsFields : Optional<List<JiraLabelsFieldInput>?> = Absent,
    val labels : Optional<List<JiraLabelsFieldInput>?> = Absent,
    val versions : Optional<List<JiraVersionInput>?> = Absent,
    val singleVersionPickerFields : Optional<List<JiraSingleVersionPickerFieldInput>?> = Absent,
    val multipleVersionPickerFields : Optional<List<JiraMultipleVersionPickerFieldInput>?> = Absent,
    val singleSelectUserPickerFields : Optional<List<JiraSingleSelectUserPickerFieldInput>?> = Absent,
    val singleSelectClearableUserPickerFields : Optional<List<JiraUserFieldInput>?> = Absent,
    val multipleSelectUserPickerFields : Optional<List<JiraMultipleSelectUserPickerFieldInput>?> = Absent,
    val multipleSelectClearableUserPickerFields : Optional<List<JiraMultipleSelectClearableUserPickerFieldInput>?> = Absent,
    val users : Optional<List<JiraUserFieldInput?>?> = Absent,
    val multipleSelectFields : Optional<List<JiraMultipleSelectFieldInput>?> = Absent,
    val singleSelectFields : Optional<List<JiraSingleSelectFieldInput>?> = Absent,
    val stringFields : Optional<List<JiraStringFieldInput>?> = Absent,
    val adfFields : Optional<List<JiraADFFieldInput>?> = Absent,
    val singleLineTextFields : Optional<List<JiraSingleLineTextFieldInput>?> = Absent,
    val richTextFields : Optional<List<JiraRichTextFieldInput>?> = Absent,
    val datePickerFields : Optional<List<JiraDateFieldInput>?> = Absent,
    val numberFields : Optional<List<JiraNumberFieldInput>?> = Absent,
    val clearableNumberFields : Optional<List<JiraClearableNumberFieldInput>?> = Absent,
    val colorFields : Optional<List<JiraColorFieldInput>?> = Absent,
    val cascadingSelectFields : Optional<List<JiraCascadingSelectFieldInput>?> = Absent,
    val dateTimePickerFields : Optional<List<JiraDateTimeFieldInput>?> = Absent,
    val urlFields : Optional<List<JiraUrlFieldInput>?> = Absent,
    val singleGroupPickerFields : Optional<List<JiraSingleGroupPickerFieldInput>?> = Absent,
    val multipleGroupPickerFields : Optional<List<JiraMultipleGroupPickerFieldInput>?> = Absent,
    val peopleFields : Optional<List<JiraPeopleFieldInput>?> = Absent,
    val teamFields : Optional<List<JiraTeamFieldInput>?> = Absent,
    val atlassianTeamFields : Optional<List<JiraAtlassianTeamFieldInput>?> = Absent,
    val affectedServicesField : Optional<JiraAffectedServicesFieldInput?> = Absent,
    val organizationField : Optional<JiraOrganizationFieldInput?> = Absent,
    val singleOrganizationField : Optional<JiraSingleOrganizationFieldInput?> = Absent,
    val parentField : Optional<JiraParentFieldInput?> = Absent,
    val assetsField : Optional<JiraAssetFieldInput?> = Absent,
    val timeTrackingField : Optional<JiraTimeTrackingFieldInput?> = Absent,
    val originalEstimateField : Optional<JiraDurationFieldInput?> = Absent,
    val projectFields : Optional<List<JiraProjectFieldInput>?> = Absent,
    val issueLinks : Optional<JiraIssueLinksFieldInput?> = Absent,
    val issueType : Optional<JiraIssueTypeInput?> = Absent,
    val entitlementField : Optional<JiraEntitlementFieldInput?> = Absent,
    val cmdbFields : Optional<List<JiraCMDBFieldInput>?> = Absent,
)
