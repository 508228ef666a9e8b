/*
 * Holds a field's edit metadata, such as whether it can be edited or is required, its default,
 * allowed values and configuration, plus derived checks on the default.
 */
package com.atlassian.android.jira.core.features.issue.common.data

data class IssueFieldEditMeta(
    var isEditable: Boolean,
    var isRequired: Boolean,
    var hasDefaultValue: Boolean,
    var defaultValue: Any?,
    var operations: List<String>,
    var allowedValues: List<IssueFieldValue>,
    var autoCompleteUrl: String?,
    var configuration: Map<String, Any?>?
) {
    val hasDisplayableDefaultValue: Boolean
        get() = defaultValue != null

    /**
     * True if the flag is set or a non-null default is held, so a non-null default counts even
     * when the flag is false.
     */
    val hasDefaultOrDisplayableDefaultValue: Boolean
        get() = hasDefaultValue || hasDisplayableDefaultValue

    companion object {
        const val DEFAULT_IS_EDITABLE = false
        const val DEFAULT_IS_REQUIRED = false
        const val DEFAULT_HAS_DEFAULT_VALUE = false
    }
}
