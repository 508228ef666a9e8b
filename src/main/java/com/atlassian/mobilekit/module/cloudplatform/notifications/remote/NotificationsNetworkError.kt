/*
 * A NetworkError for notification calls that also keeps a private message.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

import com.atlassian.mobilekit.model.NetworkError

class NotificationsNetworkError(cause: Throwable, code: Int, private val message: String) : NetworkError(cause, code)
