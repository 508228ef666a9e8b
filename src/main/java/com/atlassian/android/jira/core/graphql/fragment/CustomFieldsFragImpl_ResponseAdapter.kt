/*
 * Converts a custom-fields response between JSON and the CustomFieldsFrag model in both
 * directions, using the Apollo Kotlin adapter API. The outer CustomFieldsFrag adapter reads
 * fourteen fixed keys. Each key holds a nullable list of nullable objects, and each element goes
 * to the adapter for its field kind. That adapter reads __typename and its own value keys, then
 * rewinds the same JSON object and reads it again through the CustomFieldSchemaFrag and
 * EditMetaFrag adapters. The Value and AllowedValue adapters repeat this one level down, each with
 * a single fragment, and toJson mirrors every read by writing fragment fields straight into the
 * open object.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Holds one stateless adapter object per model type, and all parsing state lives in the locals of
 * a single fromJson call, so one instance serves every call and every list element. The adapter
 * objects share simple names with the model classes. Inside this file an unqualified name such as
 * Number or Select therefore means the adapter, which is why every model type is written fully
 * qualified.
 */
object CustomFieldsFragImpl_ResponseAdapter {
  /**
   * Reads and writes the outer object, whose fourteen keys each carry a list of field objects of
   * one kind. Unlike the per-kind adapters below, it never rewinds and uses no !!, so a missing
   * key cannot make it fail; an absent key simply comes back as a null list.
   */
  object CustomFieldsFrag :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag> {
    /**
     * A name's position in this list is the number selectName returns and the when branch in
     * fromJson that handles it. For the key labels it returns 3, and branch 3 fills _labels.
     * Reordering or inserting names here without renumbering the branches would store lists under
     * the wrong field or hand them to the wrong element adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "cascadingselect",
      "datepicker",
      "datetime",
      "labels",
      "multicheckboxes",
      "multiselect",
      "number",
      "radiobuttons",
      "select",
      "textarea",
      "textfield",
      "url",
      "userpicker",
      "sdSlaField"
    )

    /**
     * Expects the reader to be positioned inside the object already, because it neither begins nor
     * ends one; the caller owns that step. It returns a model in which each list is whatever was
     * last read for its key, or null when the key never matched.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag {
      // Every local starts as null and stays null unless its key is matched, so an omitted key and
      // an explicit JSON null give the same result in the returned model.
      var _cascadingselect: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Cascadingselect?>? = null
      var _datepicker: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Datepicker?>? = null
      var _datetime: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Datetime?>? = null
      var _labels: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Label?>? = null
      var _multicheckboxes: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Multicheckbox?>? = null
      var _multiselect: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Multiselect?>? = null
      var _number: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Number?>? = null
      var _radiobuttons: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Radiobutton?>? = null
      var _select: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Select?>? = null
      var _textarea: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Textarea?>? = null
      var _textfield: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Textfield?>? = null
      var _url: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Url?>? = null
      var _userpicker: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Userpicker?>? = null
      var _sdSlaField: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.SdSlaField?>? = null
      // Loops until selectName yields a number with no branch. A key that arrives twice is read
      // twice and the later list replaces the earlier one: two textfield entries leave only the
      // second list in _textfield.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain applies from the outside in. The last nullable turns a JSON null into a null
          // list, list walks the array, the inner nullable lets single elements be null, and
          // obj(true) opens each element object with buffering so that Cascadingselect's rewind
          // calls can reach its start again. For example, [null, {...}] yields a two-element list
          // whose first entry is null.
          0 -> _cascadingselect = Cascadingselect.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _datepicker = Datepicker.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _datetime = Datetime.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> _labels = Label.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _multicheckboxes = Multicheckbox.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _multiselect = Multiselect.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Number here names the sibling adapter object, not kotlin.Number, because declarations
          // of the enclosing object take priority over default imports. That is also why the model
          // type of the same name is spelled out in full on the local for this key.
          6 -> _number = Number.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> _radiobuttons = Radiobutton.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          8 -> _select = Select.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          9 -> _textarea = Textarea.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          10 -> _textfield = Textfield.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          11 -> _url = Url.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          12 -> _userpicker = Userpicker.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Index 13 is the last entry of RESPONSE_NAMES. A name appended to that list without a
          // matching branch here would make selectName return 14, which falls into else and ends
          // the loop early, so any keys after it would go unread.
          13 -> _sdSlaField = SdSlaField.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments tie each list to its field no matter how the constructor orders its
      // parameters. All fourteen arguments may be null.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag(
        cascadingselect = _cascadingselect,
        datepicker = _datepicker,
        datetime = _datetime,
        labels = _labels,
        multicheckboxes = _multicheckboxes,
        multiselect = _multiselect,
        number = _number,
        radiobuttons = _radiobuttons,
        select = _select,
        textarea = _textarea,
        textfield = _textfield,
        url = _url,
        userpicker = _userpicker,
        sdSlaField = _sdSlaField,
      )
    }

    /**
     * Writes all fourteen keys in RESPONSE_NAMES order and never skips one, because a null list is
     * written as an explicit null. For example, reading a response without sdSlaField and writing
     * it back produces "sdSlaField": null. Like fromJson, it relies on the caller to have opened
     * the object and to close it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag,
    ) {
      writer.name("cascadingselect")
      // Each writer.name call must be followed by exactly one value write. The adapter chain
      // always writes one: null when the list is null, otherwise an array whose elements are
      // objects or nulls.
      Cascadingselect.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.cascadingselect)
      writer.name("datepicker")
      Datepicker.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.datepicker)
      writer.name("datetime")
      Datetime.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.datetime)
      writer.name("labels")
      Label.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.labels)
      writer.name("multicheckboxes")
      Multicheckbox.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.multicheckboxes)
      writer.name("multiselect")
      Multiselect.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.multiselect)
      writer.name("number")
      Number.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.number)
      writer.name("radiobuttons")
      Radiobutton.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.radiobuttons)
      writer.name("select")
      Select.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.select)
      writer.name("textarea")
      Textarea.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.textarea)
      writer.name("textfield")
      Textfield.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.textfield)
      writer.name("url")
      Url.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.url)
      writer.name("userpicker")
      Userpicker.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.userpicker)
      writer.name("sdSlaField")
      // This last write leaves the object open for the caller to close, in the same way fromJson
      // leaves ending the object to its caller.
      SdSlaField.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.sdSlaField)
    }
  }

  /**
   * Handles each element of the cascadingselect list. It reads three keys of its own, then
   * re-reads the same JSON object twice, once for the schema fragment and once for the edit-meta
   * fragment, so all three results come from one object.
   */
  object Cascadingselect :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Cascadingselect> {
    /**
     * Only keys owned directly by this type are listed. Fields that belong to the two fragments
     * are picked up on the rewound passes, so they need no entries here.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "allowedValues",
      "value"
    )

    /**
     * Works in three passes over one object: a first pass for __typename, allowedValues and value,
     * then a rewind and a CustomFieldSchemaFrag pass, then a second rewind and an EditMetaFrag
     * pass. The rewinds need a reader that can return to the start of the object, which the
     * obj(true) wrapping in the outer adapter provides.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Cascadingselect {
      // Kept nullable while scanning and forced with !! at construction. An object without
      // __typename therefore throws NullPointerException only after both fragment passes have
      // already run.
      var __typename: String? = null
      var allowedValues: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue?>? = null
      var value: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each allowedValues entry is buffered with obj(true) because AllowedValue rewinds to
          // read its CFMultiOptionFrag fields. A JSON null for the whole key gives null, and nulls
          // inside the array stay as null entries.
          1 -> allowedValues = AllowedValue.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Here value is a single optional object, not a list as in the multicheckbox and
          // multiselect kinds, and a JSON null leaves it null.
          2 -> value = Value.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of this object. Without it, the schema fragment adapter would begin
      // where the first pass stopped and could miss keys it needs.
      reader.rewind()
      val customFieldSchemaFrag = CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      // A second rewind is needed because the schema pass has consumed the object in its turn, and
      // the edit-meta pass must also start from the first key.
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      // Both fragment results are stored beside the fields read directly. If __typename was
      // absent, the !! in this call fails after all reading is done.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Cascadingselect(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        customFieldSchemaFrag = customFieldSchemaFrag,
        editMetaFrag = editMetaFrag,
      )
    }

    /**
     * Writes the own keys first and then lets each fragment adapter add its fields to the same
     * open object under no key of their own. The output is one flat object, the same shape that
     * fromJson reads.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Cascadingselect,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      AllowedValue.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.allowedValues)
      writer.name("value")
      Value.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
      CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.toJson(writer, customScalarAdapters, value.customFieldSchemaFrag)
      // The edit-meta fields follow the schema fields. Reading does not depend on this order,
      // because selectName matches keys by name rather than by position.
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Handles datepicker elements, whose values are plain strings rather than objects. It adds a
   * fourth key, renderedValue, and still runs the same two rewound fragment passes as the
   * object-valued kinds.
   */
  object Datepicker :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Datepicker> {
    /**
     * The four names map to branches 0 to 3 in fromJson, with renderedValue at index 3, so any
     * change in order here must be mirrored there.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "allowedValues",
      "value",
      "renderedValue"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Datepicker {
      var __typename: String? = null
      // Allowed values are read as strings with no object wrapper, so no buffering is involved for
      // this list.
      var allowedValues: List<String?>? = null
      var value: String? = null
      var renderedValue: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // For example, ["a", null] becomes a two-string list whose second entry is null, and a
          // JSON null for the key gives a null list.
          1 -> allowedValues = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // value and renderedValue are independent optional strings, so either may be null while
          // the other is set.
          2 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> renderedValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind is needed here too: the first pass has moved the reader past the keys it read,
      // and the schema fragment must start again from the first key.
      reader.rewind()
      val customFieldSchemaFrag = CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      // Of the six arguments, four come from the first pass and two from the rewound passes.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Datepicker(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        renderedValue = renderedValue,
        customFieldSchemaFrag = customFieldSchemaFrag,
        editMetaFrag = editMetaFrag,
      )
    }

    /**
     * Keys are written in the order __typename, allowedValues, value and renderedValue, followed
     * by whatever the two fragment adapters write.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Datepicker,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.allowedValues)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("renderedValue")
      // renderedValue is written even when it is null, so a written Datepicker always carries the
      // key.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderedValue)
      CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.toJson(writer, customScalarAdapters, value.customFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Has the same keys and string types as the datepicker adapter but builds the separate Datetime
   * model type, so a change to one adapter does not reach the other.
   */
  object Datetime :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Datetime> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "allowedValues",
      "value",
      "renderedValue"
    )

    /**
     * Reads the four own keys on a first pass, then the two fragments on rewound passes. A
     * selectName result with no branch ends the first pass without an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Datetime {
      var __typename: String? = null
      var allowedValues: List<String?>? = null
      var value: String? = null
      var renderedValue: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> allowedValues = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // value is kept as the string that arrived; this adapter does no date parsing or
          // formatting.
          2 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> renderedValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val customFieldSchemaFrag = CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      // Among the fields this method reads directly, only __typename is required; every other
      // field here accepts null.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Datetime(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        renderedValue = renderedValue,
        customFieldSchemaFrag = customFieldSchemaFrag,
        editMetaFrag = editMetaFrag,
      )
    }

    /**
     * Mirrors fromJson key for key, so the own fields written here are the ones this adapter's
     * fromJson reads back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Datetime,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.allowedValues)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("renderedValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderedValue)
      CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.toJson(writer, customScalarAdapters, value.customFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Handles labels elements, the one kind in this file whose value is a list of strings rather
   * than a single string or object.
   */
  object Label : Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Label> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "allowedValues",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Label {
      var __typename: String? = null
      var allowedValues: List<String?>? = null
      // value has the same type as allowedValues, List<String?>?, and both are read with the same
      // adapter chain.
      var value: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> allowedValues = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // For example, {"value": ["x", "y"]} gives value = [x, y]. An empty array gives an empty
          // list, which stays distinct from the null that an absent key or a JSON null produces.
          2 -> value = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val customFieldSchemaFrag = CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      // The model carries five values. labels has no renderedValue, so none is read or written.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Label(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        customFieldSchemaFrag = customFieldSchemaFrag,
        editMetaFrag = editMetaFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Label,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.allowedValues)
      writer.name("value")
      // value is written with the same list chain it was read with, so a null list writes null and
      // null entries stay null inside the array.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.value)
      CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.toJson(writer, customScalarAdapters, value.customFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Handles multicheckboxes elements, where both allowedValues and value are lists of objects read
   * through AllowedValue1 and Value1, and each of these wraps a CFOptionFrag.
   */
  object Multicheckbox :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Multicheckbox> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "allowedValues",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Multicheckbox {
      var __typename: String? = null
      var allowedValues: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue1?>? = null
      // Unlike the cascadingselect and select kinds, value here is a list, so it can hold several
      // entries at once, each a Value1 or null.
      var value: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // AllowedValue1 rewinds inside each element, so every element object is buffered with
          // obj(true) before it is handed over.
          1 -> allowedValues = AllowedValue1.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // For example, [{"__typename":"T", ...}, null] yields two entries: a Value1 with
          // typename T and its CFOptionFrag, then null.
          2 -> value = Value1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind goes back to the start of this multicheckbox object, not to any nested element
      // object; those were read in full inside their own adapters.
      reader.rewind()
      val customFieldSchemaFrag = CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Multicheckbox(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        customFieldSchemaFrag = customFieldSchemaFrag,
        editMetaFrag = editMetaFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Multicheckbox,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      // Each element is written through AllowedValue1 inside obj(true), which opens and closes the
      // element object around that adapter's writes.
      AllowedValue1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.allowedValues)
      writer.name("value")
      Value1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.value)
      CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.toJson(writer, customScalarAdapters, value.customFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Has the same shape as the multicheckbox adapter, with lists of option objects for both
   * allowedValues and value, but uses its own AllowedValue2 and Value2 adapters and model types.
   */
  object Multiselect :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Multiselect> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "allowedValues",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Multiselect {
      var __typename: String? = null
      var allowedValues: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue2?>? = null
      // If one element of this list lacks __typename, the exception from Value2 propagates out and
      // stops the read of the whole multiselect object, not just that element.
      var value: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null for allowedValues gives a null list, while [] gives an empty list.
          1 -> allowedValues = AllowedValue2.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> value = Value2.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val customFieldSchemaFrag = CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      // allowedValues and value are passed through as read; this constructor does not compare
      // them.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Multiselect(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        customFieldSchemaFrag = customFieldSchemaFrag,
        editMetaFrag = editMetaFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Multiselect,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      AllowedValue2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.allowedValues)
      writer.name("value")
      // value is written as an array through the same obj(true) chain, so each element is opened
      // and closed around Value2's writes.
      Value2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.value)
      CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.toJson(writer, customScalarAdapters, value.customFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Handles number elements, whose values are doubles rather than strings and are read and written
   * through NullableDoubleAdapter.
   */
  object Number :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Number> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "allowedValues",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Number {
      var __typename: String? = null
      // Every allowed value is held as a Double, so whole JSON numbers come back in floating-point
      // form.
      var allowedValues: List<Double?>? = null
      var value: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> allowedValues = NullableDoubleAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // For example, "value": 3 is stored as 3.0, and "value": null is stored as null.
          2 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val customFieldSchemaFrag = CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      // Number here is the model type, written fully qualified, since the plain name inside this
      // file refers to the adapter object.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Number(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        customFieldSchemaFrag = customFieldSchemaFrag,
        editMetaFrag = editMetaFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Number,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      NullableDoubleAdapter.list().nullable().toJson(writer, customScalarAdapters, value.allowedValues)
      writer.name("value")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
      CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.toJson(writer, customScalarAdapters, value.customFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Handles radiobuttons elements: a list of allowed options plus one optional chosen option, both
   * based on CFOptionFrag through AllowedValue3 and Value3.
   */
  object Radiobutton :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Radiobutton> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "allowedValues",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Radiobutton {
      var __typename: String? = null
      var allowedValues: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue3?>? = null
      // A single object rather than a list, so this holds at most one chosen option.
      var value: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> allowedValues = AllowedValue3.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // Value3 rewinds inside the option object, which is why the object is buffered even
          // though it is not in a list.
          2 -> value = Value3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val customFieldSchemaFrag = CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      // The single Value3 and the list of AllowedValue3 are separate model types, even though both
      // wrap CFOptionFrag.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Radiobutton(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        customFieldSchemaFrag = customFieldSchemaFrag,
        editMetaFrag = editMetaFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Radiobutton,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      AllowedValue3.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.allowedValues)
      writer.name("value")
      // Written without a list wrapper, so the output carries one object or null under value,
      // never an array.
      Value3.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
      CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.toJson(writer, customScalarAdapters, value.customFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Has the same single-choice shape as the radiobutton adapter but uses AllowedValue4 and Value4
   * and builds the Select model.
   */
  object Select :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Select> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "allowedValues",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Select {
      var __typename: String? = null
      var allowedValues: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue4?>? = null
      var value: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value4? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> allowedValues = AllowedValue4.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // For example, "value": null leaves value null, and {"__typename":"T", ...} becomes a
          // Value4 holding typename T and its CFOptionFrag.
          2 -> value = Value4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val customFieldSchemaFrag = CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      // As with the other per-kind adapters, both fragment values are filled from rewound passes
      // over this same select object.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Select(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        customFieldSchemaFrag = customFieldSchemaFrag,
        editMetaFrag = editMetaFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Select,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      AllowedValue4.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.allowedValues)
      writer.name("value")
      // The option is written through obj(true), so its __typename and CFOptionFrag fields end up
      // inside one nested object under value.
      Value4.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
      CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.toJson(writer, customScalarAdapters, value.customFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Handles textarea elements. It matches the textfield adapter in keys and types: a string value,
   * a string renderedValue and string allowedValues, plus the two fragments.
   */
  object Textarea :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Textarea> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "allowedValues",
      "value",
      "renderedValue"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Textarea {
      var __typename: String? = null
      var allowedValues: List<String?>? = null
      var value: String? = null
      var renderedValue: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> allowedValues = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // renderedValue is set only when its key is present, so it can stay null while value is
          // set.
          3 -> renderedValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val customFieldSchemaFrag = CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      // The result holds both the value as stored and renderedValue as received, with no
      // conversion between them.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Textarea(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        renderedValue = renderedValue,
        customFieldSchemaFrag = customFieldSchemaFrag,
        editMetaFrag = editMetaFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Textarea,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.allowedValues)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("renderedValue")
      // Both string fields are written even when null, so the written object always has the full
      // set of own keys.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderedValue)
      CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.toJson(writer, customScalarAdapters, value.customFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Handles textfield elements. It builds the Textfield model and so stays separate from the
   * textarea adapter, even though the parsing steps match line for line.
   */
  object Textfield :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Textfield> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "allowedValues",
      "value",
      "renderedValue"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Textfield {
      var __typename: String? = null
      var allowedValues: List<String?>? = null
      var value: String? = null
      var renderedValue: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> allowedValues = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // For example, {"value":"a","renderedValue":null} gives value "a" and renderedValue
          // null.
          3 -> renderedValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The two rewinds in this method let the schema and edit-meta fragments each see the
      // textfield object from its first key.
      reader.rewind()
      val customFieldSchemaFrag = CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Textfield(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        renderedValue = renderedValue,
        customFieldSchemaFrag = customFieldSchemaFrag,
        editMetaFrag = editMetaFrag,
      )
    }

    /**
     * Writes four own keys followed by the two fragments' fields, the same layout that fromJson
     * reads.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Textfield,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.allowedValues)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("renderedValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderedValue)
      CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.toJson(writer, customScalarAdapters, value.customFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Handles url elements, which have a string value and string allowedValues but no renderedValue
   * key. A renderedValue in the JSON is therefore never stored in this model's own fields.
   */
  object Url : Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Url> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "allowedValues",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Url {
      var __typename: String? = null
      var allowedValues: List<String?>? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> allowedValues = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // The URL text is stored exactly as received; this adapter does not check or parse it.
          2 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val customFieldSchemaFrag = CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      // There are five arguments, one fewer than the text kinds, because no renderedValue is read.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Url(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        customFieldSchemaFrag = customFieldSchemaFrag,
        editMetaFrag = editMetaFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Url,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.allowedValues)
      writer.name("value")
      // value is written back as the same string it was read as.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.toJson(writer, customScalarAdapters, value.customFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Handles userpicker elements, whose allowed values and single chosen value are user objects
   * parsed through AllowedValue5 and Value5 with UserFrag.
   */
  object Userpicker :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Userpicker> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "allowedValues",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Userpicker {
      var __typename: String? = null
      var allowedValues: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue5?>? = null
      // A single optional user rather than a list, so only one chosen user is held.
      var value: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value5? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each allowed user is buffered because AllowedValue5 rewinds to read its UserFrag
          // fields.
          1 -> allowedValues = AllowedValue5.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> value = Value5.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val customFieldSchemaFrag = CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      // The user data sits inside value and allowedValues, while the userpicker object's own
      // schema and edit-meta data come from the rewound passes.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Userpicker(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        customFieldSchemaFrag = customFieldSchemaFrag,
        editMetaFrag = editMetaFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Userpicker,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      AllowedValue5.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.allowedValues)
      writer.name("value")
      // Written as one nested object or null, through the same obj(true) wrapper used to read it.
      Value5.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
      CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.toJson(writer, customScalarAdapters, value.customFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Handles sdSlaField elements. Its allowed values and single value are read through
   * AllowedValue6 and Value6, which pass each object to SlaFrag.
   */
  object SdSlaField :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.SdSlaField> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "allowedValues",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.SdSlaField {
      var __typename: String? = null
      var allowedValues: List<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue6?>? = null
      var value: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value6? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> allowedValues = AllowedValue6.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // For example, "value": {"__typename":"T", ...} becomes a Value6 with typename T and an
          // SlaFrag read from that object.
          2 -> value = Value6.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in every per-kind adapter, the rewind lets the schema fragment read the sdSlaField
      // object from its first key.
      reader.rewind()
      val customFieldSchemaFrag = CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      // The last of the per-kind constructors. Like the others, it fails through !! only when
      // __typename is missing.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.SdSlaField(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        customFieldSchemaFrag = customFieldSchemaFrag,
        editMetaFrag = editMetaFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.SdSlaField,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      AllowedValue6.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.allowedValues)
      writer.name("value")
      // The SLA-style value is written as a nested object. Its fields, including those from
      // SlaFrag, stay inside it and do not mix with the sdSlaField fields.
      Value6.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
      CustomFieldSchemaFragImpl_ResponseAdapter.CustomFieldSchemaFrag.toJson(writer, customScalarAdapters, value.customFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Handles the single value of a cascadingselect object. It reads only __typename, then rewinds
   * once and hands the whole object to CFMultiOptionFrag.
   */
  object Value : Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value> {
    /**
     * With one name, selectName can only return 0, for __typename; any other result ends the scan.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Expects to be called inside an object that is already open and can be rewound, as
     * Value.obj(true) in the cascadingselect adapter arranges.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // One rewind is enough because only one fragment follows.
      reader.rewind()
      val cFMultiOptionFrag =
          CFMultiOptionFragImpl_ResponseAdapter.CFMultiOptionFrag.fromJson(reader, customScalarAdapters)
      // Throws if __typename was absent, after the fragment has already been read.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value(
        __typename = __typename!!,
        cFMultiOptionFrag = cFMultiOptionFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the same object, the flat layout that fromJson
      // expects.
      CFMultiOptionFragImpl_ResponseAdapter.CFMultiOptionFrag.toJson(writer, customScalarAdapters,
          value.cFMultiOptionFrag)
    }
  }

  /**
   * Handles the cascadingselect allowedValues elements. It takes the same steps as the Value
   * adapter and also delegates to CFMultiOptionFrag, but builds the AllowedValue model.
   */
  object AllowedValue :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of this one allowed-value object, not to the enclosing
      // cascadingselect object.
      reader.rewind()
      val cFMultiOptionFrag =
          CFMultiOptionFragImpl_ResponseAdapter.CFMultiOptionFrag.fromJson(reader, customScalarAdapters)
      // For example, {"__typename":"T", ...} gives an AllowedValue with typename T and a
      // CFMultiOptionFrag read from the same keys.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue(
        __typename = __typename!!,
        cFMultiOptionFrag = cFMultiOptionFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Relies on the obj(true) wrapper in Cascadingselect to open and close the object around
      // these writes.
      CFMultiOptionFragImpl_ResponseAdapter.CFMultiOptionFrag.toJson(writer, customScalarAdapters,
          value.cFMultiOptionFrag)
    }
  }

  /**
   * Handles the elements of the multicheckboxes value list, pairing __typename with a CFOptionFrag
   * read from the same object.
   */
  object Value1 : Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // Unlike Value and AllowedValue, this delegates to CFOptionFrag rather than
      // CFMultiOptionFrag.
      val cFOptionFrag =
          CFOptionFragImpl_ResponseAdapter.CFOptionFrag.fromJson(reader, customScalarAdapters)
      // A Value1 is built only when __typename was present; otherwise !! throws and the whole
      // multicheckbox read stops.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value1(
        __typename = __typename!!,
        cFOptionFrag = cFOptionFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes no key for the fragment; its names and values go straight into the element object
      // after __typename.
      CFOptionFragImpl_ResponseAdapter.CFOptionFrag.toJson(writer, customScalarAdapters,
          value.cFOptionFrag)
    }
  }

  /**
   * Handles the elements of the multicheckboxes allowedValues list, following Value1 step for step
   * but building AllowedValue1.
   */
  object AllowedValue1 :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first pass reads at most __typename, and the rewind lets CFOptionFrag read the object
      // from its first key.
      reader.rewind()
      val cFOptionFrag =
          CFOptionFragImpl_ResponseAdapter.CFOptionFrag.fromJson(reader, customScalarAdapters)
      // The result pairs a required __typename with the CFOptionFrag that was read.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue1(
        __typename = __typename!!,
        cFOptionFrag = cFOptionFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CFOptionFragImpl_ResponseAdapter.CFOptionFrag.toJson(writer, customScalarAdapters,
          value.cFOptionFrag)
    }
  }

  /**
   * Handles the elements of the multiselect value list, reading __typename and then a CFOptionFrag
   * from the same object.
   */
  object Value2 : Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value2> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A rewind is needed even after reading a single key, because the fragment must start again
      // from the first key.
      reader.rewind()
      val cFOptionFrag =
          CFOptionFragImpl_ResponseAdapter.CFOptionFrag.fromJson(reader, customScalarAdapters)
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value2(
        __typename = __typename!!,
        cFOptionFrag = cFOptionFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The output has __typename first, then the CFOptionFrag fields.
      CFOptionFragImpl_ResponseAdapter.CFOptionFrag.toJson(writer, customScalarAdapters,
          value.cFOptionFrag)
    }
  }

  /**
   * Handles the elements of the multiselect allowedValues list, using the same CFOptionFrag path
   * as Value2.
   */
  object AllowedValue2 :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue2> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val cFOptionFrag =
          CFOptionFragImpl_ResponseAdapter.CFOptionFrag.fromJson(reader, customScalarAdapters)
      // Builds AllowedValue2 with __typename forced non-null, so a missing typename fails here
      // rather than later.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue2(
        __typename = __typename!!,
        cFOptionFrag = cFOptionFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CFOptionFragImpl_ResponseAdapter.CFOptionFrag.toJson(writer, customScalarAdapters,
          value.cFOptionFrag)
    }
  }

  /**
   * Handles the single chosen option of a radiobuttons object; here the object wrapper comes
   * directly from the parent adapter, with no list involved.
   */
  object Value3 : Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value3> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value3 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the option object for the CFOptionFrag pass.
      reader.rewind()
      val cFOptionFrag =
          CFOptionFragImpl_ResponseAdapter.CFOptionFrag.fromJson(reader, customScalarAdapters)
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value3(
        __typename = __typename!!,
        cFOptionFrag = cFOptionFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes into the option object that Radiobutton's obj(true) opened.
      CFOptionFragImpl_ResponseAdapter.CFOptionFrag.toJson(writer, customScalarAdapters,
          value.cFOptionFrag)
    }
  }

  /**
   * Handles the elements of the radiobuttons allowedValues list, one CFOptionFrag per entry.
   */
  object AllowedValue3 :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue3> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue3 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val cFOptionFrag =
          CFOptionFragImpl_ResponseAdapter.CFOptionFrag.fromJson(reader, customScalarAdapters)
      // For example, {"__typename":"T", ...} becomes AllowedValue3 with typename T and its option
      // fragment.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue3(
        __typename = __typename!!,
        cFOptionFrag = cFOptionFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CFOptionFragImpl_ResponseAdapter.CFOptionFrag.toJson(writer, customScalarAdapters,
          value.cFOptionFrag)
    }
  }

  /**
   * Handles the single chosen option of a select object, in the same way Value3 does for
   * radiobuttons.
   */
  object Value4 : Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value4> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value4 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewind works only because Select wraps this adapter with obj(true); without
      // buffering, the reader might be unable to go back.
      reader.rewind()
      val cFOptionFrag =
          CFOptionFragImpl_ResponseAdapter.CFOptionFrag.fromJson(reader, customScalarAdapters)
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value4(
        __typename = __typename!!,
        cFOptionFrag = cFOptionFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CFOptionFragImpl_ResponseAdapter.CFOptionFrag.toJson(writer, customScalarAdapters,
          value.cFOptionFrag)
    }
  }

  /**
   * Handles the elements of the select allowedValues list, reading __typename and a CFOptionFrag
   * per entry.
   */
  object AllowedValue4 :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue4> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue4 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val cFOptionFrag =
          CFOptionFragImpl_ResponseAdapter.CFOptionFrag.fromJson(reader, customScalarAdapters)
      // Each entry carries both its required __typename and its option fragment.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue4(
        __typename = __typename!!,
        cFOptionFrag = cFOptionFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CFOptionFragImpl_ResponseAdapter.CFOptionFrag.toJson(writer, customScalarAdapters,
          value.cFOptionFrag)
    }
  }

  /**
   * Handles the chosen user of a userpicker object, reading __typename and then UserFrag from the
   * same object.
   */
  object Value5 : Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value5> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value5 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the user object so that UserFrag can read it from the first key.
      reader.rewind()
      val userFrag = UserFragImpl_ResponseAdapter.UserFrag.fromJson(reader, customScalarAdapters)
      // For example, {"__typename":"T", ...} becomes Value5 with typename T and a UserFrag.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value5(
        __typename = __typename!!,
        userFrag = userFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value5,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The user fields are written after __typename, inside the object that Userpicker's
      // obj(true) opened.
      UserFragImpl_ResponseAdapter.UserFrag.toJson(writer, customScalarAdapters, value.userFrag)
    }
  }

  /**
   * Handles the elements of the userpicker allowedValues list, one UserFrag per entry.
   */
  object AllowedValue5 :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue5> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue5 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val userFrag = UserFragImpl_ResponseAdapter.UserFrag.fromJson(reader, customScalarAdapters)
      // A missing __typename throws here, which also stops the read of the enclosing userpicker
      // object.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue5(
        __typename = __typename!!,
        userFrag = userFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue5,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UserFragImpl_ResponseAdapter.UserFrag.toJson(writer, customScalarAdapters, value.userFrag)
    }
  }

  /**
   * Handles the value of an sdSlaField object, reading __typename and then SlaFrag.
   */
  object Value6 : Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value6> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value6 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind lets SlaFrag read the same object that the typename scan has just passed
      // through.
      reader.rewind()
      val slaFrag = SlaFragImpl_ResponseAdapter.SlaFrag.fromJson(reader, customScalarAdapters)
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value6(
        __typename = __typename!!,
        slaFrag = slaFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.Value6,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // SlaFrag's fields go directly into this object after __typename, with no key of their own.
      SlaFragImpl_ResponseAdapter.SlaFrag.toJson(writer, customScalarAdapters, value.slaFrag)
    }
  }

  /**
   * Handles the elements of the sdSlaField allowedValues list, reading each entry through SlaFrag.
   */
  object AllowedValue6 :
      Adapter<com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue6> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue6 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the entry for the SlaFrag pass, just as Value6 does.
      reader.rewind()
      val slaFrag = SlaFragImpl_ResponseAdapter.SlaFrag.fromJson(reader, customScalarAdapters)
      // This is the last element adapter. Like the other element adapters, it pairs a required
      // __typename with a single fragment read from the same object.
      return com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue6(
        __typename = __typename!!,
        slaFrag = slaFrag,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.CustomFieldsFrag.AllowedValue6,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Ends the entry's writes, leaving the enclosing obj(true) wrapper to close the object.
      SlaFragImpl_ResponseAdapter.SlaFrag.toJson(writer, customScalarAdapters, value.slaFrag)
    }
  }
}
