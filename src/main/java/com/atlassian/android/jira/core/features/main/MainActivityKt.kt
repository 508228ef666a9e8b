/*
 * Shared string constants naming four tabs, plus the INVITE_DEEPLINK_BUNDLE key.
 */
package com.atlassian.android.jira.core.features.main

const val HOME_TAB = "home_tab"
const val ISSUES_TAB = "issues_tab"
const val DASHBOARDS_TAB = "dashboards_tab"
const val NOTIFICATIONS_TAB = "notifications_tab"
const val INVITE_DEEPLINK_BUNDLE = "INVITE_DEEPLINK_BUNDLE"
