package com.atlassian.mobilekit.editor.toolbar.internal.compose.bottompopup

/**
 * Configuration data for popup state, contains UI metadata and behavior settings
 */
data class PopupState(
    val showBackButton: Boolean = false,
    val title: String = "",
)
