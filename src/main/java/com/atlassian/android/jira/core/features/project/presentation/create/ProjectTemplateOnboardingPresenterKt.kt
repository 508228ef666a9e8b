/*
 * Interval value of zero, which turns off the presenter's auto-scrolling timer.
 */
package com.atlassian.android.jira.core.features.project.presentation.create

const val AUTO_SCROLLING_DISABLED = 0L
