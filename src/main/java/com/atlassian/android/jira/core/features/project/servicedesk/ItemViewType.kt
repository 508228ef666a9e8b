/*
 * Three view categories for list rows: issue, incident and header.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

internal enum class ItemViewType { Issue, Incident, Header }
