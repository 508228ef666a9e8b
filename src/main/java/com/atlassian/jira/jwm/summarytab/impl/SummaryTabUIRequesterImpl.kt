package com.atlassian.jira.jwm.summarytab.impl

import com.atlassian.android.jira.core.base.di.authenticated.AuthenticatedScope
import com.atlassian.jira.jwm.summarytab.Navigation
import com.atlassian.jira.jwm.summarytab.SummaryTabUIRequester
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * One per account, so the summary tab's requests reach the screen that hosts it.
 */
@AuthenticatedScope
class SummaryTabUIRequesterImpl @Inject constructor() : SummaryTabUIRequester {

    private val requests = MutableSharedFlow<Navigation>(extraBufferCapacity = 1)

    override val navigation: Flow<Navigation> = requests.asSharedFlow()

    /**
     * Asks for the issues tab, searching with [jql].
     */
    fun search(jql: String) {
        requests.tryEmit(Navigation.Search(jql))
    }
}
