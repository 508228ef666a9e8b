/*
 * Holds one link found in text: its start and end offsets, its matched text and its target URL.
 */
package com.atlassian.mobilekit.components.util

data class Match(
        private val schema: Any,
        val index: Int,
        val lastIndex: Int,
        val raw: String,
        private val text: String,
        val url: String,
        private val length: Int? = null,
        private val input: String? = null
)
