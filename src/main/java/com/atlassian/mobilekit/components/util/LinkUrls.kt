/*
 * Finds web URLs and email addresses in plain text with Android Linkify and returns each as a
 * Match carrying its offsets, matched text and target URL. It also tests URL strings against a
 * list of allowed scheme prefixes. getLinkMatch and normalizeUrl build on linkifyMatch, reducing a
 * string to the first span Linkify reports, or to an empty string when there is none.
 */
package com.atlassian.mobilekit.components.util

import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify

/**
 * Each entry is a regex anchored at the start of the string, and isSafeUrl accepts a string if any
 * one of them matches, so "^\\/" admits root-relative paths and "^#" admits fragment links.
 */
private val whitelistedURLPatterns: List<String> = listOf(
        "^https?:\\/\\/",
        "^ftps?:\\/\\/",
        "^gopher:\\/\\/",
        "^integrity:\\/\\/",
        "^file:\\/\\/",
        "^smb:\\/\\/",
        "^dynamicsnav:\\/\\/",
        "^jamfselfservice:\\/\\/",
        "^\\/",
        "^mailto:",
        "^skype:",
        "^callto:",
        "^facetime:",
        "^git:",
        "^irc6?:",
        "^news:",
        "^nntp:",
        "^feed:",
        "^cvs:",
        "^svn:",
        "^mvn:",
        "^ssh:",
        "^scp:\\/\\/",
        "^sftp:\\/\\/",
        "^itms:",
        "^notes:",
        "^notes:\\/\\/",
        "^hipchat:\\/\\/",
        "^sourcetree:",
        "^sourcetree:\\/\\/",
        "^urn:",
        "^tel:",
        "^xmpp:",
        "^telnet:",
        "^vnc:",
        "^rdp:",
        "^whatsapp:",
        "^slack:",
        "^sips?:",
        "^magnet:",
        "^#"
)

fun linkifyMatch(text: String): List<Match> {
    val matches = mutableListOf<Match>()
    val spannableString = SpannableString(text)
    // Only the web-URL and email detectors are enabled, so phone numbers and map addresses in the
    // text are never reported.
    Linkify.addLinks(spannableString, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
    spannableString.getSpans(0, spannableString.length, Any::class.java).forEach {
        if (it is URLSpan) {
            val start: Int = spannableString.getSpanStart(it)
            val end: Int = spannableString.getSpanEnd(it)
            val text = spannableString.subSequence(start, end).toString()
            matches.add(
                    element = Match("", start, end, text, text, it.url!!)
            )
        }
    }
    return matches
}

/**
 * Check for patterns we explicitly trust.
 */
val String.isSafeUrl: Boolean get() {
    val url = this
    val original = url.trim()
    // Blank values are treated as safe
    if (original.isEmpty()) {
        return true
    }
    return whitelistedURLPatterns.any {
        it.toRegex().containsMatchIn(original)
    }
}

fun getLinkMatch(str: String?): Match? {
    if (str == null) {
        return null
    }
    return linkifyMatch(str).firstOrNull()
}

fun String?.normalizeUrl(): String {
    val url = this
    return getLinkMatch(
            url
    )?.url ?: ""
}

/**
 * Any leading slash counts, so both "/wiki/page" and the protocol-relative "//host/x" return true.
 */
val String.isRootRelative: Boolean
    get() = startsWith('/')
