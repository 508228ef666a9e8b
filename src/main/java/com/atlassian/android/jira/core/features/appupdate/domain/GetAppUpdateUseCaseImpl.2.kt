package com.atlassian.android.jira.core.features.appupdate.domain

/**
 * Synopsis of our policy to display app update dialog.
 *
 * < 1 month  (< 31 days)  : not shown
 * < 3 months (< 93 days)  : weekly
 * >= 3 months (and remaining): daily
 */
private const val DAYS_IN_MONTH = 31
/**
 * Three 31-day months, so day 92 is the last weekly day and day 93 the first daily one.
 */
private const val DAYS_IN_THREE_MONTHS = 93

// Days for weekly evaluation, upper bound excluded
internal val NOTIFY_WEEKLY = DAYS_IN_MONTH until DAYS_IN_THREE_MONTHS

// Days for daily evaluation, from DAYS_IN_THREE_MONTHS onwards
internal val NOTIFY_DAILY = DAYS_IN_THREE_MONTHS until Int.MAX_VALUE
