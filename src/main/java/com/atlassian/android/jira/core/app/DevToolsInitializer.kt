/*
 * Runs startup setup for RxTracing, error-event logging, the production log tree, Joda time data
 * and debug services as an androidx.startup initializer. JiraApp requests it at the start of
 * onAppCreate.
 */
package com.atlassian.android.jira.core.app

import android.content.Context
import androidx.startup.Initializer
import com.atlassian.android.jira.core.base.di.PRODUCTION_TREE
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import net.danlew.android.joda.JodaTimeAndroid

class DevToolsInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        RxTracing.setup()
        // JiraApp.from casts the application context, so this throws ClassCastException if the
        // application is not a JiraApp.
        ErrorEventLogger.init(JiraApp.from(context))
        Sawyer.safe.plant(PRODUCTION_TREE)
        JodaTimeAndroid.init(context)
        Debug.initialize(JiraApp.from(context))
    }

    /**
     * androidx.startup initializes these three before create runs.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        FirebaseInitializer::class.java,
        WorkManagerStartupInitializer::class.java,
        MlKitInitializer::class.java
    )
}
