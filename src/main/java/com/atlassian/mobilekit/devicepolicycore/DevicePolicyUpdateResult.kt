package com.atlassian.mobilekit.devicepolicycore

/**
 * This is delivered to the update callback, and Error carries an ErrorType whose toString gives a
 * readable message.
 */
sealed class DevicePolicyUpdateResult {
    /**
     * When we successfully complete policy update
     */
    object Success : DevicePolicyUpdateResult()

    /**
     * Returned when MAM feature is disabled
     */
    object MAMDisabled : DevicePolicyUpdateResult()

    /**
     * Returned on any error
     *
     * @property type - The error type
     */
    data class Error(val type: ErrorType) : DevicePolicyUpdateResult()
}
