/*
 * Listens for device policy changes and, after each one, schedules a background task that sends a
 * policy report to analytics when MAM is enabled. The listener is registered in init, so reports
 * can start as soon as an instance exists.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyChangeListener
import com.atlassian.mobilekit.idcore.Task
import com.atlassian.mobilekit.idcore.TaskHandler

/**
 * Reports device compliance data to analytics
 */
internal class DevicePolicyReporter(
    dispatcherProvider: DispatcherProvider,
    private val devicePolicyApi: DevicePolicyApi,
    private val complianceAnalytics: DeviceComplianceAnalytics
) : DevicePolicyChangeListener {
    companion object {
        private const val DEFAULT_DELAY_TIME_MS = 3000L
    }

    /**
     * Scheduled tasks run on the io dispatcher with a 3000 ms delay.
     */
    private val handler = TaskHandler(dispatcherProvider.io, DEFAULT_DELAY_TIME_MS, "DevicePolicyReporter")

    private val task = object : Task {
        override suspend fun runTask() {
            if (shouldReport()) {
                report()
            }
        }
    }

    init {
        devicePolicyApi.registerDevicePolicyChangeListener(this)
    }

    override fun onDevicePolicyChanged() {
        initiateTask()
    }

    private fun initiateTask() {
        handler.schedule(task)
    }

    /**
     * This is checked when the task runs, not when it is scheduled, so the setting at run time
     * decides.
     */
    private fun shouldReport(): Boolean = devicePolicyApi.isMAMEnabled

    private fun report() {
        val (deviceComplianceEvent, deviceComplianceAttributes) = DevicePolicyReportHelper.getReportEvent(devicePolicyApi)
            ?: return
        complianceAnalytics.trackPlatformEvent(deviceComplianceEvent, deviceComplianceAttributes)
    }
}
