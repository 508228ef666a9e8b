package com.atlassian.android.jira.core.features.project.data.local

/**
 * File-private, so only LocalProjectDataSourceImpl.kt can use this prefix.
 */
private const val STORE_PREFIX = "project_central"
