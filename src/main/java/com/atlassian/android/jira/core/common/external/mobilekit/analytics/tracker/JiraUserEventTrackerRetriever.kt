package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker

/**
 * Gives each account its own user event tracker, rather than one shared anonymous tracker.
 */
interface JiraUserEventTrackerRetriever {

    /**
     * Retrieve a [JiraUserEventTracker] corresponding to a user [account].
     *
     * @return a user event tracker.
     */
    fun getUserEventTracker(account: Account): JiraUserEventTracker
}
