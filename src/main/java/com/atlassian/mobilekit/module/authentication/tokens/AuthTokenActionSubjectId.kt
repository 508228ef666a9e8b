/*
 * Defines the fixed set of subject ids that an AuthTokenEvent can carry, each as a singleton
 * object holding one string. AuthTokenAnalytics reads subjectId and passes it to setSubjectId on
 * UI, track and operational events. Screen events do not use it. Adding a subject id means adding
 * another object that extends the sealed base here.
 */
package com.atlassian.mobilekit.module.authentication.tokens

/**
 * Sealed, so a when over this type can be exhaustive. The subjectId string, not the Kotlin object
 * name, is the value recorded in analytics.
 */
sealed class AuthTokenActionSubjectId(val subjectId: String)

object CancelOAuthSignIn : AuthTokenActionSubjectId("cancelOAuthSignIn")

object DevicePolicy : AuthTokenActionSubjectId("devicePolicy")

object EnforceLoginAccount : AuthTokenActionSubjectId("enforceLoginAccount")

object Integrity : AuthTokenActionSubjectId("integrity")

object ManageBrowserSessionApiCalled : AuthTokenActionSubjectId("manageBrowserSessionApiCalled")

object ManageBrowserSessionCanceled : AuthTokenActionSubjectId("manageBrowserSessionCanceled")

object MobileKitAuthTokenLibSubjectId : AuthTokenActionSubjectId("mobileKitAuthTokenLib")

/**
 * Holds the subject id for events that have no more specific subject; its string is "none".
 */
object NoneSubjectId : AuthTokenActionSubjectId("none")

object OAuthBrowserLaunched : AuthTokenActionSubjectId("oAuthBrowserLaunched")

object OAuthContinueWithApiCalled : AuthTokenActionSubjectId("oAuthContinueWithApiCalled")

object OAuthDomainNotFound : AuthTokenActionSubjectId("oAuthDomainNotFound")

object OAuthEmailReverificationApiCalled : AuthTokenActionSubjectId("oAuthEmailReverificationApiCalled")

object OAuthFetchingTokens : AuthTokenActionSubjectId("oAuthFetchingTokens")

object OAuthLoginSuccessful : AuthTokenActionSubjectId("oAuthLoginSuccessful")

object OAuthLogoutApiCalled : AuthTokenActionSubjectId("oAuthLogoutApiCalled")

object OAuthLogoutApiMissingRefreshToken : AuthTokenActionSubjectId("oAuthLogoutApiMissingRefreshToken")

object OAuthNoBrowserFound : AuthTokenActionSubjectId("oAuthNoBrowserFound")

object OAuthPasswordResetApiCalled : AuthTokenActionSubjectId("oAuthPasswordResetApiCalled")

object OAuthRefreshTokensApiMissingRefreshToken : AuthTokenActionSubjectId("oAuthRefreshTokensApiMissingRefreshToken")

object OAuthSetup : AuthTokenActionSubjectId("oAuthSetup")

object OAuthStartApiCalled : AuthTokenActionSubjectId("oAuthStartApiCalled")

object OAuthStartSignupApiCalled : AuthTokenActionSubjectId("oAuthStartSignupApiCalled")

object OAuthUnsupportedBrowserFound : AuthTokenActionSubjectId("oAuthUnsupportedBrowserFound")

object OAuthVerifyEmailApiCalled : AuthTokenActionSubjectId("oAuthVerifyEmailApiCalled")
