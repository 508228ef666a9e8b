/*
 * Starts an app through its PackageManager launch intent; when no launch intent exists, the call
 * does nothing.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.usecase

import android.content.Context
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianApp

internal open class LaunchInstalledAppUseCase {

	open fun start(context: Context, app: AtlassianApp) {
		val appIntent = context.packageManager.getLaunchIntentForPackage(app.packageName)
		appIntent?.let {
			context.startActivity(appIntent)
		}
	}
}
