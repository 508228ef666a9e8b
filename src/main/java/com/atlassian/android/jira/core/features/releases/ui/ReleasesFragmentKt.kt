package com.atlassian.android.jira.core.features.releases.ui

// Default peek height of a bottom sheet
private const val DEFAULT_PEEK_HEIGHT = 70
