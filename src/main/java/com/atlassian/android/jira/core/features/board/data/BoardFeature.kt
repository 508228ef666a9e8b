/*
 * One board feature, identified by key, with nullable status and toggle and a recursive list of
 * prerequisite features.
 */
package com.atlassian.android.jira.core.features.board.data

/**
 * Features listed here: [BoardFeatureKey]
 */
data class BoardFeature(
    @BoardFeatureKey val key: String,
    val status: Status?,
    val toggle: Status?,
    val category: String,
    val prerequisites: List<BoardFeature>
) {

    enum class Status {
        ENABLED, DISABLED, COMING_SOON;

        companion object {
            /**
             * Only the exact uppercase names match; null, lowercase or any other string yields
             * null.
             */
            fun fromString(value: String?): Status? {
                return when (value) {
                    "ENABLED" -> ENABLED
                    "DISABLED" -> DISABLED
                    "COMING_SOON" -> COMING_SOON
                    else -> null
                }
            }
        }
    }
}
