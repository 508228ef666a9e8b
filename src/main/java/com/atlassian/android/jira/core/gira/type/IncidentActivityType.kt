/*
 * Mirrors the schema enum IncidentActivityType. Each constant's rawValue equals its schema name,
 * and the companion turns raw strings into constants and exposes the schema type to Apollo.
 * UNKNOWN is a real schema value and appears in both the EnumType list and knownValues. UNKNOWN__
 * appears in neither and serves as the fallback for strings the enum lacks. Adding a schema value
 * therefore means updating the constants, the EnumType list and knownValues together.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.EnumType

@Suppress("EnumEntryName", "unused", "EnumValuesSoftDeprecate")
enum class IncidentActivityType(val rawValue: String) {
  ALERT_ASSOCIATED("ALERT_ASSOCIATED"),
  ALERT_DISASSOCIATED("ALERT_DISASSOCIATED"),
  CONFERENCE_SESSION_ENDED("CONFERENCE_SESSION_ENDED"),
  CONFERENCE_SESSION_INVITED("CONFERENCE_SESSION_INVITED"),
  CONFERENCE_SESSION_JOINT("CONFERENCE_SESSION_JOINT"),
  CONFERENCE_SESSION_LEFT("CONFERENCE_SESSION_LEFT"),
  CONFERENCE_SESSION_STARTED("CONFERENCE_SESSION_STARTED"),
  INCIDENT_STAKEHOLDER_ADDED("INCIDENT_STAKEHOLDER_ADDED"),
  INCIDENT_STAKEHOLDER_REMOVED("INCIDENT_STAKEHOLDER_REMOVED"),
  RESPONDER_ALERT_ACKED("RESPONDER_ALERT_ACKED"),
  RESPONDER_ALERT_ASSIGNED("RESPONDER_ALERT_ASSIGNED"),
  RESPONDER_ALERT_CLOSED("RESPONDER_ALERT_CLOSED"),
  RESPONDER_ALERT_PRIORITY_CHANGED("RESPONDER_ALERT_PRIORITY_CHANGED"),
  RESPONDER_ALERT_UNACKED("RESPONDER_ALERT_UNACKED"),
  STAKEHOLDERS_UPDATED("STAKEHOLDERS_UPDATED"),
  /**
   * Unlike UNKNOWN__, this constant comes straight from the schema, so safeValueOf("UNKNOWN")
   * returns UNKNOWN rather than the fallback.
   */
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Runs a linear, case-sensitive scan over all seventeen constants. An input of "alert_acked"
     * or any unlisted name gives UNKNOWN__, and "UNKNOWN__" itself also matches UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): IncidentActivityType = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Lists the sixteen schema names and leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType(
        "IncidentActivityType",
        listOf(
            "ALERT_ASSOCIATED",
            "ALERT_DISASSOCIATED",
            "CONFERENCE_SESSION_ENDED",
            "CONFERENCE_SESSION_INVITED",
            "CONFERENCE_SESSION_JOINT",
            "CONFERENCE_SESSION_LEFT",
            "CONFERENCE_SESSION_STARTED",
            "INCIDENT_STAKEHOLDER_ADDED",
            "INCIDENT_STAKEHOLDER_REMOVED",
            "RESPONDER_ALERT_ACKED",
            "RESPONDER_ALERT_ASSIGNED",
            "RESPONDER_ALERT_CLOSED",
            "RESPONDER_ALERT_PRIORITY_CHANGED",
            "RESPONDER_ALERT_UNACKED",
            "STAKEHOLDERS_UPDATED",
            "UNKNOWN"
        )
    )

    /**
     * Returns the same sixteen constants as the EnumType list, in the same order, without
     * UNKNOWN__.
     */
    fun knownValues(): Array<IncidentActivityType> = arrayOf(
        ALERT_ASSOCIATED,
        ALERT_DISASSOCIATED,
        CONFERENCE_SESSION_ENDED,
        CONFERENCE_SESSION_INVITED,
        CONFERENCE_SESSION_JOINT,
        CONFERENCE_SESSION_LEFT,
        CONFERENCE_SESSION_STARTED,
        INCIDENT_STAKEHOLDER_ADDED,
        INCIDENT_STAKEHOLDER_REMOVED,
        RESPONDER_ALERT_ACKED,
        RESPONDER_ALERT_ASSIGNED,
        RESPONDER_ALERT_CLOSED,
        RESPONDER_ALERT_PRIORITY_CHANGED,
        RESPONDER_ALERT_UNACKED,
        STAKEHOLDERS_UPDATED,
        UNKNOWN
    )
  }
}
