/*
 * Plain holder for a status category's key, colour name and optional name.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.status.data.local

class DbStatusCategory(
    val key: String,
    val colorName: String,
    val name: String?
)
