package com.atlassian.jira.jwm.summarytab

import kotlinx.coroutines.flow.Flow

/**
 * The navigation requests of the summary tab, for the screen that hosts it.
 */
interface SummaryTabUIRequester {
    val navigation: Flow<Navigation>
}
