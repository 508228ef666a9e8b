package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

/**
 * Prefers id, then key. Only when both are null does it fall back to the item's own hashCode, so
 * items sharing an id get equal ids.
 */
fun AdaptiveToolbarItem.stableId(): Long =
    (id ?: key)?.hashCode()?.toLong() ?: hashCode().toLong()
