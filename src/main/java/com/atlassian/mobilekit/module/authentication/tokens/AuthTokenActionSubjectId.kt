package com.atlassian.mobilekit.module.authentication.tokens

/**
 * subjectId is passed to setSubjectId on UI, TRACK and OPERATIONAL events.
 */
sealed class AuthTokenActionSubjectId(val subjectId: String)
