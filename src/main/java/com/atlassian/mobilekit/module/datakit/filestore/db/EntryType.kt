package com.atlassian.mobilekit.module.datakit.filestore.db

internal enum class EntryType(val code: Int) {
    RegularFile(0),
    TemporaryFile(1),

    /**
     * Special type for potential future values, signals that value was read from DB but can not be interpreted
     * as any entry type currently known by module.
     * Possibly updated version of application wrote it.
     */
    Unknown(100);

    companion object {
        /**
         * Any code other than 0 or 1, including 100, yields Unknown instead of throwing.
         */
        fun from(code: Int) = when (code) {
            0 -> RegularFile
            1 -> TemporaryFile
            else -> Unknown
        }
    }
}
