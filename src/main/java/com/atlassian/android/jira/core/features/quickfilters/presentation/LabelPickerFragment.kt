package com.atlassian.android.jira.core.features.quickfilters.presentation
