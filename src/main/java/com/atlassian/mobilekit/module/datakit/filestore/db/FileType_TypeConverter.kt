/*
 * Room type converter that stores each EntryType as its integer code and rebuilds it through
 * EntryType.from.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db

import androidx.room.TypeConverter

/**
 * Stores entry types by their code.
 */
internal class FileType_TypeConverter {
    @TypeConverter
    fun fromCode(code: Int): EntryType = EntryType.from(code)

    @TypeConverter
    fun toCode(entryType: EntryType): Int = entryType.code
}
