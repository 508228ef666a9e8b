/*
 * Signals a failed action service call, with an optional message and cause.
 */
package com.atlassian.mobilekit.module.actions.service

class ActionServiceException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
