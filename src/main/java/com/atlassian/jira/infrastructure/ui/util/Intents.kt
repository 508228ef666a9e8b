package com.atlassian.jira.infrastructure.ui.util

import android.content.Context
import android.content.Intent

import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice

/**
 * On a dual-screen device, asks for the intent's activity to open in its own task on the other
 * screen.
 */
fun Intent.addOpenInSeparateScreenFlagsIfRequired(context: Context): Intent = apply {
    if (context.packageManager.isDualScreenDevice()) {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT)
    }
}
