package com.atlassian.mobilekit.module.authentication.fragment

import android.content.Context

private const val DUAL_SCREEN_FEATURE = "com.microsoft.device.display.displaymask"

/** True on a dual-screen device, where the sign-in screen uses its two-pane layout. */
fun isSurfaceDuo(context: Context): Boolean =
    context.packageManager.hasSystemFeature(DUAL_SCREEN_FEATURE)
