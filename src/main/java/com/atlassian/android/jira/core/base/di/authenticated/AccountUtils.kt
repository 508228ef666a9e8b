/*
 * Starts activities and attaches the account only when the resolved target belongs to this app and
 * its class implements AccountEntryPoint. Each of the three public launchers resolves the intent
 * through PackageManager. It then hands the activity info, class loader and package name to the
 * shared private helper, along with a lambda that performs the actual start. isAccountEntryPoint
 * runs the same resolution and class check but launches nothing.
 */
package com.atlassian.android.jira.core.base.di.authenticated

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.authenticated.AccountEntryPoint
import com.atlassian.android.jira.core.base.di.authenticated.putAccount
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger

fun Fragment.startActivity(intent: Intent, account: Account, bundle: Bundle? = null) {
    val activityInfo = requireContext().packageManager.resolveActivity(intent, 0)?.activityInfo

    with(requireContext()) {
        launchActivity(activityInfo, classLoader, packageName, bundle, intent, account) {
            this@startActivity.startActivity(it)
        }
    }
}

fun Activity.startActivityForResult(
    intent: Intent,
    requestCode: Int,
    account: Account,
    bundle: Bundle? = null
) {
    val activityInfo = packageManager.resolveActivity(intent, 0)?.activityInfo

    with(this) {
        launchActivity(activityInfo, classLoader, packageName, bundle, intent, account) {
            startActivityForResult(it, requestCode)
        }
    }
}

fun Fragment.startActivityForResult(
    intent: Intent,
    requestCode: Int,
    account: Account,
    bundle: Bundle? = null
) {
    val activityInfo = requireContext().packageManager?.resolveActivity(intent, 0)?.activityInfo

    with(requireContext()) {
        launchActivity(activityInfo, classLoader, packageName, bundle, intent, account) {
            this@startActivityForResult.startActivityForResult(it, requestCode)
        }
    }
}

/**
 * An unresolved intent has null activityInfo and so takes the plain-launch branch, as does a
 * target in another package. The bundle argument is merged only on the entry-point path.
 */
private fun launchActivity(
    activityInfo: ActivityInfo?,
    classLoader: ClassLoader,
    packageName: String,
    bundle: Bundle?,
    intent: Intent,
    account: Account,
    launchActivity: (Intent) -> Unit
) {
    // Check if activity.class inherits from AccountEntryPoint
    if (activityInfo?.packageName == packageName) {
        // The launch lambda also runs inside this try. So a failure while loading the class or
        // while starting the activity is logged, and nothing is started.
        try {
            val activityClass = Class.forName(activityInfo.name)
            if (AccountEntryPoint::class.java.isAssignableFrom(activityClass)) {
                // The extras class loader is set before the bundle and the account are added, so
                // that extras are unparcelled with this app's class loader.
                intent.setExtrasClassLoader(classLoader)
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                launchActivity(intent.putAccount(account))
            } else {
                launchActivity(intent)
            }
        } catch (throwable: Throwable) {
            // The failure is logged and not rethrown, so the caller cannot tell that no activity
            // was started.
            ErrorEventLogger.logError(
                throwable = throwable,
                dataChangeLabel = "startActivity",
                extraMetadata = mapOf("activityClass" to activityInfo.name)
            )
        }
    } else {
        launchActivity(intent)
    }
}

/**
 * Returns false when the intent does not resolve, when the target is in another package, or when
 * its class cannot be loaded. A load failure is also logged under the startActivity label.
 */
fun Context.isAccountEntryPoint(intent: Intent): Boolean {
    val activityInfo = packageManager.resolveActivity(intent, 0)?.activityInfo
    return if (activityInfo?.packageName == packageName) {
        try {
            val activityClass = Class.forName(activityInfo.name)
            AccountEntryPoint::class.java.isAssignableFrom(activityClass)
        } catch (throwable: Throwable) {
            ErrorEventLogger.logError(
                throwable = throwable,
                dataChangeLabel = "startActivity",
                extraMetadata = mapOf("activityClass" to activityInfo.name)
            )

            false
        }
    } else {
        false
    }
}
