/*
 * Declares the parcelable base of all toolbar items, and parses colour names into nullable colour
 * ints.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.graphics.Color
import android.os.Parcelable

sealed class AdaptiveToolbarItem : Parcelable {
    abstract val id: String?
    abstract val key: String?
}

/**
 * Returns null for a null name or for one that Color.parseColor rejects.
 */
fun safeToColorInt(name: String?): Int? = runCatching { name?.let { Color.parseColor(it) } }.getOrNull()
