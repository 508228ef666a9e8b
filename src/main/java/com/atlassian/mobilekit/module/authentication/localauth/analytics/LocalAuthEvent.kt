/*
 * Describes one local auth analytics event by its screen, action, subject, subject id and event
 * type. Each subject id is a singleton object that carries its own string.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

data class LocalAuthEvent(
    val screen: LocalAuthScreen,
    val action: LocalAuthAction,
    val actionSubject: LocalAuthActionSubject,
    val actionSubjectIdObject: LocalAuthActionSubjectId,
    val eventType: LocalAuthEventType
) {
    /**
     * Returns the same object as actionSubjectIdObject, so both names read one value.
     */
    val actionSubjectId: LocalAuthActionSubjectId
        get() = actionSubjectIdObject
}

/**
 * The string is private and can only be read through getSubjectId. For example, NoneSubjectId
 * returns "none" and RetryLocalAuthActionSubjectId returns "retryLocalAuth".
 */
sealed class LocalAuthActionSubjectId(private val subjectId: String) {
    fun getSubjectId(): String = subjectId
}

object NoneSubjectId : LocalAuthActionSubjectId("none")

object RetryLocalAuthActionSubjectId : LocalAuthActionSubjectId("retryLocalAuth")

object DeviceBackButtonSubjectId : LocalAuthActionSubjectId("deviceBackButton")

object CancelLocalAuthenticationSubjectId : LocalAuthActionSubjectId("cancelLocalAuthentication")

object FailedLocalAuthenticationSubjectId : LocalAuthActionSubjectId("failedLocalAuthentication")

object SuccessLocalAuthenticationSubjectId : LocalAuthActionSubjectId("successLocalAuthentication")

object AuthenticateApiCalled : LocalAuthActionSubjectId("authenticateApiCalled")

object AuthenticateLockDownApiCalled : LocalAuthActionSubjectId("authenticateLockDownApiCalled")
