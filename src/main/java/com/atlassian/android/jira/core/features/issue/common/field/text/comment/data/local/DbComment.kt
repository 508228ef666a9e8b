/*
 * Holds one cached comment row for an issue, with author details, the is_jsd_public flag and all
 * dates kept as strings.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local

data class DbComment(
    val comment_id: Long,
    val issue_id: Long,
    val body: String,
    val is_jsd_public: Boolean,
    val author_display_name: String,
    val author_account_id: String,
    val avatar_url: String,
    val creation_date: String,
    val update_date: String,
    val received_date: String
)
