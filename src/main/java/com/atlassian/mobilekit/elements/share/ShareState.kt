/*
 * Immutable snapshot of the share screen: loading flags, which parts are shown, whether submit is
 * enabled, and display texts.
 */
package com.atlassian.mobilekit.elements.share

data class ShareState(
    val loading: Boolean,
    val suggestionsLoading: Boolean,
    val adminMessageShown: Boolean,
    val submitEnabled: Boolean,
    val messageFieldShown: Boolean,
    val nativeShareVisible: Boolean,
    val title: String,
    val userTextFieldHint: UserTextFieldHint,
    val noResultsMessage: NoResultsMessage
)
