/*
 * Four parameter kinds: assigned to me, in progress, watched and voted.
 */
package com.atlassian.android.jira.core.features.dashboards.local

enum class ParameterType {
  ASSIGNED_TO_ME,
  IN_PROGRESS,
  WATCHED,
  VOTED
}
