/*
 * Holds a link's text and URL with flags for insertion and edits.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

data class SelectedLinkData(
    val text: String,
    val url: String,
    val inserted: Boolean,
    val textChanged: Boolean,
    val urlChanged: Boolean
)
