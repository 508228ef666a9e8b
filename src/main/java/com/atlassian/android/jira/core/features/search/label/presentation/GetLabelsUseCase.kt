package com.atlassian.android.jira.core.features.search.label.presentation

import rx.Observable

/**
 * Label search for filtering. Each emission carries a complete list of matching label texts.
 */
interface GetLabelsUseCase {

    /**
     * Performs a search query on label texts for the specified [query]. Reports [List<String>] results as a
     * [Observable].
     *
     * @param query the text to search labels for.
     */
    fun execute(query: String): Observable<List<String>>
}
