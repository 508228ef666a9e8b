/*
 * Helpers that turn transition-screen fields into issue fields and tidy request data, treating
 * null, empty or whitespace-only values as absent.
 */
package com.atlassian.android.jira.core.features.issue.transition

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueInput
import com.atlassian.android.jira.core.features.issue.view.transition.TransitionField

/**
 * With an existing issueField, its other properties are kept while title, required, allowed values
 * and autocomplete URL come from this field, and editable is always true. The type comes from
 * issueField only when overrideIssueFieldType is set and issueField is non-null.
 */
internal fun TransitionField.toIssueField(issueField: IssueField? = null, overrideIssueFieldType: Boolean = false): IssueField {
    return (issueField?.let { IssueField.Builder(it) } ?: IssueField.Builder(key, fieldType)) // In case we edit an existing field, copy it from the current field
        .setTitle(name)
        .setRequired(required)
        .setEditable(true)
        .setAllowedValues(allowedValues)
        .setFieldType(if (overrideIssueFieldType && issueField != null) issueField.fieldType else fieldType)
        .setAutoCompleteUrl(autoCompleteUrl)
        .build()
}

/**
 * A request whose toString is empty also counts as empty.
 */
internal fun EditRequest.isEmpty(): Boolean {
    return request == null || request.toString().isEmpty()
}

internal fun IssueInput.remove(fieldId: String) = fields.remove(fieldId)

/**
 * Trimming is used only for the test, so a non-blank string comes back untrimmed: " a " stays " a
 * ".
 */
internal fun String.nullIfEmpty(): String? {
    return if (this.trim().isEmpty()) null else this
}
