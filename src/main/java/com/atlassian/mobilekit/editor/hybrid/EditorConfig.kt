package com.atlassian.mobilekit.editor.hybrid

/**
 * Non-Compact appearances always read false, because FullPage has no such flag.
 */
val EditorConfig.isCollapsibleEnabled: Boolean get() = (editorAppearance as? EditorAppearance.Compact)?.isCollapsible ?: false

val EditorConfig.enableFullscreenExpand: Boolean get() = (editorAppearance as? EditorAppearance.Compact)?.enableFullscreenExpand ?: false
