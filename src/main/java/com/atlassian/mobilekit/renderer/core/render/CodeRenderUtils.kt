/*
 * Helpers that turn hidden bidirectional control characters into visible "<U+hex>" markers and
 * find where those markers sit in the rewritten text.
 */
package com.atlassian.mobilekit.renderer.core.render

import okhttp3.internal.toHexString

// Bidirectional control characters that get replaced with visible markers
val HIDDEN_CHARACTERS_REPLACEMENT_LIST = charArrayOf(
    '\u202A', '\u202B', '\u202D', '\u202E',
    '\u2066', '\u2067', '\u2068',
    '\u2069',
    '\u202C'
)

/**
 * After each replacement the search restarts eight characters on, past the marker just inserted,
 * so the scan moves forward and never rescans replaced text.
 */
fun StringBuilder.replaceAllCharsWithUnicode(charArray: CharArray) {
    var i = indexOfAny(charArray)
    while (i >= 0) {
        replace(i, i + 1, get(i).formatUnicode())
        i = indexOfAny(charArray, i + 1 + 7)
    }
}

fun Char.formatUnicode(): String {
    val hexString = this.code.toHexString().uppercase()
    return "<U+$hexString>"
}

/**
 * Each returned index is where a matching marker starts; the search resumes one character later.
 */
fun StringBuilder.indexesOfAny(strings: Collection<String>): List<Int> {
    val indexes = mutableListOf<Int>()
    var i = indexOfAny(strings, 0, ignoreCase = true)
    while (i >= 0) {
        indexes.add(i)
        i = indexOfAny(strings, i + 1, ignoreCase = true)
    }
    return indexes
}
