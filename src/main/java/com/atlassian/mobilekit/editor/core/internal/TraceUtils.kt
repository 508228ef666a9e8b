package com.atlassian.mobilekit.editor.core.internal

/**
 * Private, so only code in this file can use this cookie.
 */
private val traceCookie = TraceCookie(0)

internal fun endTrace() {}

/**
 * Identifies one trace section, so that its end can be matched with its start.
 */
@JvmInline
internal value class TraceCookie(val value: Int)
