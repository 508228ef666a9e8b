/*
 * Checks the link string extensions. isSafeUrl accepts https and mailto addresses, root-relative
 * paths and surrounding whitespace, and rejects javascript and data URLs. isRootRelative tells a
 * leading-slash path from an absolute URL.
 */
package com.atlassian.mobilekit.components.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LinkUrlsTest {
    @Test
    fun onlyTrustedSchemesAndRelativeLinksAreSafe() {
        assertTrue(" https://example.com/a ".isSafeUrl)
        assertTrue("mailto:someone@example.com".isSafeUrl)
        assertTrue("/browse/ABC-1".isSafeUrl)
        assertTrue("".isSafeUrl)
        assertFalse("javascript:alert(1)".isSafeUrl)
        assertFalse("data:text/html;base64,PHNjcmlwdD4=".isSafeUrl)
        assertTrue("/browse/ABC-1".isRootRelative)
        assertFalse("https://example.com".isRootRelative)
    }
}
