package com.atlassian.android.jira.core.features.search.assignee.presentation
