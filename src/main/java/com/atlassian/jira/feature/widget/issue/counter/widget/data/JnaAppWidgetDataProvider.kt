package com.atlassian.jira.feature.widget.issue.counter.widget.data

import com.atlassian.android.common.account.model.Account

/**
 * The widget data of one signed-in account, as its component hands it out.
 */
interface JnaAppWidgetDataProvider

/**
 * Finds the widget data of an account, from outside that account's component.
 */
interface JnaAppWidgetDataProviderRetriever {
    fun getJnaAppWidgetDataProvider(account: Account): JnaAppWidgetDataProvider
}
