/*
 * Defines the five incident priorities, each bound to its key string.
 */
package com.atlassian.android.jira.core.incidents.data

import com.google.gson.annotations.SerializedName

const val INCIDENT_PRIORITY_KEY_P1: String = "P1"

const val INCIDENT_PRIORITY_KEY_P2: String = "P2"

const val INCIDENT_PRIORITY_KEY_P3: String = "P3"

const val INCIDENT_PRIORITY_KEY_P4: String = "P4"

const val INCIDENT_PRIORITY_KEY_P5: String = "P5"

/**
 * An incident's priority, P1 the highest; sent and read as its [key].
 */
enum class IncidentPriority(val key: String) {
    /**
     * Gson reads and writes this constant as the JSON value, so it must stay equal to the key
     * passed to the constructor.
     */
    @SerializedName(INCIDENT_PRIORITY_KEY_P1)
    P1(INCIDENT_PRIORITY_KEY_P1),

    @SerializedName(INCIDENT_PRIORITY_KEY_P2)
    P2(INCIDENT_PRIORITY_KEY_P2),

    @SerializedName(INCIDENT_PRIORITY_KEY_P3)
    P3(INCIDENT_PRIORITY_KEY_P3),

    @SerializedName(INCIDENT_PRIORITY_KEY_P4)
    P4(INCIDENT_PRIORITY_KEY_P4),

    @SerializedName(INCIDENT_PRIORITY_KEY_P5)
    P5(INCIDENT_PRIORITY_KEY_P5);

    /**
     * Returns the key, which string templates and joins use wherever this value is printed.
     */
    override fun toString(): String = key
}
