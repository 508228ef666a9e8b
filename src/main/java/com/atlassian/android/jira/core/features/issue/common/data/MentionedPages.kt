/*
 * Pairs a page count with a list of pages, compared by value.
 */
package com.atlassian.android.jira.core.features.issue.common.data

data class MentionedPages(val pageCount: Int, val pages: List<ConfluencePage>)
