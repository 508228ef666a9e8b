package com.atlassian.android.jira.core.gira.type

/**
 * The rich text field on an entity in Jira (e.g. the comment field is a rich text field on the comment entity).
 *
 * @param fieldId ID of the rich text field to be updated.
 * @param richText Rich text object.
 */
data class JiraRichTextFieldInput(
  val fieldId: String,
  val richText: JiraRichTextInput
)
