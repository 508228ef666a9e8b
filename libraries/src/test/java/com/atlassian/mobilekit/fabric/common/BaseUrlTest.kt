/*
 * Checks that createServiceBaseUrl joins a base URL and a path with exactly one slash, whether or
 * not the base ends in one, and adds a trailing slash unless trailingSlash is false.
 */
package com.atlassian.mobilekit.fabric.common

import org.junit.Assert.assertEquals
import org.junit.Test

class BaseUrlTest {
    @Test
    fun serviceUrlsGetExactlyOneSlashBetweenParts() {
        assertEquals("https://gw/emoji/", BaseUrl("https://gw").createServiceBaseUrl("emoji"))
        assertEquals("https://gw/emoji/", BaseUrl("https://gw/").createServiceBaseUrl("emoji"))
        assertEquals("https://gw/reactions/reactions", BaseUrl("https://gw/").createServiceBaseUrl("reactions/reactions", trailingSlash = false))
    }
}
