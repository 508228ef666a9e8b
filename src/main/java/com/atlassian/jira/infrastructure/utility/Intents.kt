package com.atlassian.jira.infrastructure.utility

import android.content.Context
import android.content.Intent

/**
 * An intent with the action, delivered only within this app.
 */
fun getInAppIntentWithAction(action: String, context: Context): Intent =
    Intent(action).setPackage(context.packageName)
