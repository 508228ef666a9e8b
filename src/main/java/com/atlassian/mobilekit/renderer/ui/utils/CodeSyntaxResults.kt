/*
 * Holds syntaxhighlight parse results alongside a text string, both defaulting to empty.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import syntaxhighlight.ParseResult

data class CodeSyntaxResults(
    val results: List<ParseResult> = listOf(),
    val text: String = ""
)
