/*
 * Contract for fetching cover images and observing them keyed by Long.
 */
package com.atlassian.android.jira.core.features.board.media

import androidx.lifecycle.LiveData

interface CoverImages {

    fun fetch(refresh: Boolean)

    val state: LiveData<Map<Long, CoverImage>>
}
