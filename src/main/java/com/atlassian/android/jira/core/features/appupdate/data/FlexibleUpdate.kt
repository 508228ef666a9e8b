/*
 * Holds a flexible update's version code and when the user saw it.
 */
package com.atlassian.android.jira.core.features.appupdate.data

import org.joda.time.DateTime

data class FlexibleUpdate(
    val version: Int,
    val seen: DateTime
)
