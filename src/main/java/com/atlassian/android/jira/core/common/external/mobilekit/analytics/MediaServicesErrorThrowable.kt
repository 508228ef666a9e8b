package com.atlassian.android.jira.core.common.external.mobilekit.analytics

/**
 * An exception for tracking media services failures.
 */
class MediaServicesErrorThrowable(override val message: String)
    : Throwable(message)
