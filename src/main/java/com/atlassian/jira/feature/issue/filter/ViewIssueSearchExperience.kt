package com.atlassian.jira.feature.issue.filter

import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent

/**
 * The issue search experience, for callers that ask for it by function.
 */
fun getViewIssueSearchExperience(): ExperienceEvent = viewIssueSearchExperience
