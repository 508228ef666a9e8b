/*
 * Declares an item-count debounce value of 100 that is private to this file.
 */
package com.atlassian.android.jira.core.features.issue.media

private const val ITEM_COUNT_DEBOUNCE = 100L
