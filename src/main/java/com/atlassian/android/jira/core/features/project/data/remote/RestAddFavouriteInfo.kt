/*
 * Request body pairing the favourite Entity with an optional beforeEntityPosition, which defaults
 * to null.
 */
package com.atlassian.android.jira.core.features.project.data.remote

data class RestAddFavouriteInfo(
        val beforeEntityPosition: Any? = null,
        val entity: Entity
)
