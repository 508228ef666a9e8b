package com.atlassian.android.jira.core.common.internal.presentation.message.error

/**
 * Error body of a response, with its code and optional message.
 */
data class ResponseError(val code: Int, val message: String?)
