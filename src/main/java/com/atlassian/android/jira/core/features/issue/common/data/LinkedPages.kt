/*
 * Pairs a page count with a list of Confluence pages.
 */
package com.atlassian.android.jira.core.features.issue.common.data

data class LinkedPages(
    val pageCount: Int,
    val pages: List<ConfluencePage>
)
