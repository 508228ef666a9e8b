package com.atlassian.mobilekit.editor.core.internal

/**
 * Private, so only code in this file can use this cookie.
 */
private val traceCookie = TraceCookie(0)

internal fun endTrace() {}
