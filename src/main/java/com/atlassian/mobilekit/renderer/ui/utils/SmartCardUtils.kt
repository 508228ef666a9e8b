/*
 * Makes a composable element open its smart card link on tap, but only while the editor is
 * read-only. It reads the selection listener, the event handler and the editor state from
 * composition locals.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.atlassian.mobilekit.components.util.thenIf
import com.atlassian.mobilekit.editor.LocalAdfEditorState
import com.atlassian.mobilekit.editor.LocalSelectionListener
import com.atlassian.mobilekit.events.LocalEditorEventHandler

/**
 * On tap, the card data's URL is preferred over the url argument, and nothing is opened if both
 * are null or no selection listener is provided.
 */
@Composable
fun Modifier.clickableSmartCard(data: SmartCardData?, url: String?): Modifier =
    with(LocalSelectionListener.current) {
        val eventHandler = LocalEditorEventHandler.current
        // Read once per composition and captured by the click lambda; a missing editor state
        // counts as not editable.
        val editable = LocalAdfEditorState.current?.editable ?: false
        // Only clickable when the editor is not in editable mode
        thenIf(
            !(LocalAdfEditorState.current?.editable ?: false),
            clickable {
                (data?.url ?: url)?.let { this?.handleLinkClick(it) }
                // Runs after the link is handled and reports missing card data as having no
                // datasource.
                eventHandler?.onClickedBlockCard(editable, data?.hasDatasource ?: false)
            },
        )
    }
