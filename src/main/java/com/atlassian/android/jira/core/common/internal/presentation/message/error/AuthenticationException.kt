/*
 * Runtime exception carrying a hasAnotherAccount flag, which is false by default.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error

class AuthenticationException(val hasAnotherAccount: Boolean = false) : RuntimeException()
