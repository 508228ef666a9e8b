/*
 * Lists the filter pickers; each value's type string becomes the filterType analytics attribute.
 */
package com.atlassian.android.jira.core.features.search.presentation

enum class IssueSearchFilterPickerType(val type: String) {
    REPORTER("reporter")
}
