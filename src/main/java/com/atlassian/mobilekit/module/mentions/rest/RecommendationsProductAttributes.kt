/*
 * Wraps one boolean product flag that a recommendations context can carry.
 */
package com.atlassian.mobilekit.module.mentions.rest

import androidx.annotation.Keep

@Keep
data class RecommendationsProductAttributes(
    val isEntitledConfluenceExternalCollaborator: Boolean
)
