/*
 * Data class holding an account ID for CompleteProcessInvite, which passes that ID to its
 * AuthActionSubjectId base.
 */
package com.atlassian.mobilekit.module.authentication.event

data class CompleteProcessInvite(val accountId: String): AuthActionSubjectId(accountId)
