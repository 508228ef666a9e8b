package com.atlassian.mobilekit.module.datakit.filestore.db

import androidx.room.TypeConverter
import com.atlassian.mobilekit.module.datakit.Expiration

/**
 * Stores an expiration in one column as its soft and hard milliseconds, "soft,hard".
 */
internal class ExpirationTypeConverter {
    @TypeConverter
    fun fromText(value: String?): Expiration? =
        value?.split(',')?.let { (soft, hard) -> Expiration(soft.toLong(), hard.toLong()) }

    @TypeConverter
    fun toText(expiration: Expiration?): String? = expiration?.let { "${it.soft},${it.hard}" }
}
