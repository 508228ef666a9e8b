/*
 * Lets the widget tracker be obtained through injection, backed by JiraUserEventTracker.
 */
package com.atlassian.android.jira.core.widget.common

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import javax.inject.Inject

class JNAWidgetUserTracker @Inject constructor(private val eventTracker: JiraUserEventTracker) : JNAWidgetTracker(eventTracker)
