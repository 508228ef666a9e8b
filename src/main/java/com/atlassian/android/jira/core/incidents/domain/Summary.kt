/*
 * Pairs an open count with the timestamp it was taken.
 */
package com.atlassian.android.jira.core.incidents.domain

import org.joda.time.DateTime

data class Summary(
    val open: Int,
    val timestamp: DateTime
)
