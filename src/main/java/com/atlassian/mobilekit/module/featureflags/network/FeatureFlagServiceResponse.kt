/*
 * Gson model of the feature-flag service reply: flag values, keys of deleted flags and an opaque
 * version string, each optional.
 */
package com.atlassian.mobilekit.module.featureflags.network

import com.google.gson.annotations.SerializedName

internal data class FeatureFlagServiceResponse(
    @SerializedName("featureFlagValues")
    val featureFlagValues: List<FeatureFlagData>? = null,
    @SerializedName("deletedFlags")
    val deletedFlags: List<String>? = null,
    @SerializedName("versionData")
    val versionData: String? = null,
)
