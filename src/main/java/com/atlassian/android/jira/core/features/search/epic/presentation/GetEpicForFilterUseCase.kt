package com.atlassian.android.jira.core.features.search.epic.presentation

import com.atlassian.android.jira.core.features.search.epic.data.FilterEpic
import rx.Observable

/**
 * Epic search for filtering. Each emission carries a complete list of matching epics, not single
 * items.
 */
interface GetEpicForFilterUseCase {

    /**
     * Performs a search query on epics for the specified [query]. Reports [List<FilterEpic>] results as a
     * [Observable].
     *
     * @param query the text to search epics for.
     */
    fun execute(query: String): Observable<List<FilterEpic>>
}
