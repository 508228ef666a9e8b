package com.atlassian.mobilekit.editor.hybrid.internal

import com.atlassian.mobilekit.editor.core.internal.EditorToolbarVM

/**
 * Links stay disabled inside a code block even when otherwise enabled.
 */
internal fun EditorToolbarVM.EditorToolbarState.linkEnabled() = link.enabled && !codeBlock.active

internal fun EditorToolbarVM.EditorToolbarState.listEnabled() = !blockQuote.active
