/*
 * Data class holding an account ID for CompleteSignup, which passes that ID to its
 * AuthActionSubjectId base.
 */
package com.atlassian.mobilekit.module.authentication.event

data class CompleteSignup(val accountId: String): AuthActionSubjectId(accountId)
