/*
 * Sort direction; Gson stores the constant name, not the value parameter.
 */
package com.atlassian.android.jira.core.features.dashboards.local

enum class OrderDirection(value: String) {
  ASC("ASC"), DESC("DESC")
}
