package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

/**
 * Wrapper class for errors that support re trying the failed operation
 */
open class RetriableError(cause: Throwable?, val retry: () -> Unit) : Throwable(cause)
