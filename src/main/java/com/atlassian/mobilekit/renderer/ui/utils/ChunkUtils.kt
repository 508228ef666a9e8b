/*
 * Splits text at spaces into words, keeps each later word's space as a leading non-breaking space,
 * and breaks any word longer than the limit into smaller pieces.
 */
package com.atlassian.mobilekit.renderer.ui.utils

private val camelCaseRegex = "(?<=[a-z])(?=[A-Z])".toRegex()
private val splitChars = listOf(' ', ',', '.', '!', '?', '_', '+', '/')

fun splitIntoChunks(text: String, maxChunkSize: Int): List<String> {
    return text.split(" ")
        .asSequence()
        .mapIndexed { index, chunk ->
            addSpace(chunk, index)
        }
        .map {
            subChunk(it, maxChunkSize)
        }
        .flatten()
        .toList()
}

// Every word after the first gets a leading non-breaking space.
internal fun addSpace(chunk: String, index: Int): String =
    if (index != 0) {
        "\u00a0" + chunk
    } else {
        chunk
    }

private fun subChunk(chunk: String, maxChunkSize: Int): List<String> {
    return if (chunk.length > maxChunkSize) {
        // Breaks at lower-to-upper case boundaries, then cuts each part to at most maxChunkSize
        // chars; "fooBarBazz" with limit 4 gives "foo", "Bar", "Bazz". The added non-breaking
        // space counts toward the length.
        camelCaseRegex.split(chunk).flatMap { str -> str.chunked(maxChunkSize) }
    } else {
        listOf(chunk)
    }
}
