/*
 * Checks that an Ari prints in its colon-separated text form and parses back to an equal value,
 * with or without a cloud id, and that parse throws IllegalArgumentException for text of another
 * scheme.
 */
package com.atlassian.mobilekit.ari

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class AriTest {
    @Test
    fun anAriReadsBackFromItsText() {
        val ari = Ari(AriPrefix.CLOUD, "jira", "c1", "issue", "10001")

        assertEquals("ari:cloud:jira:c1:issue/10001", ari.toString())
        assertEquals(ari, Ari.parse(ari.toString()))
    }

    @Test
    fun anAriWithoutCloudIdReadsBackFromItsText() {
        val ari = Ari(AriPrefix.CLOUD, "identity", null, "user", "u1")

        assertEquals(ari, Ari.parse(ari.toString()))
    }

    @Test
    fun textOfAnotherSchemeIsRefused() {
        assertThrows(IllegalArgumentException::class.java) { Ari.parse("urn:cloud:jira:c1:issue/10001") }
    }
}
