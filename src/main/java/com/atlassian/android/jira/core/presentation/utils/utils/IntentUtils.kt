/*
 * Builds an intent that opens this app's store listing. It prefers an installed store app through
 * a market URI and falls back to the web listing when no activity can handle that URI.
 */
package com.atlassian.android.jira.core.presentation.utils.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val NATIVE_PLAYSTORE_LINK = "market://details?id="
private const val WEB_PLAYSTORE_LINK = "https://play.google.com/store/apps/details?id="
private const val TAG = "IntentUtils"

/**
 * Returns the PlayStore installed or defaults to the Web Store
 */
val Context.playStoreLinkIntent: Intent
    get() {
        Sawyer.safe.d(TAG, "Getting PlayStore intent for: [%1s]", packageName)
        val playStoreIntent = Intent(
            Intent.ACTION_VIEW, Uri.parse(NATIVE_PLAYSTORE_LINK + packageName)
        ).addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        // resolveActivity returns null when nothing installed handles the market URI. The web
        // fallback intent carries none of the flags added above.
        if (playStoreIntent.resolveActivity(packageManager) == null) {
            Sawyer.safe.i(TAG, "PlayStore Intent not found, defaulting to web")
            return Intent(Intent.ACTION_VIEW, Uri.parse(WEB_PLAYSTORE_LINK + packageName))
        }
        Sawyer.safe.i(TAG, "PlayStore installed, defaulting to native")
        return playStoreIntent
    }
