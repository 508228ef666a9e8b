/*
 * Prefix that starts the key-value store keys for board data, such as agile board entries.
 */
package com.atlassian.android.jira.core.features.board.data

internal const val STORE_PREFIX = "boards"
