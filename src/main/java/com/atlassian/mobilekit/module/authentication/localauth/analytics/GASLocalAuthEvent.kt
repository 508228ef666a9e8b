/*
 * Predefined analytics event descriptors for the local authentication screen and its API. Each one
 * fixes a screen, action, subject, subject-id object and event type. Callers pass one of them to
 * LocalAuthAnalytics.trackEvent. Its event type decides whether the event is logged as a screen
 * view, a UI event or an operational event. The descriptors are built once in the companion object
 * and shared by every caller.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

class GASLocalAuthEvent {
    companion object {
        /**
         * Screen-view event. For SCREEN events only the screen name and tags are logged, so the
         * none action, subject and subject id are never sent.
         */
        val localAuthScreenEvent = LocalAuthEvent(
            screen = LocalAuthScreen.LOCAL_AUTH_SCREEN,
            action = LocalAuthAction.NONE_ACTION,
            actionSubject = LocalAuthActionSubject.NONE_SUBJECT,
            actionSubjectIdObject = NoneSubjectId,
            eventType = LocalAuthEventType.SCREEN
        )
        /**
         * Logged as action "clicked" on subject "button", with the retry subject id telling it
         * apart.
         */
        val retryClicked = LocalAuthEvent(
            screen = LocalAuthScreen.LOCAL_AUTH_SCREEN,
            action = LocalAuthAction.CLICKED,
            actionSubject = LocalAuthActionSubject.BUTTON,
            actionSubjectIdObject = RetryLocalAuthActionSubjectId,
            eventType = LocalAuthEventType.UI
        )
        /**
         * Has the same action and subject as retryClicked, so only the subject id separates a back
         * press from a retry click.
         */
        val backButtonClicked = LocalAuthEvent(
            screen = LocalAuthScreen.LOCAL_AUTH_SCREEN,
            action = LocalAuthAction.CLICKED,
            actionSubject = LocalAuthActionSubject.BUTTON,
            actionSubjectIdObject = DeviceBackButtonSubjectId,
            eventType = LocalAuthEventType.UI
        )
        val localAuthCanceled = LocalAuthEvent(
            screen = LocalAuthScreen.LOCAL_AUTH_SCREEN,
            action = LocalAuthAction.CANCELED,
            actionSubject = LocalAuthActionSubject.LOCAL_AUTH_SUBJECT,
            actionSubjectIdObject = CancelLocalAuthenticationSubjectId,
            eventType = LocalAuthEventType.UI
        )
        /**
         * Shares FailedLocalAuthenticationSubjectId with localAuthError and differs from it by
         * action and subject: "failed"/"localAuthentication" here, "shown"/"error" there.
         */
        val localAuthFailed = LocalAuthEvent(
            screen = LocalAuthScreen.LOCAL_AUTH_SCREEN,
            action = LocalAuthAction.FAILED,
            actionSubject = LocalAuthActionSubject.LOCAL_AUTH_SUBJECT,
            actionSubjectIdObject = FailedLocalAuthenticationSubjectId,
            eventType = LocalAuthEventType.UI
        )
        val localAuthSuccess = LocalAuthEvent(
            screen = LocalAuthScreen.LOCAL_AUTH_SCREEN,
            action = LocalAuthAction.SUCCESS,
            actionSubject = LocalAuthActionSubject.LOCAL_AUTH_SUBJECT,
            actionSubjectIdObject = SuccessLocalAuthenticationSubjectId,
            eventType = LocalAuthEventType.UI
        )
        val localAuthError = LocalAuthEvent(
            screen = LocalAuthScreen.LOCAL_AUTH_SCREEN,
            action = LocalAuthAction.SHOWN,
            actionSubject = LocalAuthActionSubject.ERROR,
            actionSubjectIdObject = FailedLocalAuthenticationSubjectId,
            eventType = LocalAuthEventType.UI
        )
        /**
         * Operational events fall under the LOCAL_AUTH_API screen with action and subject both
         * "none". The subject id alone distinguishes this from authenticateLockDownApiCalled.
         */
        val authenticateApiCalled = LocalAuthEvent(
            screen = LocalAuthScreen.LOCAL_AUTH_API,
            action = LocalAuthAction.NONE_ACTION,
            actionSubject = LocalAuthActionSubject.NONE_SUBJECT,
            actionSubjectIdObject = AuthenticateApiCalled,
            eventType = LocalAuthEventType.OPERATIONAL
        )
        val authenticateLockDownApiCalled = LocalAuthEvent(
            screen = LocalAuthScreen.LOCAL_AUTH_API,
            action = LocalAuthAction.NONE_ACTION,
            actionSubject = LocalAuthActionSubject.NONE_SUBJECT,
            actionSubjectIdObject = AuthenticateLockDownApiCalled,
            eventType = LocalAuthEventType.OPERATIONAL
        )
    }
}
