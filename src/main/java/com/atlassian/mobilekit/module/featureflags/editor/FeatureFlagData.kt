/*
 * Pairs a flag key with its stored flag and its local override, which is null when no override is
 * set.
 */
package com.atlassian.mobilekit.module.featureflags.editor

import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey

data class FeatureFlagData<T : Any>(
    val key: FeatureFlagKey<T>,
    val value: FeatureFlag<T>,
    val valueOverwritten: FeatureFlag<T>?
)
