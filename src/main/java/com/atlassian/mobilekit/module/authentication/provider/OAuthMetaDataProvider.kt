/*
 * Builds a JSON string of device and app details for OAuth: device model, app version, OS release,
 * manufacturer, and device id when one is known. Build values come from BuildInfo, the version
 * from the package manager, and the id from the tracking identifiers.
 */
package com.atlassian.mobilekit.module.authentication.provider

import android.content.Context
import com.atlassian.mobilekit.androidextensions.PackageManagerCompat
import com.atlassian.mobilekit.idcore.BuildInfo
import com.atlassian.mobilekit.idcore.DefaultBuildInfo
import com.google.gson.Gson

/**
 * Class to get Oauth metadata which consists of generic information captured from the device
 */
open class OAuthMetaDataProvider(
    private val context: Context,
    private val atlassianTrackingIdentifiers: AtlassianTrackingIdentifiers,
    private val buildInfo: BuildInfo = DefaultBuildInfo()
) {

    internal fun getOAuthMetaData(): String {
        val gson = Gson()
        val appVersion = getAppVersion(context)
        val deviceId = atlassianTrackingIdentifiers.deviceId.orEmpty()
        // LinkedHashMap keeps insertion order, so the JSON keys come out as deviceModel,
        // appVersion, deviceOSVersion, deviceManufacturer, then deviceId.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map[DEVICE_MODEL] = buildInfo.deviceModel
        map[APP_VERSION] = appVersion
        map[DEVICE_OS_VERSION] = buildInfo.versionRelease
        map[DEVICE_MANUFACTURER] = buildInfo.deviceManufacturer
        // Null and empty ids both become "" above, so the deviceId key is left out rather than
        // written empty.
        if (deviceId.isNotEmpty()) {
            map[DEVICE_ID] = deviceId
        }
        return gson.toJson(map)
    }

    private fun getAppVersion(context: Context): String {
        val packageName = context.packageName
        val versionName = PackageManagerCompat.getPackageInfo(context, packageName, 0).versionName
        // A package with no versionName gives "" here, so appVersion is always present in the map.
        return versionName ?: ""
    }

    companion object {
        const val DEVICE_MODEL = "deviceModel"
        const val APP_VERSION = "appVersion"
        const val DEVICE_OS_VERSION = "deviceOSVersion"
        const val DEVICE_ID = "deviceId"
        const val DEVICE_MANUFACTURER = "deviceManufacturer"
    }
}
