/*
 * Wraps one String as an inline value class, giving it its own type.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import kotlin.jvm.JvmInline

@JvmInline
value class AtlassianStableId(
    val value: String,
)
