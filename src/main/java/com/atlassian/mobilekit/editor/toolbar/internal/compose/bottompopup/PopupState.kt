package com.atlassian.mobilekit.editor.toolbar.internal.compose.bottompopup

/**
 * Configuration data for popup state, contains UI metadata and behavior settings
 */
internal data class PopupState(
    val showBackButton: Boolean = false,
    val title: String = "",
)
