/*
 * Holds the context carried by a recommendations body: four required identifying strings, while
 * the object, container, session and product attributes default to null.
 */
package com.atlassian.mobilekit.module.mentions.rest

import androidx.annotation.Keep

@Keep
data class RecommendationsContext(
    val contextType: String,
    val principalId: String,
    val productKey: String,
    val siteId: String,
    val objectId: String? = null,
    val containerId: String? = null,
    val mentionsSessionId: String? = null,
    val productAttributes: RecommendationsProductAttributes? = null
)
