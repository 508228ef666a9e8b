package com.atlassian.jira.feature.push.notification.impl.registration.data.local

import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import javax.inject.Inject

private const val PUSH_DEVICE_NAME = "pushDeviceName"

/**
 * The name the user gave this device for push, kept in the app's preferences.
 */
class LocalPushDeviceNameDataSource @Inject constructor(
    private val appPrefs: AppPrefs
) {

    fun getDeviceName(): String? = appPrefs.getString(PUSH_DEVICE_NAME, null)

    fun setDeviceName(deviceName: String) {
        appPrefs.edit().putString(PUSH_DEVICE_NAME, deviceName).apply()
    }
}
