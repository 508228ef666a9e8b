package com.atlassian.android.jira.core.features.jsm.ops.oncall.domain

/**The card style on which a schedule will be rendered.
 */
enum class ScheduleCardType(val value: String) {
    Slim("slim"),

    Comfort("comfort");

    companion object {
        /**
         * The default is Slim, while getType falls back to Comfort for unknown values.
         */
        val defaultScheduleCardType = Slim

        // Unknown values fall back to Comfort
        fun getType(value: String): ScheduleCardType =
            values().firstOrNull { it.value == value } ?: Comfort
    }
}
