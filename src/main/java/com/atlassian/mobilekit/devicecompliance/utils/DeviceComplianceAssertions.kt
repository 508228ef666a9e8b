/*
 * Guards code that must run on the main thread by throwing IllegalAccessException, which names the
 * method and the current thread, when called from any other thread.
 */
package com.atlassian.mobilekit.devicecompliance.utils

import android.os.Looper

object DeviceComplianceAssertions {

    fun assertMainThread(methodName: String) {
        if (isMainThread().not()) {
            throw IllegalAccessException("Cannot invoke $methodName on a background thread - ${Thread.currentThread().name}")
        }
    }

    private fun isMainThread(): Boolean {
        return Looper.getMainLooper().thread === Thread.currentThread()
    }
}
