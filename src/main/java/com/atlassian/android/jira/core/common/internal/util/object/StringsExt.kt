/*
 * Adds string helpers for sentence casing, last-occurrence replacement and negated null checks.
 * StringsExt re-exposes two of them as static methods for Java callers.
 */
package com.atlassian.android.jira.core.common.internal.util.`object`

import java.util.Locale

/**
 * Lowercases everything and then uppercases only the first character, so "hELLO wORLD" becomes
 * "Hello world".
 */
internal fun String.toSentenceCase(): String =
    lowercase(Locale.US).capitalize()

/**
 * An absent delimiter returns missingDelimiterValue, which defaults to the receiver, so "a.b.c"
 * with "." and "-" gives "a.b-c".
 */
internal fun String.replaceLast(
    delimiter: String,
    replacement: String,
    missingDelimiterValue: String = this
) = lastIndexOf(delimiter)
    .takeIf { it != -1 }
    ?.let { replaceRange(it, it + delimiter.length, replacement) }
    ?: missingDelimiterValue

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun CharSequence?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

object StringsExt {

    @JvmStatic
    fun isNotNullOrEmpty(value: CharSequence?): Boolean = value.isNotNullOrEmpty()

    @JvmStatic
    fun toSentenceCase(value: String): String = value.toSentenceCase()
}
