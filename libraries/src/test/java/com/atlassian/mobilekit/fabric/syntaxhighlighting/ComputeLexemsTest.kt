/*
 * Checks that ComputeLexems lexes code and writes theme styles as spans into a larger output
 * buffer, offset by where the code sits in it, and which languages it accepts.
 */
package com.atlassian.mobilekit.fabric.syntaxhighlighting

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComputeLexemsTest {
    private fun style(color: Int, typeface: Int = Typeface.NORMAL) = CodeTheme.Style(color, typeface)

    /**
     * Six styles in theme order; the assertions show keywords taking the first (red, bold) and
     * string literals the second (green).
     */
    private val theme = CodeTheme(
        style(Color.RED, Typeface.BOLD), style(Color.GREEN), style(Color.GRAY),
        style(Color.BLUE), style(Color.MAGENTA), style(Color.BLACK)
    )

    @Test
    fun lexemsAreColouredAtTheirPlaceInTheOutput() {
        val code = "return \"a\";"
        // The code starts at index 2, after the two-character prefix, which is the offset passed
        // to ComputeLexems.
        val out = SpannableStringBuilder("> $code")

        val count = ComputeLexems("java", out, 2, theme, code).execute()

        assertTrue(count > 0)
        // Picks the one colour span that begins exactly at start, ignoring spans that merely
        // overlap it.
        val colourAt = { start: Int ->
            out.getSpans(start, start + 1, ForegroundColorSpan::class.java).single { out.getSpanStart(it) == start }
        }
        val keyword = colourAt(2)
        assertEquals(Color.RED, keyword.foregroundColor)
        // return covers code indices 0 to 6, so with the offset of 2 its span runs from 2 to 8;
        // the string literal starts at code index 7, that is 9.
        assertEquals(8, out.getSpanEnd(keyword))
        assertEquals(Color.GREEN, colourAt(9).foregroundColor)
        assertEquals(Typeface.BOLD, out.getSpans(2, 3, StyleSpan::class.java).single { out.getSpanStart(it) == 2 }.style)
        // the lock held while the spans go in is gone afterwards
        assertEquals(0, out.getSpans(0, out.length, LayoutUpdateLock::class.java).size)
    }

    @Test
    fun onlyTheParserLanguagesAreSupported() {
        assertTrue(ComputeLexems.supports("java"))
        assertFalse(ComputeLexems.supports("no-such-language"))
    }
}
