/*
 * Checks that MarkupView turns HTML into styled text: paragraphs, bold, links, numbered lists,
 * preformatted text, user mentions, emoticons and clickable images, and a font tag with an empty
 * colour. The view is a subclass with fixed images, user handle and texts. It converts
 * synchronously, so the result can be read as soon as text is set.
 */
package com.atlassian.mobilekit.infrastructure.html

import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.widget.TextView
import com.atlassian.mobilekit.infrastructure.html.span.ClickableImageSpan
import com.atlassian.mobilekit.infrastructure.html.span.MentionSpan
import com.atlassian.mobilekit.infrastructure.html.span.OverridableUrlSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MarkupViewTest {

    private val view = object : MarkupView(RuntimeEnvironment.getApplication()) {
        // Every image is an 8 by 8 drawable, which gives image spans a size without loading
        // anything.
        override fun getImageGetter() = AtlasHtml.ImageGetter { _, _ -> ColorDrawable(0).apply { setBounds(0, 0, 8, 8) } }
        override fun getUserHandle() = "jsmith"
        override fun getPlaceholderText(text: CharSequence?, type: TextView.BufferType?) = ""
        override fun getConversionErrorText(text: CharSequence?, type: TextView.BufferType?) = "failed"
        // False makes conversion happen inside the text setter, which render relies on.
        override fun convertAsynchronously() = false
    }

    private fun render(html: String): Spanned {
        view.text = html
        // The converted text replaces the HTML, so it reads back as a Spanned.
        return view.text as Spanned
    }

    /**
     * Lists the text under each span of type T, in getSpans order.
     */
    private inline fun <reified T> Spanned.covered(): List<String> =
        getSpans(0, length, T::class.java).map { subSequence(getSpanStart(it), getSpanEnd(it)).toString() }

    @Test
    fun markupIsRenderedAsStyledText() {
        val text = render(
            "<p>Hi <b>bold</b> <a href=\"https://example.test/a\">link</a></p>" +
                "<ol><li>one</li><li>two</li></ol><pre>a  b</pre>"
        )

        // startsWith leaves room for whatever trails the last block; the list items gain 1. and
        // 2., and the pre block keeps its double space. The text itself is the failure message.
        assertTrue(text.toString(), text.startsWith("Hi bold link\n1. one\n2. two\na  b"))
        assertEquals(listOf("bold"), text.covered<StyleSpan>())
        assertEquals(listOf("link"), text.covered<OverridableUrlSpan>())
        assertEquals("https://example.test/a", text.getSpans(0, text.length, OverridableUrlSpan::class.java).single().url)
        // Trimmed so the check holds whatever whitespace the span's edges include.
        assertEquals(listOf("a  b"), text.covered<TypefaceSpan>().map { it.trim() })
    }

    @Test
    fun mentionsAreLozengesAndEmoticonsAreNotClickable() {
        val text = render(
            "<a class=\"user-hover\" rel=\"jsmith\" href=\"/u/jsmith\">John</a> " +
                "<img class=\"emoticon\" src=\"smile.png\"><img src=\"photo.png\">"
        )

        // The user-hover link becomes a mention over its text John, with no URL span of its own.
        assertEquals(listOf("John"), text.covered<MentionSpan>())
        assertEquals(emptyList<String>(), text.covered<OverridableUrlSpan>())
        // Both images become ImageSpans, but only the one not marked emoticon is a
        // ClickableImageSpan.
        assertEquals(2, text.getSpans(0, text.length, ImageSpan::class.java).size)
        assertEquals(listOf("photo.png"), text.getSpans(0, text.length, ClickableImageSpan::class.java).map { it.source })
    }

    @Test
    fun textInAFontWithAnEmptyColourIsShown() {
        val text = render("<p><font color=\"\">text</font></p>")

        assertEquals("text", text.toString().trim())
    }
}
