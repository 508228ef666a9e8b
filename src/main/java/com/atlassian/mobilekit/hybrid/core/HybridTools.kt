package com.atlassian.mobilekit.hybrid.core

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import androidx.webkit.WebViewCompat
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Check for the presence of an enabled system WebView
 */
fun Context.isWebViewAvailable(): Boolean = getSystemWebViewStatus().available

/**
 * Returns information about the system WebView package: whether it is installed,
 * whether it is enabled, and its package name.
 */
fun Context.getSystemWebViewStatus(): SystemWebViewStatus {
    // This may be null, for example on older platform levels.
    var validPackageInfo: PackageInfo? = WebViewCompat.getCurrentWebViewPackage(this)
    if (validPackageInfo == null) {
        // If no current WebView package is reported, fall back to the first installed known package,
        // whether it is enabled or not.
        val packageManager = packageManager
        for (fallbackPackageName in FALLBACK_WEBVIEW_PACKAGES) {
            try {
                validPackageInfo = packageManager.getPackageInfo(fallbackPackageName, 0)
                break // stop and use the first one we found.
            } catch (e: PackageManager.NameNotFoundException) {
                // Continue to the next one
            }
        }
    }

    // Installed means a package was found, and available mirrors its enabled flag.
    return if (validPackageInfo != null) {
        SystemWebViewStatus(
            installed = true,
            available = validPackageInfo.applicationInfo.enabled,
            packageName = validPackageInfo.packageName
        )
    } else {
        // No valid WebView at all, so we just treat this as not installed
        SystemWebViewStatus(
            installed = false,
            available = false,
            packageName = FALLBACK_WEBVIEW_PACKAGES[0]
        )
    }
}

// Returns "desktop_mode" when running in desk UI mode, otherwise null
internal fun Context.webViewReuseWorkaroundMode(): String? {
    return if (isDesktopMode()) {
        "desktop_mode"
    } else {
        null
    }
}

private fun Context.isDesktopMode(): Boolean {
    val uiMode = resources.configuration.uiMode
    // The mask separates the UI type bits from the night-mode bits.
    return uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_DESK
}

private val FALLBACK_WEBVIEW_PACKAGES = listOf("com.google.android.webview", "com.android.webview")

fun String.gzip(): ByteArray {
    return ByteArrayOutputStream().use { bos ->
        GZIPOutputStream(bos).bufferedWriter(Charsets.UTF_8).use { it.write(this@gzip) }
        bos
    }.toByteArray()
}

fun ByteArray.unGzip(): String {
    // Input that is not gzip data throws an IOException.
    return GZIPInputStream(ByteArrayInputStream(this)).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
