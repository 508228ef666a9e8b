/*
 * Parses the issue-table query response into models and writes those models back out as JSON. Data
 * holds an optional IssueTable with a total count, PageInfo for cursor paging, and a list of Node
 * rows, each carrying a list of polymorphic Field cells. Every adapter object reads keys by their
 * index in its RESPONSE_NAMES list into local variables, then builds its model, asserting required
 * values with !!. Field first reads __typename, then rewinds its buffered object and re-reads it
 * with the inline-fragment adapter whose type condition matches. toJson walks the same tree back
 * out, writing every key, including those whose value is null.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.atlassian.android.jira.core.gira.GetIssueTableRequestQuery
import com.atlassian.android.jira.core.gira.type.ProjectType
import com.atlassian.android.jira.core.gira.type.adapter.ProjectType_ResponseAdapter

/**
 * Container only: it has no mutable state. Each nested adapter keeps just a constant
 * RESPONSE_NAMES list, and all parse state lives in local variables of fromJson, so one adapter
 * instance serves every call.
 */
object GetIssueTableRequestQuery_ResponseAdapter {
  /**
   * Root adapter for the operation's data object, whose only selected key is issueTable.
   */
  object Data : Adapter<GetIssueTableRequestQuery.Data> {
    /**
     * Order matters: selectName returns a position in this list, and the when branches in fromJson
     * are keyed by those positions, so inserting a name shifts every later index.
     */
    val RESPONSE_NAMES: List<String> = listOf("issueTable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.Data {
      // Starts as null, so a response without the issueTable key yields Data(issueTable = null),
      // the same result as an explicit JSON null.
      var _issueTable: GetIssueTableRequestQuery.IssueTable? = null
      // Loops until selectName reports no further listed key; with a single listed key this
      // normally runs one branch and then breaks.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the braces of the nested object and nullable() turns a JSON null into a
          // Kotlin null before IssueTable.fromJson is reached.
          0 -> _issueTable = IssueTable.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No !! here: issueTable is nullable in the model, so a missing key and a null value both
      // pass through.
      return GetIssueTableRequestQuery.Data(
        issueTable = _issueTable
      )
    }

    /**
     * Writes only the name/value pair; the surrounding braces of the data object are written by
     * whoever calls this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.Data) {
      writer.name("issueTable")
      // A null issueTable is written as JSON null rather than omitted, so the output contains the
      // key in every case.
      IssueTable.obj().nullable().toJson(writer, customScalarAdapters, value.issueTable)
    }
  }

  /**
   * Reads the four avatar URL sizes of a project; every size is an optional String.
   */
  object AvatarUrls : Adapter<GetIssueTableRequestQuery.AvatarUrls> {
    /**
     * Example: a key "medium" is matched at index 2 and stored in _medium; a size missing from the
     * response leaves its local null.
     */
    val RESPONSE_NAMES: List<String> = listOf("xsmall", "small", "medium", "large")

    /**
     * Every branch uses NullableStringAdapter and nothing is asserted with !!, so an empty JSON
     * object produces AvatarUrls with all four values null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.AvatarUrls {
      var _xsmall: String? = null
      var _small: String? = null
      var _medium: String? = null
      var _large: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _xsmall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _small = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetIssueTableRequestQuery.AvatarUrls(
        xsmall = _xsmall,
        small = _small,
        medium = _medium,
        large = _large
      )
    }

    /**
     * Writes the four keys in RESPONSE_NAMES order, emitting JSON null for missing sizes, so
     * reading the output back with fromJson gives the same four values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.AvatarUrls) {
      writer.name("xsmall")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.xsmall)
      writer.name("small")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.small)
      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  /**
   * Reads a status category; unlike most adapters in this file, every one of its five values is
   * required.
   */
  object Category : Adapter<GetIssueTableRequestQuery.Category> {
    /**
     * Indices: id 0, statusCategoryId 1, key 2, name 3, colorName 4.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "statusCategoryId", "key", "name", "colorName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.Category {
      var _id: String? = null
      var _statusCategoryId: Long? = null
      var _key: String? = null
      var _name: String? = null
      var _colorName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // statusCategoryId is read as a Long while id is read as a String; the two are separate
          // keys with separate types.
          1 -> _statusCategoryId = LongAdapter.fromJson(reader, customScalarAdapters)
          2 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _colorName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException if its key never appeared, e.g. a category object
      // lacking colorName fails the whole parse instead of producing a partial Category. A JSON
      // null for any value is not accepted either, because the non-null String and Long adapters
      // read it.
      return GetIssueTableRequestQuery.Category(
        id = _id!!,
        statusCategoryId = _statusCategoryId!!,
        key = _key!!,
        name = _name!!,
        colorName = _colorName!!
      )
    }

    /**
     * Writes all five keys with non-null adapters, matching the non-null values the model holds
     * after fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.Category) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("statusCategoryId")
      LongAdapter.toJson(writer, customScalarAdapters, value.statusCategoryId)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("colorName")
      StringAdapter.toJson(writer, customScalarAdapters, value.colorName)
    }
  }

  /**
   * Reads one project component; all four values are nullable, with id and projectId typed as Int.
   */
  object ComponentValue : Adapter<GetIssueTableRequestQuery.ComponentValue> {
    val RESPONSE_NAMES: List<String> = listOf("id", "description", "name", "projectId")

    /**
     * Nothing is asserted, so even an empty component object parses into a ComponentValue whose
     * four values are null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.ComponentValue {
      var _id: Int? = null
      var _description: String? = null
      var _name: String? = null
      var _projectId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id and projectId use NullableIntAdapter, so either may be a JSON null; description and
          // name may also be null.
          0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _projectId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetIssueTableRequestQuery.ComponentValue(
        id = _id,
        description = _description,
        name = _name,
        projectId = _projectId
      )
    }

    /**
     * Writes JSON null for each missing value instead of leaving the key out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.ComponentValue) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("projectId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.projectId)
    }
  }

  /**
   * Reads the nested child option of a cascading selection; in this file it is referenced only by
   * SelectedValue5.
   */
  object Child : Adapter<GetIssueTableRequestQuery.Child> {
    /**
     * Index 0 is optionId (Long), index 1 is value (String).
     */
    val RESPONSE_NAMES: List<String> = listOf("optionId", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.Child {
      var _optionId: Long? = null
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _optionId = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both values are required: the !! checks throw if either key is missing, and the non-null
      // adapters reject a JSON null.
      return GetIssueTableRequestQuery.Child(
        optionId = _optionId!!,
        value = _value!!
      )
    }

    /**
     * Writes optionId as a number and value as a string, in the same order they are listed for
     * reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.Child) {
      writer.name("optionId")
      LongAdapter.toJson(writer, customScalarAdapters, value.optionId)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads the epic an issue links to; OnEpicLinkField delegates its nested epic object here.
   */
  object Epic : Adapter<GetIssueTableRequestQuery.Epic> {
    /**
     * Six keys; name and colorKey are optional while id, key, summary and done are required.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "key", "name", "summary", "colorKey", "done")

    /**
     * Example: an epic with id 10, key "P-1", summary "S" and done false parses with name and
     * colorKey null; dropping the "done" key makes _done!! throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.Epic {
      var _id: Long? = null
      var _key: String? = null
      var _name: String? = null
      var _summary: String? = null
      var _colorKey: String? = null
      var _done: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _summary = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _colorKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // done uses the non-null BooleanAdapter, so it must be a JSON true or false; a JSON null
          // is not accepted.
          5 -> _done = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only name and colorKey bypass the !! checks, matching their nullable adapters above.
      return GetIssueTableRequestQuery.Epic(
        id = _id!!,
        key = _key!!,
        name = _name,
        summary = _summary!!,
        colorKey = _colorKey,
        done = _done!!
      )
    }

    /**
     * Writes the six keys in list order; name and colorKey go out as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.Epic) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("summary")
      StringAdapter.toJson(writer, customScalarAdapters, value.summary)
      writer.name("colorKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.colorKey)
      writer.name("done")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.done)
    }
  }

  /**
   * Polymorphic adapter for one table cell. The JSON object carries __typename plus the keys of
   * whichever concrete field type the server returned, and the model exposes one nullable property
   * per supported type alongside the typename.
   */
  object Field : Adapter<GetIssueTableRequestQuery.Field> {
    /**
     * Only __typename is listed because the first pass reads nothing else; the type-specific keys
     * are read later by the fragment adapters after a rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Needs a reader that can rewind to the start of the current object, which is why Node wraps
     * this adapter with obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.Field {
      // Stays null if the cell object has no __typename key, which makes the ___typename!! in the
      // return statement throw.
      var ___typename: String? = null
      // One slot per inline fragment, 45 in all; each stays null unless the type check for its
      // fragment passes.
      var _onPriorityField: GetIssueTableRequestQuery.OnPriorityField? = null
      var _onStatusField: GetIssueTableRequestQuery.OnStatusField? = null
      var _onIssueTypeField: GetIssueTableRequestQuery.OnIssueTypeField? = null
      var _onProjectComponentsField: GetIssueTableRequestQuery.OnProjectComponentsField? = null
      var _onLabelsField: GetIssueTableRequestQuery.OnLabelsField? = null
      var _onUserField: GetIssueTableRequestQuery.OnUserField? = null
      var _onTextField: GetIssueTableRequestQuery.OnTextField? = null
      var _onVersionsField: GetIssueTableRequestQuery.OnVersionsField? = null
      var _onDateField: GetIssueTableRequestQuery.OnDateField? = null
      var _onIssueKeyField: GetIssueTableRequestQuery.OnIssueKeyField? = null
      var _onProjectField: GetIssueTableRequestQuery.OnProjectField? = null
      var _onResolutionField: GetIssueTableRequestQuery.OnResolutionField? = null
      var _onTimeTrackingField: GetIssueTableRequestQuery.OnTimeTrackingField? = null
      var _onTimeOriginalEstimateField: GetIssueTableRequestQuery.OnTimeOriginalEstimateField? = null
      var _onTimeEstimateField: GetIssueTableRequestQuery.OnTimeEstimateField? = null
      var _onTimeSpentField: GetIssueTableRequestQuery.OnTimeSpentField? = null
      var _onStoryPointsField: GetIssueTableRequestQuery.OnStoryPointsField? = null
      var _onEpicLinkField: GetIssueTableRequestQuery.OnEpicLinkField? = null
      var _onEpicNameField: GetIssueTableRequestQuery.OnEpicNameField? = null
      var _onColorField: GetIssueTableRequestQuery.OnColorField? = null
      var _onEpicColorField: GetIssueTableRequestQuery.OnEpicColorField? = null
      var _onSprintCustomField: GetIssueTableRequestQuery.OnSprintCustomField? = null
      var _onSelectCustomField: GetIssueTableRequestQuery.OnSelectCustomField? = null
      var _onFlaggedCustomField: GetIssueTableRequestQuery.OnFlaggedCustomField? = null
      var _onUserPickerCustomField: GetIssueTableRequestQuery.OnUserPickerCustomField? = null
      var _onTextAreaCustomField: GetIssueTableRequestQuery.OnTextAreaCustomField? = null
      var _onFloatCustomField: GetIssueTableRequestQuery.OnFloatCustomField? = null
      var _onDatePickerCustomField: GetIssueTableRequestQuery.OnDatePickerCustomField? = null
      var _onTextFieldCustomField: GetIssueTableRequestQuery.OnTextFieldCustomField? = null
      var _onMultiSelectCustomField: GetIssueTableRequestQuery.OnMultiSelectCustomField? = null
      var _onLabelsCustomField: GetIssueTableRequestQuery.OnLabelsCustomField? = null
      var _onMultiUserPickerCustomField: GetIssueTableRequestQuery.OnMultiUserPickerCustomField? = null
      var _onPeopleCustomField: GetIssueTableRequestQuery.OnPeopleCustomField? = null
      var _onUrlCustomField: GetIssueTableRequestQuery.OnUrlCustomField? = null
      var _onVersionCustomField: GetIssueTableRequestQuery.OnVersionCustomField? = null
      var _onGroupPickerCustomField: GetIssueTableRequestQuery.OnGroupPickerCustomField? = null
      var _onMultiVersionCustomField: GetIssueTableRequestQuery.OnMultiVersionCustomField? = null
      var _onMultiGroupPickerCustomField: GetIssueTableRequestQuery.OnMultiGroupPickerCustomField? = null
      var _onCheckBoxesCustomField: GetIssueTableRequestQuery.OnCheckBoxesCustomField? = null
      var _onRadioButtonsCustomField: GetIssueTableRequestQuery.OnRadioButtonsCustomField? = null
      var _onDateTimeCustomField: GetIssueTableRequestQuery.OnDateTimeCustomField? = null
      var _onSeverityField: GetIssueTableRequestQuery.OnSeverityField? = null
      var _onAffectedServicesField: GetIssueTableRequestQuery.OnAffectedServicesField? = null
      var _onTechLeadField: GetIssueTableRequestQuery.OnTechLeadField? = null
      var _onCascadingSelectCustomField: GetIssueTableRequestQuery.OnCascadingSelectCustomField? = null
      // First pass: scans the object only for __typename and stops once selectName reports no more
      // listed keys, leaving the reader at the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each condition asks whether ___typename is in a one-name possible-types set. The 45 names
      // are all different, so at most one of these checks can match a given cell.
      if (possibleTypes("PriorityField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // The first pass has already consumed the object, so rewind returns the reader to its
        // start; without it the fragment adapter would find no keys and its !! checks would throw.
        reader.rewind()
        // Example: __typename "PriorityField" makes only this branch run, so the resulting Field
        // has onPriorityField set and every other fragment null.
        _onPriorityField = OnPriorityField.fromJson(reader, customScalarAdapters)
      }
      // A StatusField cell is parsed by OnStatusField, which also requires statusId, so a status
      // cell without it fails the whole Field.
      if (possibleTypes("StatusField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onStatusField = OnStatusField.fromJson(reader, customScalarAdapters)
      }
      // IssueTypeField cells need only fieldKey and title; their other six values are optional in
      // OnIssueTypeField.
      if (possibleTypes("IssueTypeField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onIssueTypeField = OnIssueTypeField.fromJson(reader, customScalarAdapters)
      }
      // ProjectComponentsField cells must carry a componentValues array, even an empty one,
      // because OnProjectComponentsField asserts the list.
      if (possibleTypes("ProjectComponentsField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onProjectComponentsField = OnProjectComponentsField.fromJson(reader, customScalarAdapters)
      }
      // LabelsField and LabelsCustomField share a key layout, but only the typename decides which
      // of the two model slots is filled.
      if (possibleTypes("LabelsField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onLabelsField = OnLabelsField.fromJson(reader, customScalarAdapters)
      }
      // UserField fills onUserField, whose single user object is optional.
      if (possibleTypes("UserField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onUserField = OnUserField.fromJson(reader, customScalarAdapters)
      }
      // TextField is a different type from TextFieldCustomField and TextAreaCustomField; each
      // exact typename selects its own fragment adapter.
      if (possibleTypes("TextField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTextField = OnTextField.fromJson(reader, customScalarAdapters)
      }
      // VersionsField requires a versions array, while VersionCustomField below carries a single
      // optional version.
      if (possibleTypes("VersionsField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onVersionsField = OnVersionsField.fromJson(reader, customScalarAdapters)
      }
      // DateField and DatePickerCustomField have the same keys; the typename alone routes the cell
      // to one of them.
      if (possibleTypes("DateField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onDateField = OnDateField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("IssueKeyField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onIssueKeyField = OnIssueKeyField.fromJson(reader, customScalarAdapters)
      }
      // ProjectField is parsed by the largest fragment adapter, which also requires type and
      // simplified.
      if (possibleTypes("ProjectField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onProjectField = OnProjectField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ResolutionField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onResolutionField = OnResolutionField.fromJson(reader, customScalarAdapters)
      }
      // TimeTrackingField carries three optional estimates, whereas the three single-estimate
      // types below each carry one.
      if (possibleTypes("TimeTrackingField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTimeTrackingField = OnTimeTrackingField.fromJson(reader, customScalarAdapters)
      }
      // TimeOriginalEstimateField has only originalEstimate, parsed into OriginalEstimate1 rather
      // than OriginalEstimate.
      if (possibleTypes("TimeOriginalEstimateField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTimeOriginalEstimateField = OnTimeOriginalEstimateField.fromJson(reader, customScalarAdapters)
      }
      // TimeEstimateField has only remainingEstimate, parsed into RemainingEstimate1.
      if (possibleTypes("TimeEstimateField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTimeEstimateField = OnTimeEstimateField.fromJson(reader, customScalarAdapters)
      }
      // TimeSpentField has only timeSpent, parsed into TimeSpent1.
      if (possibleTypes("TimeSpentField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTimeSpentField = OnTimeSpentField.fromJson(reader, customScalarAdapters)
      }
      // StoryPointsField and FloatCustomField both hold a nullable Double under floatValue.
      if (possibleTypes("StoryPointsField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onStoryPointsField = OnStoryPointsField.fromJson(reader, customScalarAdapters)
      }
      // EpicLinkField delegates its nested epic object to Epic, so a present epic must satisfy
      // Epic's required keys.
      if (possibleTypes("EpicLinkField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onEpicLinkField = OnEpicLinkField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("EpicNameField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onEpicNameField = OnEpicNameField.fromJson(reader, customScalarAdapters)
      }
      // ColorField and EpicColorField below have identical keys; which slot is filled depends only
      // on the typename.
      if (possibleTypes("ColorField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onColorField = OnColorField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("EpicColorField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onEpicColorField = OnEpicColorField.fromJson(reader, customScalarAdapters)
      }
      // SprintCustomField is the one fragment whose list may be JSON null.
      if (possibleTypes("SprintCustomField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onSprintCustomField = OnSprintCustomField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SelectCustomField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onSelectCustomField = OnSelectCustomField.fromJson(reader, customScalarAdapters)
      }
      // FlaggedCustomField requires both its selectedValues array and its isFlagged flag.
      if (possibleTypes("FlaggedCustomField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onFlaggedCustomField = OnFlaggedCustomField.fromJson(reader, customScalarAdapters)
      }
      // UserPickerCustomField holds one optional user, while MultiUserPickerCustomField below
      // requires a list of users.
      if (possibleTypes("UserPickerCustomField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onUserPickerCustomField = OnUserPickerCustomField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("TextAreaCustomField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTextAreaCustomField = OnTextAreaCustomField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("FloatCustomField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onFloatCustomField = OnFloatCustomField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("DatePickerCustomField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onDatePickerCustomField = OnDatePickerCustomField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("TextFieldCustomField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTextFieldCustomField = OnTextFieldCustomField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MultiSelectCustomField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onMultiSelectCustomField = OnMultiSelectCustomField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("LabelsCustomField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onLabelsCustomField = OnLabelsCustomField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MultiUserPickerCustomField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onMultiUserPickerCustomField = OnMultiUserPickerCustomField.fromJson(reader, customScalarAdapters)
      }
      // PeopleCustomField requires both a users array and an isMulti flag.
      if (possibleTypes("PeopleCustomField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onPeopleCustomField = OnPeopleCustomField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("UrlCustomField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onUrlCustomField = OnUrlCustomField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("VersionCustomField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onVersionCustomField = OnVersionCustomField.fromJson(reader, customScalarAdapters)
      }
      // GroupPickerCustomField holds one nullable group name; MultiGroupPickerCustomField below
      // requires a list of names.
      if (possibleTypes("GroupPickerCustomField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onGroupPickerCustomField = OnGroupPickerCustomField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MultiVersionCustomField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onMultiVersionCustomField = OnMultiVersionCustomField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MultiGroupPickerCustomField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onMultiGroupPickerCustomField = OnMultiGroupPickerCustomField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("CheckBoxesCustomField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onCheckBoxesCustomField = OnCheckBoxesCustomField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("RadioButtonsCustomField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onRadioButtonsCustomField = OnRadioButtonsCustomField.fromJson(reader, customScalarAdapters)
      }
      // DateTimeCustomField keeps its value under the dateTimeScalar key as a raw String.
      if (possibleTypes("DateTimeCustomField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onDateTimeCustomField = OnDateTimeCustomField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SeverityField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onSeverityField = OnSeverityField.fromJson(reader, customScalarAdapters)
      }
      // AffectedServicesField requires a services array of strings and an isPresent flag.
      if (possibleTypes("AffectedServicesField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onAffectedServicesField = OnAffectedServicesField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("TechLeadField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTechLeadField = OnTechLeadField.fromJson(reader, customScalarAdapters)
      }
      // CascadingSelectCustomField is the only fragment whose selected option can hold a nested
      // child option.
      if (possibleTypes("CascadingSelectCustomField").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onCascadingSelectCustomField = OnCascadingSelectCustomField.fromJson(reader, customScalarAdapters)
      }
      // If __typename matches none of the 45 conditions, every fragment stays null and the Field
      // carries only its typename; ___typename!! throws only when the key was absent.
      return GetIssueTableRequestQuery.Field(
        __typename = ___typename!!,
        onPriorityField = _onPriorityField,
        onStatusField = _onStatusField,
        onIssueTypeField = _onIssueTypeField,
        onProjectComponentsField = _onProjectComponentsField,
        onLabelsField = _onLabelsField,
        onUserField = _onUserField,
        onTextField = _onTextField,
        onVersionsField = _onVersionsField,
        onDateField = _onDateField,
        onIssueKeyField = _onIssueKeyField,
        onProjectField = _onProjectField,
        onResolutionField = _onResolutionField,
        onTimeTrackingField = _onTimeTrackingField,
        onTimeOriginalEstimateField = _onTimeOriginalEstimateField,
        onTimeEstimateField = _onTimeEstimateField,
        onTimeSpentField = _onTimeSpentField,
        onStoryPointsField = _onStoryPointsField,
        onEpicLinkField = _onEpicLinkField,
        onEpicNameField = _onEpicNameField,
        onColorField = _onColorField,
        onEpicColorField = _onEpicColorField,
        onSprintCustomField = _onSprintCustomField,
        onSelectCustomField = _onSelectCustomField,
        onFlaggedCustomField = _onFlaggedCustomField,
        onUserPickerCustomField = _onUserPickerCustomField,
        onTextAreaCustomField = _onTextAreaCustomField,
        onFloatCustomField = _onFloatCustomField,
        onDatePickerCustomField = _onDatePickerCustomField,
        onTextFieldCustomField = _onTextFieldCustomField,
        onMultiSelectCustomField = _onMultiSelectCustomField,
        onLabelsCustomField = _onLabelsCustomField,
        onMultiUserPickerCustomField = _onMultiUserPickerCustomField,
        onPeopleCustomField = _onPeopleCustomField,
        onUrlCustomField = _onUrlCustomField,
        onVersionCustomField = _onVersionCustomField,
        onGroupPickerCustomField = _onGroupPickerCustomField,
        onMultiVersionCustomField = _onMultiVersionCustomField,
        onMultiGroupPickerCustomField = _onMultiGroupPickerCustomField,
        onCheckBoxesCustomField = _onCheckBoxesCustomField,
        onRadioButtonsCustomField = _onRadioButtonsCustomField,
        onDateTimeCustomField = _onDateTimeCustomField,
        onSeverityField = _onSeverityField,
        onAffectedServicesField = _onAffectedServicesField,
        onTechLeadField = _onTechLeadField,
        onCascadingSelectCustomField = _onCascadingSelectCustomField
      )
    }

    /**
     * Writes __typename, then the keys of each non-null fragment inline in the same JSON object
     * without a nested name, mirroring how fromJson read them from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.Field) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each fragment adapter writes its own name/value pairs, so these null checks decide which
      // type's keys appear; for a Field built by fromJson at most one branch writes.
      if (value.onPriorityField != null) {
        OnPriorityField.toJson(writer, customScalarAdapters, value.onPriorityField)
      }
      if (value.onStatusField != null) {
        OnStatusField.toJson(writer, customScalarAdapters, value.onStatusField)
      }
      if (value.onIssueTypeField != null) {
        OnIssueTypeField.toJson(writer, customScalarAdapters, value.onIssueTypeField)
      }
      if (value.onProjectComponentsField != null) {
        OnProjectComponentsField.toJson(writer, customScalarAdapters, value.onProjectComponentsField)
      }
      if (value.onLabelsField != null) {
        OnLabelsField.toJson(writer, customScalarAdapters, value.onLabelsField)
      }
      if (value.onUserField != null) {
        OnUserField.toJson(writer, customScalarAdapters, value.onUserField)
      }
      if (value.onTextField != null) {
        OnTextField.toJson(writer, customScalarAdapters, value.onTextField)
      }
      if (value.onVersionsField != null) {
        OnVersionsField.toJson(writer, customScalarAdapters, value.onVersionsField)
      }
      if (value.onDateField != null) {
        OnDateField.toJson(writer, customScalarAdapters, value.onDateField)
      }
      if (value.onIssueKeyField != null) {
        OnIssueKeyField.toJson(writer, customScalarAdapters, value.onIssueKeyField)
      }
      if (value.onProjectField != null) {
        OnProjectField.toJson(writer, customScalarAdapters, value.onProjectField)
      }
      if (value.onResolutionField != null) {
        OnResolutionField.toJson(writer, customScalarAdapters, value.onResolutionField)
      }
      if (value.onTimeTrackingField != null) {
        OnTimeTrackingField.toJson(writer, customScalarAdapters, value.onTimeTrackingField)
      }
      if (value.onTimeOriginalEstimateField != null) {
        OnTimeOriginalEstimateField.toJson(writer, customScalarAdapters, value.onTimeOriginalEstimateField)
      }
      if (value.onTimeEstimateField != null) {
        OnTimeEstimateField.toJson(writer, customScalarAdapters, value.onTimeEstimateField)
      }
      if (value.onTimeSpentField != null) {
        OnTimeSpentField.toJson(writer, customScalarAdapters, value.onTimeSpentField)
      }
      if (value.onStoryPointsField != null) {
        OnStoryPointsField.toJson(writer, customScalarAdapters, value.onStoryPointsField)
      }
      if (value.onEpicLinkField != null) {
        OnEpicLinkField.toJson(writer, customScalarAdapters, value.onEpicLinkField)
      }
      if (value.onEpicNameField != null) {
        OnEpicNameField.toJson(writer, customScalarAdapters, value.onEpicNameField)
      }
      if (value.onColorField != null) {
        OnColorField.toJson(writer, customScalarAdapters, value.onColorField)
      }
      if (value.onEpicColorField != null) {
        OnEpicColorField.toJson(writer, customScalarAdapters, value.onEpicColorField)
      }
      if (value.onSprintCustomField != null) {
        OnSprintCustomField.toJson(writer, customScalarAdapters, value.onSprintCustomField)
      }
      if (value.onSelectCustomField != null) {
        OnSelectCustomField.toJson(writer, customScalarAdapters, value.onSelectCustomField)
      }
      if (value.onFlaggedCustomField != null) {
        OnFlaggedCustomField.toJson(writer, customScalarAdapters, value.onFlaggedCustomField)
      }
      if (value.onUserPickerCustomField != null) {
        OnUserPickerCustomField.toJson(writer, customScalarAdapters, value.onUserPickerCustomField)
      }
      if (value.onTextAreaCustomField != null) {
        OnTextAreaCustomField.toJson(writer, customScalarAdapters, value.onTextAreaCustomField)
      }
      if (value.onFloatCustomField != null) {
        OnFloatCustomField.toJson(writer, customScalarAdapters, value.onFloatCustomField)
      }
      if (value.onDatePickerCustomField != null) {
        OnDatePickerCustomField.toJson(writer, customScalarAdapters, value.onDatePickerCustomField)
      }
      if (value.onTextFieldCustomField != null) {
        OnTextFieldCustomField.toJson(writer, customScalarAdapters, value.onTextFieldCustomField)
      }
      if (value.onMultiSelectCustomField != null) {
        OnMultiSelectCustomField.toJson(writer, customScalarAdapters, value.onMultiSelectCustomField)
      }
      if (value.onLabelsCustomField != null) {
        OnLabelsCustomField.toJson(writer, customScalarAdapters, value.onLabelsCustomField)
      }
      if (value.onMultiUserPickerCustomField != null) {
        OnMultiUserPickerCustomField.toJson(writer, customScalarAdapters, value.onMultiUserPickerCustomField)
      }
      if (value.onPeopleCustomField != null) {
        OnPeopleCustomField.toJson(writer, customScalarAdapters, value.onPeopleCustomField)
      }
      if (value.onUrlCustomField != null) {
        OnUrlCustomField.toJson(writer, customScalarAdapters, value.onUrlCustomField)
      }
      if (value.onVersionCustomField != null) {
        OnVersionCustomField.toJson(writer, customScalarAdapters, value.onVersionCustomField)
      }
      if (value.onGroupPickerCustomField != null) {
        OnGroupPickerCustomField.toJson(writer, customScalarAdapters, value.onGroupPickerCustomField)
      }
      if (value.onMultiVersionCustomField != null) {
        OnMultiVersionCustomField.toJson(writer, customScalarAdapters, value.onMultiVersionCustomField)
      }
      if (value.onMultiGroupPickerCustomField != null) {
        OnMultiGroupPickerCustomField.toJson(writer, customScalarAdapters, value.onMultiGroupPickerCustomField)
      }
      if (value.onCheckBoxesCustomField != null) {
        OnCheckBoxesCustomField.toJson(writer, customScalarAdapters, value.onCheckBoxesCustomField)
      }
      if (value.onRadioButtonsCustomField != null) {
        OnRadioButtonsCustomField.toJson(writer, customScalarAdapters, value.onRadioButtonsCustomField)
      }
      if (value.onDateTimeCustomField != null) {
        OnDateTimeCustomField.toJson(writer, customScalarAdapters, value.onDateTimeCustomField)
      }
      if (value.onSeverityField != null) {
        OnSeverityField.toJson(writer, customScalarAdapters, value.onSeverityField)
      }
      if (value.onAffectedServicesField != null) {
        OnAffectedServicesField.toJson(writer, customScalarAdapters, value.onAffectedServicesField)
      }
      if (value.onTechLeadField != null) {
        OnTechLeadField.toJson(writer, customScalarAdapters, value.onTechLeadField)
      }
      if (value.onCascadingSelectCustomField != null) {
        OnCascadingSelectCustomField.toJson(writer, customScalarAdapters, value.onCascadingSelectCustomField)
      }
    }
  }

  /**
   * Reads the page of table rows: an optional total count, paging info and the rows themselves.
   */
  object IssueTable : Adapter<GetIssueTableRequestQuery.IssueTable> {
    /**
     * Indices: totalCount 0, pageInfo 1, nodes 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "pageInfo", "nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.IssueTable {
      var _totalCount: Int? = null
      var _pageInfo: GetIssueTableRequestQuery.PageInfo? = null
      var _nodes: List<GetIssueTableRequestQuery.Node>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // totalCount uses NullableIntAdapter, so a JSON null count gives null rather than zero.
          0 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pageInfo = PageInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          // nodes is a nullable list of non-null Node objects: a JSON null gives a null list,
          // while an element inside the array may not be null because the element adapter has no
          // nullable() wrapper.
          2 -> _nodes = Node.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three values are optional, so an issueTable object with no keys parses without error.
      return GetIssueTableRequestQuery.IssueTable(
        totalCount = _totalCount,
        pageInfo = _pageInfo,
        nodes = _nodes
      )
    }

    /**
     * Writes all three keys, using the same nullable and list wrappers as fromJson so the JSON
     * shapes match.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.IssueTable) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("pageInfo")
      PageInfo.obj().nullable().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("nodes")
      Node.obj().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads one table row: a required String id, an optional Long issueId and its list of cells.
   */
  object Node : Adapter<GetIssueTableRequestQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("id", "issueId", "fields")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.Node {
      var _id: String? = null
      var _issueId: Long? = null
      var _fields: List<GetIssueTableRequestQuery.Field>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // LongAdapter.nullable() turns a JSON null issueId into null; any other value must be a
          // number.
          1 -> _issueId = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each cell object, which the rewind in Field.fromJson relies on to
          // read the same cell once per matching fragment; the list and the whole fields value may
          // be JSON null, but a cell inside the list may not.
          2 -> _fields = Field.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id!! requires the key; a row without id fails even if its fields parsed.
      return GetIssueTableRequestQuery.Node(
        id = _id!!,
        issueId = _issueId,
        fields = _fields
      )
    }

    /**
     * Writes id, issueId and fields using the same adapter chains as fromJson; a null issueId or
     * fields list becomes JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.Node) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("issueId")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.issueId)
      writer.name("fields")
      Field.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.fields)
    }
  }

  /**
   * Reads an AffectedServicesField cell: the required fieldKey and title, a required list of
   * service strings and a required isPresent flag.
   */
  object OnAffectedServicesField : Adapter<GetIssueTableRequestQuery.OnAffectedServicesField> {
    /**
     * Example: the key "isPresent" is matched at index 2 and read with BooleanAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "services", "isPresent", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnAffectedServicesField {
      var _fieldKey: String? = null
      var _services: List<String>? = null
      var _isPresent: Boolean? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // services uses StringAdapter.list() with no nullable() wrapper, so neither the list nor
          // any of its strings may be JSON null; an empty array gives an empty list.
          1 -> _services = StringAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> _isPresent = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException when its key was missing, so all four keys must appear
      // in the cell object.
      return GetIssueTableRequestQuery.OnAffectedServicesField(
        fieldKey = _fieldKey!!,
        services = _services!!,
        isPresent = _isPresent!!,
        title = _title!!
      )
    }

    /**
     * Writes the four keys in RESPONSE_NAMES order; Field.toJson emits these pairs directly into
     * the enclosing cell object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnAffectedServicesField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("services")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.services)
      writer.name("isPresent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPresent)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a cascading-select cell, whose selectedValue is a SelectedValue5 that may hold a nested
   * Child option.
   */
  object OnCascadingSelectCustomField : Adapter<GetIssueTableRequestQuery.OnCascadingSelectCustomField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "selectedValue", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnCascadingSelectCustomField {
      var _fieldKey: String? = null
      var _selectedValue: GetIssueTableRequestQuery.SelectedValue5? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // selectedValue is nullable, so a cell with no selected value gives selectedValue = null
          // while fieldKey and title are still required.
          1 -> _selectedValue = SelectedValue5.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only fieldKey and title are asserted; a selectedValue that is present must carry its own
      // optionId and value.
      return GetIssueTableRequestQuery.OnCascadingSelectCustomField(
        fieldKey = _fieldKey!!,
        selectedValue = _selectedValue,
        title = _title!!
      )
    }

    /**
     * A null selectedValue is written as an explicit JSON null between fieldKey and title.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnCascadingSelectCustomField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("selectedValue")
      SelectedValue5.obj().nullable().toJson(writer, customScalarAdapters, value.selectedValue)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a check-boxes cell with its selected options as SelectedValue3 items.
   */
  object OnCheckBoxesCustomField : Adapter<GetIssueTableRequestQuery.OnCheckBoxesCustomField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "selectedValues", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnCheckBoxesCustomField {
      var _fieldKey: String? = null
      var _selectedValues: List<GetIssueTableRequestQuery.SelectedValue3>? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself is required (no nullable() wrapper), but an empty array is accepted
          // and yields an empty selection.
          1 -> _selectedValues = SelectedValue3.obj().list().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // selectedValues!! also fails when the key is missing altogether, in addition to fieldKey
      // and title.
      return GetIssueTableRequestQuery.OnCheckBoxesCustomField(
        fieldKey = _fieldKey!!,
        selectedValues = _selectedValues!!,
        title = _title!!
      )
    }

    /**
     * Writes the selected options as a JSON array of objects, each with optionId and value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnCheckBoxesCustomField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("selectedValues")
      SelectedValue3.obj().list().toJson(writer, customScalarAdapters, value.selectedValues)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads an epic-color cell. Its keys and types are the same as OnColorField's: fieldKey, an
   * optional stringValue, and the required isPresent and title; only the model class it fills
   * differs.
   */
  object OnEpicColorField : Adapter<GetIssueTableRequestQuery.OnEpicColorField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "stringValue", "isPresent", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnEpicColorField {
      var _fieldKey: String? = null
      var _stringValue: String? = null
      var _isPresent: Boolean? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _stringValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // isPresent is read with the non-null BooleanAdapter and asserted below, while
          // stringValue may be missing or null.
          2 -> _isPresent = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Three of the four values are asserted; stringValue alone passes through as nullable.
      return GetIssueTableRequestQuery.OnEpicColorField(
        fieldKey = _fieldKey!!,
        stringValue = _stringValue,
        isPresent = _isPresent!!,
        title = _title!!
      )
    }

    /**
     * Writes stringValue as JSON null when absent, keeping all four keys in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnEpicColorField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("stringValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.stringValue)
      writer.name("isPresent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPresent)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads the epic-link cell, delegating the nested epic object to Epic.
   */
  object OnEpicLinkField : Adapter<GetIssueTableRequestQuery.OnEpicLinkField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "epic", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnEpicLinkField {
      var _fieldKey: String? = null
      var _epic: GetIssueTableRequestQuery.Epic? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null epic, or no epic key at all, gives epic = null; an epic object that is
          // present must satisfy Epic's own required keys.
          1 -> _epic = Epic.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // fieldKey and title are required; epic is left nullable.
      return GetIssueTableRequestQuery.OnEpicLinkField(
        fieldKey = _fieldKey!!,
        epic = _epic,
        title = _title!!
      )
    }

    /**
     * The nested epic goes out through Epic.toJson inside its own braces, or as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnEpicLinkField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("epic")
      Epic.obj().nullable().toJson(writer, customScalarAdapters, value.epic)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads an epic-name cell: the required fieldKey and title and an optional stringValue.
   */
  object OnEpicNameField : Adapter<GetIssueTableRequestQuery.OnEpicNameField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "stringValue", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnEpicNameField {
      var _fieldKey: String? = null
      var _stringValue: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _stringValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only fieldKey and title are asserted; stringValue stays null when the key is absent.
      return GetIssueTableRequestQuery.OnEpicNameField(
        fieldKey = _fieldKey!!,
        stringValue = _stringValue,
        title = _title!!
      )
    }

    /**
     * Writes the three keys in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnEpicNameField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("stringValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.stringValue)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a flagged cell: the selected options as SelectedValue1 items plus a required isFlagged
   * Boolean.
   */
  object OnFlaggedCustomField : Adapter<GetIssueTableRequestQuery.OnFlaggedCustomField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "selectedValues", "isFlagged", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnFlaggedCustomField {
      var _fieldKey: String? = null
      var _selectedValues: List<GetIssueTableRequestQuery.SelectedValue1>? = null
      var _isFlagged: Boolean? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // The options list has no nullable() wrapper, so it must be an array; each option needs
          // optionId and value.
          1 -> _selectedValues = SelectedValue1.obj().list().fromJson(reader, customScalarAdapters)
          2 -> _isFlagged = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four values are required; an empty selectedValues array with isFlagged false is a
      // valid cell.
      return GetIssueTableRequestQuery.OnFlaggedCustomField(
        fieldKey = _fieldKey!!,
        selectedValues = _selectedValues!!,
        isFlagged = _isFlagged!!,
        title = _title!!
      )
    }

    /**
     * Writes both the options array and the isFlagged Boolean, so the flag is not inferred from
     * the list.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnFlaggedCustomField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("selectedValues")
      SelectedValue1.obj().list().toJson(writer, customScalarAdapters, value.selectedValues)
      writer.name("isFlagged")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFlagged)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a number custom field; floatValue is read as a nullable Double.
   */
  object OnFloatCustomField : Adapter<GetIssueTableRequestQuery.OnFloatCustomField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "floatValue", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnFloatCustomField {
      var _fieldKey: String? = null
      var _floatValue: Double? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableDoubleAdapter reads a JSON number into a Double and a JSON null into null; an
          // integer value such as 3 is read as 3.0.
          1 -> _floatValue = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // fieldKey and title are asserted; floatValue may be null when the field has no number.
      return GetIssueTableRequestQuery.OnFloatCustomField(
        fieldKey = _fieldKey!!,
        floatValue = _floatValue,
        title = _title!!
      )
    }

    /**
     * Writes floatValue as a JSON number, or as null when it is absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnFloatCustomField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("floatValue")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.floatValue)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a date-time custom field; the value under dateTimeScalar is kept as a raw nullable
   * String and is not parsed into a date type here.
   */
  object OnDateTimeCustomField : Adapter<GetIssueTableRequestQuery.OnDateTimeCustomField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "dateTimeScalar", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnDateTimeCustomField {
      var _fieldKey: String? = null
      var _dateTimeScalar: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _dateTimeScalar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only fieldKey and title are required; dateTimeScalar passes through unchanged.
      return GetIssueTableRequestQuery.OnDateTimeCustomField(
        fieldKey = _fieldKey!!,
        dateTimeScalar = _dateTimeScalar,
        title = _title!!
      )
    }

    /**
     * Writes dateTimeScalar back as the same string it was read as.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnDateTimeCustomField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("dateTimeScalar")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dateTimeScalar)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a date-picker custom field; date is a nullable String copied as is.
   */
  object OnDatePickerCustomField : Adapter<GetIssueTableRequestQuery.OnDatePickerCustomField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "date", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnDatePickerCustomField {
      var _fieldKey: String? = null
      var _date: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // fieldKey and title must be present; a missing date leaves date = null.
      return GetIssueTableRequestQuery.OnDatePickerCustomField(
        fieldKey = _fieldKey!!,
        date = _date,
        title = _title!!
      )
    }

    /**
     * Writes the three keys in list order, with date as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnDatePickerCustomField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a color cell with the same four keys as OnEpicColorField; the two adapters differ only
   * in the model class they build.
   */
  object OnColorField : Adapter<GetIssueTableRequestQuery.OnColorField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "stringValue", "isPresent", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnColorField {
      var _fieldKey: String? = null
      var _stringValue: String? = null
      var _isPresent: Boolean? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _stringValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isPresent = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Requires fieldKey, isPresent and title; stringValue may be null.
      return GetIssueTableRequestQuery.OnColorField(
        fieldKey = _fieldKey!!,
        stringValue = _stringValue,
        isPresent = _isPresent!!,
        title = _title!!
      )
    }

    /**
     * Writes all four keys, stringValue as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnColorField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("stringValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.stringValue)
      writer.name("isPresent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPresent)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a system date cell; same key layout as OnDatePickerCustomField but producing
   * OnDateField.
   */
  object OnDateField : Adapter<GetIssueTableRequestQuery.OnDateField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "date", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnDateField {
      var _fieldKey: String? = null
      var _date: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // fieldKey and title are asserted; date stays nullable.
      return GetIssueTableRequestQuery.OnDateField(
        fieldKey = _fieldKey!!,
        date = _date,
        title = _title!!
      )
    }

    /**
     * Writes date as a string or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnDateField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a single-group picker; the group is a nullable String, unlike
   * OnMultiGroupPickerCustomField, which requires a list.
   */
  object OnGroupPickerCustomField : Adapter<GetIssueTableRequestQuery.OnGroupPickerCustomField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "group", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnGroupPickerCustomField {
      var _fieldKey: String? = null
      var _group: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _group = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // group is null when nothing is picked or the key is absent; fieldKey and title are still
      // required.
      return GetIssueTableRequestQuery.OnGroupPickerCustomField(
        fieldKey = _fieldKey!!,
        group = _group,
        title = _title!!
      )
    }

    /**
     * Writes the three keys, with group as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnGroupPickerCustomField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("group")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.group)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads the issue-key cell; the key text arrives under stringValue and may be null.
   */
  object OnIssueKeyField : Adapter<GetIssueTableRequestQuery.OnIssueKeyField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "stringValue", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnIssueKeyField {
      var _fieldKey: String? = null
      var _stringValue: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _stringValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only fieldKey and title are asserted, so a cell with no stringValue still parses.
      return GetIssueTableRequestQuery.OnIssueKeyField(
        fieldKey = _fieldKey!!,
        stringValue = _stringValue,
        title = _title!!
      )
    }

    /**
     * Writes stringValue under the same key it was read from.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnIssueKeyField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("stringValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.stringValue)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads an issue-type cell with seven keys; apart from fieldKey and title every value is
   * optional, including the isSubtask Boolean.
   */
  object OnIssueTypeField : Adapter<GetIssueTableRequestQuery.OnIssueTypeField> {
    /**
     * Seven names map to indices 0 through 6; title comes last at index 6.
     */
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "iconUrl", "name", "id", "description", "isSubtask", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnIssueTypeField {
      var _fieldKey: String? = null
      var _iconUrl: String? = null
      var _name: String? = null
      var _id: String? = null
      var _description: String? = null
      var _isSubtask: Boolean? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // NullableBooleanAdapter lets isSubtask be null, so a missing or null flag stays
          // distinct from false.
          5 -> _isSubtask = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Two !! checks (fieldKey, title); the other five values pass through as nullable.
      return GetIssueTableRequestQuery.OnIssueTypeField(
        fieldKey = _fieldKey!!,
        iconUrl = _iconUrl,
        name = _name,
        id = _id,
        description = _description,
        isSubtask = _isSubtask,
        title = _title!!
      )
    }

    /**
     * Writes all seven keys, using the nullable adapters for the five optional values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnIssueTypeField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("iconUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("isSubtask")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSubtask)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a labels custom field; labels is a required list of non-null Strings.
   */
  object OnLabelsCustomField : Adapter<GetIssueTableRequestQuery.OnLabelsCustomField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "labels", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnLabelsCustomField {
      var _fieldKey: String? = null
      var _labels: List<String>? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // An empty array gives an empty list; a JSON null list or a null label is not accepted.
          1 -> _labels = StringAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // labels!! makes the key itself required, alongside fieldKey and title.
      return GetIssueTableRequestQuery.OnLabelsCustomField(
        fieldKey = _fieldKey!!,
        labels = _labels!!,
        title = _title!!
      )
    }

    /**
     * Writes labels as a JSON array of strings.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnLabelsCustomField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("labels")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.labels)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Same key layout and requirements as OnLabelsCustomField, for the system labels field.
   */
  object OnLabelsField : Adapter<GetIssueTableRequestQuery.OnLabelsField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "labels", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnLabelsField {
      var _fieldKey: String? = null
      var _labels: List<String>? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // The labels list has no nullable() wrapper, so it must be an array.
          1 -> _labels = StringAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three values are asserted with !!.
      return GetIssueTableRequestQuery.OnLabelsField(
        fieldKey = _fieldKey!!,
        labels = _labels!!,
        title = _title!!
      )
    }

    /**
     * Writes the three keys in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnLabelsField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("labels")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.labels)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a multi-group picker with a required list of group names.
   */
  object OnMultiGroupPickerCustomField : Adapter<GetIssueTableRequestQuery.OnMultiGroupPickerCustomField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "groups", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnMultiGroupPickerCustomField {
      var _fieldKey: String? = null
      var _groups: List<String>? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // An empty array gives an empty list; a missing groups key fails at the !! below.
          1 -> _groups = StringAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three values are required.
      return GetIssueTableRequestQuery.OnMultiGroupPickerCustomField(
        fieldKey = _fieldKey!!,
        groups = _groups!!,
        title = _title!!
      )
    }

    /**
     * Writes groups as a JSON array of strings.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnMultiGroupPickerCustomField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("groups")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.groups)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a multi-select cell, with each selected option parsed by SelectedValue2.
   */
  object OnMultiSelectCustomField : Adapter<GetIssueTableRequestQuery.OnMultiSelectCustomField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "selectedValues", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnMultiSelectCustomField {
      var _fieldKey: String? = null
      var _selectedValues: List<GetIssueTableRequestQuery.SelectedValue2>? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each array element must be an object with both optionId and value; an empty array
          // means no options are selected.
          1 -> _selectedValues = SelectedValue2.obj().list().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // selectedValues!! requires the key even when nothing is selected.
      return GetIssueTableRequestQuery.OnMultiSelectCustomField(
        fieldKey = _fieldKey!!,
        selectedValues = _selectedValues!!,
        title = _title!!
      )
    }

    /**
     * Writes the options back as an array of objects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnMultiSelectCustomField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("selectedValues")
      SelectedValue2.obj().list().toJson(writer, customScalarAdapters, value.selectedValues)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a multi-user picker; each user goes through SelectedUser1, which requires only the
   * user's id.
   */
  object OnMultiUserPickerCustomField : Adapter<GetIssueTableRequestQuery.OnMultiUserPickerCustomField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "selectedUsers", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnMultiUserPickerCustomField {
      var _fieldKey: String? = null
      var _selectedUsers: List<GetIssueTableRequestQuery.SelectedUser1>? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // The list and its elements are non-null; a user object without id fails the whole cell.
          1 -> _selectedUsers = SelectedUser1.obj().list().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // fieldKey, selectedUsers and title are all required.
      return GetIssueTableRequestQuery.OnMultiUserPickerCustomField(
        fieldKey = _fieldKey!!,
        selectedUsers = _selectedUsers!!,
        title = _title!!
      )
    }

    /**
     * Writes selectedUsers as an array of user objects with all six keys each.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnMultiUserPickerCustomField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("selectedUsers")
      SelectedUser1.obj().list().toJson(writer, customScalarAdapters, value.selectedUsers)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a people cell: a required list of User objects and a required isMulti flag.
   */
  object OnPeopleCustomField : Adapter<GetIssueTableRequestQuery.OnPeopleCustomField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "users", "isMulti", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnPeopleCustomField {
      var _fieldKey: String? = null
      var _users: List<GetIssueTableRequestQuery.User>? = null
      var _isMulti: Boolean? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each list element is a User; a user without id fails the whole cell because User
          // asserts id.
          1 -> _users = User.obj().list().fromJson(reader, customScalarAdapters)
          // isMulti uses the non-null BooleanAdapter and is asserted below, so it must be a JSON
          // true or false.
          2 -> _isMulti = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four values are asserted; isMulti is kept as read and is not derived from the number
      // of users.
      return GetIssueTableRequestQuery.OnPeopleCustomField(
        fieldKey = _fieldKey!!,
        users = _users!!,
        isMulti = _isMulti!!,
        title = _title!!
      )
    }

    /**
     * Writes the users array and the isMulti flag as separate keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnPeopleCustomField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("users")
      User.obj().list().toJson(writer, customScalarAdapters, value.users)
      writer.name("isMulti")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMulti)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a multi-version cell, with versions parsed by Version2, whose three values are all
   * optional.
   */
  object OnMultiVersionCustomField : Adapter<GetIssueTableRequestQuery.OnMultiVersionCustomField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "versions", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnMultiVersionCustomField {
      var _fieldKey: String? = null
      var _versions: List<GetIssueTableRequestQuery.Version2>? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // The list must be an array of objects, but each version object may have any of its keys
          // missing.
          1 -> _versions = Version2.obj().list().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // versions!! requires the key, along with fieldKey and title.
      return GetIssueTableRequestQuery.OnMultiVersionCustomField(
        fieldKey = _fieldKey!!,
        versions = _versions!!,
        title = _title!!
      )
    }

    /**
     * Writes versions as an array of objects with id, description and name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnMultiVersionCustomField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("versions")
      Version2.obj().list().toJson(writer, customScalarAdapters, value.versions)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a radio-button cell; it holds one nullable selected option, a SelectedValue4.
   */
  object OnRadioButtonsCustomField : Adapter<GetIssueTableRequestQuery.OnRadioButtonsCustomField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "selectedValue", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnRadioButtonsCustomField {
      var _fieldKey: String? = null
      var _selectedValue: GetIssueTableRequestQuery.SelectedValue4? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null or missing selectedValue means no option is chosen.
          1 -> _selectedValue = SelectedValue4.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only fieldKey and title are asserted.
      return GetIssueTableRequestQuery.OnRadioButtonsCustomField(
        fieldKey = _fieldKey!!,
        selectedValue = _selectedValue,
        title = _title!!
      )
    }

    /**
     * Writes selectedValue as an object or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnRadioButtonsCustomField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("selectedValue")
      SelectedValue4.obj().nullable().toJson(writer, customScalarAdapters, value.selectedValue)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads the components cell as a required list of ComponentValue objects.
   */
  object OnProjectComponentsField : Adapter<GetIssueTableRequestQuery.OnProjectComponentsField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "componentValues", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnProjectComponentsField {
      var _fieldKey: String? = null
      var _componentValues: List<GetIssueTableRequestQuery.ComponentValue>? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // Elements are non-null objects, but each component's own values may all be null.
          1 -> _componentValues = ComponentValue.obj().list().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // componentValues!! requires the key, so a cell must send an array, even an empty one.
      return GetIssueTableRequestQuery.OnProjectComponentsField(
        fieldKey = _fieldKey!!,
        componentValues = _componentValues!!,
        title = _title!!
      )
    }

    /**
     * Writes the components as an array of objects with four keys each.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnProjectComponentsField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("componentValues")
      ComponentValue.obj().list().toJson(writer, customScalarAdapters, value.componentValues)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a project cell, the largest fragment here, with nine keys including a ProjectType, a
   * category and avatar URLs.
   */
  object OnProjectField : Adapter<GetIssueTableRequestQuery.OnProjectField> {
    /**
     * Indices: fieldKey 0, id 1, name 2, key 3, type 4, simplified 5, projectCategory 6,
     * avatarUrls 7, title 8.
     */
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "id", "name", "key", "type", "simplified", "projectCategory", "avatarUrls", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnProjectField {
      var _fieldKey: String? = null
      var _id: String? = null
      var _name: String? = null
      var _key: String? = null
      var _type: ProjectType? = null
      var _simplified: Boolean? = null
      var _projectCategory: GetIssueTableRequestQuery.ProjectCategory? = null
      var _avatarUrls: GetIssueTableRequestQuery.AvatarUrls? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // type is decoded by ProjectType_ResponseAdapter into a ProjectType; the !! below makes
          // the key mandatory.
          4 -> _type = ProjectType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // simplified uses the non-null BooleanAdapter, so it must be a JSON true or false.
          5 -> _simplified = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // projectCategory and avatarUrls are nested objects that may be JSON null; a category
          // that is present needs its id and name.
          6 -> _projectCategory = ProjectCategory.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _avatarUrls = AvatarUrls.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required: fieldKey, type, simplified and title; id, name, key, category and avatars may be
      // absent.
      return GetIssueTableRequestQuery.OnProjectField(
        fieldKey = _fieldKey!!,
        id = _id,
        name = _name,
        key = _key,
        type = _type!!,
        simplified = _simplified!!,
        projectCategory = _projectCategory,
        avatarUrls = _avatarUrls,
        title = _title!!
      )
    }

    /**
     * Writes all nine keys in list order, nested objects inside their own braces or as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnProjectField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("type")
      // ProjectType_ResponseAdapter writes the type back in its JSON form.
      ProjectType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("simplified")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.simplified)
      writer.name("projectCategory")
      ProjectCategory.obj().nullable().toJson(writer, customScalarAdapters, value.projectCategory)
      writer.name("avatarUrls")
      AvatarUrls.obj().nullable().toJson(writer, customScalarAdapters, value.avatarUrls)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a priority cell; iconUrl, name and id are optional Strings around the required fieldKey
   * and title.
   */
  object OnPriorityField : Adapter<GetIssueTableRequestQuery.OnPriorityField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "iconUrl", "name", "id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnPriorityField {
      var _fieldKey: String? = null
      var _iconUrl: String? = null
      var _name: String? = null
      var _id: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Two !! checks; the priority details pass through as nullable.
      return GetIssueTableRequestQuery.OnPriorityField(
        fieldKey = _fieldKey!!,
        iconUrl = _iconUrl,
        name = _name,
        id = _id,
        title = _title!!
      )
    }

    /**
     * Writes the five keys in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnPriorityField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("iconUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a resolution cell with optional id, description and name.
   */
  object OnResolutionField : Adapter<GetIssueTableRequestQuery.OnResolutionField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "id", "description", "name", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnResolutionField {
      var _fieldKey: String? = null
      var _id: String? = null
      var _description: String? = null
      var _name: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An unresolved issue can send nulls for all three details; only fieldKey and title are
      // asserted.
      return GetIssueTableRequestQuery.OnResolutionField(
        fieldKey = _fieldKey!!,
        id = _id,
        description = _description,
        name = _name,
        title = _title!!
      )
    }

    /**
     * Writes the five keys, with nulls for missing details.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnResolutionField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a status cell; unlike most cell types it has a second required String, statusId, plus an
   * optional Category.
   */
  object OnStatusField : Adapter<GetIssueTableRequestQuery.OnStatusField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "statusId", "name", "category", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnStatusField {
      var _fieldKey: String? = null
      var _statusId: String? = null
      var _name: String? = null
      var _category: GetIssueTableRequestQuery.Category? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // statusId uses the non-null StringAdapter, so a JSON null statusId is not accepted.
          1 -> _statusId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // category may be null; when it is present, all five Category values are required.
          3 -> _category = Category.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Three values are asserted: fieldKey, statusId and title.
      return GetIssueTableRequestQuery.OnStatusField(
        fieldKey = _fieldKey!!,
        statusId = _statusId!!,
        name = _name,
        category = _category,
        title = _title!!
      )
    }

    /**
     * Writes statusId with the non-null adapter and category as an object or null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnStatusField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("statusId")
      StringAdapter.toJson(writer, customScalarAdapters, value.statusId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("category")
      Category.obj().nullable().toJson(writer, customScalarAdapters, value.category)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a sprint cell whose values list holds Value objects describing sprints.
   */
  object OnSprintCustomField : Adapter<GetIssueTableRequestQuery.OnSprintCustomField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "values", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnSprintCustomField {
      var _fieldKey: String? = null
      var _values: List<GetIssueTableRequestQuery.Value>? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // values is the only list among the cell adapters wrapped with nullable(), so JSON null
          // gives values = null instead of failing; elements still may not be null.
          1 -> _values = Value.obj().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // values is not asserted, so a missing key also gives null.
      return GetIssueTableRequestQuery.OnSprintCustomField(
        fieldKey = _fieldKey!!,
        values = _values,
        title = _title!!
      )
    }

    /**
     * Writes values as an array, or as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnSprintCustomField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("values")
      Value.obj().list().nullable().toJson(writer, customScalarAdapters, value.values)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a severity cell: an optional stringValue and iconUrl between the required fieldKey and
   * title.
   */
  object OnSeverityField : Adapter<GetIssueTableRequestQuery.OnSeverityField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "stringValue", "iconUrl", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnSeverityField {
      var _fieldKey: String? = null
      var _stringValue: String? = null
      var _iconUrl: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _stringValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Two !! checks; stringValue and iconUrl pass through as nullable.
      return GetIssueTableRequestQuery.OnSeverityField(
        fieldKey = _fieldKey!!,
        stringValue = _stringValue,
        iconUrl = _iconUrl,
        title = _title!!
      )
    }

    /**
     * Writes the four keys in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnSeverityField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("stringValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.stringValue)
      writer.name("iconUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads story points as a nullable Double, the same layout as OnFloatCustomField.
   */
  object OnStoryPointsField : Adapter<GetIssueTableRequestQuery.OnStoryPointsField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "floatValue", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnStoryPointsField {
      var _fieldKey: String? = null
      var _floatValue: Double? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // An integer point value such as 5 is read as 5.0; null means no estimate.
          1 -> _floatValue = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // fieldKey and title are asserted; floatValue may be null.
      return GetIssueTableRequestQuery.OnStoryPointsField(
        fieldKey = _fieldKey!!,
        floatValue = _floatValue,
        title = _title!!
      )
    }

    /**
     * Writes floatValue as a JSON number or null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnStoryPointsField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("floatValue")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.floatValue)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a multi-line text custom field that carries up to four forms of its text: wiki, adf,
   * renderer and textValue, each a nullable String.
   */
  object OnTextAreaCustomField : Adapter<GetIssueTableRequestQuery.OnTextAreaCustomField> {
    /**
     * Six names; title is last at index 5, after the four text forms.
     */
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "wiki", "adf", "renderer", "textValue", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnTextAreaCustomField {
      var _fieldKey: String? = null
      var _wiki: String? = null
      var _adf: String? = null
      var _renderer: String? = null
      var _textValue: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _wiki = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _adf = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _renderer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _textValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only fieldKey and title are required; any of the four text forms may be missing.
      return GetIssueTableRequestQuery.OnTextAreaCustomField(
        fieldKey = _fieldKey!!,
        wiki = _wiki,
        adf = _adf,
        renderer = _renderer,
        textValue = _textValue,
        title = _title!!
      )
    }

    /**
     * Writes all six keys, emitting JSON null for text forms that were absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnTextAreaCustomField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("wiki")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.wiki)
      writer.name("adf")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adf)
      writer.name("renderer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderer)
      writer.name("textValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.textValue)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a single-select cell; the chosen option is a nullable SelectedValue.
   */
  object OnSelectCustomField : Adapter<GetIssueTableRequestQuery.OnSelectCustomField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "selectedValue", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnSelectCustomField {
      var _fieldKey: String? = null
      var _selectedValue: GetIssueTableRequestQuery.SelectedValue? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // A missing or null selectedValue means nothing is selected; a present one needs
          // optionId and value.
          1 -> _selectedValue = SelectedValue.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only fieldKey and title are asserted.
      return GetIssueTableRequestQuery.OnSelectCustomField(
        fieldKey = _fieldKey!!,
        selectedValue = _selectedValue,
        title = _title!!
      )
    }

    /**
     * Writes the option as an object or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnSelectCustomField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("selectedValue")
      SelectedValue.obj().nullable().toJson(writer, customScalarAdapters, value.selectedValue)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a tech-lead cell; its selectedUser is a nullable SelectedUser2.
   */
  object OnTechLeadField : Adapter<GetIssueTableRequestQuery.OnTechLeadField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "selectedUser", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnTechLeadField {
      var _fieldKey: String? = null
      var _selectedUser: GetIssueTableRequestQuery.SelectedUser2? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // A user object that is present must contain id; the rest of its values are optional.
          1 -> _selectedUser = SelectedUser2.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // fieldKey and title are asserted; selectedUser may be null.
      return GetIssueTableRequestQuery.OnTechLeadField(
        fieldKey = _fieldKey!!,
        selectedUser = _selectedUser,
        title = _title!!
      )
    }

    /**
     * Writes selectedUser through SelectedUser2, or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnTechLeadField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("selectedUser")
      SelectedUser2.obj().nullable().toJson(writer, customScalarAdapters, value.selectedUser)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a system user cell whose userValue is parsed by UserValue and may be null.
   */
  object OnUserField : Adapter<GetIssueTableRequestQuery.OnUserField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "userValue", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnUserField {
      var _fieldKey: String? = null
      var _userValue: GetIssueTableRequestQuery.UserValue? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // When userValue is present, its id is required by UserValue.
          1 -> _userValue = UserValue.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only fieldKey and title are asserted here.
      return GetIssueTableRequestQuery.OnUserField(
        fieldKey = _fieldKey!!,
        userValue = _userValue,
        title = _title!!
      )
    }

    /**
     * Writes userValue as an object or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnUserField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("userValue")
      UserValue.obj().nullable().toJson(writer, customScalarAdapters, value.userValue)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a text cell with textValue, adf and renderer, all optional.
   */
  object OnTextField : Adapter<GetIssueTableRequestQuery.OnTextField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "textValue", "adf", "renderer", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnTextField {
      var _fieldKey: String? = null
      var _textValue: String? = null
      var _adf: String? = null
      var _renderer: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _textValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _adf = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _renderer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Two !! checks; the three text values pass through as nullable.
      return GetIssueTableRequestQuery.OnTextField(
        fieldKey = _fieldKey!!,
        textValue = _textValue,
        adf = _adf,
        renderer = _renderer,
        title = _title!!
      )
    }

    /**
     * Writes the five keys in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnTextField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("textValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.textValue)
      writer.name("adf")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adf)
      writer.name("renderer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderer)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a URL custom field, keeping url as a nullable String; no URL format check is made here.
   */
  object OnUrlCustomField : Adapter<GetIssueTableRequestQuery.OnUrlCustomField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "url", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnUrlCustomField {
      var _fieldKey: String? = null
      var _url: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only fieldKey and title are required.
      return GetIssueTableRequestQuery.OnUrlCustomField(
        fieldKey = _fieldKey!!,
        url = _url,
        title = _title!!
      )
    }

    /**
     * Writes url as a string or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnUrlCustomField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a single-line text custom field; its content comes only under the wiki key.
   */
  object OnTextFieldCustomField : Adapter<GetIssueTableRequestQuery.OnTextFieldCustomField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "wiki", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnTextFieldCustomField {
      var _fieldKey: String? = null
      var _wiki: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _wiki = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // wiki may be null; fieldKey and title are asserted.
      return GetIssueTableRequestQuery.OnTextFieldCustomField(
        fieldKey = _fieldKey!!,
        wiki = _wiki,
        title = _title!!
      )
    }

    /**
     * Writes the three keys in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnTextFieldCustomField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("wiki")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.wiki)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a time-tracking cell holding three optional estimate objects: original, remaining and
   * spent.
   */
  object OnTimeTrackingField : Adapter<GetIssueTableRequestQuery.OnTimeTrackingField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "originalEstimate", "remainingEstimate", "timeSpent", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnTimeTrackingField {
      var _fieldKey: String? = null
      var _originalEstimate: GetIssueTableRequestQuery.OriginalEstimate? = null
      var _remainingEstimate: GetIssueTableRequestQuery.RemainingEstimate? = null
      var _timeSpent: GetIssueTableRequestQuery.TimeSpent? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each of the three uses its own adapter (OriginalEstimate, RemainingEstimate,
          // TimeSpent) although their keys are identical, because each builds a different model
          // class.
          1 -> _originalEstimate = OriginalEstimate.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _remainingEstimate = RemainingEstimate.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _timeSpent = TimeSpent.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only fieldKey and title are asserted; any estimate may be null.
      return GetIssueTableRequestQuery.OnTimeTrackingField(
        fieldKey = _fieldKey!!,
        originalEstimate = _originalEstimate,
        remainingEstimate = _remainingEstimate,
        timeSpent = _timeSpent,
        title = _title!!
      )
    }

    /**
     * Writes each estimate as an object with estimateString and estimateSeconds, or as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnTimeTrackingField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("originalEstimate")
      OriginalEstimate.obj().nullable().toJson(writer, customScalarAdapters, value.originalEstimate)
      writer.name("remainingEstimate")
      RemainingEstimate.obj().nullable().toJson(writer, customScalarAdapters, value.remainingEstimate)
      writer.name("timeSpent")
      TimeSpent.obj().nullable().toJson(writer, customScalarAdapters, value.timeSpent)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a time-spent cell; its single estimate is a TimeSpent1, distinct from the TimeSpent used
   * by OnTimeTrackingField.
   */
  object OnTimeSpentField : Adapter<GetIssueTableRequestQuery.OnTimeSpentField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "timeSpent", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnTimeSpentField {
      var _fieldKey: String? = null
      var _timeSpent: GetIssueTableRequestQuery.TimeSpent1? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nested object may be null; its two keys are both optional.
          1 -> _timeSpent = TimeSpent1.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // fieldKey and title are the only asserted values.
      return GetIssueTableRequestQuery.OnTimeSpentField(
        fieldKey = _fieldKey!!,
        timeSpent = _timeSpent,
        title = _title!!
      )
    }

    /**
     * Writes the three keys in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnTimeSpentField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("timeSpent")
      TimeSpent1.obj().nullable().toJson(writer, customScalarAdapters, value.timeSpent)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads an original-estimate cell holding a single OriginalEstimate1.
   */
  object OnTimeOriginalEstimateField : Adapter<GetIssueTableRequestQuery.OnTimeOriginalEstimateField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "originalEstimate", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnTimeOriginalEstimateField {
      var _fieldKey: String? = null
      var _originalEstimate: GetIssueTableRequestQuery.OriginalEstimate1? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // A null or missing originalEstimate gives null; a present one may still have both
          // values null.
          1 -> _originalEstimate = OriginalEstimate1.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // fieldKey and title are asserted.
      return GetIssueTableRequestQuery.OnTimeOriginalEstimateField(
        fieldKey = _fieldKey!!,
        originalEstimate = _originalEstimate,
        title = _title!!
      )
    }

    /**
     * Writes originalEstimate as an object or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnTimeOriginalEstimateField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("originalEstimate")
      OriginalEstimate1.obj().nullable().toJson(writer, customScalarAdapters, value.originalEstimate)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a remaining-estimate cell holding a single RemainingEstimate1.
   */
  object OnTimeEstimateField : Adapter<GetIssueTableRequestQuery.OnTimeEstimateField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "remainingEstimate", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnTimeEstimateField {
      var _fieldKey: String? = null
      var _remainingEstimate: GetIssueTableRequestQuery.RemainingEstimate1? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nested object is nullable, like the other single-estimate cells.
          1 -> _remainingEstimate = RemainingEstimate1.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // fieldKey and title are asserted.
      return GetIssueTableRequestQuery.OnTimeEstimateField(
        fieldKey = _fieldKey!!,
        remainingEstimate = _remainingEstimate,
        title = _title!!
      )
    }

    /**
     * Writes remainingEstimate as an object or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnTimeEstimateField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("remainingEstimate")
      RemainingEstimate1.obj().nullable().toJson(writer, customScalarAdapters, value.remainingEstimate)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a project category: a required Int id and name and an optional description.
   */
  object ProjectCategory : Adapter<GetIssueTableRequestQuery.ProjectCategory> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.ProjectCategory {
      var _id: Int? = null
      var _name: String? = null
      var _description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id here is a non-null Int, while Category's id is a String and ComponentValue's ids
          // are nullable Ints.
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id!! and name!! fail if either key is missing; description may be absent.
      return GetIssueTableRequestQuery.ProjectCategory(
        id = _id!!,
        name = _name!!,
        description = _description
      )
    }

    /**
     * Writes id as a JSON number with the non-null IntAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.ProjectCategory) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Reads the user chosen in a user picker; only id is required, while accountId, emailAddress,
   * avatarUrl, displayName and active may be null.
   */
  object SelectedUser : Adapter<GetIssueTableRequestQuery.SelectedUser> {
    /**
     * Same six names as SelectedUser1, SelectedUser2, User and UserValue; each adapter builds its
     * own model class.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "accountId", "emailAddress", "avatarUrl", "displayName", "active")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.SelectedUser {
      var _id: String? = null
      var _accountId: String? = null
      var _emailAddress: String? = null
      var _avatarUrl: String? = null
      var _displayName: String? = null
      var _active: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _accountId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _emailAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // active is read as a nullable Boolean, so an unknown status stays null instead of
          // false.
          5 -> _active = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is asserted with !!.
      return GetIssueTableRequestQuery.SelectedUser(
        id = _id!!,
        accountId = _accountId,
        emailAddress = _emailAddress,
        avatarUrl = _avatarUrl,
        displayName = _displayName,
        active = _active
      )
    }

    /**
     * Writes all six keys, with JSON null for missing values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.SelectedUser) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("accountId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("emailAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
      writer.name("avatarUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("active")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    }
  }

  /**
   * Reads a single-user picker cell whose selectedUser is parsed by SelectedUser.
   */
  object OnUserPickerCustomField : Adapter<GetIssueTableRequestQuery.OnUserPickerCustomField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "selectedUser", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnUserPickerCustomField {
      var _fieldKey: String? = null
      var _selectedUser: GetIssueTableRequestQuery.SelectedUser? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // A null or missing user gives selectedUser = null.
          1 -> _selectedUser = SelectedUser.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // fieldKey and title are asserted.
      return GetIssueTableRequestQuery.OnUserPickerCustomField(
        fieldKey = _fieldKey!!,
        selectedUser = _selectedUser,
        title = _title!!
      )
    }

    /**
     * Writes the user object or JSON null between fieldKey and title.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnUserPickerCustomField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("selectedUser")
      SelectedUser.obj().nullable().toJson(writer, customScalarAdapters, value.selectedUser)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads the system versions cell as a required list of Version objects.
   */
  object OnVersionsField : Adapter<GetIssueTableRequestQuery.OnVersionsField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "versions", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnVersionsField {
      var _fieldKey: String? = null
      var _versions: List<GetIssueTableRequestQuery.Version>? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // The array is required and its elements non-null, but each version's values are all
          // optional.
          1 -> _versions = Version.obj().list().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three values are asserted; an empty array is accepted.
      return GetIssueTableRequestQuery.OnVersionsField(
        fieldKey = _fieldKey!!,
        versions = _versions!!,
        title = _title!!
      )
    }

    /**
     * Writes versions as an array of objects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnVersionsField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("versions")
      Version.obj().list().toJson(writer, customScalarAdapters, value.versions)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads a single-version custom field; version is a nullable Version1.
   */
  object OnVersionCustomField : Adapter<GetIssueTableRequestQuery.OnVersionCustomField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldKey", "version", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OnVersionCustomField {
      var _fieldKey: String? = null
      var _version: GetIssueTableRequestQuery.Version1? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // A missing or null version gives null.
          1 -> _version = Version1.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // fieldKey and title are asserted.
      return GetIssueTableRequestQuery.OnVersionCustomField(
        fieldKey = _fieldKey!!,
        version = _version,
        title = _title!!
      )
    }

    /**
     * Writes version as an object or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OnVersionCustomField) {
      writer.name("fieldKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldKey)
      writer.name("version")
      Version1.obj().nullable().toJson(writer, customScalarAdapters, value.version)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads an estimate pair: a display string and a number of seconds, both optional.
   */
  object OriginalEstimate : Adapter<GetIssueTableRequestQuery.OriginalEstimate> {
    /**
     * Index 0 is estimateString, index 1 is estimateSeconds.
     */
    val RESPONSE_NAMES: List<String> = listOf("estimateString", "estimateSeconds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OriginalEstimate {
      var _estimateString: String? = null
      var _estimateSeconds: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _estimateString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // estimateSeconds is a Long; LongAdapter.nullable() maps JSON null to null.
          1 -> _estimateSeconds = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nothing is asserted, so an empty estimate object gives both values null.
      return GetIssueTableRequestQuery.OriginalEstimate(
        estimateString = _estimateString,
        estimateSeconds = _estimateSeconds
      )
    }

    /**
     * Writes both keys, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OriginalEstimate) {
      writer.name("estimateString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.estimateString)
      writer.name("estimateSeconds")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.estimateSeconds)
    }
  }

  /**
   * Same two keys as OriginalEstimate, building the RemainingEstimate used by OnTimeTrackingField.
   */
  object RemainingEstimate : Adapter<GetIssueTableRequestQuery.RemainingEstimate> {
    val RESPONSE_NAMES: List<String> = listOf("estimateString", "estimateSeconds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.RemainingEstimate {
      var _estimateString: String? = null
      var _estimateSeconds: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _estimateString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A null seconds value stays null and is not replaced with zero.
          1 -> _estimateSeconds = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both values are optional.
      return GetIssueTableRequestQuery.RemainingEstimate(
        estimateString = _estimateString,
        estimateSeconds = _estimateSeconds
      )
    }

    /**
     * Writes both keys, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.RemainingEstimate) {
      writer.name("estimateString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.estimateString)
      writer.name("estimateSeconds")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.estimateSeconds)
    }
  }

  /**
   * Same keys as OriginalEstimate, building the OriginalEstimate1 used by
   * OnTimeOriginalEstimateField.
   */
  object OriginalEstimate1 : Adapter<GetIssueTableRequestQuery.OriginalEstimate1> {
    val RESPONSE_NAMES: List<String> = listOf("estimateString", "estimateSeconds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.OriginalEstimate1 {
      var _estimateString: String? = null
      var _estimateSeconds: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _estimateString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _estimateSeconds = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both values are optional.
      return GetIssueTableRequestQuery.OriginalEstimate1(
        estimateString = _estimateString,
        estimateSeconds = _estimateSeconds
      )
    }

    /**
     * Writes both keys, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.OriginalEstimate1) {
      writer.name("estimateString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.estimateString)
      writer.name("estimateSeconds")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.estimateSeconds)
    }
  }

  /**
   * Same keys again, building the RemainingEstimate1 used by OnTimeEstimateField.
   */
  object RemainingEstimate1 : Adapter<GetIssueTableRequestQuery.RemainingEstimate1> {
    val RESPONSE_NAMES: List<String> = listOf("estimateString", "estimateSeconds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.RemainingEstimate1 {
      var _estimateString: String? = null
      var _estimateSeconds: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _estimateString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _estimateSeconds = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both values are optional.
      return GetIssueTableRequestQuery.RemainingEstimate1(
        estimateString = _estimateString,
        estimateSeconds = _estimateSeconds
      )
    }

    /**
     * Writes both keys, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.RemainingEstimate1) {
      writer.name("estimateString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.estimateString)
      writer.name("estimateSeconds")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.estimateSeconds)
    }
  }

  /**
   * Reads the cursor paging state for the table: hasNextPage and endCursor, both nullable.
   */
  object PageInfo : Adapter<GetIssueTableRequestQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.PageInfo {
      var _hasNextPage: Boolean? = null
      var _endCursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // hasNextPage uses NullableBooleanAdapter, so a missing flag gives null rather than
          // false.
          0 -> _hasNextPage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // endCursor is kept as an opaque nullable String.
          1 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nothing is asserted; an empty pageInfo object gives both values null.
      return GetIssueTableRequestQuery.PageInfo(
        hasNextPage = _hasNextPage,
        endCursor = _endCursor
      )
    }

    /**
     * Writes both keys, with JSON null for missing values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.PageInfo) {
      writer.name("hasNextPage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }

  /**
   * Same six user keys as SelectedUser, building the SelectedUser1 items of
   * OnMultiUserPickerCustomField.
   */
  object SelectedUser1 : Adapter<GetIssueTableRequestQuery.SelectedUser1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "accountId", "emailAddress", "avatarUrl", "displayName", "active")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.SelectedUser1 {
      var _id: String? = null
      var _accountId: String? = null
      var _emailAddress: String? = null
      var _avatarUrl: String? = null
      var _displayName: String? = null
      var _active: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _accountId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _emailAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // active stays null when the key is missing.
          5 -> _active = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is asserted.
      return GetIssueTableRequestQuery.SelectedUser1(
        id = _id!!,
        accountId = _accountId,
        emailAddress = _emailAddress,
        avatarUrl = _avatarUrl,
        displayName = _displayName,
        active = _active
      )
    }

    /**
     * Writes all six keys, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.SelectedUser1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("accountId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("emailAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
      writer.name("avatarUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("active")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    }
  }

  /**
   * Same six user keys, building the SelectedUser2 of OnTechLeadField.
   */
  object SelectedUser2 : Adapter<GetIssueTableRequestQuery.SelectedUser2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "accountId", "emailAddress", "avatarUrl", "displayName", "active")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.SelectedUser2 {
      var _id: String? = null
      var _accountId: String? = null
      var _emailAddress: String? = null
      var _avatarUrl: String? = null
      var _displayName: String? = null
      var _active: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _accountId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _emailAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // active is a nullable Boolean, as in the other user adapters.
          5 -> _active = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is asserted.
      return GetIssueTableRequestQuery.SelectedUser2(
        id = _id!!,
        accountId = _accountId,
        emailAddress = _emailAddress,
        avatarUrl = _avatarUrl,
        displayName = _displayName,
        active = _active
      )
    }

    /**
     * Writes all six keys, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.SelectedUser2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("accountId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("emailAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
      writer.name("avatarUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("active")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    }
  }

  /**
   * Reads a single-select option: a required Long optionId and a required String value.
   */
  object SelectedValue : Adapter<GetIssueTableRequestQuery.SelectedValue> {
    val RESPONSE_NAMES: List<String> = listOf("optionId", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.SelectedValue {
      var _optionId: Long? = null
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // optionId uses the non-null LongAdapter, so it must be a JSON number.
          0 -> _optionId = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both !! checks must pass; an option missing either key fails the enclosing cell.
      return GetIssueTableRequestQuery.SelectedValue(
        optionId = _optionId!!,
        value = _value!!
      )
    }

    /**
     * Writes optionId and value in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.SelectedValue) {
      writer.name("optionId")
      LongAdapter.toJson(writer, customScalarAdapters, value.optionId)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same two required keys, building the SelectedValue1 items of OnFlaggedCustomField.
   */
  object SelectedValue1 : Adapter<GetIssueTableRequestQuery.SelectedValue1> {
    val RESPONSE_NAMES: List<String> = listOf("optionId", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.SelectedValue1 {
      var _optionId: Long? = null
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _optionId = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both values are asserted.
      return GetIssueTableRequestQuery.SelectedValue1(
        optionId = _optionId!!,
        value = _value!!
      )
    }

    /**
     * Writes optionId and value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.SelectedValue1) {
      writer.name("optionId")
      LongAdapter.toJson(writer, customScalarAdapters, value.optionId)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same two required keys, building the SelectedValue2 items of OnMultiSelectCustomField.
   */
  object SelectedValue2 : Adapter<GetIssueTableRequestQuery.SelectedValue2> {
    val RESPONSE_NAMES: List<String> = listOf("optionId", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.SelectedValue2 {
      var _optionId: Long? = null
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _optionId = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both values are asserted.
      return GetIssueTableRequestQuery.SelectedValue2(
        optionId = _optionId!!,
        value = _value!!
      )
    }

    /**
     * Writes optionId and value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.SelectedValue2) {
      writer.name("optionId")
      LongAdapter.toJson(writer, customScalarAdapters, value.optionId)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same two required keys, building the SelectedValue3 items of OnCheckBoxesCustomField.
   */
  object SelectedValue3 : Adapter<GetIssueTableRequestQuery.SelectedValue3> {
    val RESPONSE_NAMES: List<String> = listOf("optionId", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.SelectedValue3 {
      var _optionId: Long? = null
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _optionId = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both values are asserted.
      return GetIssueTableRequestQuery.SelectedValue3(
        optionId = _optionId!!,
        value = _value!!
      )
    }

    /**
     * Writes optionId and value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.SelectedValue3) {
      writer.name("optionId")
      LongAdapter.toJson(writer, customScalarAdapters, value.optionId)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same two required keys, building the SelectedValue4 of OnRadioButtonsCustomField.
   */
  object SelectedValue4 : Adapter<GetIssueTableRequestQuery.SelectedValue4> {
    val RESPONSE_NAMES: List<String> = listOf("optionId", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.SelectedValue4 {
      var _optionId: Long? = null
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _optionId = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both values are asserted.
      return GetIssueTableRequestQuery.SelectedValue4(
        optionId = _optionId!!,
        value = _value!!
      )
    }

    /**
     * Writes optionId and value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.SelectedValue4) {
      writer.name("optionId")
      LongAdapter.toJson(writer, customScalarAdapters, value.optionId)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads a cascading-select option: a required optionId and value plus an optional nested child
   * option.
   */
  object SelectedValue5 : Adapter<GetIssueTableRequestQuery.SelectedValue5> {
    /**
     * Index 2, child, is the key that sets this adapter apart from the other SelectedValue
     * adapters.
     */
    val RESPONSE_NAMES: List<String> = listOf("optionId", "value", "child")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.SelectedValue5 {
      var _optionId: Long? = null
      var _value: String? = null
      var _child: GetIssueTableRequestQuery.Child? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _optionId = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          // child is nullable; a child that is present needs its own optionId and value.
          2 -> _child = Child.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // optionId and value are asserted; child passes through.
      return GetIssueTableRequestQuery.SelectedValue5(
        optionId = _optionId!!,
        value = _value!!,
        child = _child
      )
    }

    /**
     * Writes child as a nested object or JSON null after the parent's two values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.SelectedValue5) {
      writer.name("optionId")
      LongAdapter.toJson(writer, customScalarAdapters, value.optionId)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("child")
      Child.obj().nullable().toJson(writer, customScalarAdapters, value.child)
    }
  }

  /**
   * Same two estimate keys, building the TimeSpent of OnTimeTrackingField.
   */
  object TimeSpent : Adapter<GetIssueTableRequestQuery.TimeSpent> {
    val RESPONSE_NAMES: List<String> = listOf("estimateString", "estimateSeconds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.TimeSpent {
      var _estimateString: String? = null
      var _estimateSeconds: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _estimateString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _estimateSeconds = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both values are optional.
      return GetIssueTableRequestQuery.TimeSpent(
        estimateString = _estimateString,
        estimateSeconds = _estimateSeconds
      )
    }

    /**
     * Writes both keys, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.TimeSpent) {
      writer.name("estimateString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.estimateString)
      writer.name("estimateSeconds")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.estimateSeconds)
    }
  }

  /**
   * Same two estimate keys, building the TimeSpent1 of OnTimeSpentField.
   */
  object TimeSpent1 : Adapter<GetIssueTableRequestQuery.TimeSpent1> {
    val RESPONSE_NAMES: List<String> = listOf("estimateString", "estimateSeconds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.TimeSpent1 {
      var _estimateString: String? = null
      var _estimateSeconds: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _estimateString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _estimateSeconds = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both values are optional.
      return GetIssueTableRequestQuery.TimeSpent1(
        estimateString = _estimateString,
        estimateSeconds = _estimateSeconds
      )
    }

    /**
     * Writes both keys, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.TimeSpent1) {
      writer.name("estimateString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.estimateString)
      writer.name("estimateSeconds")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.estimateSeconds)
    }
  }

  /**
   * Same six user keys, building the User items of OnPeopleCustomField.
   */
  object User : Adapter<GetIssueTableRequestQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("id", "accountId", "emailAddress", "avatarUrl", "displayName", "active")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.User {
      var _id: String? = null
      var _accountId: String? = null
      var _emailAddress: String? = null
      var _avatarUrl: String? = null
      var _displayName: String? = null
      var _active: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _accountId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _emailAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // active stays null when the key is missing.
          5 -> _active = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is asserted.
      return GetIssueTableRequestQuery.User(
        id = _id!!,
        accountId = _accountId,
        emailAddress = _emailAddress,
        avatarUrl = _avatarUrl,
        displayName = _displayName,
        active = _active
      )
    }

    /**
     * Writes all six keys, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.User) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("accountId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("emailAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
      writer.name("avatarUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("active")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    }
  }

  /**
   * Same six user keys, building the UserValue of OnUserField.
   */
  object UserValue : Adapter<GetIssueTableRequestQuery.UserValue> {
    val RESPONSE_NAMES: List<String> = listOf("id", "accountId", "emailAddress", "avatarUrl", "displayName", "active")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.UserValue {
      var _id: String? = null
      var _accountId: String? = null
      var _emailAddress: String? = null
      var _avatarUrl: String? = null
      var _displayName: String? = null
      var _active: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _accountId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _emailAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // active is a nullable Boolean.
          5 -> _active = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is asserted.
      return GetIssueTableRequestQuery.UserValue(
        id = _id!!,
        accountId = _accountId,
        emailAddress = _emailAddress,
        avatarUrl = _avatarUrl,
        displayName = _displayName,
        active = _active
      )
    }

    /**
     * Writes all six keys, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.UserValue) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("accountId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("emailAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
      writer.name("avatarUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("active")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    }
  }

  /**
   * Reads one sprint: a required Int id, name and state, plus an optional goal, boardId and three
   * date strings.
   */
  object Value : Adapter<GetIssueTableRequestQuery.Value> {
    /**
     * Eight names, indices 0 to 7; startDate, endDate and completeDate sit at 5, 6 and 7 and stay
     * raw Strings.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "goal", "state", "boardId", "startDate", "endDate", "completeDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.Value {
      var _id: Int? = null
      var _name: String? = null
      var _goal: String? = null
      var _state: String? = null
      var _boardId: Int? = null
      var _startDate: String? = null
      var _endDate: String? = null
      var _completeDate: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id uses IntAdapter and boardId NullableIntAdapter, so id must be a non-null integer
          // while boardId may be null.
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _goal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // state is read with the non-null StringAdapter and asserted below, so every sprint must
          // report one.
          3 -> _state = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _boardId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _endDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _completeDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Three !! checks (id, name, state); the other five values pass through as nullable.
      return GetIssueTableRequestQuery.Value(
        id = _id!!,
        name = _name!!,
        goal = _goal,
        state = _state!!,
        boardId = _boardId,
        startDate = _startDate,
        endDate = _endDate,
        completeDate = _completeDate
      )
    }

    /**
     * Writes all eight keys in list order, with JSON null for missing optional values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.Value) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("goal")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.goal)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("boardId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.boardId)
      writer.name("startDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endDate)
      writer.name("completeDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.completeDate)
    }
  }

  /**
   * Reads a version with id, description and name, all nullable, so an empty object parses.
   */
  object Version : Adapter<GetIssueTableRequestQuery.Version> {
    val RESPONSE_NAMES: List<String> = listOf("id", "description", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.Version {
      var _id: String? = null
      var _description: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nothing is asserted.
      return GetIssueTableRequestQuery.Version(
        id = _id,
        description = _description,
        name = _name
      )
    }

    /**
     * Writes the three keys, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.Version) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Same three optional keys, building the Version1 of OnVersionCustomField.
   */
  object Version1 : Adapter<GetIssueTableRequestQuery.Version1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "description", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.Version1 {
      var _id: String? = null
      var _description: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nothing is asserted.
      return GetIssueTableRequestQuery.Version1(
        id = _id,
        description = _description,
        name = _name
      )
    }

    /**
     * Writes the three keys, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.Version1) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Same three optional keys, building the Version2 items of OnMultiVersionCustomField.
   */
  object Version2 : Adapter<GetIssueTableRequestQuery.Version2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "description", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueTableRequestQuery.Version2 {
      var _id: String? = null
      var _description: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nothing is asserted.
      return GetIssueTableRequestQuery.Version2(
        id = _id,
        description = _description,
        name = _name
      )
    }

    /**
     * Writes the three keys, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetIssueTableRequestQuery.Version2) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
