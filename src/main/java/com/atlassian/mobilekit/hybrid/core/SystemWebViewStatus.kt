/*
 * Value holding a WebView package name with installed and available flags.
 */
package com.atlassian.mobilekit.hybrid.core

data class SystemWebViewStatus(
    val installed: Boolean,
    val available: Boolean,
    val packageName: String
)
