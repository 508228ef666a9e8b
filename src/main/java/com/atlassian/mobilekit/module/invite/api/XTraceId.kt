/*
 * Gives the trace id string its own type. As an inline value class, it is usually held as the bare
 * String at runtime.
 */
package com.atlassian.mobilekit.module.invite.api

@JvmInline
value class XTraceId(val value: String)
