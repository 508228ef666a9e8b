/*
 * Holds an alert's id, its status text and whether the acknowledgement succeeded.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data

data class AckAlertStatusResponse(
  val alertId: String,
  val status: String,
  val success: Boolean
)
