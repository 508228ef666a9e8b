package com.atlassian.mobilekit.restkit

/**
 * This HeaderProvider returns the following standard headers that we decided to use for network requests:
 * * x-app-name (optional): The name of your app
 * * x-app-version (optional): The version of your app (the actual value depends on your implementation. It could be
 * the versionName, versionCode or something else)
 * * x-app-platform : android
 *
 * @param appName The name of the application
 * @param appVersion The version of the application
 * @param platform The platform on which the application is running
 */
class AppInfoHeadersProvider(
    val appName: String? = null,
    val appVersion: String? = null,
    private val platform: String = "android"
) : HeadersProvider {

    /**
     * Builds a new map on each call. A null name or version leaves that header out, but
     * x-app-platform is always present.
     */
    override fun getHeaders(): Map<String, String> = mutableMapOf<String, String>().apply {
        appName?.let { this["x-app-name"] = it }
        appVersion?.let { this["x-app-version"] = it }
        put("x-app-platform", platform)
    }
}
