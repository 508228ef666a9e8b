/*
 * Builds a reflective Type for each Field subclass so Gson can deserialize JSON into that exact
 * subtype rather than the Field base type. Each value comes from an anonymous TypeToken subclass
 * whose captured type argument is read back through .type once, when these top-level properties
 * are initialised. The constants are independent of one another, so a new Field subclass that must
 * be decoded needs its own matching token here.
 */
package com.atlassian.android.jira.core.features.dashboards.data.issuetable.local

import com.atlassian.android.jira.core.features.dashboards.data.issuetable.Field
import com.google.gson.reflect.TypeToken

/**
 * The trailing {} creates an anonymous subclass, which is what lets TypeToken recover the type
 * argument at runtime; without it the call does not compile, because the TypeToken constructor is
 * protected.
 */
val PRIORITY_FIELD_TYPE = object : TypeToken<Field.PriorityField>() {}.type
val STATUS_FIELD_TYPE = object : TypeToken<Field.StatusField>() {}.type
val ISSUE_TYPE_FIELD_TYPE = object : TypeToken<Field.IssueTypeField>() {}.type
val PROJECTS_COMPONENT_FIELD_TYPE = object : TypeToken<Field.ProjectComponentsField>() {}.type
val LABELS_FIELD_TYPE = object : TypeToken<Field.LabelsField>() {}.type
val USERS_FIELD_TYPE = object : TypeToken<Field.UserField>() {}.type
val TEXT_FIELD_TYPE = object : TypeToken<Field.TextField>() {}.type
val VERSIONS_FIELD_TYPE = object : TypeToken<Field.VersionsField>() {}.type
val DATE_FIELD_TYPE = object : TypeToken<Field.DateField>() {}.type
val ISSUE_KEY_FIELD_TYPE = object : TypeToken<Field.IssueKeyField>() {}.type
val PROJECT_FIELD_TYPE = object : TypeToken<Field.ProjectField>() {}.type
val TIME_ESTIMATE_FIELD_TYPE = object : TypeToken<Field.TimeEstimateField>() {}.type
val TIME_ORIGINAL_ESTIMATE_FIELD_TYPE = object : TypeToken<Field.TimeOriginalEstimateField>() {}.type
val TIME_SPENT_FIELD_TYPE = object : TypeToken<Field.TimeSpentField>() {}.type
/**
 * From here on, several names drop the _TYPE suffix, but each still holds a Type, not a field
 * value.
 */
val STORY_POINTS_FIELD = object : TypeToken<Field.StoryPointsField>() {}.type
val SPRINT_CUSTOM_FIELD = object : TypeToken<Field.SprintCustomField>() {}.type
val FLAGGED_CUSTOM_FIELD = object : TypeToken<Field.FlaggedCustomField>() {}.type
val USER_PICKER_CUSTOM_FIELD = object : TypeToken<Field.UserPickerCustomField>() {}.type
val FLOAT_CUSTOM_FIELD = object : TypeToken<Field.FloatCustomField>() {}.type
val CHECK_BOXES_CUSTOM_FIELD = object : TypeToken<Field.CheckBoxesCustomField>() {}.type
val DATE_TIME_CUSTOM_FIELD = object : TypeToken<Field.DateTimeCustomField>() {}.type
val RADIO_BUTTONS_CUSTOM_FIELD = object : TypeToken<Field.RadioButtonsCustomField>() {}.type
val RESOLUTION_FIELD = object : TypeToken<Field.ResolutionField>() {}.type
val SELECT_CUSTOM_FIELD = object : TypeToken<Field.SelectCustomField>() {}.type
val MULTI_USER_PICKER_CUSTOM_FIELD = object : TypeToken<Field.MultiUserPickerCustomField>() {}.type
val URL_CUSTOM_FIELD = object : TypeToken<Field.UrlCustomField>() {}.type
val AFFECTED_SERVICES_FIELD = object : TypeToken<Field.AffectedServicesField>() {}.type
val COLOR_FIELD = object : TypeToken<Field.ColorField>() {}.type
/**
 * Names here do not always match their class: DATE_PICKER_FIELD and MULTI_SELECT_FIELD point at
 * custom-field subclasses.
 */
val DATE_PICKER_FIELD = object : TypeToken<Field.DatePickerCustomField>() {}.type
val EPIC_NAME_FIELD = object : TypeToken<Field.EpicNameField>() {}.type
val MULTI_SELECT_FIELD = object : TypeToken<Field.MultiSelectCustomField>() {}.type
