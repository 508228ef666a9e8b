/*
 * Answers label queries by running the suspending remote search inside rxSingle, mapping the reply
 * to plain label strings, and turning that single result into an Observable for callers.
 */
package com.atlassian.android.jira.core.features.search.label.data

import com.atlassian.android.jira.core.features.search.label.data.remote.RemoteLabelSearchStore
import com.atlassian.android.jira.core.features.search.label.presentation.GetLabelsUseCase
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import javax.inject.Inject
import rx.Observable

class DefaultLabelSearchStore @Inject constructor(
    private val remoteLabelStore: RemoteLabelSearchStore
) : GetLabelsUseCase {
    override fun execute(query: String): Observable<List<String>> = rxSingle { remoteLabelStore
        .search(query)
        .toModel() }.toObservable()
}
