/*
 * Turns a color string into a color int, giving null for null or unparseable input.
 */
@file:JvmName("AdaptiveToolbarItemKt")

package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.graphics.Color

internal fun String?.safeToColorInt(): Int? {
    return runCatching { this?.let { Color.parseColor(it) } }.getOrNull()
}
