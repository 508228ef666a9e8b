/*
 * Wraps a list of schedule responders as one value type.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.domain

data class ScheduleResponderNames(val values: List<ScheduleResponder>)
