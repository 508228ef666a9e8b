/*
 * Provides a fixed catalogue of analytics events for the authentication token module. Each event
 * combines a screen, an action, a subject, a subject id and an event type. Callers read ready-made
 * AuthTokenEvent values from the companion object instead of assembling those five fields
 * themselves. Only getErrorEvent builds a fresh event per call, choosing between a user-visible
 * error and an operational failure. The events are grouped by the screen they report: the OAuth
 * screen, the token API, device integrity, browser session management and library reliability
 * tracking.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAction.CLICKED
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAction.FORCED
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAction.LAUNCHED
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAction.NONE_ACTION
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAction.REPORT
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAction.RETRIEVED
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAction.SHOWN
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAction.SUCCESS
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAction.TASK_FAIL
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAction.TASK_START
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAction.TASK_SUCCESS
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenActionSubject.BROWSER
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenActionSubject.BUTTON
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenActionSubject.DEVICE
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenActionSubject.ERROR
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenActionSubject.LOGIN_ACCOUNT
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenActionSubject.NONE_SUBJECT
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenActionSubject.OAUTHTOKENS
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenActionSubject.PROGRESS
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenEventType.OPERATIONAL
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenEventType.SCREEN
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenEventType.UI
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenScreen.MANAGE_BROWSER_SESSION_SCREEN
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenScreen.MOBILE_AUTH_TOKEN_API
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenScreen.MOBILE_DEVICE_INTEGRITY
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenScreen.MOBILE_OAUTH_SCREEN

/**
 * The private constructor means this class is never instantiated. All access goes through the
 * companion object and the nested enum.
 */
class GASAuthTokenEvent private constructor() {
    /**
     * Pairs each task with a string id, so the string callers read comes from the constructor
     * argument and not from the enum constant's name.
     */
    enum class AuthTokenTaskId(val id: String) {
        MANAGE_BROWSER_SESSION_FLOW("manageBrowserSessionFlow")
    }

    /**
     * Each val below is built once, when the companion is initialised, so every access returns the
     * same AuthTokenEvent instance rather than a new one.
     */
    companion object {
        /**
         * A SCREEN-type event with no action, subject or real subject id, which records that the
         * OAuth screen was viewed rather than any interaction on it.
         */
        val oauthScreenEvent = AuthTokenEvent(
            screen = MOBILE_OAUTH_SCREEN,
            action = NONE_ACTION,
            subject = NONE_SUBJECT,
            subjectId = NoneSubjectId,
            eventType = SCREEN
        )
        /**
         * A UI event for a click on the cancel button during OAuth sign-in.
         */
        val oauthSignInCanceled = AuthTokenEvent(
            screen = MOBILE_OAUTH_SCREEN,
            action = CLICKED,
            subject = BUTTON,
            subjectId = CancelOAuthSignIn,
            eventType = UI
        )
        /**
         * A UI event for the progress indicator shown while tokens are being fetched.
         */
        val oauthFetchingTokensEvent = AuthTokenEvent(
            screen = MOBILE_OAUTH_SCREEN,
            action = SHOWN,
            subject = PROGRESS,
            subjectId = OAuthFetchingTokens,
            eventType = UI
        )
        /**
         * Uses action RETRIEVED on subject OAUTHTOKENS, still typed as UI, to mark that sign-in
         * returned tokens.
         */
        val oauthLoginSuccessful = AuthTokenEvent(
            screen = MOBILE_OAUTH_SCREEN,
            action = RETRIEVED,
            subject = OAUTHTOKENS,
            subjectId = OAuthLoginSuccessful,
            eventType = UI
        )
        /**
         * This event and the unsupported-browser event below share screen, action, subject and
         * type, so only the subject id tells the two browser errors apart.
         */
        val oauthNoBrowserFound = AuthTokenEvent(
            screen = MOBILE_OAUTH_SCREEN,
            action = SHOWN,
            subject = ERROR,
            subjectId = OAuthNoBrowserFound,
            eventType = UI
        )
        val oauthUnsupportedBrowserFound = AuthTokenEvent(
            screen = MOBILE_OAUTH_SCREEN,
            action = SHOWN,
            subject = ERROR,
            subjectId = OAuthUnsupportedBrowserFound,
            eventType = UI
        )
        val oauthBrowserLaunched = AuthTokenEvent(
            screen = MOBILE_OAUTH_SCREEN,
            action = LAUNCHED,
            subject = BROWSER,
            subjectId = OAuthBrowserLaunched,
            eventType = UI
        )

        /**
         * Every event on MOBILE_AUTH_TOKEN_API in this object uses NONE_ACTION, NONE_SUBJECT and
         * OPERATIONAL, so the subject id alone identifies which API call is reported.
         */
        val oauthStartApiCalled = AuthTokenEvent(
            screen = MOBILE_AUTH_TOKEN_API,
            action = NONE_ACTION,
            subject = NONE_SUBJECT,
            subjectId = OAuthStartApiCalled,
            eventType = OPERATIONAL
        )

        val oauthStartSignupApiCalled = AuthTokenEvent(
            screen = MOBILE_AUTH_TOKEN_API,
            action = NONE_ACTION,
            subject = NONE_SUBJECT,
            subjectId = OAuthStartSignupApiCalled,
            eventType = OPERATIONAL
        )

        val oauthContinueWithApiCalled = AuthTokenEvent(
            screen = MOBILE_AUTH_TOKEN_API,
            action = NONE_ACTION,
            subject = NONE_SUBJECT,
            subjectId = OAuthContinueWithApiCalled,
            eventType = OPERATIONAL
        )

        val oauthVerifyEmailApiCalled = AuthTokenEvent(
            screen = MOBILE_AUTH_TOKEN_API,
            action = NONE_ACTION,
            subject = NONE_SUBJECT,
            subjectId = OAuthVerifyEmailApiCalled,
            eventType = OPERATIONAL
        )

        val oauthEmailReverificationApiCalled = AuthTokenEvent(
            screen = MOBILE_AUTH_TOKEN_API,
            action = NONE_ACTION,
            subject = NONE_SUBJECT,
            subjectId = OAuthEmailReverificationApiCalled,
            eventType = OPERATIONAL
        )

        val oauthPasswordResetApiCalled = AuthTokenEvent(
            screen = MOBILE_AUTH_TOKEN_API,
            action = NONE_ACTION,
            subject = NONE_SUBJECT,
            subjectId = OAuthPasswordResetApiCalled,
            eventType = OPERATIONAL
        )

        val oauthLogoutApiCalled = AuthTokenEvent(
            screen = MOBILE_AUTH_TOKEN_API,
            action = NONE_ACTION,
            subject = NONE_SUBJECT,
            subjectId = OAuthLogoutApiCalled,
            eventType = OPERATIONAL
        )

        /**
         * The logout and refresh variants of the missing-refresh-token case use separate subject
         * ids, so the two code paths stay distinguishable in reports.
         */
        val oauthLogoutApiMissingRefreshToken = AuthTokenEvent(
            screen = MOBILE_AUTH_TOKEN_API,
            action = NONE_ACTION,
            subject = NONE_SUBJECT,
            subjectId = OAuthLogoutApiMissingRefreshToken,
            eventType = OPERATIONAL
        )

        val oauthRefreshTokensApiMissingRefreshToken = AuthTokenEvent(
            screen = MOBILE_AUTH_TOKEN_API,
            action = NONE_ACTION,
            subject = NONE_SUBJECT,
            subjectId = OAuthRefreshTokensApiMissingRefreshToken,
            eventType = OPERATIONAL
        )

        val oauthDomainNotFound = AuthTokenEvent(
            screen = MOBILE_AUTH_TOKEN_API,
            action = NONE_ACTION,
            subject = NONE_SUBJECT,
            subjectId = OAuthDomainNotFound,
            eventType = OPERATIONAL
        )

        /**
         * Reported as an error shown on the OAuth screen, with OAuthSetup as its subject id.
         */
        val oauthSetup = AuthTokenEvent(
            screen = MOBILE_OAUTH_SCREEN,
            action = SHOWN,
            subject = ERROR,
            subjectId = OAuthSetup,
            eventType = UI
        )

        /**
         * The subject id here is EnforceLoginAccount, not an id named after the email mismatch, so
         * reports group this error under that id.
         */
        val enforceLoginAccountEmailMismatch = AuthTokenEvent(
            screen = MOBILE_OAUTH_SCREEN,
            action = SHOWN,
            subject = ERROR,
            subjectId = EnforceLoginAccount,
            eventType = UI
        )

        /**
         * This event and enforcedLoginAccountSuccess share subject LOGIN_ACCOUNT and subject id
         * DevicePolicy. Only the action, FORCED versus SUCCESS, separates the attempt from its
         * outcome.
         */
        val enforcedLoginAccount = AuthTokenEvent(
            screen = MOBILE_OAUTH_SCREEN,
            action = FORCED,
            subject = LOGIN_ACCOUNT,
            subjectId = DevicePolicy,
            eventType = UI
        )

        val enforcedLoginAccountSuccess = AuthTokenEvent(
            screen = MOBILE_OAUTH_SCREEN,
            action = SUCCESS,
            subject = LOGIN_ACCOUNT,
            subjectId = DevicePolicy,
            eventType = UI
        )

        /**
         * A UI event with action REPORT on the DEVICE subject, filed under its own
         * MOBILE_DEVICE_INTEGRITY screen.
         */
        val deviceIntegrity = AuthTokenEvent(
            screen = MOBILE_DEVICE_INTEGRITY,
            action = REPORT,
            subject = DEVICE,
            subjectId = Integrity,
            eventType = UI
        )

        /**
         * Mirrors oauthScreenEvent for the browser session screen: a SCREEN-type view event with
         * no action or subject.
         */
        val manageBrowserSessionScreenEvent = AuthTokenEvent(
            screen = MANAGE_BROWSER_SESSION_SCREEN,
            action = NONE_ACTION,
            subject = NONE_SUBJECT,
            subjectId = NoneSubjectId,
            eventType = SCREEN
        )
        val manageBrowserSessionCanceled = AuthTokenEvent(
            screen = MANAGE_BROWSER_SESSION_SCREEN,
            action = CLICKED,
            subject = BUTTON,
            subjectId = ManageBrowserSessionCanceled,
            eventType = UI
        )
        /**
         * Reuses the OAuth subject ids for no browser, unsupported browser and browser launched.
         * The screen field is therefore what separates browser session management from the OAuth
         * flow.
         */
        val manageBrowserSessionNoBrowserFound = AuthTokenEvent(
            screen = MANAGE_BROWSER_SESSION_SCREEN,
            action = SHOWN,
            subject = ERROR,
            subjectId = OAuthNoBrowserFound,
            eventType = UI
        )
        val manageBrowserSessionBrowserLaunched = AuthTokenEvent(
            screen = MANAGE_BROWSER_SESSION_SCREEN,
            action = LAUNCHED,
            subject = BROWSER,
            subjectId = OAuthBrowserLaunched,
            eventType = UI
        )

        val manageBrowserSessionUnsupportedBrowserFound = AuthTokenEvent(
            screen = MANAGE_BROWSER_SESSION_SCREEN,
            action = SHOWN,
            subject = ERROR,
            subjectId = OAuthUnsupportedBrowserFound,
            eventType = UI
        )

        /**
         * Although it belongs to the browser session flow, this event is filed under
         * MOBILE_AUTH_TOKEN_API like the other operational API-call events, not under the browser
         * session screen.
         */
        val manageBrowserSessionApiCalled = AuthTokenEvent(
            screen = MOBILE_AUTH_TOKEN_API,
            action = NONE_ACTION,
            subject = NONE_SUBJECT,
            subjectId = ManageBrowserSessionApiCalled,
            eventType = OPERATIONAL
        )

        /**
         * The three reliability events share screen, subject and subject id and differ only in
         * TASK_START, TASK_SUCCESS or TASK_FAIL. MOBILE_AUTH_TOKEN_LIB is written qualified
         * because both AuthTokenScreen and AuthTokenActionSubject define that name, and importing
         * both bare would be ambiguous.
         */
        val reliabilityAnalyticStartEvent = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_AUTH_TOKEN_LIB,
            action = TASK_START,
            subject = AuthTokenActionSubject.MOBILE_AUTH_TOKEN_LIB,
            subjectId = MobileKitAuthTokenLibSubjectId,
            eventType = OPERATIONAL
        )

        val reliabilityAnalyticSuccessEvent = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_AUTH_TOKEN_LIB,
            action = TASK_SUCCESS,
            subject = AuthTokenActionSubject.MOBILE_AUTH_TOKEN_LIB,
            subjectId = MobileKitAuthTokenLibSubjectId,
            eventType = OPERATIONAL
        )
        val reliabilityAnalyticFailEvent = AuthTokenEvent(
            screen = AuthTokenScreen.MOBILE_AUTH_TOKEN_LIB,
            action = TASK_FAIL,
            subject = AuthTokenActionSubject.MOBILE_AUTH_TOKEN_LIB,
            subjectId = MobileKitAuthTokenLibSubjectId,
            eventType = OPERATIONAL
        )

        /**
         * Builds a new event on each call instead of returning a shared one. The screen and
         * subject id always come from the caller, while isShown selects the action, subject and
         * event type. The subject argument only matters when isShown is false.
         */
        fun getErrorEvent(
            screen: AuthTokenScreen,
            actionSubjectId: AuthTokenActionSubjectId,
            isShown: Boolean,
            subject: AuthTokenActionSubject? = null
        ): AuthTokenEvent {
            // When isShown is true, the result is a UI event with action SHOWN on subject ERROR.
            // Any subject argument passed in is ignored on this branch.
            return if (isShown) {
                AuthTokenEvent(
                    screen = screen,
                    action = AuthTokenAction.SHOWN,
                    subject = AuthTokenActionSubject.ERROR,
                    subjectId = actionSubjectId,
                    eventType = AuthTokenEventType.UI
                )
            } else {
                // When isShown is false, the result is an OPERATIONAL event with action FAILED. A
                // null subject becomes NONE_SUBJECT, so getErrorEvent(MOBILE_OAUTH_SCREEN, id,
                // false) yields FAILED, NONE_SUBJECT, OPERATIONAL on the OAuth screen.
                AuthTokenEvent(
                    screen = screen,
                    action = AuthTokenAction.FAILED,
                    subject = subject ?: AuthTokenActionSubject.NONE_SUBJECT,
                    subjectId = actionSubjectId,
                    eventType = AuthTokenEventType.OPERATIONAL
                )
            }
        }
    }
}
