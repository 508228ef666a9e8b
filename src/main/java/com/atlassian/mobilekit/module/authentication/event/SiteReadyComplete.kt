/*
 * Data class holding an account ID for SiteReadyComplete, which passes that ID to its
 * AuthActionSubjectId base.
 */
package com.atlassian.mobilekit.module.authentication.event

data class SiteReadyComplete(val accountId: String): AuthActionSubjectId(accountId)
