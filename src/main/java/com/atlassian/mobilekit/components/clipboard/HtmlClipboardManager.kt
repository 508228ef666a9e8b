/*
 * Moves editor content between a ProseMirror fragment and the Android clipboard. Copying stores
 * both HTML, from the ADF serializer, and a plain-text fallback in one clip. Pasting reads only
 * the first clip item as HTML, parses it with the schema's DOMParser and returns whatever the
 * processor makes of the parsed content.
 */
package com.atlassian.mobilekit.components.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.prosemirror.model.DOMParser
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Schema
import com.atlassian.prosemirror.state.Selection
import javax.xml.xpath.XPathExpressionException

class HtmlClipboardManager(
    private val context: Context,
    private val clipboardManager: ClipboardManager,
    private val processor: AdfClipboardManagerProcessor,
) {

    fun setHtml(fragment: Fragment, selection: Selection) {
        val html = AdfDOMSerializer.fragmentToHtml(fragment, selection)
        // Plain-text fallback for apps that ignore HTML; block nodes are joined with newlines.
        val text = fragment.textBetween(from = 0, to = fragment.size, blockSeparator = "\n")
        val clipData = ClipData.newHtmlText("Adf", text, html)
        Sawyer.v { "Copying HTML to clipboard: $html (text: $text)" }
        clipboardManager.setPrimaryClip(clipData)
    }

    @Throws(XPathExpressionException::class)
    fun getHtml(schema: Schema): Fragment? {
        clipboardManager.primaryClip?.takeIf {
            it.itemCount > 0
        }?.let {
            // coerceToHtmlText turns a plain-text item into HTML, so text-only clips still go
            // through the HTML parser.
            val htmlString = it.getItemAt(0).coerceToHtmlText(context)
            val domParser = DOMParser.fromSchema(schema)
            val nodes = domParser.parseHtml(htmlString!!)
            // The early return skips the trailing null, which is reached only when there is no
            // clip or it has no items.
            return processor.process(nodes.content)
        }
        return null
    }

    fun hasHtml() = clipboardManager.primaryClipDescription?.hasMimeType("text/*") ?: false
}
