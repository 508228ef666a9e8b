/*
 * Wraps a trace identifier string as an inline value type.
 */
package com.atlassian.mobilekit.module.invite.api

@JvmInline
value class AtlTraceId(val value: String)
