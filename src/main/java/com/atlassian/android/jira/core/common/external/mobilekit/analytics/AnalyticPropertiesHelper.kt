/*
 * Supplies the base analytics properties that identify the client as Android, with its OS release
 * and device model.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics

import android.os.Build

class AnalyticPropertiesHelper {

    companion object {
        @JvmStatic
        val defaultProperties: Map<String, Any> get() {
            return mapOf(
                "client" to "android",
                "android.version" to Build.VERSION.RELEASE,
                "device.model" to android.os.Build.MODEL
            )
        }
    }
}
