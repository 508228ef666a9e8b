package com.atlassian.android.jira.core.features.search.label.presentation
