@file:JvmName("OrderByPickerViewModelKt")

package com.atlassian.android.jira.core.features.search.orderby.presentation

import com.atlassian.android.jira.core.features.search.data.SearchQueryParser
import com.atlassian.android.jira.core.features.search.data.SearchOrder
import com.atlassian.android.jira.core.features.search.data.SearchOrderBy
import com.atlassian.android.jira.core.features.search.data.SearchOrderField

/**
 * Creates a better guess than 'DEFAULT', based on the search query.
 * That way we can correctly guess the ORDER BY in cases like:
 *  - 'TD-5666'
 *  - '3123'
 */
internal fun SearchQueryParser.Result.getAutoOrderBy(): SearchOrderBy {
    // Digits like '3123' or an issue key like 'TD-5666' sort by issue key, ascending. Empty and
    // plain text keep DEFAULT. Since the when is an expression, a new Result subtype must be
    // mapped here before this compiles.
    return when (this) {
        is SearchQueryParser.Result.OnlyDigits -> SearchOrderBy(SearchOrderField.ISSUE_KEY, SearchOrder.ASC)
        is SearchQueryParser.Result.Empty -> SearchOrderBy.DEFAULT
        is SearchQueryParser.Result.IssueKeyParsed -> SearchOrderBy(SearchOrderField.ISSUE_KEY, SearchOrder.ASC)
        is SearchQueryParser.Result.SimpleText -> SearchOrderBy.DEFAULT
    }
}
