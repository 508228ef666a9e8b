package com.atlassian.android.jira.core.features.jsm.ops.oncall.domain

/**
 * Corresponding responder for the timeline rotation.
 */
data class Recipient(
    val id: String,
    val name: String,
    val userName: String? = null,
    val verified: Boolean? = null,
    val classType: String? = null,
    val type: RecipientType? = null,
    val profilePictureUrl: String = ""
)
