package com.atlassian.mobilekit.devicepolicydata.policychange

/**
 * Implement this interface to listen for feature flag changes.
 */
public interface DevicePolicyFeatureFlagChangeListener {

    /**
     * Called when the feature flag changes.
     * @param enabled true if the feature flag is enabled.
     */
    public fun onFeatureFlagChanged(enabled: Boolean)
}
