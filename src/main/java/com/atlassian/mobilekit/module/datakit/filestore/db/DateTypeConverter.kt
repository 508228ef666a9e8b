package com.atlassian.mobilekit.module.datakit.filestore.db

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stores dates as milliseconds since the epoch.
 */
internal class DateTypeConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time
}
