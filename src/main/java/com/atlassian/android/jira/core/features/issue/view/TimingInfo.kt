/*
 * Holds two Long timestamps: an overall start time and the start time of a second step.
 */
package com.atlassian.android.jira.core.features.issue.view

data class TimingInfo(val startTime: Long, val secondStepStartTime: Long)
