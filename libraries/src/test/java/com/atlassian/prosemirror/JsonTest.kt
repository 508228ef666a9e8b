/*
 * Reads and writes documents as JSON through Node.fromJSON and toJSON. It also checks how the
 * global safeMode flag changes the handling of an unknown node type.
 */
package com.atlassian.prosemirror

import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.parser.JSON
import com.atlassian.prosemirror.util.safeMode
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonTest {
    /**
     * safeMode is global, so each test ends with it off again and cannot leak into later tests.
     */
    @After
    fun resetSafeMode() {
        safeMode = false
    }

    @Test
    fun documentsRoundTripWithIdsAndUnknownFields() {
        val json = JSON.parseToJsonElement(
            """{"type":"doc","version":1,"content":[{"type":"paragraph","content":[
               {"type":"text","text":"hi","marks":[{"type":"strong"}]}]}]}"""
        ) as JsonObject
        val doc = Node.fromJSON(schema, json)
        assertTrue(doc.eq(doc(schema.node("paragraph", null, listOf(schema.text("hi", listOf(schema.mark("strong"))))))))
        // The serialised form equals the input, including the top-level version field.
        assertEquals(json, doc.toJSON())

        // toJSONWithId writes node ids and the true argument reads them back, so the paragraph
        // keeps its id.
        val restored = Node.fromJSON(schema, doc.toJSONWithId(), true)
        assertEquals(doc.child(0).nodeId, restored.child(0).nodeId)
    }

    @Test
    fun unreadableNodesAreDroppedOnlyInSafeMode() {
        val json = JSON.parseToJsonElement(
            """{"type":"doc","content":[{"type":"paragraph"},{"type":"mystery"}]}"""
        ) as JsonObject
        // mystery is not a node type of the test schema.
        assertThrows(IllegalArgumentException::class.java) { Node.fromJSON(schema, json) }
        safeMode = true
        assertTrue(Node.fromJSON(schema, json).eq(doc(p())))
    }
}
