/*
 * Carries a failed notification call's cause together with an integer code.
 */
package com.atlassian.android.jira.core.features.notification.data

class NotificationNetworkException(
    override val cause: Throwable,
    val code: Int
) : Throwable()
