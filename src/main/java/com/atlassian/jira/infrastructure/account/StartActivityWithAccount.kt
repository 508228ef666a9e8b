/*
 * Adds the optional extras to the caller's own intent, which is changed in place, then starts it
 * for the account.
 */
package com.atlassian.jira.infrastructure.account

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.authenticated.startActivity

/**
 * Starts the activity for the account, with the extras added to its intent.
 */
fun Context.startActivityWithAccount(intent: Intent, account: Account, extras: Bundle? = null) {
    extras?.let { intent.putExtras(it) }
    startActivity(intent, account)
}

/**
 * The extension above compiles to a static method with the same parameter list, so this overload
 * needs a different JVM name to avoid a clash.
 */
@JvmName("startActivityWithAccountPlain")
fun startActivityWithAccount(context: Context, intent: Intent, account: Account, extras: Bundle? = null) {
    context.startActivityWithAccount(intent, account, extras)
}
