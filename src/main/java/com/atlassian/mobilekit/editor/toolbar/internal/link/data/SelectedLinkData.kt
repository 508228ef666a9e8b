/*
 * Immutable holder for a link's text and URL, with flags for whether the link was inserted and
 * whether its text or URL changed.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link.data

internal data class SelectedLinkData(val text: String,
                                     val url: String,
                                     val inserted: Boolean,
                                     private val textChanged: Boolean,
                                     private val urlChanged: Boolean)
