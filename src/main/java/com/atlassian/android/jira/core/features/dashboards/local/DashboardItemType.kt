/*
 * Kind of dashboard item; DbInfo stores it as JSON by constant name.
 */
package com.atlassian.android.jira.core.features.dashboards.local

enum class DashboardItemType(value: String) {
    LOCAL_DASHBOARD_ITEM("LOCAL_DASHBOARD_ITEM"),
    OPEN_SOCIAL_GADGET("OPEN_SOCIAL_GADGET")
}
