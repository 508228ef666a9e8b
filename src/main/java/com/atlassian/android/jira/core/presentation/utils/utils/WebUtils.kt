/*
 * Opens a URL in a Custom Tab with a given toolbar colour. Any exception from building or
 * launching the tab goes to the caller's callback instead of being thrown.
 */
package com.atlassian.android.jira.core.presentation.utils.utils

import android.content.Context
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.browser.customtabs.CustomTabsIntent

object WebUtils {

    const val ERROR_MESSAGE = "Failed to launch custom tabs: "

    fun launchUrl(context: Context, url: String, @ColorInt toolbarColor: Int, onError: (Exception) -> Unit) {
        try {
            CustomTabsIntent.Builder()
                .setToolbarColor(toolbarColor)
                .build()
                .launchUrl(context, Uri.parse(url))
        } catch (e: Exception) {
            onError(e)
        }
    }
}
