/*
 * Parses HTML into documents with DOMParser and writes them back with DOMSerializer. The first
 * test uses the test schema's parse and output rules, and the other two use the ADF schema.
 */
package com.atlassian.prosemirror

import com.atlassian.mobilekit.adf.schema.adfSchema
import com.atlassian.prosemirror.model.DOMParser
import com.atlassian.prosemirror.model.DOMSerializer
import org.junit.Assert.assertEquals
import org.junit.Test

class HtmlTest {
    @Test
    fun htmlIsParsedByTheRulesAndSerialisedBack() {
        val parsed = DOMParser.fromSchema(schema).parseHtml(
            "<p>one  <b>two</b></p>loose <span style=\"font-weight: bold\">text</span><script>x</script>"
        )
        val strong = schema.mark("strong")
        // whitespace collapses, inline content outside a paragraph gets one, scripts are dropped
        val expected = doc(
            schema.node("paragraph", null, listOf(schema.text("one "), schema.text("two", listOf(strong)))),
            schema.node("paragraph", null, listOf(schema.text("loose "), schema.text("text", listOf(strong))))
        )
        // Compared as the toString output of both trees.
        assertEquals(expected.toString(), parsed.toString())

        val html = DOMSerializer.fromSchema(schema).serializeFragmentToHtml(parsed.content, com.atlassian.prosemirror.model.doc())
        // Newlines and whitespace between tags are stripped before comparing, so only tags and
        // text are checked. The spaces after one and loose follow text, not a tag, so they
        // survive.
        assertEquals("<div><p>one <strong>two</strong></p><p>loose <strong>text</strong></p></div>", html.replace("\n", "").replace(Regex(">\\s+<"), "><"))
    }

    @Test
    fun aSpanStyledBoldWithATrailingSemicolonAndSpaceParsesAsBoldText() {
        // The style value carries a trailing semicolon and space, unlike the plain font-weight:
        // bold of the first test.
        val parsed = DOMParser.fromSchema(adfSchema).parseHtml("<p><span style=\"font-weight: bold; \">x</span></p>")

        val text = parsed.child(0).child(0)
        assertEquals("x", text.text)
        assertEquals(listOf("strong"), text.marks.map { it.type.name })
    }

    @Test
    fun aParagraphAfterABlockquoteWithBareTextStaysOutsideIt() {
        // The blockquote holds bare text, and the p after it must come out as the doc's second
        // child, not inside the quote.
        val parsed = DOMParser.fromSchema(adfSchema).parseHtml("<blockquote>quoted</blockquote><p>after</p>")

        assertEquals(listOf("blockquote", "paragraph"), (0 until parsed.childCount).map { parsed.child(it).type.name })
        assertEquals("after", parsed.child(1).textContent)
    }
}
