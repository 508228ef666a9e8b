package com.atlassian.mobilekit.module.directory.model

/**
 * A user's presence as the directory reports it; label is the service's name for it.
 */
enum class Presence(val label: String) {
    AVAILABLE("available"),
    BUSY("busy"),
    FOCUS("focus"),
    UNAVAILABLE("unavailable"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Any label the service does not define, null included, gives UNKNOWN.
         */
        @JvmStatic
        fun valueOfLabel(label: String?): Presence =
            entries.firstOrNull { it.label.equals(label, ignoreCase = true) } ?: UNKNOWN
    }
}
