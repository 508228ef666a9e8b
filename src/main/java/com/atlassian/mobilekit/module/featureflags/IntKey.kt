/*
 * A parcelable flag key for Int values, with an optional description.
 */
package com.atlassian.mobilekit.module.featureflags

import kotlinx.parcelize.Parcelize

@Parcelize
data class IntKey(
    override val identifier: String,
    override val description: String? = null,
) : FeatureFlagKey<Int>(Int::class)
