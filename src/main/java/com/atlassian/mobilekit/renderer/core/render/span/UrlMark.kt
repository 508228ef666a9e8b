package com.atlassian.mobilekit.renderer.core.render.span

import android.annotation.SuppressLint
import android.text.style.URLSpan
import android.view.View
import com.atlassian.mobilekit.adf.builder.TextBuilder
import com.atlassian.mobilekit.infrastructure.html.span.ClickableSpan
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.renderer.core.render.OnUrlClickListener

/**
 * A link. A tap goes to the listener when there is one, else the URL is opened as a plain link is;
 * written back, the text gets a link mark with the URL.
 */
@SuppressLint("ParcelCreator")
class UrlMark(
    url: String,
    private val onUrlClickListener: OnUrlClickListener?,
) : URLSpan(url), MarkSpan, ClickableSpan {

    override fun onClick(widget: View) {
        if (onUrlClickListener != null) {
            onUrlClickListener.onUrlClicked(url)
        } else {
            super.onClick(widget)
        }
    }

    override fun appendMarks(textBuilder: TextBuilder<*>) {
        textBuilder.withMark(MarkType.LINK, "href", url)
    }
}
