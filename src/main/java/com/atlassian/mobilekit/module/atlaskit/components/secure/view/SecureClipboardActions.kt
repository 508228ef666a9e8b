/*
 * Replaces the text toolbar seen by its content with a wrapper. The wrapper forwards status and
 * hide unchanged but drops the copy, cut and select-all callbacks when a menu is shown, so paste
 * is the only action that can appear.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus

/**
 * Gives [content] a text toolbar without copy, cut and select all; paste stays.
 */
@Composable
fun SecureClipboardActions(content: @Composable () -> Unit) {
    val toolbar = LocalTextToolbar.current
    // Remembered per outer toolbar: recomposition reuses the wrapper, and a different outer
    // toolbar gets a new one.
    val secureToolbar = remember(toolbar) { SecureTextToolbar(toolbar) }
    CompositionLocalProvider(LocalTextToolbar provides secureToolbar, content = content)
}

private class SecureTextToolbar(private val toolbar: TextToolbar) : TextToolbar {
    override val status: TextToolbarStatus
        get() = toolbar.status

    override fun hide() = toolbar.hide()

    /**
     * Passing null for an action keeps its item off the menu. The caller's copy, cut and
     * select-all callbacks are never invoked.
     */
    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?,
    ) = toolbar.showMenu(rect, null, onPasteRequested, null, null)
}
