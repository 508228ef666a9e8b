package com.atlassian.mobilekit.devicepolicycore

enum class ErrorType {
    /**
     * Returned when the MAM storage is corrupted
     */
    BAD_STORAGE_ERROR,

    /**
     * Returned when we failed to fetch the policy from the server
     */
    POLICY_NETWORK_ERROR,

    /**
     * Returned when we get an error from Storage on saving the policy
     */
    STORAGE_SAVE_ERROR,

    /**
     * Returned when we get unknown error
     */
    UNKNOWN_ERROR;

    /**
     * This returns readable messages, so use name for the constant identifier. Because the when is
     * exhaustive, adding a constant requires adding a message here.
     */
    override fun toString(): String {
        return when (this) {
            BAD_STORAGE_ERROR -> "MAM storage is corrupted."
            POLICY_NETWORK_ERROR -> "Network error when updating MAM policy."
            STORAGE_SAVE_ERROR -> "Storage error when saving MAM policy."
            UNKNOWN_ERROR -> "Something went wrong updating policies"
        }
    }
}
