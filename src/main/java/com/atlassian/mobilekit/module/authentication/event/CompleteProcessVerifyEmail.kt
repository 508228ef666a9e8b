/*
 * Data class holding an account ID for CompleteProcessVerifyEmail, which passes that ID to its
 * AuthActionSubjectId base.
 */
package com.atlassian.mobilekit.module.authentication.event

data class CompleteProcessVerifyEmail(val accountId: String): AuthActionSubjectId(accountId)
