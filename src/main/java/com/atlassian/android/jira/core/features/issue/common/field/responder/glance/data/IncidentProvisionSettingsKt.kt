/*
 * Defines the two raw strings that IncidentProvisionSettings.state matches exactly to produce
 * ALERT_UNSUPRESS and ALERT_SUPRESS, and they are visible only inside this module.
 */
@file:JvmName("IncidentProvisionSettingsKt")

package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data

internal const val ALERT_SUPRESS_CREATION_STATE = "suppress_alert_creation"
internal const val ALERT_UNSUPRESS_CREATION_STATE = "unsuppress_alert_creation"
