/*
 * User kinds keyed by string value; find matches exactly and case-sensitively, and returns null
 * for unknown strings.
 */
package com.atlassian.mobilekit.adf.schema.nodes

enum class UserTypes(val value: String) {
    DEFAULT("DEFAULT"),
    SPECIAL("SPECIAL"),
    APP("APP");

    companion object {
        fun find(value: String): UserTypes? {
            return UserTypes.entries.firstOrNull { it.value == value }
        }
    }
}
