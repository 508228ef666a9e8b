/*
 * Lists the two search modes the picker offers, each with the string resource shown as its label.
 */
package com.atlassian.android.jira.core.features.search.searchtype

import androidx.annotation.StringRes
import com.atlassian.jira.feature.issue.filter.R

internal enum class SearchTypePickerField(@StringRes val stringResId: Int) {
    BASIC(R.string.search_basic),
    JQL(R.string.search_jql)
}
