/*
 * Wraps a boolean feature flag for the new media uploader. The secondary constructor looks the
 * flag up from the client with a default of false. The value is copied once at construction, so
 * each instance keeps that snapshot.
 */
package com.atlassian.android.jira.core.features.issue.media

import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient

data class UseNewUploaderFlag(private val flag: FeatureFlag<Boolean>) {

    constructor(featureFlagClient: FeatureFlagClient) : this(featureFlagClient.getCurrentFlag(
        key = BooleanKey(
            identifier = "jira-cloud-android-new-media-uploader",
            description = "Whether to use the new media uploader from MobileKit"
        ),
        defaultValue = false
    ))

    val value: Boolean = flag.value
}
