/*
 * Holds custom field data grouped by field kind, with each property a nullable list whose entries
 * may also be null. Every kind pairs a value and its allowed values with the same two nested
 * fragments, CustomFieldSchemaFrag and EditMetaFrag, so schema and edit handling can treat all
 * kinds alike. Option, user and SLA kinds wrap each value in a small type that carries the GraphQL
 * __typename next to one fragment.
 */
package com.atlassian.android.jira.core.graphql.fragment

/**
 * Callers must check both the list and each element for null before reading a field, since either
 * can be absent.
 */
data class CustomFieldsFrag(
    val cascadingselect: List<Cascadingselect?>?,
    val datepicker: List<Datepicker?>?,
    val datetime: List<Datetime?>?,
    val labels: List<Label?>?,
    val multicheckboxes: List<Multicheckbox?>?,
    val multiselect: List<Multiselect?>?,
    val number: List<Number?>?,
    val radiobuttons: List<Radiobutton?>?,
    val select: List<Select?>?,
    val textarea: List<Textarea?>?,
    val textfield: List<Textfield?>?,
    val url: List<Url?>?,
    val userpicker: List<Userpicker?>?,
    val sdSlaField: List<SdSlaField?>?
  ) {
  /**
   * Cascading select is the only kind whose value and allowed values use CFMultiOptionFrag rather
   * than CFOptionFrag, and its value is one entry, not a list.
   */
  data class Cascadingselect(
    val __typename: String,
    val allowedValues: List<AllowedValue?>?,
    val value: Value?,
    val customFieldSchemaFrag: CustomFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  /**
   * The string kinds with renderedValue keep the raw and rendered forms separately, and either may
   * be null on its own.
   */
  data class Datepicker(
    val __typename: String,
    val allowedValues: List<String?>?,
    val value: String?,
    val renderedValue: String?,
    val customFieldSchemaFrag: CustomFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  data class Datetime(
    val __typename: String,
    val allowedValues: List<String?>?,
    val value: String?,
    val renderedValue: String?,
    val customFieldSchemaFrag: CustomFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  /**
   * Labels hold a list of strings as the value and, unlike the other string kinds, have no
   * renderedValue.
   */
  data class Label(
    val __typename: String,
    val allowedValues: List<String?>?,
    val value: List<String?>?,
    val customFieldSchemaFrag: CustomFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  /**
   * Multi-checkbox and multi-select values are lists of option wrappers, so several options can be
   * selected at once.
   */
  data class Multicheckbox(
    val __typename: String,
    val allowedValues: List<AllowedValue1?>?,
    val value: List<Value1?>?,
    val customFieldSchemaFrag: CustomFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  data class Multiselect(
    val __typename: String,
    val allowedValues: List<AllowedValue2?>?,
    val value: List<Value2?>?,
    val customFieldSchemaFrag: CustomFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  /**
   * Inside CustomFieldsFrag this name hides kotlin.Number, so code in this scope that needs the
   * standard type must write kotlin.Number in full.
   */
  data class Number(
    val __typename: String,
    val allowedValues: List<Double?>?,
    val value: Double?,
    val customFieldSchemaFrag: CustomFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  /**
   * Radio button and select values are single option wrappers, not lists.
   */
  data class Radiobutton(
    val __typename: String,
    val allowedValues: List<AllowedValue3?>?,
    val value: Value3?,
    val customFieldSchemaFrag: CustomFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  data class Select(
    val __typename: String,
    val allowedValues: List<AllowedValue4?>?,
    val value: Value4?,
    val customFieldSchemaFrag: CustomFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  data class Textarea(
    val __typename: String,
    val allowedValues: List<String?>?,
    val value: String?,
    val renderedValue: String?,
    val customFieldSchemaFrag: CustomFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  data class Textfield(
    val __typename: String,
    val allowedValues: List<String?>?,
    val value: String?,
    val renderedValue: String?,
    val customFieldSchemaFrag: CustomFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  /**
   * Url keeps only the raw string value and has no renderedValue.
   */
  data class Url(
    val __typename: String,
    val allowedValues: List<String?>?,
    val value: String?,
    val customFieldSchemaFrag: CustomFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  /**
   * The user picker value is one user wrapper, not a list.
   */
  data class Userpicker(
    val __typename: String,
    val allowedValues: List<AllowedValue5?>?,
    val value: Value5?,
    val customFieldSchemaFrag: CustomFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  data class SdSlaField(
    val __typename: String,
    val allowedValues: List<AllowedValue6?>?,
    val value: Value6?,
    val customFieldSchemaFrag: CustomFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  /**
   * AllowedValue and Value have identical fields but are separate data classes, so equals never
   * treats an AllowedValue as equal to a Value with the same contents.
   */
  data class AllowedValue(
    val __typename: String,
    val cFMultiOptionFrag: CFMultiOptionFrag
  )

  data class Value(
    val __typename: String,
    val cFMultiOptionFrag: CFMultiOptionFrag
  )

  /**
   * Pairs 1 to 4 wrap CFOptionFrag for multi-checkbox, multi-select, radio button and select in
   * that order; being distinct types, values must be rebuilt to move between kinds.
   */
  data class AllowedValue1(
    val __typename: String,
    val cFOptionFrag: CFOptionFrag
  )

  data class Value1(
    val __typename: String,
    val cFOptionFrag: CFOptionFrag
  )

  data class AllowedValue2(
    val __typename: String,
    val cFOptionFrag: CFOptionFrag
  )

  data class Value2(
    val __typename: String,
    val cFOptionFrag: CFOptionFrag
  )

  data class AllowedValue3(
    val __typename: String,
    val cFOptionFrag: CFOptionFrag
  )

  data class Value3(
    val __typename: String,
    val cFOptionFrag: CFOptionFrag
  )

  data class AllowedValue4(
    val __typename: String,
    val cFOptionFrag: CFOptionFrag
  )

  data class Value4(
    val __typename: String,
    val cFOptionFrag: CFOptionFrag
  )

  /**
   * This pair wraps UserFrag for the user picker kind.
   */
  data class AllowedValue5(
    val __typename: String,
    val userFrag: UserFrag
  )

  data class Value5(
    val __typename: String,
    val userFrag: UserFrag
  )

  /**
   * This pair wraps SlaFrag for the SdSlaField kind.
   */
  data class AllowedValue6(
    val __typename: String,
    val slaFrag: SlaFrag
  )

  data class Value6(
    val __typename: String,
    val slaFrag: SlaFrag
  )
}
