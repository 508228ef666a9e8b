/*
 * Holds a file-private constant, MAX_RECENTS, set to five.
 */
package com.atlassian.android.jira.core.features.filter.list

private const val MAX_RECENTS = 5
