package com.atlassian.android.jira.core.features.home

/**
 * Keys naming each home tab, one for each bottom-navigation tab.
 */
const val HOME_TAB = "home_tab"
const val ISSUES_TAB = "issues_tab"
const val PROJECTS_TAB = "projects_tab"
const val NOTIFICATIONS_TAB = "notifications_tab"
const val PROFILE_TAB = "profile_tab"
const val INVITE_DEEPLINK_BUNDLE = "INVITE_DEEPLINK_BUNDLE"
private const val ANALYTIC_STACK_TRACE_KEY = "analyticStackTrace"
