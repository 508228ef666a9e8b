/*
 * Builds home list rows from domain data: each quick access item becomes one row, and each recent
 * issue is sorted into a time-group header by its timestamp.
 */
@file:JvmName("HomeLineItemKt")

package com.atlassian.android.jira.core.features.home.presentation

import com.atlassian.android.jira.core.features.home.domain.Item
import com.atlassian.android.jira.core.features.home.domain.RecentIssues
import kotlinx.datetime.Instant
import org.joda.time.DateTime
import org.joda.time.LocalDate

fun List<Item>.toQuickAccessLineItem(): List<HomeLineItem.QuickAccessItem> {
    return this.map { HomeLineItem.QuickAccessItem(it) }
}

/**
 * The day this instant falls on in the device's time zone, as the recent issue headers compare days.
 */
internal fun Instant.toLocalDate(): LocalDate = LocalDate(toEpochMilliseconds())

fun RecentIssues.header(today: LocalDate): HomeLineItem.RecentIssuesHeaderItem {
    // Throws if the timestamp is not a string Joda can parse.
    val targetDate = DateTime.parse(this.timestamp).toLocalDate()

    // Checks run from newest to oldest and the first match wins, so a date from yesterday that is
    // also in this week still gets Yesterday. Older dates in the current year get Month, and
    // anything else gets MonthOfYear.
    return when {
        HomeLineItem.RecentIssuesHeaderItem.Today.contains(today, targetDate) ->
            HomeLineItem.RecentIssuesHeaderItem.Today
        HomeLineItem.RecentIssuesHeaderItem.Yesterday.contains(today, targetDate) ->
            HomeLineItem.RecentIssuesHeaderItem.Yesterday
        HomeLineItem.RecentIssuesHeaderItem.ThisWeek.contains(today, targetDate) ->
            HomeLineItem.RecentIssuesHeaderItem.ThisWeek
        HomeLineItem.RecentIssuesHeaderItem.ThisMonth.contains(today, targetDate) ->
            HomeLineItem.RecentIssuesHeaderItem.ThisMonth
        today.year == targetDate.year ->
            HomeLineItem.RecentIssuesHeaderItem.Month(targetDate)
        else ->
            HomeLineItem.RecentIssuesHeaderItem.MonthOfYear(targetDate)
    }
}
