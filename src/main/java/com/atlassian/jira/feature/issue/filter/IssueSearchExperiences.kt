package com.atlassian.jira.feature.issue.filter

import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent

/**
 * Loading the results of an issue search.
 */
val viewIssueSearchExperience = ExperienceEvent("issue-search")

/**
 * Loading the issues of a saved filter.
 */
val viewFilterExperience = ExperienceEvent("filter")

/**
 * Loading the list of filters.
 */
val viewFilterListExperience = ExperienceEvent("filter-list")
