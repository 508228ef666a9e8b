package com.atlassian.mobilekit.module.core

/**
 * Runs work on the UI thread.
 */
interface UiNotifier {
    fun post(runnable: Runnable)
    fun postDelayed(runnable: Runnable, delayMillis: Long)
}
