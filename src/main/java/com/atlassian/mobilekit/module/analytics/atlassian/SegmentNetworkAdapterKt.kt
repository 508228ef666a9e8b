/*
 * Reads the use_stargate boolean resource and falls back to false when that resource is not found.
 */
@file:JvmName("SegmentNetworkAdapterKt")

package com.atlassian.mobilekit.module.analytics.atlassian

import android.content.Context
import android.content.res.Resources

fun Context.useStargate(): Boolean = try {
    this.resources.getBoolean(R.bool.use_stargate)
} catch (e: Resources.NotFoundException) {
    false
}
