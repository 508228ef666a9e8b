package com.atlassian.android.jira.core.features.search.status.presentation
