package com.atlassian.mobilekit.module.appswitcher.ui.repository

/**
 * An app the switcher offers, as listed in the bundled raw resource.
 */
data class AtlassianApp(
    val packageName: String,
    val title: String,
)
