package com.atlassian.android.jira.core.features.search.issuetype.presentation
