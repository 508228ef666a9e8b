/*
 * Data class holding an account ID for CompleteLogin, which passes that ID to its
 * AuthActionSubjectId base.
 */
package com.atlassian.mobilekit.module.authentication.event

data class CompleteLogin(val accountId: String): AuthActionSubjectId(accountId)
