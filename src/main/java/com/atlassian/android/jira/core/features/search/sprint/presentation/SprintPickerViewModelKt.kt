package com.atlassian.android.jira.core.features.search.sprint.presentation
