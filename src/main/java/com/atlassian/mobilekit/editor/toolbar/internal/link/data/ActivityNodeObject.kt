/*
 * The object of a recently viewed activity node. ActivityNode.toSearchResultItem maps it, taking
 * the first event, which must exist, and the first named container.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import androidx.annotation.Keep

@Keep
internal data class ActivityNodeObject(
    val name: String,
    val id: String,
    val iconUrl: String,
    val url: String,
    val type: String,
    val localResourceId: String,
    val product: String,
    val cloudId: String,
    val containers: List<ActivityNodeObjectContainer>,
    val events: List<ActivityNodeObjectEvent>,
    val jiraKey: String? = null
)
