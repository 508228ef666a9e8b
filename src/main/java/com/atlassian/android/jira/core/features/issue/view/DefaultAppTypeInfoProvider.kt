/*
 * Detects whether the host app runs as an instant app.
 */
package com.atlassian.android.jira.core.features.issue.view

import android.app.Application
import android.os.Build
import javax.inject.Inject

/**
 * Default implementation of [AppTypeInfoProvider].
 */
class DefaultAppTypeInfoProvider @Inject constructor(
    private val application: Application
) : AppTypeInfoProvider {

    /**
     * The API level check runs first because PackageManager.isInstantApp exists only from Android
     * O; older devices report false.
     */
    override fun isInstantApp(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && application.packageManager.isInstantApp
}
