package com.atlassian.mobilekit.module.featureflags.network

/**
 * Representation of the raw response data obtained from calling the Feature Flag API service
 */
data class FeatureFlagData(val key: String, val reason: String, val value: Any?, val ruleId: String?)
