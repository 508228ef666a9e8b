/*
 * Checks safelyParseContent, which turns an ADF JSON document into a node tree for a given schema,
 * and the tree's toJSON, which writes it back. The sample document is built from string helpers
 * and covers a heading, marks, a link, a mention, an emoji, both list kinds and media. The first
 * test requires the round trip to give back identical JSON. So every attribute the schema writes
 * out, including the nulls and the double-underscore fields, must be spelled out in the input. The
 * second test shows which input is dropped and which makes parsing give null.
 */
package com.atlassian.mobilekit.editor

import com.atlassian.editor.media.MediaSupport.mediaItemsSupport
import com.atlassian.mobilekit.adf.schema.SchemaBuilder
import com.atlassian.mobilekit.adf.schema.adfSchema
import com.atlassian.prosemirror.model.parser.JSON
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdfDocumentJsonTest {

    /**
     * mediaItemsSupport adds to the schema the media nodes that the sample document uses; the
     * second test parses with plain adfSchema instead.
     */
    private val schema = SchemaBuilder.buildSchema(null) { mediaItemsSupport() }

    private fun paragraph(vararg inline: String) = """{"type":"paragraph","content":[${inline.joinToString(",")}]}"""

    /**
     * Each list item wraps one paragraph holding a single text node.
     */
    private fun item(text: String) = """{"type":"listItem","content":[${paragraph("""{"type":"text","text":"$text"}""")}]}"""

    private val document = """{"type":"doc","version":1,"content":[
        {"type":"heading","attrs":{"level":2},"content":[{"type":"text","text":"Title"}]},
        ${paragraph(
            """{"type":"text","text":"bold","marks":[{"type":"strong"}]}""",
            """{"type":"text","text":" both","marks":[{"type":"em"},{"type":"strong"}]}""",
            """{"type":"text","text":" link","marks":[{"type":"link","attrs":{"href":"https://example.com","__confluenceMetadata":null}}]}""",
            """{"type":"mention","attrs":{"id":"u1","text":"@Ann","accessLevel":"","userType":null}}""",
            """{"type":"emoji","attrs":{"shortName":":smile:","id":"1f604","text":"😄"}}""",
        )},
        {"type":"bulletList","content":[${item("one")},${item("two")}]},
        {"type":"orderedList","attrs":{"order":3},"content":[${item("three")}]},
        {"type":"mediaSingle","attrs":{"width":50,"layout":"center"},"content":[{"type":"media","attrs":{
            "id":"f1","type":"file","collection":"c1","occurrenceKey":null,"alt":"","width":640,"height":480,
            "url":null,"__fileName":null,"__fileSize":null,"__fileMimeType":null,"__displayType":null,
            "__contextId":null,"__external":false}}]}
    ]}"""

    @Test
    fun documentIsParsedIntoTheSchemaAndWrittenBackUnchanged() {
        val doc = safelyParseContent(schema, document)!!

        assertEquals(
            listOf("heading", "paragraph", "bulletList", "orderedList", "mediaSingle"),
            (0 until doc.childCount).map { doc.child(it).type.name },
        )
        // The second text node of the paragraph lists em before strong, and the marks are read
        // back in that same order.
        assertEquals(listOf("em", "strong"), doc.child(1).child(1).marks.map { it.type.name })
        // JSON elements are compared as maps, so whitespace and key order do not matter; only the
        // content must match.
        assertEquals(JSON.parseToJsonElement(document), doc.toJSON())
    }

    @Test
    fun unknownNodesAreDroppedAndAnUnreadableDocumentGivesNull() {
        val doc = safelyParseContent(
            adfSchema,
            """{"type":"doc","version":1,"content":[${paragraph("""{"type":"text","text":"kept"}""")},{"type":"hologram"}]}""",
        )!!
        // The unknown hologram block is dropped, while the paragraph before it stays.
        assertEquals(1, doc.childCount)
        assertEquals("kept", doc.textContent)

        // A root of unknown type and a truncated document both give null, with no exception
        // escaping.
        assertNull(safelyParseContent(adfSchema, """{"type":"hologram","content":[]}"""))
        assertNull(safelyParseContent(adfSchema, """{"type":"doc","content":["""))
    }
}
