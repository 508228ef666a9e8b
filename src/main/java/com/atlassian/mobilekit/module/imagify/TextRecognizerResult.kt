/*
 * Holds recognised plain text and, when requested, table cells by row.
 */
package com.atlassian.mobilekit.module.imagify

data class TextRecognizerResult(
    val plainText: String? = null,
    val table: List<List<String>>? = null
)
