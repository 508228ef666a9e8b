/*
 * Page sizes for comment requests; the first page loads five.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data

const val INITIAL_PAGE_SIZE = 5
const val DEFAULT_PAGE_SIZE = 100
