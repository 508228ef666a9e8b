package com.atlassian.mobilekit.module.featureflags

import kotlinx.parcelize.Parcelize

/**
 * Boolean Key
 *
 * @property identifier
 * @property description
 */
@Parcelize
data class BooleanKey(
    override val identifier: String,
    override val description: String? = null
) : FeatureFlagKey<Boolean>(Boolean::class)
