/*
 * Starts ML Kit with the given context through AndroidX App Startup, with no other initializers it
 * must wait for.
 */
package com.atlassian.android.jira.core.app

import android.content.Context
import androidx.startup.Initializer
import com.google.mlkit.common.MlKit

class MlKitInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        MlKit.initialize(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
