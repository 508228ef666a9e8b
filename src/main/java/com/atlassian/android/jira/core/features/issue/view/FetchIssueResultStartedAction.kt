package com.atlassian.android.jira.core.features.issue.view

// No-op block run once the lifecycle has reached STARTED.
val FetchIssueResultStartedAction = { }
