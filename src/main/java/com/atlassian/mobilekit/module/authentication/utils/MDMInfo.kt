package com.atlassian.mobilekit.module.authentication.utils

import android.app.admin.DevicePolicyManager
import android.content.Context
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics

/**
 * What device management the app runs under: the app that owns the work profile it runs in, if
 * any.
 */
class MDMInfo(private val context: Context) {

    /** The package of the work profile's owner; null outside a managed profile. */
    val workProfileOwnerInfo: String?
        get() {
            val manager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as? DevicePolicyManager ?: return null
            return manager.activeAdmins
                ?.firstOrNull { manager.isProfileOwnerApp(it.packageName) }
                ?.packageName
        }

    /** The work profile facts as analytics attributes. */
    fun getProfileProperties(): Map<String, Any> {
        val owner = workProfileOwnerInfo
        return buildMap {
            put(AuthTokenAnalytics.IS_WORK_PROFILE, owner != null)
            owner?.let { put(AuthTokenAnalytics.WORK_PROFILE_OWNER_PACKAGE_NAME, it) }
        }
    }
}
