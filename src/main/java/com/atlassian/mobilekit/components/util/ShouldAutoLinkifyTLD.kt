package com.atlassian.mobilekit.components.util

import java.net.URL

// This is a list of TLDs that we DO NOT want to auto-linkify.
private val tldsToNotAutoLinkify = arrayOf(
    "name", "zip", "doc", "mov", "md", "ps", "cc", "cs", "fs", "go", "js", "pl", "pm", "py", "rb", "rs", "sh", "ts", "cs", "vb"
)

private fun shouldAutoLinkifyTld(url: String): Boolean = try {
    // If the url starts with https or www we know that we did NOT match on a bare TLD
    when (url.startsWith("https://") || url.startsWith("www")) {
        true -> false
        else -> true
    }.let {
        if (it) {
            val host = URL("https://$url").host
            // Only skip linkifying when the host has a non-empty first part and its last part is a
            // restricted TLD.
            val split = host.split('.')
            when {
                split.isNotEmpty() && split.first().isNotEmpty() && split.last() in tldsToNotAutoLinkify -> false
                else -> true
            }
        } else {
            true
        }
    }
} catch (throwable: Exception) {
    // Fall back to auto-linkifying if the host can't be parsed
    true
}

fun shouldAutoLinkifyMatch(match: Match): Boolean =
    shouldAutoLinkifyTld(match.raw)
