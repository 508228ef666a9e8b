package com.atlassian.android.jira.core.features.search.epic.presentation
