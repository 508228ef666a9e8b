package com.atlassian.mobilekit.module.authentication.openid

import android.content.pm.ResolveInfo

/** A browser installed on the device. */
data class DeviceBrowser(val resolveInfo: ResolveInfo) {
    val packageName: String get() = resolveInfo.activityInfo.packageName
}

/** The browser the device opens links with, if it has one set, and every browser it has. */
data class DeviceBrowsers(
    val defaultBrowserPackage: String?,
    val allBrowsers: List<DeviceBrowser>,
)

/** Finds the browsers the sign-in page can open in. */
fun interface GetDeviceBrowsers {
    operator fun invoke(): DeviceBrowsers
}

internal class GetDeviceBrowsersImpl(private val browserFinder: BrowserFinder) : GetDeviceBrowsers {
    override fun invoke(): DeviceBrowsers = DeviceBrowsers(
        defaultBrowserPackage = browserFinder.getForcedTargetPackageName(),
        allBrowsers = browserFinder.getBrowsersList().map { DeviceBrowser(it) },
    )
}
