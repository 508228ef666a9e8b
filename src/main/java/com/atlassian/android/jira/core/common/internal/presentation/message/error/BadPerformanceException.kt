package com.atlassian.android.jira.core.common.internal.presentation.message.error

/**
 * Thrown when a method takes too long to execute.
 */
class BadPerformanceException(method: String, millis: Long) : RuntimeException("$method executed in $millis ms")
