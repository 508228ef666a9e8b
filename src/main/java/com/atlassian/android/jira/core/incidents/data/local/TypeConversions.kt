/*
 * Converts stored incident fields to and from strings. Priority and status are stored by key and
 * read back by matching it against every enum value, throwing IllegalArgumentException on an
 * unknown key. Dates round-trip through the ISO dateTime format.
 */
package com.atlassian.android.jira.core.incidents.data.local

import com.atlassian.android.jira.core.incidents.data.IncidentPriority
import com.atlassian.android.jira.core.incidents.data.IncidentStatus
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

object TypeConversions {

    @JvmStatic
    fun toIncidentPriority(value: String) = IncidentPriority.values().firstOrNull { it.key == value }
            ?: throw IllegalArgumentException("unknown incident priority: $value")
    @JvmStatic
    fun fromIncidentPriority(priority: IncidentPriority) = priority.key
    @JvmStatic
    fun toIncidentStatus(value: String) = IncidentStatus.values().firstOrNull { it.key == value }
            ?: throw IllegalArgumentException("unknown incident status: $value")
    @JvmStatic
    fun fromIncidentStatus(status: IncidentStatus) = status.key
    /**
     * The ISO dateTime parser expects milliseconds and a zone offset; input lacking them throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun toDateTime(value: String): DateTime = DateTime.parse(value, ISODateTimeFormat.dateTime())
    @JvmStatic
    fun fromDateTime(dateTime: DateTime): String = dateTime.toString(ISODateTimeFormat.dateTime())
}
