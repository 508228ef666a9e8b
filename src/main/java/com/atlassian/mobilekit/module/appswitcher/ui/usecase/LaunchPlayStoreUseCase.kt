package com.atlassian.mobilekit.module.appswitcher.ui.usecase

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianApp

/**
 * Opens the store page of an app that is not installed; without a store app, its web page.
 */
internal open class LaunchPlayStoreUseCase {
    open fun start(context: Context, app: AtlassianApp) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${app.packageName}")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}"))
            )
        }
    }
}
