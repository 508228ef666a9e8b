package com.atlassian.android.jira.core.features.search.data

/**
 * As a data class, equal field and direction pairs compare equal.
 */
data class SearchOrderBy(val field: SearchOrderField, val order: SearchOrder)
