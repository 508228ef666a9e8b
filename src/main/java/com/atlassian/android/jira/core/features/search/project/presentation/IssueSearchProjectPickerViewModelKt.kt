package com.atlassian.android.jira.core.features.search.project.presentation
