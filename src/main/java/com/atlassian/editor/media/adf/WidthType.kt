package com.atlassian.editor.media.adf

/**
 * Enum for possible media width types supported in ADF.
 */
enum class WidthType(val jsonName: String) {
    PIXEL("pixel"),
    PERCENTAGE("percentage");

    companion object {
        /**
         * Null or unmatched names return null with no default; matching is exact and
         * case-sensitive.
         */
        fun from(name: String?): WidthType? =
            values().firstOrNull {
                it.jsonName == name
            }
    }
}
