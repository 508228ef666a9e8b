/*
 * Turns the result of a scheduled policy fetch into scheduler calls that decide whether polling
 * runs again and when.
 */
package com.atlassian.mobilekit.devicepolicycore.tracker

import com.atlassian.mobilekit.devicepolicycore.DevicePolicyUpdateResult

/**
 * Reschedules polling after a scheduled fetch: a success resets the retries, an error counts one.
 */
internal class PolicyFetchCallback(
    private val scheduler: DevicePolicyScheduler
) : (DevicePolicyUpdateResult) -> Unit {

    override fun invoke(result: DevicePolicyUpdateResult) {
        // All three result kinds are covered; a disabled result cancels polling instead of
        // scheduling it again, and only a success clears the retries.
        when (result) {
            is DevicePolicyUpdateResult.Success -> {
                scheduler.setSucceededOnce(true)
                scheduler.resetRetry()
                scheduler.scheduleUpdatePolicyJob()
            }
            is DevicePolicyUpdateResult.Error -> {
                scheduler.updateRetry()
                scheduler.scheduleUpdatePolicyJob()
            }
            is DevicePolicyUpdateResult.MAMDisabled -> scheduler.cancelUpdatePolicyJob()
        }
    }
}
