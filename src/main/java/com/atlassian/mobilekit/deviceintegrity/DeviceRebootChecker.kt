/*
 * Detects a device reboot by comparing the stored boot time with the one storage computes now. On
 * first run or after a reboot, it clears the stored verdicts and saves the current boot time. The
 * check is scheduled once, from init, on a TaskHandler that uses the IO dispatcher.
 */
package com.atlassian.mobilekit.deviceintegrity

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics
import com.atlassian.mobilekit.deviceintegrity.analytics.GASDeviceIntegrityAnalytics
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage
import com.atlassian.mobilekit.idcore.Task
import com.atlassian.mobilekit.idcore.TaskHandler
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlin.math.abs

internal class DeviceRebootChecker(
    private val storage: DeviceIntegrityStorage,
    private val analytics: DeviceIntegrityAnalytics,
    dispatcherProvider: DispatcherProvider
) {
    private val handler = TaskHandler(dispatcherProvider.IO, DEBOUNCE_DELAY, "DeviceRebootChecker")
    private val task = object : Task {
        override suspend fun runTask() {
            runCheck()
        }
    }

    init {
        handler.schedule(task)
    }

    private fun runCheck() {
        val prefBoot = storage.getStoredBootTime()
        // A stored boot time of zero is treated as never initialised.
        if (prefBoot == 0L) {
            // initialise
            storage.clearVerdicts()
            storage.saveBootTime()
        } else {
            val diff = abs(storage.computeBootTimeInMillis() - prefBoot)
            Sawyer.safe.d(TAG, "Boot diff $diff")
            // A difference of up to 10 s counts as the same boot. For example, stored 1000000 and
            // computed 1004000 keep the verdicts, while a computed 1020000 gives a difference of
            // 20000 and resets them.
            if (diff > 10000L) {
                analytics.trackPlatformEvent(GASDeviceIntegrityAnalytics.deviceRebootDetectedOperationalEvent)
                storage.clearVerdicts()
                storage.saveBootTime()
            }
        }
    }

    companion object {
        private const val DEBOUNCE_DELAY = 500L
        private const val TAG = "DeviceRebootChecker"
    }
}
