/*
 * Supplies the values the update check relies on: the installed version code read from
 * PackageManager, a remote flag that forces an update, and a threshold on Play's update priority.
 */
package com.atlassian.android.jira.core.features.appupdate.domain

import android.app.Application
import android.content.pm.PackageManager
import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.google.android.play.core.appupdate.AppUpdateInfo
import javax.inject.Inject

class AppUpdateConfig @Inject constructor(
    private val application: Application,
    @ConfigClient(scope = ConfigClient.Scope.Application)
    private val featureFlagClient: FeatureFlagClient
) {

    /**
     * Returns the hard-coded fallback when the lookup throws NameNotFoundException, which is
     * logged, or yields null. Flags of 0 request no extra package details.
     */
    fun getVersionCode(): Int {
        // Fallback used when the package info can't be read
        var versionCode = 158001004
        try {
            application.packageManager.getPackageInfo(application.packageName, 0)?.let {
                versionCode = it.versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            ErrorEventLogger.logError(e, "application package name not found")
        }
        return versionCode
    }

    /**
     * Reads the flag without sending an exposure event and yields false when no flag value is
     * available.
     */
    fun isUpdateRequired(): Boolean = featureFlagClient.getCurrentFlagValue(UPDATE_REQUIRED, defaultValue = false, sendExposureEvent = false)

    companion object {
        val UPDATE_REQUIRED = BooleanKey("jira-cloud-android-update-required", "Indicates that app update is required")
        // Play update priorities run from 0 to 5, so only the maximum counts as high. For example,
        // priority 4 gives false and priority 5 gives true.
        const val UPDATE_PRIORITY_HIGH = 5

        fun isHighPriorityUpdate(info: AppUpdateInfo): Boolean = info.updatePriority() >= UPDATE_PRIORITY_HIGH
    }
}
