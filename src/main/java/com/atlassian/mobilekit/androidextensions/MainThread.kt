package com.atlassian.mobilekit.androidextensions

import android.os.Handler
import android.os.Looper

/**
 * Runs [block] on the main thread: at once when called there, else posted to it.
 */
fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post(block)
    }
}

/**
 * True when called on the main thread.
 */
fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
