package com.atlassian.jira.feature.dashboards

import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent

/**
 * Loading a dashboard and its gadgets.
 */
val viewDashboardExperience = ExperienceEvent("view-dashboard")
