package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config

/**
 * File-private, so it can only tag log output from this file.
 */
private const val LOG_TAG = "DefaultMobileConfigProvider"

private const val FRAME: Long = 16
