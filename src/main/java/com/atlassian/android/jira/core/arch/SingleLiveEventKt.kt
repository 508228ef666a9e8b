package com.atlassian.android.jira.core.arch

private const val TAG = "SingleLiveEvent"
