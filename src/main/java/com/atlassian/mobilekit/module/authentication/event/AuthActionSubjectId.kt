/*
 * Names each analytics subject as a singleton object that holds a fixed string, so callers pass an
 * object instead of a bare literal. AuthActionSubjectId is open so that the objects, RequestPath
 * and the instances from buildCreateSiteCompletedSubject all share one type; only the last two
 * carry a string chosen at run time. Each object's string is its name with the first letter
 * lowered, except that a trailing SubjectId or ActionSubjectId is dropped while a trailing Id on
 * its own is kept. The objects are listed in ASCII order of their names, with capitals sorting
 * before lower-case letters.
 */
package com.atlassian.mobilekit.module.authentication.event

import com.atlassian.mobilekit.module.authentication.redux.model.CloudId

/**
 * The subject id of an auth analytics event; [subjectId] goes to setSubjectId on UI, TRACK and
 * OPERATIONAL events.
 */
open class AuthActionSubjectId(val subjectId: String) {
    /**
     * The companion holds the one builder here whose subject comes from data instead of a fixed
     * object.
     */
    companion object {
        /**
         * Uses the cloud id's value as the subject, so the subject differs per site. Each call
         * builds a new instance, and because this class keeps identity equality, two results for
         * the same cloud id are not equal: a CloudId with value "c1" yields subjectId "c1" twice
         * over, as two distinct objects.
         */
        fun buildCreateSiteCompletedSubject(cloudId: CloudId): AuthActionSubjectId =
            AuthActionSubjectId(cloudId.value)
    }
}

/**
 * The string drops the SubjectId suffix of the name, as do the strings of
 * CustomSchemeRegisteredSubjectId, LogoutSubjectId, MobileKitAuthLibSubjectId and NoneSubjectId.
 */
object AccountStatsSubjectId : AuthActionSubjectId("accountStats")

/**
 * The fail and success outcomes are two separate subjects. Both strings keep the prefix
 * appTrustJWT with its capitals and drop ActionSubjectId from the name.
 */
object AppTrustJWTFailActionSubjectId : AuthActionSubjectId("appTrustJWTFail")

object AppTrustJWTSuccessActionSubjectId : AuthActionSubjectId("appTrustJWTSuccess")

/**
 * The three auth-state subjects share the prefix authState, so a search on that prefix finds all
 * of them and nothing else in this list.
 */
object AuthStateMigrated : AuthActionSubjectId("authStateMigrated")

object AuthStateRetrievalFailed : AuthActionSubjectId("authStateRetrievalFailed")

object AuthStateVersionReverted : AuthActionSubjectId("authStateVersionReverted")

object CancelAtlassianAccountLogin : AuthActionSubjectId("cancelAtlassianAccountLogin")

object CancelOAuthSignIn : AuthActionSubjectId("cancelOAuthSignIn")

object CancelSelectSite : AuthActionSubjectId("cancelSelectSite")

object CreateSite : AuthActionSubjectId("createSite")

/**
 * This string, like joinableSitesCanceled and manageBrowserSessionCanceled, ends in Canceled,
 * while other subjects such as loginCancel and siteSwitcherCancel end in Cancel. A query for
 * either form misses the other.
 */
object CreateSiteCanceled : AuthActionSubjectId("createSiteCanceled")

object CreateSiteStartedForPendingAccount : AuthActionSubjectId("createSiteStartedForPendingAccount")

object CustomSchemeRegisteredSubjectId : AuthActionSubjectId("customSchemeRegistered")

/**
 * These six strings start with dataKit, with a capital K, while the two Datakit objects below
 * start with datakit. A case-sensitive match on one prefix misses the other group.
 */
object DataKitFallBackToFileStore : AuthActionSubjectId("dataKitFallBackToFileStore")

object DataKitMigrateToJetpack : AuthActionSubjectId("dataKitMigrateToJetpack")

object DataKitMigrateToSecureStore : AuthActionSubjectId("dataKitMigrateToSecureStore")

object DataKitMigrationFailed : AuthActionSubjectId("dataKitMigrationFailed")

object DataKitMigrationStarted : AuthActionSubjectId("dataKitMigrationStarted")

object DataKitMigrationSuccess : AuthActionSubjectId("dataKitMigrationSuccess")

object DatakitDisableCipherStreams : AuthActionSubjectId("datakitDisableCipherStreams")

object DatakitSecureStoreStabilityException : AuthActionSubjectId("datakitSecureStoreStabilityException")

/**
 * The eleven delete-account subjects all start with deleteAccount, and the bare DeleteAccount
 * object uses that prefix alone as its string.
 */
object DeleteAccount : AuthActionSubjectId("deleteAccount")

object DeleteAccountApiCalled : AuthActionSubjectId("deleteAccountApiCalled")

object DeleteAccountCanCloseContinue : AuthActionSubjectId("deleteAccountCanCloseContinue")

object DeleteAccountCannotDelete : AuthActionSubjectId("deleteAccountCannotDelete")

object DeleteAccountDialogCancel : AuthActionSubjectId("deleteAccountDialogCancel")

object DeleteAccountDialogConfirm : AuthActionSubjectId("deleteAccountDialogConfirm")

object DeleteAccountExceptionLink : AuthActionSubjectId("deleteAccountExceptionLink")

object DeleteAccountFlowCancel : AuthActionSubjectId("deleteAccountFlowCancel")

object DeleteAccountForbiddenLink : AuthActionSubjectId("deleteAccountForbiddenLink")

object DeleteAccountManaged : AuthActionSubjectId("deleteAccountManaged")

object DeleteAccountSupportLink : AuthActionSubjectId("deleteAccountSupportLink")

object DevicePolicy : AuthActionSubjectId("devicePolicy")

object EnforceLoginAccount : AuthActionSubjectId("enforceLoginAccount")

object ErrorAccountNotSignedin : AuthActionSubjectId("errorAccountNotSignedin")

object InviteApiCalled : AuthActionSubjectId("inviteApiCalled")

/**
 * JoinSite sorts before JoinableSite because capitals come first in ASCII. Their strings, joinSite
 * and joinableSite, first differ at the fifth letter.
 */
object JoinSite : AuthActionSubjectId("joinSite")

object JoinSiteCancelReverifyEmail : AuthActionSubjectId("joinSiteCancelReverifyEmail")

object JoinSiteContinueToReverifyEmail : AuthActionSubjectId("joinSiteContinueToReverifyEmail")

object JoinableSite : AuthActionSubjectId("joinableSite")

object JoinableSitesCanceled : AuthActionSubjectId("joinableSitesCanceled")

object JoinableSitesComplete : AuthActionSubjectId("joinableSitesComplete")

object JoinableSitesFlowNoSites : AuthActionSubjectId("joinableSitesFlowNoSites")

object JoinableSitesFlowStarted : AuthActionSubjectId("joinableSitesFlowStarted")

/**
 * The login strings from here to loginUserNoticeLink all share the prefix login; the later logout
 * string shares only log.
 */
object LoginAccountAddedNew : AuthActionSubjectId("loginAccountAddedNew")

object LoginAccountRemoved : AuthActionSubjectId("loginAccountRemoved")

object LoginAccountRestored : AuthActionSubjectId("loginAccountRestored")

object LoginApiCalled : AuthActionSubjectId("loginApiCalled")

object LoginButton : AuthActionSubjectId("loginButton")

object LoginCancel : AuthActionSubjectId("loginCancel")

object LoginCarousel : AuthActionSubjectId("loginCarousel")

object LoginErrorAccountConsumed : AuthActionSubjectId("loginErrorAccountConsumed")

object LoginErrorStorageFailed : AuthActionSubjectId("loginErrorStorageFailed")

object LoginHelp : AuthActionSubjectId("loginHelp")

object LoginPrivacyPolicyLink : AuthActionSubjectId("loginPrivacyPolicyLink")

object LoginSuccess : AuthActionSubjectId("loginSuccess")

object LoginUserNoticeLink : AuthActionSubjectId("loginUserNoticeLink")

object LogoutSubjectId : AuthActionSubjectId("logout")

object ManageBrowserSessionApiCalled : AuthActionSubjectId("manageBrowserSessionApiCalled")

object ManageBrowserSessionCanceled : AuthActionSubjectId("manageBrowserSessionCanceled")

object MobileKitAuthLibSubjectId : AuthActionSubjectId("mobileKitAuthLib")

object NoneSubjectId : AuthActionSubjectId("none")

/**
 * The nineteen OAuth subjects begin with oAuth, since only the leading capital is lowered and the
 * A stays upper case. cancelOAuthSignIn above is not among them.
 */
object OAuthBottomSheet : AuthActionSubjectId("oAuthBottomSheet")

object OAuthBrowserLaunched : AuthActionSubjectId("oAuthBrowserLaunched")

object OAuthContinueWithApiCalled : AuthActionSubjectId("oAuthContinueWithApiCalled")

object OAuthDomainNotFound : AuthActionSubjectId("oAuthDomainNotFound")

object OAuthEmailReverificationApiCalled : AuthActionSubjectId("oAuthEmailReverificationApiCalled")

object OAuthFetchingTokens : AuthActionSubjectId("oAuthFetchingTokens")

object OAuthLoginOption : AuthActionSubjectId("oAuthLoginOption")

object OAuthLoginSuccessful : AuthActionSubjectId("oAuthLoginSuccessful")

object OAuthLogoutApiMissingRefreshToken : AuthActionSubjectId("oAuthLogoutApiMissingRefreshToken")

object OAuthNoBrowserFound : AuthActionSubjectId("oAuthNoBrowserFound")

object OAuthPasswordResetApiCalled : AuthActionSubjectId("oAuthPasswordResetApiCalled")

object OAuthRefreshTokensApiMissingRefreshToken : AuthActionSubjectId("oAuthRefreshTokensApiMissingRefreshToken")

object OAuthRevokeTokensApiCalled : AuthActionSubjectId("oAuthRevokeTokensApiCalled")

object OAuthSetup : AuthActionSubjectId("oAuthSetup")

object OAuthSignUpOption : AuthActionSubjectId("oAuthSignUpOption")

object OAuthStartApiCalled : AuthActionSubjectId("oAuthStartApiCalled")

object OAuthStartSignupApiCalled : AuthActionSubjectId("oAuthStartSignupApiCalled")

object OAuthUnsupportedBrowserFound : AuthActionSubjectId("oAuthUnsupportedBrowserFound")

object OAuthVerifyEmailApiCalled : AuthActionSubjectId("oAuthVerifyEmailApiCalled")

object PasswordResetAccountRestored : AuthActionSubjectId("passwordResetAccountRestored")

/**
 * Eight subjects begin with processInvitation and differ only in the outcome named after that
 * prefix.
 */
object ProcessInvitationAccountExistsWithEmailAndSite : AuthActionSubjectId("processInvitationAccountExistsWithEmailAndSite")

object ProcessInvitationAccountRestored : AuthActionSubjectId("processInvitationAccountRestored")

object ProcessInvitationEmailMismatch : AuthActionSubjectId("processInvitationEmailMismatch")

object ProcessInvitationExpiredInvitation : AuthActionSubjectId("processInvitationExpiredInvitation")

object ProcessInvitationFailed : AuthActionSubjectId("processInvitationFailed")

object ProcessInvitationInvalidInvitation : AuthActionSubjectId("processInvitationInvalidInvitation")

object ProcessInvitationStorageFailed : AuthActionSubjectId("processInvitationStorageFailed")

object ProcessInvitationUnexpectedHostError : AuthActionSubjectId("processInvitationUnexpectedHostError")

/**
 * ProcessSignUpFailed spells SignUp with a capital U, while the four processSignup subjects after
 * it use a lower-case u, so the two spellings must be matched separately.
 */
object ProcessSignUpFailed : AuthActionSubjectId("processSignUpFailed")

object ProcessSignupAccountRestored : AuthActionSubjectId("processSignupAccountRestored")

object ProcessSignupPartialAccountStorageFailed : AuthActionSubjectId("processSignupPartialAccountStorageFailed")

object ProcessSignupStorageFailed : AuthActionSubjectId("processSignupStorageFailed")

object ProcessSignupSuccessful : AuthActionSubjectId("processSignupSuccessful")

/**
 * The nine processVerifyEmail strings must be matched exactly as written, including the capital E
 * in processVerifyEmailUnExpectedHost.
 */
object ProcessVerifyEmailAccountRestored : AuthActionSubjectId("processVerifyEmailAccountRestored")

object ProcessVerifyEmailExpired : AuthActionSubjectId("processVerifyEmailExpired")

object ProcessVerifyEmailFailed : AuthActionSubjectId("processVerifyEmailFailed")

object ProcessVerifyEmailInvalid : AuthActionSubjectId("processVerifyEmailInvalid")

object ProcessVerifyEmailMismatch : AuthActionSubjectId("processVerifyEmailMismatch")

object ProcessVerifyEmailPartialAccountExists : AuthActionSubjectId("processVerifyEmailPartialAccountExists")

object ProcessVerifyEmailPartialAccountStorageFailed : AuthActionSubjectId("processVerifyEmailPartialAccountStorageFailed")

object ProcessVerifyEmailPersisteceFailed : AuthActionSubjectId("processVerifyEmailPersisteceFailed")

object ProcessVerifyEmailUnExpectedHost : AuthActionSubjectId("processVerifyEmailUnExpectedHost")

/**
 * Four of the five session subjects keep the trailing Id of their names in the string, unlike the
 * SubjectId objects, which drop it.
 */
object SessionAccountsDetected : AuthActionSubjectId("sessionAccountsDetected")

object SessionExpiredNotificationId : AuthActionSubjectId("sessionExpiredNotificationId")

object SessionTimeoutAlertId : AuthActionSubjectId("sessionTimeoutAlertId")

object SessionTimeoutAlertLoginButtonId : AuthActionSubjectId("sessionTimeoutAlertLoginButtonId")

object SessionTimeoutNotificationId : AuthActionSubjectId("sessionTimeoutNotificationId")

/**
 * signUpButton, signUpCalled and signUpInvalidResult use a capital U, as ProcessSignUpFailed does.
 */
object SignUpButton : AuthActionSubjectId("signUpButton")

object SignUpCalled : AuthActionSubjectId("signUpCalled")

object SignUpInvalidResult : AuthActionSubjectId("signUpInvalidResult")

object SiteNameAvailability : AuthActionSubjectId("siteNameAvailability")

object SiteNameIsAvailable : AuthActionSubjectId("siteNameIsAvailable")

object SiteNameRequested : AuthActionSubjectId("siteNameRequested")

/**
 * Nine subjects begin with siteReady. Their strings spell both WithOut and Without, so a search
 * needs both forms.
 */
object SiteReadyAccountExistsWithNewSite : AuthActionSubjectId("siteReadyAccountExistsWithNewSite")

object SiteReadyAccountExistsWithOutNewSite : AuthActionSubjectId("siteReadyAccountExistsWithOutNewSite")

object SiteReadyAccountRestored : AuthActionSubjectId("siteReadyAccountRestored")

object SiteReadyErrorInvalidLink : AuthActionSubjectId("siteReadyErrorInvalidLink")

object SiteReadyErrorLoginRequired : AuthActionSubjectId("siteReadyErrorLoginRequired")

object SiteReadyErrorStorageFailure : AuthActionSubjectId("siteReadyErrorStorageFailure")

object SiteReadyFatal : AuthActionSubjectId("siteReadyFatal")

object SiteReadyPartialAccountExistsWithNewSite : AuthActionSubjectId("siteReadyPartialAccountExistsWithNewSite")

object SiteReadyPartialAccountWithoutNewSite : AuthActionSubjectId("siteReadyPartialAccountWithoutNewSite")

object SiteSelected : AuthActionSubjectId("siteSelected")

/**
 * The four site-switcher subjects share the prefix siteSwitcher.
 */
object SiteSwitcherAccountInvalid : AuthActionSubjectId("siteSwitcherAccountInvalid")

object SiteSwitcherAddSitesClicked : AuthActionSubjectId("siteSwitcherAddSitesClicked")

object SiteSwitcherCancel : AuthActionSubjectId("siteSwitcherCancel")

object SiteSwitcherInvalidUrl : AuthActionSubjectId("siteSwitcherInvalidUrl")

object StartDirectLoginApiCalled : AuthActionSubjectId("startDirectLoginApiCalled")

/**
 * verifyEmailCalled and oAuthVerifyEmailApiCalled are separate subjects with separate strings.
 */
object VerifyEmailCalled : AuthActionSubjectId("verifyEmailCalled")

/** The path of a request, as the subject of the network request events. */
data class RequestPath(val path: String) : AuthActionSubjectId(path)
