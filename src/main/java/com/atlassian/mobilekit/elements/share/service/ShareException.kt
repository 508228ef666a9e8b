/*
 * Failure type the share service methods declare they throw, with an optional message and cause.
 */
package com.atlassian.mobilekit.elements.share.service

class ShareException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
