/*
 * Pairs a page size with the cursor string marking where a page ends.
 */
package com.atlassian.android.jira.core.features.home.domain

data class PageMetaData(
    val pageSize: Int,
    val endCursor: String
)
