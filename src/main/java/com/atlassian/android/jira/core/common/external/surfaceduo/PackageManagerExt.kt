/*
 * Reports whether the device declares the display-mask system feature, which
 * DualScreenItemDecoration.applyTo requires.
 */
package com.atlassian.android.jira.core.common.external.surfaceduo

import android.content.pm.PackageManager

fun PackageManager.isDualScreenDevice() = hasSystemFeature(
    "com.microsoft.device.display.displaymask"
)
