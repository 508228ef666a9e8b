/*
 * Passes an Account between activities as an intent extra and reads it back. The launch helpers
 * first resolve which activity the intent targets. They attach the account only when that activity
 * is in this app's own package and its class implements AccountEntryPoint; otherwise the intent
 * goes out unchanged. A launched activity reads the account through the Account() or HasAccount()
 * property delegates, and logHasNoAccount records the extras keys when it is absent. If the target
 * class cannot be loaded, the error is logged and nothing is launched.
 */
@file:JvmName("AccountEntryPointKt")

package com.atlassian.android.jira.core.base.di.authenticated

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Key shared by putAccount and both delegates, so writers and readers must agree on it.
 */
const val EXTRA_ACCOUNT = "com.atlassian.android.jira.core.ACCOUNT"

/**
 * Retrieves an account from a component activity's intent
 */
fun Account(): ReadOnlyProperty<Activity, Account> = object : ReadOnlyProperty<Activity, Account> {
    // The intent is read on every property access rather than cached; a missing intent or extra
    // throws instead of yielding null.
    override fun getValue(thisRef: Activity, property: KProperty<*>): Account = thisRef.intent?.getParcelableExtra(EXTRA_ACCOUNT)
        ?: throw IllegalArgumentException("account not found in intent for ${thisRef.javaClass.simpleName}")
}

/**
 * Non-throwing check with the same lookup as Account(), so an activity can test for the extra
 * before reading it.
 */
fun HasAccount(): ReadOnlyProperty<Activity, Boolean> = object : ReadOnlyProperty<Activity, Boolean> {
    override fun getValue(thisRef: Activity, property: KProperty<*>): Boolean = thisRef.intent
        ?.getParcelableExtra<Account>(EXTRA_ACCOUNT) != null
}

/**
 * Logs that an [AccountEntryPoint] was launched without an [Account],
 * together with the extras keys of the intent and of the saved state.
 */
fun <A> A.logHasNoAccount(savedInstanceState: Bundle?) where A : Activity, A : AccountEntryPoint {
    // Each key set goes into the report; when the intent or the saved state has no bundle, that
    // entry becomes an empty string instead.
    ErrorEventLogger.logError(
        "AccountEntryPoint launched without Account",
        mapOf("accountEntryPointName" to javaClass.simpleName),
        mapOf(
            "intentExtras" to (intent?.extras?.keySet() ?: ""),
            "savedStateExtras" to (savedInstanceState?.keySet() ?: "")
        )
    )
}

fun Context.startActivity(intent: Intent, account: Account) {
    // A null resolution means launchActivity sends the intent without the account.
    val info = packageManager.resolveActivity(intent, 0)?.activityInfo
    launchActivity(info, classLoader, packageName, intent, account) { newIntent ->
        startActivity(newIntent)
    }
}

fun Fragment.startActivity(intent: Intent, account: Account) {
    val ctx = requireContext()
    val info = ctx.packageManager.resolveActivity(intent, 0)?.activityInfo
    launchActivity(info, ctx.classLoader, ctx.packageName, intent, account) { newIntent ->
        startActivity(newIntent)
    }
}

fun Activity.startActivityForResult(intent: Intent, requestCode: Int, account: Account) {
    val info = packageManager.resolveActivity(intent, 0)?.activityInfo
    launchActivity(info, classLoader, packageName, intent, account) { newIntent ->
        startActivityForResult(newIntent, requestCode)
    }
}

fun Fragment.startActivityForResult(intent: Intent, requestCode: Int, account: Account) {
    val ctx = requireContext()
    // Unlike the other helpers, this one reads packageManager with a safe call.
    val info = ctx.packageManager?.resolveActivity(intent, 0)?.activityInfo
    launchActivity(info, ctx.classLoader, ctx.packageName, intent, account) { newIntent ->
        startActivityForResult(newIntent, requestCode)
    }
}

/**
 * Adds the account to the intent
 */
fun Intent.putAccount(account: Account): Intent = putExtra(EXTRA_ACCOUNT, account)

/**
 * Checks if the resolvedActivity is any of our own [AccountEntryPoint]
 */
fun Context.isAccountEntryPoint(intent: Intent): Boolean {
    val info = packageManager.resolveActivity(intent, 0)?.activityInfo
    // Classes are loaded only for activities in this app's package.
    if (info != null && info.packageName == packageName) {
        try {
            return AccountEntryPoint::class.java.isAssignableFrom(Class.forName(info.name))
        } catch (e: Throwable) {
            // Any load failure is logged and then reported as not an entry point.
            ErrorEventLogger.logError(e, "startActivity", tags = mapOf("activityClass" to info.name))
        }
    }
    return false
}

/**
 * Launches the intent, adding the account only when it targets one of our own [AccountEntryPoint]s
 */
private fun launchActivity(
    activityInfo: ActivityInfo?,
    classLoader: ClassLoader,
    packageName: String,
    intent: Intent,
    account: Account,
    launchActivity: (Intent) -> Unit
) {
    // Intents that resolve to another package, or do not resolve at all, are launched without the
    // account.
    if (activityInfo != null && activityInfo.packageName == packageName) {
        try {
            val cls = Class.forName(activityInfo.name)
            if (AccountEntryPoint::class.java.isAssignableFrom(cls)) {
                // Sets the intent's extras class loader to the supplied loader before the
                // parcelable account is added.
                intent.setExtrasClassLoader(classLoader)
                launchActivity(intent.putAccount(account))
            } else {
                launchActivity(intent)
            }
        } catch (e: Throwable) {
            // On failure the intent is never launched; the error is only logged.
            ErrorEventLogger.logError(e, "startActivity", tags = mapOf("activityClass" to activityInfo.name))
        }
    } else {
        launchActivity(intent)
    }
}
