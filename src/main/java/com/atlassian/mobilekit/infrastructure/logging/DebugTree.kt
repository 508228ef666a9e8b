package com.atlassian.mobilekit.infrastructure.logging

import android.util.Log

/** Logs everything to logcat, tagged with the calling class. */
open class DebugTree : UnsafeLogTree() {

    override fun isLoggable(priority: LoggingPriority): Boolean = true

    override fun log(priority: LoggingPriority, tag: String?, message: String, t: Throwable?) {
        Log.println(Log.VERBOSE + priority.ordinal, tag, message)
    }
}
