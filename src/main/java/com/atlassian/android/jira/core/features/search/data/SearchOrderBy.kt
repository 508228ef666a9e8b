package com.atlassian.android.jira.core.features.search.data

/**
 * As a data class, equal field and direction pairs compare equal.
 */
data class SearchOrderBy(val field: SearchOrderField, val order: SearchOrder) {
    companion object {
        /**
         * The order of a search that names none: the most recently viewed issues first, as the
         * default summary search sorts.
         */
        val DEFAULT = SearchOrderBy(SearchOrderField.LAST_VIEWED, SearchOrder.DESC)
    }
}
