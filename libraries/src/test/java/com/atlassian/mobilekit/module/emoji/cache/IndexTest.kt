/*
 * Checks two cache indexes. StringPrefixIndex matches a query against the start of each word of a
 * key, ignoring case. MapIndex matches only whole keys and keeps every value put under the same
 * key.
 */
package com.atlassian.mobilekit.module.emoji.cache

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class IndexTest {
    @Test
    fun prefixIndexFindsEachWordOfAKeyIgnoringCase() {
        val index = StringPrefixIndex<String>()
        index.put("Thumbs_up-sign", "👍")
        index.put("thinking face", "🤔")

        // "UP" finds "up" inside "Thumbs_up-sign", so underscores and hyphens split words as
        // spaces do, and case is ignored.
        assertEquals(listOf("👍"), index.select("UP").flatten())
        assertEquals(setOf("👍", "🤔"), index.select("th").flatten().toSet())
        // An empty key yields null and adds nothing, as the "x" query below still finds nothing.
        assertNull(index.put("", "nothing"))
        assertEquals(emptyList<String>(), index.select("x").flatten())
    }

    @Test
    fun mapIndexMatchesWholeKeysOnly() {
        val index = MapIndex<String, Int>()
        index.put(":smile:", 1)
        index.put(":smile:", 2)

        // Two puts under one key give one group holding both values in insertion order.
        assertEquals(listOf(listOf(1, 2)), index.select(":smile:").toList())
        assertEquals(0, index.select(":smi").size)
    }
}
