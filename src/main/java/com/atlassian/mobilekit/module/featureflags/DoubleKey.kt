package com.atlassian.mobilekit.module.featureflags

import kotlinx.parcelize.Parcelize

/**
 * Double Key
 *
 * @property identifier
 * @property description
 */
@Parcelize
data class DoubleKey(
    override val identifier: String,
    override val description: String? = null
) : FeatureFlagKey<Double>(Double::class)
