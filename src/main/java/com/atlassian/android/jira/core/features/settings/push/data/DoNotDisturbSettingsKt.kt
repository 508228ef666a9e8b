/*
 * Formats a LocalTime in the default locale's short time style.
 */
package com.atlassian.android.jira.core.features.settings.push.data

import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

fun LocalTime.asShortTime(): String = toString(DateTimeFormat.shortTime())
