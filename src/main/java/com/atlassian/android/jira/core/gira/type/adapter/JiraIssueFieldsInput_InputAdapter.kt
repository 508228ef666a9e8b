/*
 * Serializes a JiraIssueFieldsInput into GraphQL variables JSON. It writes one name/value pair for
 * each field whose Optional is Present and skips Absent fields entirely, so the server can tell
 * "not sent" apart from "sent as null". Each field goes to the input adapter of its nested type,
 * wrapped with obj() to emit an enclosing JSON object, nullable() to allow an explicit null,
 * list() for array fields and present() to unwrap the Optional. The adapter writes only names and
 * values; the surrounding beginObject/endObject comes from whoever wraps it, such as obj() in a
 * parent adapter. Reading is not supported.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.type.JiraIssueFieldsInput

/**
 * Stateless singleton, so one instance serves every caller and every parent adapter that embeds
 * this input type.
 */
object JiraIssueFieldsInput_InputAdapter : Adapter<JiraIssueFieldsInput> {
  /**
   * Input types travel only from client to server, so any attempt to read one from JSON fails at
   * once with IllegalStateException instead of returning a partial object.
   */
  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): JiraIssueFieldsInput = throw
  IllegalStateException("Input type used in output position")

  /**
   * Must be called while the writer is inside an object the caller opened, because it emits bare
   * name/value pairs, and keys appear in the order of the checks below. For example, priority =
   * Present(null), labels = Absent and users = Present(listOf(u, null)) produce "priority":null
   * and "users":[{...},null], with no "labels" key at all.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraIssueFieldsInput) {
    // The Present check decides whether the key is written at all: Present(null) still passes and
    // is written as JSON null through nullable(), while Absent writes nothing.
    if (value.dataClassification is Optional.Present) {
      // The name must be written before the value adapter runs, since the JsonWriter pairs each
      // value with the most recent name.
      writer.name("dataClassification")
      // present() unwraps the Optional that the check above has already proven Present, nullable()
      // writes null when the wrapped value is null, and obj() opens and closes the JSON object
      // around the fields the nested input adapter emits.
      JiraDataClassificationInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.dataClassification)
    }
    if (value.priority is Optional.Present) {
      writer.name("priority")
      JiraPriorityInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.priority)
    }
    // For list fields, list() sits between obj() and nullable(), so the list itself may be null
    // but each element is a non-null object written with its own braces.
    if (value.components is Optional.Present) {
      writer.name("components")
      JiraComponentInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.components)
    }
    if (value.attachment is Optional.Present) {
      writer.name("attachment")
      JiraAttachmentInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.attachment)
    }
    if (value.multiselectComponents is Optional.Present) {
      writer.name("multiselectComponents")
      JiraMultiSelectComponentFieldInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.multiselectComponents)
    }
    if (value.resolution is Optional.Present) {
      writer.name("resolution")
      JiraResolutionInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.resolution)
    }
    if (value.security is Optional.Present) {
      writer.name("security")
      JiraSecurityLevelInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.security)
    }
    if (value.sprintsField is Optional.Present) {
      writer.name("sprintsField")
      JiraSprintFieldInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.sprintsField)
    }
    if (value.epicLinkField is Optional.Present) {
      writer.name("epicLinkField")
      JiraEpicLinkFieldInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.epicLinkField)
    }
    // labelsFields and labels are serialized by the same JiraLabelsFieldInput adapter under two
    // different keys; each is checked and emitted on its own, so either, both or neither can
    // appear.
    if (value.labelsFields is Optional.Present) {
      writer.name("labelsFields")
      JiraLabelsFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.labelsFields)
    }
    if (value.labels is Optional.Present) {
      writer.name("labels")
      JiraLabelsFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.labels)
    }
    if (value.versions is Optional.Present) {
      writer.name("versions")
      JiraVersionInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.versions)
    }
    if (value.singleVersionPickerFields is Optional.Present) {
      writer.name("singleVersionPickerFields")
      JiraSingleVersionPickerFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.singleVersionPickerFields)
    }
    if (value.multipleVersionPickerFields is Optional.Present) {
      writer.name("multipleVersionPickerFields")
      JiraMultipleVersionPickerFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.multipleVersionPickerFields)
    }
    if (value.singleSelectUserPickerFields is Optional.Present) {
      writer.name("singleSelectUserPickerFields")
      JiraSingleSelectUserPickerFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.singleSelectUserPickerFields)
    }
    // Elements here are written by the same JiraUserFieldInput adapter that the users field below
    // uses.
    if (value.singleSelectClearableUserPickerFields is Optional.Present) {
      writer.name("singleSelectClearableUserPickerFields")
      JiraUserFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.singleSelectClearableUserPickerFields)
    }
    if (value.multipleSelectUserPickerFields is Optional.Present) {
      writer.name("multipleSelectUserPickerFields")
      JiraMultipleSelectUserPickerFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.multipleSelectUserPickerFields)
    }
    if (value.multipleSelectClearableUserPickerFields is Optional.Present) {
      writer.name("multipleSelectClearableUserPickerFields")
      JiraMultipleSelectClearableUserPickerFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.multipleSelectClearableUserPickerFields)
    }
    // Unlike the other list fields, an extra nullable() sits inside list(), so single elements may
    // be null and are written as null entries, for example [{...}, null].
    if (value.users is Optional.Present) {
      writer.name("users")
      JiraUserFieldInput_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.users)
    }
    if (value.multipleSelectFields is Optional.Present) {
      writer.name("multipleSelectFields")
      JiraMultipleSelectFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.multipleSelectFields)
    }
    if (value.singleSelectFields is Optional.Present) {
      writer.name("singleSelectFields")
      JiraSingleSelectFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.singleSelectFields)
    }
    // The text-like groups stringFields, adfFields, singleLineTextFields and richTextFields each
    // have their own key and element adapter, and each is emitted only when its own Optional is
    // Present.
    if (value.stringFields is Optional.Present) {
      writer.name("stringFields")
      JiraStringFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.stringFields)
    }
    if (value.adfFields is Optional.Present) {
      writer.name("adfFields")
      JiraADFFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.adfFields)
    }
    if (value.singleLineTextFields is Optional.Present) {
      writer.name("singleLineTextFields")
      JiraSingleLineTextFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.singleLineTextFields)
    }
    if (value.richTextFields is Optional.Present) {
      writer.name("richTextFields")
      JiraRichTextFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.richTextFields)
    }
    // datePickerFields and dateTimePickerFields further down use separate element adapters,
    // JiraDateFieldInput and JiraDateTimeFieldInput respectively.
    if (value.datePickerFields is Optional.Present) {
      writer.name("datePickerFields")
      JiraDateFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.datePickerFields)
    }
    if (value.numberFields is Optional.Present) {
      writer.name("numberFields")
      JiraNumberFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.numberFields)
    }
    // numberFields and clearableNumberFields are separate keys with separate element adapters;
    // setting one does not cause the other to be written.
    if (value.clearableNumberFields is Optional.Present) {
      writer.name("clearableNumberFields")
      JiraClearableNumberFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.clearableNumberFields)
    }
    if (value.colorFields is Optional.Present) {
      writer.name("colorFields")
      JiraColorFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.colorFields)
    }
    if (value.cascadingSelectFields is Optional.Present) {
      writer.name("cascadingSelectFields")
      JiraCascadingSelectFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.cascadingSelectFields)
    }
    if (value.dateTimePickerFields is Optional.Present) {
      writer.name("dateTimePickerFields")
      JiraDateTimeFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.dateTimePickerFields)
    }
    if (value.urlFields is Optional.Present) {
      writer.name("urlFields")
      JiraUrlFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.urlFields)
    }
    if (value.singleGroupPickerFields is Optional.Present) {
      writer.name("singleGroupPickerFields")
      JiraSingleGroupPickerFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.singleGroupPickerFields)
    }
    if (value.multipleGroupPickerFields is Optional.Present) {
      writer.name("multipleGroupPickerFields")
      JiraMultipleGroupPickerFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.multipleGroupPickerFields)
    }
    if (value.peopleFields is Optional.Present) {
      writer.name("peopleFields")
      JiraPeopleFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.peopleFields)
    }
    if (value.teamFields is Optional.Present) {
      writer.name("teamFields")
      JiraTeamFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.teamFields)
    }
    if (value.atlassianTeamFields is Optional.Present) {
      writer.name("atlassianTeamFields")
      JiraAtlassianTeamFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.atlassianTeamFields)
    }
    // From here single-object fields mix with list fields; the shape of each value follows only
    // from the adapter chain on its line, not from its key name.
    if (value.affectedServicesField is Optional.Present) {
      writer.name("affectedServicesField")
      JiraAffectedServicesFieldInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.affectedServicesField)
    }
    if (value.organizationField is Optional.Present) {
      writer.name("organizationField")
      JiraOrganizationFieldInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.organizationField)
    }
    if (value.singleOrganizationField is Optional.Present) {
      writer.name("singleOrganizationField")
      JiraSingleOrganizationFieldInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.singleOrganizationField)
    }
    if (value.parentField is Optional.Present) {
      writer.name("parentField")
      JiraParentFieldInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.parentField)
    }
    if (value.assetsField is Optional.Present) {
      writer.name("assetsField")
      JiraAssetFieldInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.assetsField)
    }
    if (value.timeTrackingField is Optional.Present) {
      writer.name("timeTrackingField")
      JiraTimeTrackingFieldInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.timeTrackingField)
    }
    // originalEstimateField is written through the JiraDurationFieldInput adapter, not the
    // time-tracking adapter used just above.
    if (value.originalEstimateField is Optional.Present) {
      writer.name("originalEstimateField")
      JiraDurationFieldInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.originalEstimateField)
    }
    if (value.projectFields is Optional.Present) {
      writer.name("projectFields")
      JiraProjectFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.projectFields)
    }
    // issueLinks is a single nullable object, not a list, despite its plural name, as the chain
    // without list() shows.
    if (value.issueLinks is Optional.Present) {
      writer.name("issueLinks")
      JiraIssueLinksFieldInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.issueLinks)
    }
    if (value.issueType is Optional.Present) {
      writer.name("issueType")
      JiraIssueTypeInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.issueType)
    }
    if (value.entitlementField is Optional.Present) {
      writer.name("entitlementField")
      JiraEntitlementFieldInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.entitlementField)
    }
    // Last field in the output; after it the method returns without closing the object, leaving
    // that to the enclosing obj() wrapper or caller.
    if (value.cmdbFields is Optional.Present) {
      writer.name("cmdbFields")
      JiraCMDBFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.cmdbFields)
    }
  }
}
