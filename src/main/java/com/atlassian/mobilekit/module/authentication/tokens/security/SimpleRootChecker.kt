/*
 * Decides whether the device looks rooted from four heuristics tried in order, stopping at the
 * first match: build tags containing test-keys, an su binary at a listed path, a listed root APK
 * file, or an installed package from a fixed list. Lookups that throw are logged and count as no
 * match for that entry, and the scan moves on. The context is used only for its PackageManager.
 */
package com.atlassian.mobilekit.module.authentication.tokens.security

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.io.File

class SimpleRootChecker constructor(
    val context: Context
) : RootChecker {
    override fun isRooted(): Boolean {
        return hasTestKeys() || rootBinaryExists() || rootApkExists() || rootAppInstalled()
    }

    /**
     * Build.TAGS may be null, which counts as no test keys.
     */
    private fun hasTestKeys(): Boolean = Build.TAGS != null && Build.TAGS.contains(TEST_KEYS)

    private fun rootBinaryExists(): Boolean {
        for (path in suBinaryPaths) {
            try {
                if (File(path).exists()) return true
            } catch (t: Throwable) {
                Sawyer.unsafe.d(TAG, t, "Exception while checking file path")
            }
        }
        return false
    }

    @Suppress("DEPRECATION")
    private fun rootAppInstalled(): Boolean {
        val pckgMgr: PackageManager = context.packageManager
        for (uri in rootApps) {
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // so the catch is the usual not-installed path.
                val info: PackageInfo? = pckgMgr.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
                if (info != null) {
                    return true
                }
            } catch (t: Throwable) {
                Sawyer.unsafe.d(TAG, "Exception while retrieving package info", t)
            }
        }
        return false
    }

    /**
     * any stops at the first existing path; a check that throws counts as false.
     */
    private fun rootApkExists(): Boolean = rootApkPaths.any {
        try {
            File(it).exists()
        } catch (t: Throwable) {
            Sawyer.unsafe.d(TAG, t, "Exception while checking for file path")
            false
        }
    }

    companion object {
        private const val TAG = "SimpleRootChecker"
        const val TEST_KEYS = "test-keys"
        val suBinaryPaths: Array<String> = arrayOf(
            "/system/bin/su",
            "/system/bin/failsafe/su",
            "/system/sd/xbin/su",
            "/system/xbin/daemonsu",
            "/system/xbin/su",
            "/sbin/su",
            "/su/bin",
            "/su/bin/su",
            "/data/local/bin/su",
            "/data/local/su",
            "/data/local/xbin/su"
        )

        /**
         * Package names looked up through PackageManager, not file paths.
         */
        val rootApps: Array<String> = arrayOf(
            "eu.chainfire.supersu",
            "eu.chainfire.flash",
            "com.devadvance.rootcloak2"
        )

        val rootApkPaths: Array<String> = arrayOf(
            "/system/app/SuperSU",
            "/system/app/SuperSU.apk",
            "/system/app/Superuser.apk"
        )
    }
}
