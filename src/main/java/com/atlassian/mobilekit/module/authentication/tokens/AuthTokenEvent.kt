/*
 * Bundles the screen, action, subject, subject id and event type that AuthTokenAnalytics
 * dispatches on.
 */
package com.atlassian.mobilekit.module.authentication.tokens

data class AuthTokenEvent(
    val screen: AuthTokenScreen,
    val action: AuthTokenAction,
    val subject: AuthTokenActionSubject,
    val subjectId: AuthTokenActionSubjectId,
    val eventType: AuthTokenEventType,
)
