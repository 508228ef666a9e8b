package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.remote

/**
 * Top-level constant so the same text is used wherever this error is produced or compared.
 */
const val ERROR_UNAUTHORIZED = "unauthorized"
