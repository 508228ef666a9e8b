/*
 * Builds and launches intents. It offers one-shot extra readers, a chooser that excludes one app,
 * Play Store intents with a web fallback, a launcher that toasts when nothing handles an intent,
 * and an installed-package check.
 */
package com.atlassian.android.jira.core.common.internal.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcelable
import android.widget.Toast
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.io.Serializable

/**
 * Extension for reading from intent with removal of extra when reading once.
 */
fun Intent.getAndRemoveSerializableExtra(extraKey: String): Serializable? {
    // The value is read before removal, so a later read with the same key gets null.
    return getSerializableExtra(extraKey).also { removeExtra(extraKey) }
}

/**
 * Extension for reading from intent with removal of extra when reading once.
 */
fun Intent.getAndRemoveIntExtra(extraKey: String, defaultValue: Int): Int {
    // Once removed, a repeat read with this key returns defaultValue.
    return getIntExtra(extraKey, defaultValue).also { removeExtra(extraKey) }
}

/**
 * Extension for reading from intent with removal of extra when reading once.
 */
inline fun <reified T : Parcelable> Intent.getAndRemoveParcelableExtra(extraKey: String): T? {
    return getParcelableExtra<T>(extraKey).also { removeExtra(extraKey) }
}

/**
 * Extension for reading from intent with removal of extra when reading once.
 */
fun Intent.getAndRemoveLongExtra(extraKey: String, defaultValue: Long): Long {
    return getLongExtra(extraKey, defaultValue).also { removeExtra(extraKey) }
}

fun openWithAnotherApp(uri: Uri, appId: String, packageManager: PackageManager): Intent? {
    Sawyer.unsafe.d(TAG, "attempt to open uri in another application: [%1s]", uri)

    val targetedShareIntents = mutableListOf<Intent>()
    val resultInfo = packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, uri), 0)
    resultInfo.forEach { resolveInfo ->
        val packageName = resolveInfo.activityInfo.packageName
        // Activities in the appId package are skipped, leaving that app out of the chooser.
        if (appId != packageName) {
            val targetedShareIntent = Intent(Intent.ACTION_VIEW, uri)
            targetedShareIntent.setPackage(packageName)
            targetedShareIntents.add(targetedShareIntent)
        }
    }
    return if (targetedShareIntents.isNotEmpty()) {
        // The first intent becomes the chooser's target and the rest go in as initial intents;
        // three matching apps give one target plus two extras. With no other app, null is
        // returned.
        val chooserIntent = Intent.createChooser(targetedShareIntents.removeAt(0), null)
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toTypedArray())
        chooserIntent
    } else {
        null
    }
}

fun Context.getPlayStoreLinkIntent(): Intent {
    Sawyer.safe.d(TAG, "Getting PlayStore intent for: [%1s]", packageName)
    // The market scheme opens the store app; the flags keep it out of history and launch it as a
    // new document in its own task.
    val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("$NATIVE_PLAYSTORE_LINK$packageName"))
        .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
    // When no activity handles market links, the https listing is returned instead, without the
    // flags.
    return if (marketIntent.resolveActivity(packageManager) != null) {
        Sawyer.safe.i(TAG, "PlayStore installed, defaulting to native")
        marketIntent
    } else {
        Sawyer.safe.i(TAG, "PlayStore Intent not found, defaulting to web")
        Intent(Intent.ACTION_VIEW, Uri.parse("$WEB_PLAYSTORE_LINK$packageName"))
    }
}

/**
 * The same resolution as the Context version, with an explicit package name and manager.
 */
fun getPlayStoreLinkIntent(packageName: String, packageManager: PackageManager): Intent {
    Sawyer.safe.d(TAG, "Getting PlayStore intent for: [%1s]", packageName)
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$NATIVE_PLAYSTORE_LINK$packageName"))
        .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
    return if (intent.resolveActivity(packageManager) != null) {
        Sawyer.safe.i(TAG, "PlayStore installed, defaulting to native")
        intent
    } else {
        Sawyer.safe.i(TAG, "PlayStore Intent not found, defaulting to web")
        Intent(Intent.ACTION_VIEW, Uri.parse("$WEB_PLAYSTORE_LINK$packageName"))
    }
}

fun startActivityForAction(context: Context, intent: Intent, errorMessage: String) {
    try {
        // The catch covers a launch that still finds no activity after resolution succeeded; both
        // paths show the same long toast.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Toast.makeText(
                context,
                errorMessage,
                Toast.LENGTH_LONG
            ).show()
        }
    } catch (ex: ActivityNotFoundException) {
        Toast.makeText(
            context,
            errorMessage,
            Toast.LENGTH_LONG
        ).show()
    }
}

/**
 * Only whether getPackageInfo throws NameNotFoundException matters; the info itself is discarded.
 */
fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean = try {
    packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

private const val TAG = "IntentUtils"
private const val NATIVE_PLAYSTORE_LINK = "market://details?id="
private const val WEB_PLAYSTORE_LINK = "https://play.google.com/store/apps/details?id="

/**
 * Key for [Intent] extra holding the apdex identifier
 */
const val EXTRA_APDEX_ID = "apdex_id"
