package com.atlassian.jira.feature.issue

import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent

/**
 * Loading an issue's details.
 */
@JvmField
val viewIssueExperience = ExperienceEvent("view-issue")

/**
 * Loading an issue's details together with its comments.
 */
@JvmField
val viewIssueWithCommentsExperience = ExperienceEvent("view-issue-with-comments")

/**
 * The issue experiences, for callers that ask for them by function.
 */
fun getViewIssueExperience(): ExperienceEvent = viewIssueExperience

fun getViewIssueWithCommentsExperience(): ExperienceEvent = viewIssueWithCommentsExperience
