package com.atlassian.android.jira.core.common.external.mobilekit.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.widget.TextView
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.mobilekit.infrastructure.html.AtlasHtml
import com.atlassian.mobilekit.infrastructure.html.MarkupView
import com.atlassian.mobilekit.infrastructure.html.span.HorizontallyScrollingSpan

/**
 * It is intended to be used when displaying html text. Falls back to the Android specific
 * [android.text.Html.fromHtml] function when conversion fails, and renders images through [GlideImageGetter].
 * Images are over writable by [getDrawable] if needed.
 */
open class JiraMarkupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MarkupView(context, attrs, defStyleAttr), Html.ImageGetter {

    /**
     * Recomputed on every text change, so it drops back to false once the text no longer
     * qualifies.
     */
    private var allowHorizontalScrolling: Boolean = false
    private var userHandle: String? = null
    private val imageGetter: GlideImageGetter
    private var convertAsynchronously: Boolean

    init {
        val applicationContext = context.applicationContext
        // The getter keeps the application context, not the view's, and reports drawable updates
        // to this view as its callback.
        imageGetter = GlideImageGetter(applicationContext, this)
        // Conversion is asynchronous unless setToConvertAsynchronously(false) is called.
        convertAsynchronously = true
    }

    override fun getUserHandle(): String? = userHandle

    /**
     * Html attribute that holds the mention handle.
     */
    override fun getMentionHandleAttribute(): String = "accountid"

    override fun getImageGetter(): AtlasHtml.ImageGetter = imageGetter

    /**
     * Images from the Html.fromHtml fallback go through the same getter; no attributes exist on
     * that path, so null is passed.
     */
    override fun getDrawable(source: String): Drawable? = imageGetter.getDrawable(source, null)

    override fun allowHorizontalScrolling() = allowHorizontalScrolling

    override fun convertAsynchronously(): Boolean = convertAsynchronously

    fun setToConvertAsynchronously(convertAsynchronously: Boolean) {
        this.convertAsynchronously = convertAsynchronously
    }

    /**
     * Sets the mention handle returned by [getUserHandle].
     */
    fun setUserHandle(userHandle: String?) {
        this.userHandle = userHandle
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Scroll horizontally only when a single scrolling span covers the whole text
        allowHorizontalScrolling = text is Spanned
                && text.getSpans(0, text.length, HorizontallyScrollingSpan::class.java).let { scrollSpans ->
            scrollSpans.size == 1
                    && text.getSpanStart(scrollSpans[0]) == 0
                    && text.getSpanEnd(scrollSpans[0]) == text.length
        }

        // Runs after super and on each change, so the view's scrolling mode always matches the
        // current text.
        setHorizontallyScrolling(allowHorizontalScrolling)
    }

    override fun getConversionErrorText(
        markupString: CharSequence?,
        bufferType: TextView.BufferType?
    ): CharSequence? {
        // If the fallback also throws, the error is logged and the markup is shown as raw text.
        return try {
            @Suppress("DEPRECATION")
            Html.fromHtml(markupString.toString(), this, null)
        } catch (t: Throwable) {
            val e = RuntimeException("getConversionErrorText(), html fallback failed", t)
            ErrorEventLogger.logError(e, e.message)
            markupString
        }
    }

    /**
     * Returning null means nothing replaces the text while conversion runs.
     */
    override fun getPlaceholderText(converted: CharSequence, bufferType: TextView.BufferType): CharSequence? {
        // No placeholder is shown while converting
        return null
    }


}
