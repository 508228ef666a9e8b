package com.atlassian.android.jira.core.features.search.resolution.data

import com.atlassian.android.jira.core.features.search.data.SearchResolution
import rx.Single

/**
 * Store for obtaining list of all defined resolutions for an issue in Jira
 */
interface ResolutionStore {

    /**
     * Returns Single with a list of all defined resolutions in Jira
     */
    fun getResolutions(): Single<List<SearchResolution>>
}
