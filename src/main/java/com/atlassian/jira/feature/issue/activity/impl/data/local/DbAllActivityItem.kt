package com.atlassian.jira.feature.issue.activity.impl.data.local

/**
 * One entry of an issue's activity as the all-activity table stores it; a column adapter turns it
 * to and from the text column.
 */
class DbAllActivityItem
