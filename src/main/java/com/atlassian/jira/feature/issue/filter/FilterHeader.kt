package com.atlassian.jira.feature.issue.filter

import androidx.annotation.StringRes

/**
 * The title of a time section in a filter's issue list: a formatted date, or a string resource
 * such as "Today".
 */
sealed class FilterHeader {
    data class Date(val value: String) : FilterHeader()
    data class ResId(@StringRes val value: Int) : FilterHeader()
}
