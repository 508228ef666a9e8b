/*
 * Helpers that pull a code block's language from HTML elements written in several markup styles.
 */
@file:JvmName("CodeBlockKt")

package com.atlassian.mobilekit.adf.schema.nodes

import com.fleeksoft.ksoup.nodes.Element

fun getLanguageFromEditorStyle(dom: Element): String = dom.attr("data-language")

/**
 * Only elements with the codehilite class give a language, taken from their language-* class.
 */
fun getLanguageFromBitbucketStyle(dom: Element): String? = if (dom.hasClass("codehilite")) {
    extractLanguageFromClass(dom.className())
} else {
    null
}

fun getLanguageFromCode(dom: Element): String? {
    val firstChild = dom.firstElementChild()

    return if (firstChild?.nodeName().equals("CODE", ignoreCase = true)) {
        firstChild?.attribute("data-language")?.value
    } else {
        null
    }
}

/**
 * Matches language-NAME only at the start or after whitespace; for example, "codehilite
 * language-kotlin" gives kotlin and xlanguage-js gives nothing.
 */
private val languageBlockRegex = """(?:^|\s)language-(\S+)""".toRegex()

fun extractLanguageFromClass(className: String): String? {
    val match = languageBlockRegex.findAll(className).firstOrNull()
    return match?.groupValues?.get(1)
}
