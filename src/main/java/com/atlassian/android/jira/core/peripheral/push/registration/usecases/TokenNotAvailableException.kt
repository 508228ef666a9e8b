/*
 * Extends Throwable directly, not Exception, and carries no message or cause.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases

class TokenNotAvailableException : Throwable()
