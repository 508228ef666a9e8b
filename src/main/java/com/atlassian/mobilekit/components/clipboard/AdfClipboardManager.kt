/*
 * Routes editor copy and paste between two clipboards: an HTML-based manager for structured
 * content and the Compose text clipboard. useHtmlProvider is called on every operation, so the
 * mode can change at runtime. In HTML mode, any Throwable from the structured path is logged and
 * the operation falls back to plain text. Plain-text failures are only logged. After each
 * successful write or read, the optional event handler is told which kind of operation ran and
 * with what content.
 */
package com.atlassian.mobilekit.components.clipboard

import android.content.Context

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

import com.atlassian.mobilekit.adf.schema.transforms.schema
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.prosemirror.model.Slice
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.Transaction

/**
 * The primary constructor takes ready-made managers. The secondary one builds the
 * HtmlClipboardManager from a context, the Android clipboard and a processor.
 */
class AdfClipboardManager(
    private val textClipboardManager: ClipboardManager,
    private val htmlClipboardManager: HtmlClipboardManager,
    private val eventHandler: EditorEventHandler?,
    val useHtmlProvider: () -> Boolean
) {

    constructor(
        context: Context,
        androidClipboardManager: android.content.ClipboardManager,
        composeClipboardManager: ClipboardManager,
        eventHandler: EditorEventHandler?,
        useHtmlProvider: () -> Boolean,
        processor: AdfClipboardManagerProcessor
    ) : this(
        composeClipboardManager,
        HtmlClipboardManager(context, androidClipboardManager, processor),
        eventHandler,
        useHtmlProvider
    )

    /**
     * This checks the clipboard that paste would read first in the current mode.
     */
    fun hasText() = if (useHtmlProvider()) {
        htmlClipboardManager.hasHtml()
    } else {
        textClipboardManager.hasText()
    }

    fun copy(inputMethod: InputMethod, slice: Slice, selection: Selection) {
        if (useHtmlProvider()) {
            try {
                htmlClipboardManager.setHtml(slice.content, selection)
                // The event call sits inside the try, so an exception it throws also triggers the
                // plain-text copy.
                eventHandler?.copy(inputMethod, slice.content)
            } catch (t: Throwable) {
                Sawyer.e(
                    TAG,
                    t,
                    "Unable to copy adf content - fallback to copying plain text"
                )
                copyAsPlainText(inputMethod, slice)
            }
        } else copyAsPlainText(inputMethod, slice)
    }

    private fun copyAsPlainText(inputMethod: InputMethod, slice: Slice) {
        try {
            // Block boundaries across the whole fragment become newlines. Nodes implementing
            // Copyable supply their own textToCopy, and every other node is given null.
            val text = slice.content.textBetween(0, slice.content.size, "\n") {
                if (it is Copyable) {
                    it.textToCopy
                } else {
                    null
                }
            }
            textClipboardManager.setText(AnnotatedString(text))
            eventHandler?.copyAsPlainText(inputMethod, text)
        } catch (t: Throwable) {
            Sawyer.e(TAG, t, "Unable to copy as plain text")
        }
    }

    /**
     * Pastes ADF in the clipboard to the current selection of this transaction.
     */
    fun Transaction.paste(inputMethod: InputMethod) {
        // If the HTML read returns null, nothing is inserted and the plain-text fallback is not
        // tried. Only a thrown error leads to it.
        if (useHtmlProvider()) {
            try {
                val html = htmlClipboardManager.getHtml(schema)
                Sawyer.i { "Paste $html" }
                if (html != null) {
                    replaceSelection(html)
                    eventHandler?.paste(inputMethod, html)
                }
            } catch (t: Throwable) {
                Sawyer.e(
                    TAG,
                    t,
                    "Unable to paste parsed adf content to selection: $selection" +
                        " - fallback to paste plain text"
                )
                pasteAsPlainText(inputMethod)
            }
        } else pasteAsPlainText(inputMethod)
    }

    /**
     * This inserts at the transaction's current selection. A null clipboard text leaves the
     * transaction untouched and sends no event.
     */
    fun Transaction.pasteAsPlainText(inputMethod: InputMethod) {
        try {
            val text = textClipboardManager.getText()
            if (text != null) {
                insertText(text.text)
                eventHandler?.pasteAsPlainText(inputMethod, text.text)
            }
        } catch (t: Throwable) {
            Sawyer.e(TAG, t, "Unable to paste parsed plain text")
        }
    }

    companion object {
        private const val TAG = "AdfClipboardManager"
    }
}
