/*
 * Holds one top-level int constant, 10,000, named as a history page size.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data

const val HISTORY_PAGE_SIZE = 10_000
