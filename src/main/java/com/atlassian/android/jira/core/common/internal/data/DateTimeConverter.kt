/*
 * Room type converters that map nullable epoch milliseconds to a Joda DateTime and back, with null
 * staying null.
 */
package com.atlassian.android.jira.core.common.internal.data

import androidx.room.TypeConverter
import org.joda.time.DateTime

class DateTimeConverter {

    @TypeConverter
    fun from(value: Long?): DateTime? = if (value == null) null else DateTime(value)

    @TypeConverter
    fun from(date: DateTime?): Long? = date?.millis
}
