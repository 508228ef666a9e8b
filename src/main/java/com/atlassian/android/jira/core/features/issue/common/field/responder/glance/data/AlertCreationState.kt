/*
 * Lists the parsed forms of an alert creation setting, where NONE stands for any unrecognised
 * value.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data

enum class AlertCreationState {
  ALERT_SUPRESS,
  ALERT_UNSUPRESS,
  NONE
}
