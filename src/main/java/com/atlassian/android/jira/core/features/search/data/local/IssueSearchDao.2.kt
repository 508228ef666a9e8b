package com.atlassian.android.jira.core.features.search.data.local

const val JIRA_ANDROID_SEARCH_ID_PREFIX = "JIRA_ANDROID_SEARCH."
