/*
 * Derives a Long id from the hash of id, else of key, else of the item itself.
 */
@file:JvmName("AdaptiveToolbarKt")

package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

internal fun AdaptiveToolbarItem.stableId(): Long =
    (id ?: key)?.hashCode()?.toLong() ?: hashCode().toLong()
