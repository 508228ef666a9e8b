/*
 * Builds a fixed catalogue of authentication analytics events, each an AuthAnalytics.AuthEvent
 * that pairs a screen, an action, an action subject, a subject id and an event type. Most entries
 * are companion vals created once, so every read returns the same object. Some functions and one
 * lambda instead build a fresh event per call, because part of the subject id comes from the
 * caller, such as an account id or a cloud id. The nested enums supply the values those five
 * fields take, and most of them attach a string name to each constant. getErrorEvent picks between
 * a user-visible error shape and a background failure shape for a screen and subject id the caller
 * passes in.
 */
package com.atlassian.mobilekit.module.authentication.event

import com.atlassian.mobilekit.module.authentication.redux.model.CloudId

/**
 * Holds no instance state. The events, the factories and the choice logic live in the companion,
 * and the nested enums define what they are built from, so callers use the class name and never
 * need an instance.
 */
class GASAuthEvents {

    /** The subject id of an error event of a REST call. */
    open class AuthErrorId(errorId: String) : AuthActionSubjectId(errorId)

    companion object {
        /**
         * Screen-view event for the login screen. Like every SCREEN entry in this companion, it
         * uses NONE_ACTION, NONE_SUBJECT and NoneSubjectId, so the screen value alone tells one
         * screen view from another. A new screen view built the same way stays consistent with
         * that pattern.
         */
        val loginStart = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        /**
         * Screen-view counterpart of loginStart for MOBILE_INVITE_RECEIVE_SCREEN. The later invite
         * entries use the same screen value, which is what groups them with this one.
         */
        val processInviteStart = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        /**
         * Screen view for MOBILE_ATLASSIAN_LOGIN_SCREEN, a separate AuthScreen value from
         * MOBILE_LOGIN_SCREEN. Only this event and loginAtlassianAccountCancel use that screen.
         */
        val loginAtlassianAccountStart = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_ATLASSIAN_LOGIN_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        /**
         * UI tap on the login screen. loginCancel, loginHelpClicked, loginUserNoticeLinkTapped,
         * loginPrivacyPolicyLinkTapped and signupClicked have the same screen, action, subject and
         * type, so the subject id is the only field that tells these taps apart. Giving a new
         * login-screen button its own id keeps it separable from them.
         */
        val loginButtonClicked = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = LoginButton,
            eventType = AuthEventType.UI
        )

        /**
         * Leaving the login screen is modelled as a CLICKED action on BUTTON, not as DISMISSED. A
         * query that looks for dismissals will not match it, unlike loginHelpDismissed or
         * siteSwitcherCancel.
         */
        val loginCancel = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = LoginCancel,
            eventType = AuthEventType.UI
        )

        /**
         * Operational event with no action or subject, so LoginAccountRestored and the screen are
         * its only distinguishing fields. processInviteAccountRestored,
         * processSignupAccountRestored, processVerifyEmailAccountRestored,
         * siteReadyAccountRestored and passwordResetAccountRestored share this exact shape and
         * differ only in screen and subject id.
         */
        val loginAccountRestore = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = LoginAccountRestored,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * UI event with LOGGEDIN_SUCCESS on an ACCOUNT subject. getLoginCompleteEventForAccountId
         * builds a different event: a TRACK event with action LOGGEDIN whose subject id wraps an
         * account id. The two are separate events and one cannot stand in for the other.
         */
        val loginSuccess = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.LOGGEDIN_SUCCESS,
            actionSubject = AuthActionSubject.ACCOUNT,
            actionSubjectId = LoginSuccess,
            eventType = AuthEventType.UI
        )

        /**
         * Cancel tap on MOBILE_ATLASSIAN_LOGIN_SCREEN. loginInviteCancel, processSignupCanceled
         * and processVerifyEmailCanceled use the same CancelAtlassianAccountLogin id with the same
         * action, subject and type. For these four cancels, the screen is the only field that
         * differs.
         */
        val loginAtlassianAccountCancel = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_ATLASSIAN_LOGIN_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = CancelAtlassianAccountLogin,
            eventType = AuthEventType.UI
        )

        /**
         * First of four login-help events that all carry the LoginHelp id. They differ by action
         * and subject. This one is CLICKED on BUTTON, the next two are SHOWN and DISMISSED on
         * BOTTOM_SHEET, and the last is CLICKED on LIST_ITEM. Changing either field on one of them
         * can make it match a sibling.
         */
        val loginHelpClicked = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = LoginHelp,
            eventType = AuthEventType.UI
        )

        /**
         * Pairs with loginHelpDismissed. Both use BOTTOM_SHEET as the subject, and only the
         * action, SHOWN here and DISMISSED there, separates the two ends of the sheet's display.
         */
        val loginHelpShown = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.BOTTOM_SHEET,
            actionSubjectId = LoginHelp,
            eventType = AuthEventType.UI
        )

        /**
         * A list-item tap with the same LoginHelp id. Because this is a shared constant, the event
         * does not record which item was picked.
         */
        val loginHelpItemClicked = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.LIST_ITEM,
            actionSubjectId = LoginHelp,
            eventType = AuthEventType.UI
        )

        /**
         * Closing the help sheet counts as DISMISSED on BOTTOM_SHEET, which differs from
         * loginCancel, where leaving the screen counts as a button click.
         */
        val loginHelpDismissed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.DISMISSED,
            actionSubject = AuthActionSubject.BOTTOM_SHEET,
            actionSubjectId = LoginHelp,
            eventType = AuthEventType.UI
        )

        /**
         * The only SWIPED action in this companion, paired with the CAROUSEL subject. As a fixed
         * value it carries no page position, so every swipe produces the same event.
         */
        val loginCarouselSwiped = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.SWIPED,
            actionSubject = AuthActionSubject.CAROUSEL,
            actionSubjectId = LoginCarousel,
            eventType = AuthEventType.UI
        )

        /**
         * Both legal-link taps, this one and loginPrivacyPolicyLinkTapped, are BUTTON clicks
         * because AuthActionSubject has no link constant. Only LoginUserNoticeLink and
         * LoginPrivacyPolicyLink tell them apart.
         */
        val loginUserNoticeLinkTapped = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = LoginUserNoticeLink,
            eventType = AuthEventType.UI
        )

        val loginPrivacyPolicyLinkTapped = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = LoginPrivacyPolicyLink,
            eventType = AuthEventType.UI
        )

        /**
         * A user-visible storage error with SHOWN on ERROR as a UI event. This is the same shape
         * getErrorEvent builds when isDisplayedToUser is true. For example,
         * getErrorEvent(MOBILE_LOGIN_SCREEN, LoginErrorStorageFailed, true) yields the same five
         * field values as this constant, though as a new object.
         */
        val loginStorageFailure = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = LoginErrorStorageFailed,
            eventType = AuthEventType.UI
        )

        /**
         * Operational with NONE_ACTION and NONE_SUBJECT, so it has neither the SHOWN/ERROR shape
         * of displayed errors nor the FAILED action of getErrorEvent's hidden branch. It cannot be
         * reproduced through getErrorEvent.
         */
        val loginAccountConsumedError = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = LoginErrorAccountConsumed,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Sign-up tap recorded on the login screen with the SignUpButton id. It belongs to the
         * group of login-screen button taps separated by subject id alone.
         */
        val signupClicked = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = SignUpButton,
            eventType = AuthEventType.UI
        )

        /**
         * An operational marker with the SignUpInvalidResult id. It sits on MOBILE_LOGIN_SCREEN
         * rather than MOBILE_SIGNUP_SCREEN, so filtering by the signup screen will not find it.
         */
        val signUpNoValidResult = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = SignUpInvalidResult,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * The invite-screen restored-account marker. It has the operational, no-action shape
         * shared by the other restored-account events.
         */
        val processInviteAccountRestored = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = ProcessInvitationAccountRestored,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Storage failure on the invite screen, with the same SHOWN/ERROR/UI shape as
         * loginStorageFailure but a different screen and subject id.
         */
        val processInviteStorageFailure = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = ProcessInvitationStorageFailed,
            eventType = AuthEventType.UI
        )

        /**
         * The invite-screen errors from here to processInvitationEmailMismatch share screen,
         * SHOWN, ERROR and UI, and differ only in subject id.
         * processInviteAccountExistsWithEmailAndSite, declared among them, is the exception in
         * shape.
         */
        val processInviteInvalidInvitation = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = ProcessInvitationInvalidInvitation,
            eventType = AuthEventType.UI
        )

        /**
         * Expired-invitation error. It sits beside the invalid-invitation error with a distinct
         * id, so the two failure kinds are counted separately.
         */
        val processInviteExpiredInvitation = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = ProcessInvitationExpiredInvitation,
            eventType = AuthEventType.UI
        )

        /**
         * Unexpected-host error on the invite screen. processVerifyEmailUnExpectedHost is its
         * counterpart on the verify-email screen, under a differently spelled val and id.
         */
        val processInviteUnexpectedHostError = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = ProcessInvitationUnexpectedHostError,
            eventType = AuthEventType.UI
        )

        /**
         * Carries NONE_ACTION and NONE_SUBJECT but is typed UI, whereas the other no-action
         * entries for this screen are OPERATIONAL. A filter on event type therefore puts it with
         * the UI events, not with processInviteAccountRestored.
         */
        val processInviteAccountExistsWithEmailAndSite = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = ProcessInvitationAccountExistsWithEmailAndSite,
            eventType = AuthEventType.UI
        )

        /**
         * General invitation failure, the catch-all among the invite-screen errors, identified by
         * ProcessInvitationFailed.
         */
        val processInvitationFailed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = ProcessInvitationFailed,
            eventType = AuthEventType.UI
        )

        /**
         * Email-mismatch error on the invite screen. The verify-email screen has its own
         * processVerifyEmailMismatch with a separate id.
         */
        val processInvitationEmailMismatch = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = ProcessInvitationEmailMismatch,
            eventType = AuthEventType.UI
        )

        /**
         * Cancel on the invite screen reuses CancelAtlassianAccountLogin.
         * MOBILE_INVITE_RECEIVE_SCREEN is what separates it from the login, signup and
         * verify-email cancels.
         */
        val loginInviteCancel = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = CancelAtlassianAccountLogin,
            eventType = AuthEventType.UI
        )

        /**
         * Screen view for MOBILE_SIGNUP_SCREEN. The signup entries below share that screen, and
         * AuthScreen maps it to a string that does not follow the constant name.
         */
        val processSignupStarted = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SIGNUP_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        /**
         * Restored-account marker for signup, identical in shape to the other restored-account
         * events.
         */
        val processSignupAccountRestored = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SIGNUP_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = ProcessSignupAccountRestored,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Signup storage failure shown to the user, in SHOWN/ERROR/UI form.
         */
        val processSignupStorageFailed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SIGNUP_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = ProcessSignupStorageFailed,
            eventType = AuthEventType.UI
        )

        /**
         * A partial-account storage failure with its own id, distinct from
         * ProcessSignupStorageFailed on the same screen.
         * processVerifyEmailPartialAccountStorageFailed is its twin on the verify-email screen.
         */
        val processSignupPartialAccountStorageFailed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SIGNUP_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = ProcessSignupPartialAccountStorageFailed,
            eventType = AuthEventType.UI
        )

        /**
         * General signup failure shown as an error. Its subject id is spelled ProcessSignUpFailed,
         * with a capital U, which differs from the val name.
         */
        val processSignupFailed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SIGNUP_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = ProcessSignUpFailed,
            eventType = AuthEventType.UI
        )

        /**
         * Signup cancel, again with CancelAtlassianAccountLogin as the id. MOBILE_SIGNUP_SCREEN
         * separates it from the other cancels.
         */
        val processSignupCanceled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SIGNUP_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = CancelAtlassianAccountLogin,
            eventType = AuthEventType.UI
        )

        /**
         * The only use of CREATED_SUCCESS. getProcessSignupCompleteEventForAccountId builds the
         * TRACK-type completion with action CREATED and an account id, so a success and a
         * completion are two different events.
         */
        val processSignupSuccessful = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SIGNUP_SCREEN,
            action = AuthAction.CREATED_SUCCESS,
            actionSubject = AuthActionSubject.ACCOUNT,
            actionSubjectId = ProcessSignupSuccessful,
            eventType = AuthEventType.UI
        )

        /**
         * Screen view for MOBILE_VERIFY_EMAIL_SCREEN. It opens the group of verify-email events
         * that follows.
         */
        val processVerifyEmailStarted = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        /**
         * The verify-email errors invalid, expired, unexpected host and mismatch share SHOWN,
         * ERROR and UI on this screen. Each is identified only by its subject id.
         */
        val processVerifyEmailInvalid = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = ProcessVerifyEmailInvalid,
            eventType = AuthEventType.UI
        )

        /**
         * Expired-link error, kept apart from processVerifyEmailInvalid by its id.
         */
        val processVerifyEmailExpired = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = ProcessVerifyEmailExpired,
            eventType = AuthEventType.UI
        )

        /**
         * The val and id both spell UnExpected with a capital E, unlike
         * processInviteUnexpectedHostError. A text search for one spelling misses the other.
         */
        val processVerifyEmailUnExpectedHost = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = ProcessVerifyEmailUnExpectedHost,
            eventType = AuthEventType.UI
        )

        /**
         * Email-mismatch error for verify-email, separate from processInvitationEmailMismatch by
         * screen and id.
         */
        val processVerifyEmailMismatch = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = ProcessVerifyEmailMismatch,
            eventType = AuthEventType.UI
        )

        /**
         * Operational event with no action. Unlike the error entries on this screen, it is not
         * marked SHOWN, so it does not show up among displayed errors.
         */
        val processVerifyEmailPartialAccountExists = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = ProcessVerifyEmailPartialAccountExists,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Restored-account marker on the verify-email screen, shaped like its siblings on the
         * other screens.
         */
        val processVerifyEmailAccountRestored = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = ProcessVerifyEmailAccountRestored,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Cancel on verify-email, using the shared CancelAtlassianAccountLogin id. Only the screen
         * separates it from the other cancels.
         */
        val processVerifyEmailCanceled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = CancelAtlassianAccountLogin,
            eventType = AuthEventType.UI
        )

        /**
         * General verify-email failure with the SHOWN/ERROR/UI shape.
         */
        val processVerifyEmailFailed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = ProcessVerifyEmailFailed,
            eventType = AuthEventType.UI
        )

        /**
         * The val name says StorageFailed while the subject id is
         * ProcessVerifyEmailPersisteceFailed. Searching for one name will not find the other.
         */
        val processVerifyEmailStorageFailed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = ProcessVerifyEmailPersisteceFailed,
            eventType = AuthEventType.UI
        )

        /**
         * Partial-account storage failure for verify-email, the twin of
         * processSignupPartialAccountStorageFailed.
         */
        val processVerifyEmailPartialAccountStorageFailed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = ProcessVerifyEmailPartialAccountStorageFailed,
            eventType = AuthEventType.UI
        )

        /**
         * Uses the JoinableSitesFlowStarted id with no action and is typed UI. joinableSitesViewed
         * is the SCREEN event for the same screen with NoneSubjectId. Because type and id differ,
         * the two are counted as separate events.
         */
        val joinableSitesFlowStarted = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = JoinableSitesFlowStarted,
            eventType = AuthEventType.UI
        )

        /**
         * Screen view for MOBILE_JOINABLE_SITES_SCREEN, built with the standard none placeholders.
         */
        val joinableSitesViewed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        /**
         * Screen view for MOBILE_JOIN_SITE_PROGRESS_SCREEN. Its two button events are
         * joinSiteContinueToReverifyEmail and joinSiteCancelReverifyEmail.
         */
        val joinSiteProgressStarted = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_JOIN_SITE_PROGRESS_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        /**
         * Join tap on the joinable-sites screen with the JoinSite id. The site joined is not part
         * of this fixed value.
         */
        val joinClicked = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = JoinSite,
            eventType = AuthEventType.UI
        )

        /**
         * Continue choice on the join progress screen. It is told apart from the cancel choice
         * below only by subject id.
         */
        val joinSiteContinueToReverifyEmail = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_JOIN_SITE_PROGRESS_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = JoinSiteContinueToReverifyEmail,
            eventType = AuthEventType.UI
        )

        /**
         * Cancel choice on the join progress screen with its own id, separate from
         * CancelAtlassianAccountLogin.
         */
        val joinSiteCancelReverifyEmail = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_JOIN_SITE_PROGRESS_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = JoinSiteCancelReverifyEmail,
            eventType = AuthEventType.UI
        )

        /**
         * Cancel on the joinable-sites screen uses the dedicated JoinableSitesCanceled id, not the
         * shared cancel id used on the login, invite, signup and verify-email screens.
         */
        val joinableSitesCanceled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = JoinableSitesCanceled,
            eventType = AuthEventType.UI
        )

        /**
         * Shares the CreateSite id with createSiteButtonClicked. The screen (joinable sites or
         * create site) and the subject (LIST_ITEM or BUTTON) separate the two.
         */
        val joinableSitesCreateSite = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.LIST_ITEM,
            actionSubjectId = CreateSite,
            eventType = AuthEventType.UI
        )

        /**
         * A site picked from the joinable list. The constant does not say which site, so every
         * pick yields the same event.
         */
        val joinableSitesSiteSelected = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.LIST_ITEM,
            actionSubjectId = JoinableSite,
            eventType = AuthEventType.UI
        )

        /**
         * Operational outcome with no action, recorded with the JoinableSitesFlowNoSites id.
         */
        val joinableSitesNoSite = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = JoinableSitesFlowNoSites,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Operational completion marker for the joinable-sites flow, with the same shape as
         * joinableSitesNoSite.
         */
        val joinableSitesComplete = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = JoinableSitesComplete,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * AuthScreen treats the site-switcher bottom sheet as a screen, so this is a SCREEN event
         * even though the UI is a sheet.
         */
        val siteSwitcherStart = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        /**
         * Leaving the switcher is DISMISSED on BOTTOM_SHEET, in contrast to the button-click
         * cancels used on full screens.
         */
        val siteSwitcherCancel = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
            action = AuthAction.DISMISSED,
            actionSubject = AuthActionSubject.BOTTOM_SHEET,
            actionSubjectId = SiteSwitcherCancel,
            eventType = AuthEventType.UI
        )

        /**
         * A list-item tap for adding sites, kept apart from siteSwitcherSiteSelected by subject
         * id.
         */
        val siteSwitcherAddSitesClicked = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.LIST_ITEM,
            actionSubjectId = SiteSwitcherAddSitesClicked,
            eventType = AuthEventType.UI
        )

        /**
         * Invalid-account error shown on the switcher, with the SHOWN/ERROR/UI shape.
         */
        val siteSwitcherAccountInvalid = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = SiteSwitcherAccountInvalid,
            eventType = AuthEventType.UI
        )

        /**
         * Invalid-URL error on the switcher, identified by SiteSwitcherInvalidUrl.
         */
        val siteSwitcherInvalidUrl = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = SiteSwitcherInvalidUrl,
            eventType = AuthEventType.UI
        )

        /**
         * Uses the SiteSelected id that availableSiteSelected also uses. That event is on
         * MOBILE_SELECT_SITE_SCREEN and typed TRACK, while this one is UI.
         */
        val siteSwitcherSiteSelected = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.LIST_ITEM,
            actionSubjectId = SiteSelected,
            eventType = AuthEventType.UI
        )

        /**
         * The name check on MOBILE_CREATE_SITE_SCREEN is modelled as three SHOWN UI events that
         * differ by subject: LOADING here, ERROR for siteNameAvailabilityError and INFO for
         * siteNameAvailable.
         */
        val siteNameCheckStarted = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.LOADING,
            actionSubjectId = SiteNameRequested,
            eventType = AuthEventType.UI
        )

        /**
         * A name that is not available is reported as SHOWN ERROR, so it counts among displayed
         * errors.
         */
        val siteNameAvailabilityError = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = SiteNameAvailability,
            eventType = AuthEventType.UI
        )

        /**
         * Availability is reported with the INFO subject, whose string in AuthActionSubject is
         * information.
         */
        val siteNameAvailable = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.INFO,
            actionSubjectId = SiteNameIsAvailable,
            eventType = AuthEventType.UI
        )

        /**
         * Screen view for MOBILE_CREATE_SITE_SCREEN.
         */
        val createSiteStarted = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        /**
         * Screen view for MOBILE_CREATE_SITE_PROGRESS_SCREEN, a separate screen from the
         * create-site form.
         */
        val createSiteProgressStarted = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_CREATE_SITE_PROGRESS_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        /**
         * A UI-typed marker with no action and the CreateSiteStartedForPendingAccount id. It is
         * distinct from the createSiteStarted screen view on the same screen.
         */
        val createSiteStartedForPendingAccount = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = CreateSiteStartedForPendingAccount,
            eventType = AuthEventType.UI
        )

        /**
         * Create tap on the form, sharing the CreateSite id with joinableSitesCreateSite but on a
         * different screen and subject.
         */
        val createSiteButtonClicked = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = CreateSite,
            eventType = AuthEventType.UI
        )

        /**
         * A fatal error on the create-site progress screen that uses the SiteReadyFatal id, so the
         * id name does not match the screen it is logged on.
         */
        val createSiteFatalError = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_CREATE_SITE_PROGRESS_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = SiteReadyFatal,
            eventType = AuthEventType.UI
        )

        val createSiteCompleted = { cloudId: CloudId ->
            AuthAnalytics.AuthEvent(
                screen = AuthScreen.MOBILE_CREATE_SITE_PROGRESS_SCREEN,
                action = AuthAction.CREATED,
                actionSubject = AuthActionSubject.ACCOUNT,
                actionSubjectId = AuthActionSubjectId.buildCreateSiteCompletedSubject(cloudId),
                eventType = AuthEventType.UI
            )
        }

        /**
         * Cancel on the progress screen with the dedicated CreateSiteCanceled id.
         */
        val createSiteCanceled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_CREATE_SITE_PROGRESS_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = CreateSiteCanceled,
            eventType = AuthEventType.UI
        )

        @JvmStatic
        val selectSiteStarted = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SELECT_SITE_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        /**
         * The select-site cancel has its own CancelSelectSite id.
         */
        @JvmStatic
        val selectSiteCanceled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SELECT_SITE_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = CancelSelectSite,
            eventType = AuthEventType.UI
        )

        /**
         * Typed TRACK, which makes it the only LIST_ITEM click in this companion that is not UI.
         * siteSwitcherSiteSelected uses the same SiteSelected id as a UI event.
         */
        @JvmStatic
        val availableSiteSelected = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SELECT_SITE_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.LIST_ITEM,
            actionSubjectId = SiteSelected,
            eventType = AuthEventType.TRACK
        )

        /**
         * The EULA and marketing-consent events pair real actions and subjects with NoneSubjectId.
         * VIEWED appears only on these two viewed events.
         */
        val createSiteEulaViewed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
            action = AuthAction.VIEWED,
            actionSubject = AuthActionSubject.EULA,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.UI
        )

        val createSiteMarketingConsentViewed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
            action = AuthAction.VIEWED,
            actionSubject = AuthActionSubject.MARKETING_CONSENT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.UI
        )

        /**
         * The only TOGGLED action. As a shared constant it does not record whether consent was
         * turned on or off.
         */
        val createSiteMarketingConsentToggled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
            action = AuthAction.TOGGLED,
            actionSubject = AuthActionSubject.MARKETING_CONSENT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.UI
        )

        /**
         * Builds a new TRACK event on each call and puts the account id into CompleteLogin, so
         * calls with different ids give events with different subject ids. The string is passed
         * through unchanged, and nothing here rejects an empty or blank id.
         */
        fun getLoginCompleteEventForAccountId(accountId: String) = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_LOGIN_SCREEN,
            action = AuthAction.LOGGEDIN,
            actionSubject = AuthActionSubject.ACCOUNT,
            actionSubjectId = CompleteLogin(accountId),
            eventType = AuthEventType.TRACK
        )

        /**
         * Follows the same pattern as the login builder but with action CREATED and
         * CompleteProcessInvite. Of the five get...ForAccountId builders, only the login one uses
         * LOGGEDIN.
         */
        fun getProcessInviteCompleteEventForAccountId(accountId: String) = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            action = AuthAction.CREATED,
            actionSubject = AuthActionSubject.ACCOUNT,
            actionSubjectId = CompleteProcessInvite(accountId),
            eventType = AuthEventType.TRACK
        )

        /**
         * Signup completion: TRACK, CREATED, ACCOUNT on MOBILE_SIGNUP_SCREEN, with the account id
         * inside CompleteSignup.
         */
        fun getProcessSignupCompleteEventForAccountId(accountId: String) = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SIGNUP_SCREEN,
            action = AuthAction.CREATED,
            actionSubject = AuthActionSubject.ACCOUNT,
            actionSubjectId = CompleteSignup(accountId),
            eventType = AuthEventType.TRACK
        )

        /**
         * Verify-email completion, wrapping the account id in CompleteProcessVerifyEmail on
         * MOBILE_VERIFY_EMAIL_SCREEN.
         */
        fun getProcessVerifyEmailCompleteEventForAccountId(accountId: String) = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            action = AuthAction.CREATED,
            actionSubject = AuthActionSubject.ACCOUNT,
            actionSubjectId = CompleteProcessVerifyEmail(accountId),
            eventType = AuthEventType.TRACK
        )

        /**
         * Site-ready completion, wrapping the account id in SiteReadyComplete on
         * MOBILE_SITE_READY_SCREEN.
         */
        fun getSiteIsReadyCompleteEventForAccountId(accountId: String) = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SITE_READY_SCREEN,
            action = AuthAction.CREATED,
            actionSubject = AuthActionSubject.ACCOUNT,
            actionSubjectId = SiteReadyComplete(accountId),
            eventType = AuthEventType.TRACK
        )

        // error events
        @JvmStatic
        val loginErrorAccountNotSignedIn = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_API,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = ErrorAccountNotSignedin,
            eventType = AuthEventType.OPERATIONAL
        )

        // login events
        @JvmStatic
        val directLoginApiCalled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_API,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = StartDirectLoginApiCalled,
            eventType = AuthEventType.OPERATIONAL
        )

        @JvmStatic
        val loginApiCalled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_API,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = LoginApiCalled,
            eventType = AuthEventType.OPERATIONAL
        )

        val sessionAccountsDetected = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_API,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = SessionAccountsDetected,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Verify-email API marker, operational, identified by VerifyEmailCalled.
         */
        @JvmStatic
        val verifyEmailCalled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_API,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = VerifyEmailCalled,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Signup API marker, identified by SignUpCalled.
         */
        @JvmStatic
        val signupCalled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_API,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = SignUpCalled,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Invite API marker, identified by InviteApiCalled.
         */
        @JvmStatic
        val inviteApiCalled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_API,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = InviteApiCalled,
            eventType = AuthEventType.OPERATIONAL
        )

        // logout events
        @JvmStatic
        val logoutAPICalled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_API,
            action = AuthAction.INVOKED,
            actionSubject = AuthActionSubject.API,
            actionSubjectId = LogoutSubjectId,
            eventType = AuthEventType.UI
        )

        // Site Ready Events
        val siteReadyStart = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SITE_READY_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )
        /**
         * Restored-account marker for MOBILE_SITE_READY_SCREEN.
         */
        val siteReadyAccountRestored = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SITE_READY_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = SiteReadyAccountRestored,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Four operational outcomes on the site-ready screen, split by two conditions named in
         * their ids: full or partial account, and with or without a new site.
         */
        val siteReadyAccountExistsWithNewSite = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SITE_READY_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = SiteReadyAccountExistsWithNewSite,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * The subject id is spelled SiteReadyAccountExistsWithOutNewSite, with a capital O, which
         * differs from the val name's without.
         */
        val siteReadyAccountExistsWithoutNewSite = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SITE_READY_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = SiteReadyAccountExistsWithOutNewSite,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Partial-account case with a new site, keeping the same operational no-action shape.
         */
        val siteReadyPartialAccountExistsWithNewSite = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SITE_READY_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = SiteReadyPartialAccountExistsWithNewSite,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * The id here is SiteReadyPartialAccountWithoutNewSite and drops the Exists that the val
         * name contains.
         */
        val siteReadyPartialAccountExistsWithoutNewSite = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SITE_READY_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = SiteReadyPartialAccountWithoutNewSite,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * The three site-ready errors, login required, invalid link and storage failure, share
         * SHOWN, ERROR and UI. Each is identified only by its subject id.
         */
        val siteReadyErrorLoginRequired = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SITE_READY_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = SiteReadyErrorLoginRequired,
            eventType = AuthEventType.UI
        )

        /**
         * Invalid-link error on the site-ready screen.
         */
        val siteReadyErrorInvalidLink = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SITE_READY_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = SiteReadyErrorInvalidLink,
            eventType = AuthEventType.UI
        )

        /**
         * Storage failure on the site-ready screen. Its siblings on the login, invite, signup and
         * verify-email screens share the same shape.
         */
        val siteReadyErrorStorageFailure = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SITE_READY_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = SiteReadyErrorStorageFailure,
            eventType = AuthEventType.UI
        )

        // DataKit migration status events
        val dataKitMigrationStarted = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_DATAKIT_MIGRATION,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = DataKitMigrationStarted,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * The DataKit migration-status events are OPERATIONAL with no action or subject. All of
         * them use MOBILE_DATAKIT_MIGRATION except dataKitMigratedToJetpack, which uses
         * MOBILE_DATAKIT_MIGRATION_JETPACK.
         */
        val dataKitMigrationFailed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_DATAKIT_MIGRATION,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = DataKitMigrationFailed,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Success marker, distinguished from dataKitMigrationFailed only by subject id.
         */
        val dataKitMigrationSuccess = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_DATAKIT_MIGRATION,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = DataKitMigrationSuccess,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * File-store fallback marker on the same migration screen value.
         */
        val dataKitFallBackToFileStore = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_DATAKIT_MIGRATION,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = DataKitFallBackToFileStore,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * The only event on MOBILE_DATAKIT_MIGRATION_JETPACK. Its id is DataKitMigrateToJetpack
         * while the val says MigratedToJetpack.
         */
        val dataKitMigratedToJetpack = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_DATAKIT_MIGRATION_JETPACK,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = DataKitMigrateToJetpack,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Secure-store migration marker, identified by DataKitMigrateToSecureStore.
         */
        val dataKitMigrateToSecureStore = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_DATAKIT_MIGRATION,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = DataKitMigrateToSecureStore,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * This id and the next are spelled with a lower-case k, as Datakit, unlike the earlier
         * DataKit ids, which matters when searching for them.
         */
        val dataKitSecureStoreStabilityException = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_DATAKIT_MIGRATION,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = DatakitSecureStoreStabilityException,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Cipher-stream marker on the migration screen value, identified by
         * DatakitDisableCipherStreams.
         */
        val dataKitDisableCipherStreams = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_DATAKIT_MIGRATION,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = DatakitDisableCipherStreams,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Account-store events use MOBILE_AUTH_STATE_STORE. This event and loginAccountRemoved
         * match in every field but the subject id.
         */
        val loginAccountAddedNew = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_STATE_STORE,
            action= AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = LoginAccountAddedNew,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Removal counterpart of loginAccountAddedNew.
         */
        val loginAccountRemoved = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_STATE_STORE,
            action= AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = LoginAccountRemoved,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * State migration marker on the store screen value.
         */
        val authStateMigrated = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_STATE_STORE,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = AuthStateMigrated,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Version-revert marker, separated from authStateMigrated by subject id.
         */
        val authStateVersionReverted = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_STATE_STORE,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = AuthStateVersionReverted,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * A retrieval failure logged with NONE_ACTION, even though AuthAction also declares
         * RETRIEVE_FAILED. The event is matched by its subject id, not by the action.
         */
        val authStateRetrievalFailed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_STATE_STORE,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = AuthStateRetrievalFailed,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * The only event using REPORT. Its screen, MOBILE_AUTH_ACCOUNT_STAT_SCREEN, carries the
         * string mobileAuthAccountStat, which has no Screen suffix.
         */
        val accountStatsEvent = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_ACCOUNT_STAT_SCREEN,
            action = AuthAction.REPORT,
            actionSubject = AuthActionSubject.ACCOUNT,
            actionSubjectId = AccountStatsSubjectId,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Operational marker on MOBILE_AUTH_API with the CustomSchemeRegisteredSubjectId id.
         */
        val customSchemeRegisteredEvent = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_API,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = CustomSchemeRegisteredSubjectId,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Its ManageBrowserSessionApiCalled id is reused by
         * manageBrowserSessionApiCalledFromAuthToken on MOBILE_AUTH_TOKEN_API, so the screen tells
         * which entry path logged the call.
         */
        @JvmStatic
        val manageBrowserSessionApiCalled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_API,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = ManageBrowserSessionApiCalled,
            eventType = AuthEventType.OPERATIONAL
        )

        // delete-account events
        val deleteAccountCanCloseScreen = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_DELETE_ACCOUNT_CAN_CLOSE_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        /**
         * Screen view for the delete-account confirmation screen.
         */
        val deleteAccountConfirmationScreen = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_DELETE_ACCOUNT_CONFIRMATION_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        /**
         * Screen view for the delete-account success screen.
         */
        val deleteAccountSuccessScreen = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_DELETE_ACCOUNT_SUCCESS_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        /**
         * Continue tap on the can-close screen, with its own DeleteAccountCanCloseContinue id.
         */
        val deleteAccountCanCloseContinue = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_DELETE_ACCOUNT_CAN_CLOSE_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = DeleteAccountCanCloseContinue,
            eventType = AuthEventType.UI
        )

        /**
         * DeleteAccountFlowCancel is shared by the close taps on all three delete-account screens:
         * here, deleteAccountConfirmationScreenClosed and deleteAccountSuccessScreenClosed. The
         * screen value says which step was left.
         */
        val deleteAccountCanCloseScreenClosed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_DELETE_ACCOUNT_CAN_CLOSE_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = DeleteAccountFlowCancel,
            eventType = AuthEventType.UI
        )

        /**
         * The cannot-delete and managed outcomes are SHOWN on INFO rather than ERROR, so they do
         * not match the displayed-error shape.
         */
        val deleteAccountCannotDelete = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_DELETE_ACCOUNT_CAN_CLOSE_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.INFO,
            actionSubjectId = DeleteAccountCannotDelete,
            eventType = AuthEventType.UI
        )

        /**
         * Managed-account outcome, distinguished from deleteAccountCannotDelete only by id.
         */
        val deleteAccountManaged = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_DELETE_ACCOUNT_CAN_CLOSE_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.INFO,
            actionSubjectId = DeleteAccountManaged,
            eventType = AuthEventType.UI
        )

        /**
         * Continue from the confirmation screen uses the DeleteAccount id. The dialog cancel and
         * confirm taps on the same screen have their own ids, and all four are BUTTON clicks.
         */
        val deleteAccountConfirmationContinue = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_DELETE_ACCOUNT_CONFIRMATION_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = DeleteAccount,
            eventType = AuthEventType.UI
        )

        val deleteAccountConfirmationScreenClosed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_DELETE_ACCOUNT_CONFIRMATION_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = DeleteAccountFlowCancel,
            eventType = AuthEventType.UI
        )

        /**
         * Dialog cancel, separate from DeleteAccountFlowCancel, so backing out of the dialog is
         * not counted as closing the screen.
         */
        val deleteAccountDialogCancel = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_DELETE_ACCOUNT_CONFIRMATION_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = DeleteAccountDialogCancel,
            eventType = AuthEventType.UI
        )

        /**
         * Dialog confirm, with its own DeleteAccountDialogConfirm id.
         */
        val deleteAccountDialogConfirm = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_DELETE_ACCOUNT_CONFIRMATION_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = DeleteAccountDialogConfirm,
            eventType = AuthEventType.UI
        )

        val deleteAccountSuccessScreenClosed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_DELETE_ACCOUNT_SUCCESS_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = DeleteAccountFlowCancel,
            eventType = AuthEventType.UI
        )

        @JvmStatic
        val deleteAccountApiCalled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_API,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = DeleteAccountApiCalled,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * The three delete-account link taps use MOBILE_AUTH_API as the screen, not a
         * delete-account screen, and are UI-typed BUTTON clicks told apart by subject id.
         */
        val deleteAccountSupportLinkTapped = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_API,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = DeleteAccountSupportLink,
            eventType = AuthEventType.UI
        )

        /**
         * Exception-link tap, sharing every field with the support and forbidden link taps except
         * the id.
         */
        val deleteAccountExceptionLinkTapped = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_API,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = DeleteAccountExceptionLink,
            eventType = AuthEventType.UI
        )

        /**
         * Forbidden-link tap, the third member of that group.
         */
        val deleteAccountForbiddenLinkTapped = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_API,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = DeleteAccountForbiddenLink,
            eventType = AuthEventType.UI
        )

        /**
         * The only event on MOBILE_PASSWORD_RESET_SCREEN, with the restored-account shape.
         */
        val passwordResetAccountRestored = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_PASSWORD_RESET_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = PasswordResetAccountRestored,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Four fixed reliability events share the MOBILE_AUTH_LIB screen and subject and the
         * MobileKitAuthLibSubjectId id. They differ only by the actions TASK_START, TASK_SUCCESS,
         * TASK_FAIL and TASK_ABORT. None of them names a task, so an AuthTaskId value is not part
         * of these constants.
         */
        val reliabilityAnalyticStartEvent = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_LIB,
            action = AuthAction.TASK_START,
            actionSubject = AuthActionSubject.MOBILE_AUTH_LIB,
            actionSubjectId = MobileKitAuthLibSubjectId,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Success end of the reliability group.
         */
        val reliabilityAnalyticSuccessEvent = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_LIB,
            action = AuthAction.TASK_SUCCESS,
            actionSubject = AuthActionSubject.MOBILE_AUTH_LIB,
            actionSubjectId = MobileKitAuthLibSubjectId,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Failure end of the reliability group.
         */
        val reliabilityAnalyticFailEvent = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_LIB,
            action = AuthAction.TASK_FAIL,
            actionSubject = AuthActionSubject.MOBILE_AUTH_LIB,
            actionSubjectId = MobileKitAuthLibSubjectId,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Abort end of the reliability group, separate from failure by action alone.
         */
        val reliabilityAnalyticAbortEvent = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_LIB,
            action = AuthAction.TASK_ABORT,
            actionSubject = AuthActionSubject.MOBILE_AUTH_LIB,
            actionSubjectId = MobileKitAuthLibSubjectId,
            eventType = AuthEventType.OPERATIONAL
        )

        // OAuth events
        val oauthBottomSheetStarted = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_OAUTH_BOTTOMSHEET_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )
        /**
         * Closing the OAuth sheet is DISMISSED on BOTTOM_SHEET with the OAuthBottomSheet id.
         */
        val oauthBottomSheetDismissed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_OAUTH_BOTTOMSHEET_SCREEN,
            action = AuthAction.DISMISSED,
            actionSubject = AuthActionSubject.BOTTOM_SHEET,
            actionSubjectId = OAuthBottomSheet,
            eventType = AuthEventType.UI
        )

        /**
         * The sign-up and login choices on the OAuth sheet are LIST_ITEM clicks separated by
         * OAuthSignUpOption or OAuthLoginOption.
         */
        val oauthBottomSheetSignUpSelected = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_OAUTH_BOTTOMSHEET_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.LIST_ITEM,
            actionSubjectId = OAuthSignUpOption,
            eventType = AuthEventType.UI
        )

        /**
         * Login choice on the OAuth sheet.
         */
        val oauthBottomSheetLoginSelected = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_OAUTH_BOTTOMSHEET_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.LIST_ITEM,
            actionSubjectId = OAuthLoginOption,
            eventType = AuthEventType.UI
        )

        /**
         * Reuses MOBILE_AUTH_LIB and MobileKitAuthLibSubjectId like the reliability events, but
         * with ACCOUNT_ALREADY_EXISTS on ACCOUNT. A filter on subject id alone returns it along
         * with those four.
         */
        val accountAlreadyExists = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_LIB,
            action = AuthAction.ACCOUNT_ALREADY_EXISTS,
            actionSubject = AuthActionSubject.ACCOUNT,
            actionSubjectId = MobileKitAuthLibSubjectId,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Screen view for MOBILE_OAUTH_SCREEN.
         */
        val oauthScreenEvent = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_OAUTH_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        /**
         * OAuth cancel with the CancelOAuthSignIn id, separate from the shared cancel id used on
         * the login flows.
         */
        val oauthSignInCanceled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_OAUTH_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = CancelOAuthSignIn,
            eventType = AuthEventType.UI
        )

        /**
         * The only event with the PROGRESS subject, marked SHOWN.
         */
        val oauthFetchingTokensEvent = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_OAUTH_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.PROGRESS,
            actionSubjectId = OAuthFetchingTokens,
            eventType = AuthEventType.UI
        )

        /**
         * RETRIEVED on OAUTHTOKENS, the only use of either value in this companion.
         */
        val oauthLoginSuccessful = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_OAUTH_SCREEN,
            action = AuthAction.RETRIEVED,
            actionSubject = AuthActionSubject.OAUTHTOKENS,
            actionSubjectId = OAuthLoginSuccessful,
            eventType = AuthEventType.UI
        )

        /**
         * The app-trust outcomes put the result in the subject, SUCCESS here and FAIL next, with
         * REQUEST as the action and a separate id for each.
         */
        val appTrustSuccess = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_OAUTH_SCREEN,
            action = AuthAction.REQUEST,
            actionSubject = AuthActionSubject.SUCCESS,
            actionSubjectId = AppTrustJWTSuccessActionSubjectId,
            eventType = AuthEventType.UI
        )
        /**
         * Failure side of the app-trust pair, differing in subject and id.
         */
        val appTrustFail = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_OAUTH_SCREEN,
            action = AuthAction.REQUEST,
            actionSubject = AuthActionSubject.FAIL,
            actionSubjectId = AppTrustJWTFailActionSubjectId,
            eventType = AuthEventType.UI
        )

        /**
         * No-browser error. OAuthNoBrowserFound is reused by manageBrowserSessionNoBrowserFound on
         * another screen.
         */
        val oauthNoBrowserFound = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_OAUTH_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = OAuthNoBrowserFound,
            eventType = AuthEventType.UI
        )

        /**
         * Unsupported-browser error, with its id also reused on the manage-browser-session screen.
         */
        val oauthUnsupportedBrowserFound = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_OAUTH_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = OAuthUnsupportedBrowserFound,
            eventType = AuthEventType.UI
        )

        /**
         * Browser launch as LAUNCHED on BROWSER, mirrored by manageBrowserSessionBrowserLaunched.
         */
        val oauthBrowserLaunched = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_OAUTH_SCREEN,
            action = AuthAction.LAUNCHED,
            actionSubject = AuthActionSubject.BROWSER,
            actionSubjectId = OAuthBrowserLaunched,
            eventType = AuthEventType.UI
        )

        // OAuth token flow entries
        val oauthStartApiCalled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_TOKEN_API,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = OAuthStartApiCalled,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * The OAuth token-flow markers from oauthStartApiCalled onward sit on
         * MOBILE_AUTH_TOKEN_API as operational no-action events, distinguished by subject id.
         */
        val oauthStartSignupApiCalled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_TOKEN_API,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = OAuthStartSignupApiCalled,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Continue-with entry marker on the token API.
         */
        val oauthContinueWithApiCalled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_TOKEN_API,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = OAuthContinueWithApiCalled,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Verify-email entry marker on the token API, separate from verifyEmailCalled on
         * MOBILE_AUTH_API.
         */
        val oauthVerifyEmailApiCalled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_TOKEN_API,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = OAuthVerifyEmailApiCalled,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Email-reverification entry marker on the token API.
         */
        val oauthEmailReverificationApiCalled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_TOKEN_API,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = OAuthEmailReverificationApiCalled,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Password-reset entry marker on the token API.
         */
        val oauthPasswordResetApiCalled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_TOKEN_API,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = OAuthPasswordResetApiCalled,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Unlike its neighbours, this is typed UI with INVOKED on API, the same shape as
         * logoutAPICalled on MOBILE_AUTH_API.
         */
        val oauthRevokeTokensApiCalled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_TOKEN_API,
            action = AuthAction.INVOKED,
            actionSubject = AuthActionSubject.API,
            actionSubjectId = OAuthRevokeTokensApiCalled,
            eventType = AuthEventType.UI
        )

        /**
         * The missing-refresh-token markers for logout and for refresh differ only by subject id.
         */
        val oauthLogoutApiMissingRefreshToken = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_TOKEN_API,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = OAuthLogoutApiMissingRefreshToken,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Refresh-side missing-refresh-token marker.
         */
        val oauthRefreshTokensApiMissingRefreshToken = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_TOKEN_API,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = OAuthRefreshTokensApiMissingRefreshToken,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Operational domain-not-found marker on the token API.
         */
        val oauthDomainNotFound = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_TOKEN_API,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = OAuthDomainNotFound,
            eventType = AuthEventType.OPERATIONAL
        )

        /**
         * Setup problem recorded as a displayed error on MOBILE_OAUTH_SCREEN.
         */
        val oauthSetup = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_OAUTH_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = OAuthSetup,
            eventType = AuthEventType.UI
        )
        /**
         * The email mismatch under enforced login uses the EnforceLoginAccount id, shown as an
         * error.
         */
        val enforceLoginAccountEmailMismatch = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_OAUTH_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = EnforceLoginAccount,
            eventType = AuthEventType.UI
        )
        /**
         * FORCED and SUCCESS on LOGIN_ACCOUNT both use the DevicePolicy id, so the action is the
         * only field separating this event from enforcedLoginAccountSuccess.
         */
        val enforcedLoginAccount = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_OAUTH_SCREEN,
            action = AuthAction.FORCED,
            actionSubject = AuthActionSubject.LOGIN_ACCOUNT,
            actionSubjectId = DevicePolicy,
            eventType = AuthEventType.UI
        )
        /**
         * Success side of the enforced-login pair.
         */
        val enforcedLoginAccountSuccess = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_OAUTH_SCREEN,
            action = AuthAction.SUCCESS,
            actionSubject = AuthActionSubject.LOGIN_ACCOUNT,
            actionSubjectId = DevicePolicy,
            eventType = AuthEventType.UI
        )

        // manage browser session events
        val manageBrowserSessionScreenEvent = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MANAGE_BROWSER_SESSION_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        /**
         * Cancel on MANAGE_BROWSER_SESSION_SCREEN with its own ManageBrowserSessionCanceled id.
         */
        val manageBrowserSessionCanceled = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MANAGE_BROWSER_SESSION_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = ManageBrowserSessionCanceled,
            eventType = AuthEventType.UI
        )

        /**
         * The manage-browser-session entries reuse the OAuth browser ids with the same actions,
         * subjects and types. MANAGE_BROWSER_SESSION_SCREEN versus MOBILE_OAUTH_SCREEN is the only
         * difference.
         */
        val manageBrowserSessionNoBrowserFound = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MANAGE_BROWSER_SESSION_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = OAuthNoBrowserFound,
            eventType = AuthEventType.UI
        )

        /**
         * Browser-launched counterpart on the manage-browser-session screen.
         */
        val manageBrowserSessionBrowserLaunched = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MANAGE_BROWSER_SESSION_SCREEN,
            action = AuthAction.LAUNCHED,
            actionSubject = AuthActionSubject.BROWSER,
            actionSubjectId = OAuthBrowserLaunched,
            eventType = AuthEventType.UI
        )

        /**
         * Unsupported-browser counterpart on the manage-browser-session screen.
         */
        val manageBrowserSessionUnsupportedBrowserFound = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MANAGE_BROWSER_SESSION_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.ERROR,
            actionSubjectId = OAuthUnsupportedBrowserFound,
            eventType = AuthEventType.UI
        )

        // OAuth token flow tracking events
        val manageBrowserSessionApiCalledFromAuthToken = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_AUTH_TOKEN_API,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = ManageBrowserSessionApiCalled,
            eventType = AuthEventType.OPERATIONAL
        )

        // No Sites warning
        val noSiteWarningShown = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_NO_SITE_WARNING_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        /**
         * Builds its subject id inline from a string literal instead of a named id. The instance
         * is still created once, at initialisation, like the named ids.
         */
        val noSiteWarningCreateSiteClicked = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_NO_SITE_WARNING_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = AuthActionSubjectId("createSite"),
            eventType = AuthEventType.UI
        )

        /**
         * Cancel on the no-site warning, also with an inline subject id.
         */
        val noSiteWarningCancelClicked = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_NO_SITE_WARNING_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = AuthActionSubjectId("cancel"),
            eventType = AuthEventType.UI
        )

        /**
         * TRACK with LOGGED_IN_WITH_NO_SITES and NoneSubjectId. The next two events use LOGGEDIN
         * with inline ids to split logins by the same account from logins by a different one.
         */
        val userLoggedInWithNoSites = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_NO_SITE_WARNING_SCREEN,
            action = AuthAction.LOGGED_IN_WITH_NO_SITES,
            actionSubject = AuthActionSubject.ACCOUNT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.TRACK
        )

        /**
         * Same-account login after the no-site case, identified by an inline id.
         */
        val userLoggedInWithSameAccountAfterNoSites = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_NO_SITE_WARNING_SCREEN,
            action = AuthAction.LOGGEDIN,
            actionSubject = AuthActionSubject.ACCOUNT,
            actionSubjectId = AuthActionSubjectId("sameAAID"),
            eventType = AuthEventType.TRACK
        )

        /**
         * Different-account login after the no-site case, told apart from the previous event only
         * by its inline id.
         */
        val userLoggedInWithDifferentAccountAfterNoSites = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_NO_SITE_WARNING_SCREEN,
            action = AuthAction.LOGGEDIN,
            actionSubject = AuthActionSubject.ACCOUNT,
            actionSubjectId = AuthActionSubjectId("differentAAID"),
            eventType = AuthEventType.TRACK
        )
// session timeout events
        val sessionTimeoutNotificationShown = AuthAnalytics.AuthEvent(
            screen = AuthScreen.SYSTEM_UI_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.NOTIFICATION,
            actionSubjectId = SessionTimeoutNotificationId,
            eventType = AuthEventType.UI

        )

        /**
         * The only users of NOT_SHOWN are this event and sessionExpiredNotificationNotShown. They
         * record that the notification was not shown, keeping the same subject and id as the shown
         * event.
         */
        val sessionTimeoutNotificationNotShown = AuthAnalytics.AuthEvent(
            screen = AuthScreen.SYSTEM_UI_SCREEN,
            action = AuthAction.NOT_SHOWN,
            actionSubject = AuthActionSubject.NOTIFICATION,
            actionSubjectId = SessionTimeoutNotificationId,
            eventType = AuthEventType.UI

        )

        /**
         * Expired-session notification shown, with SessionExpiredNotificationId instead of the
         * timeout id.
         */
        val sessionExpiredNotificationShown = AuthAnalytics.AuthEvent(
            screen = AuthScreen.SYSTEM_UI_SCREEN,
            action = AuthAction.SHOWN,
            actionSubject = AuthActionSubject.NOTIFICATION,
            actionSubjectId = SessionExpiredNotificationId,
            eventType = AuthEventType.UI
        )

        /**
         * Expired counterpart of the not-shown timeout event.
         */
        val sessionExpiredNotificationNotShown = AuthAnalytics.AuthEvent(
            screen = AuthScreen.SYSTEM_UI_SCREEN,
            action = AuthAction.NOT_SHOWN,
            actionSubject = AuthActionSubject.NOTIFICATION,
            actionSubjectId = SessionExpiredNotificationId,
            eventType = AuthEventType.UI
        )

        /**
         * Notification clicks keep NOTIFICATION as the subject.
         */
        val sessionTimeoutNotificationClicked = AuthAnalytics.AuthEvent(
            screen = AuthScreen.SYSTEM_UI_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.NOTIFICATION,
            actionSubjectId = SessionTimeoutNotificationId,
            eventType = AuthEventType.UI
        )

        /**
         * Expired-notification click, separated from the timeout click by id.
         */
        val sessionExpiredNotificationClicked = AuthAnalytics.AuthEvent(
            screen = AuthScreen.SYSTEM_UI_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.NOTIFICATION,
            actionSubjectId = SessionExpiredNotificationId,
            eventType = AuthEventType.UI
        )

        /**
         * Dismissals use BUTTON as the subject, while shown, not-shown and clicked use
         * NOTIFICATION. A filter on the notification subject alone misses the two dismissals.
         */
        val sessionTimeoutNotificationDismissed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.SYSTEM_UI_SCREEN,
            action = AuthAction.DISMISSED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = SessionTimeoutNotificationId,
            eventType = AuthEventType.UI
        )

        /**
         * Expired-notification dismissal, with the same BUTTON subject as the timeout one.
         */
        val sessionExpiredNotificationDismissed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.SYSTEM_UI_SCREEN,
            action = AuthAction.DISMISSED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = SessionExpiredNotificationId,
            eventType = AuthEventType.UI
        )

        /**
         * Screen view for MOBILE_SESSION_TIMEOUT_ALERT_SCREEN.
         */
        val sessionTimeoutAlertViewed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SESSION_TIMEOUT_ALERT_SCREEN,
            action = AuthAction.NONE_ACTION,
            actionSubject = AuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = AuthEventType.SCREEN
        )

        /**
         * Alert dismissal as DISMISSED on ALERT, the only use of the ALERT subject.
         */
        val sessionTimeoutAlertDismissed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SESSION_TIMEOUT_ALERT_SCREEN,
            action = AuthAction.DISMISSED,
            actionSubject = AuthActionSubject.ALERT,
            actionSubjectId = SessionTimeoutAlertId,
            eventType = AuthEventType.UI
        )

        /**
         * Login-button tap on the alert, with its own id.
         */
        val sessionTimeoutAlertLoginButtonPressed = AuthAnalytics.AuthEvent(
            screen = AuthScreen.MOBILE_SESSION_TIMEOUT_ALERT_SCREEN,
            action = AuthAction.CLICKED,
            actionSubject = AuthActionSubject.BUTTON,
            actionSubjectId = SessionTimeoutAlertLoginButtonId,
            eventType = AuthEventType.UI
        )

        /**
         * Picks one of two shapes from isDisplayedToUser and builds a new event on each call.
         * Example: getErrorEvent(MOBILE_OAUTH_SCREEN, id, true, BUTTON) gives SHOWN, ERROR, UI and
         * ignores BUTTON. The same call with false gives FAILED, BUTTON, OPERATIONAL. With false
         * and no actionSubject, the subject falls back to NONE_SUBJECT.
         */
        fun getErrorEvent(
            screen: AuthScreen,
            actionSubjectId: AuthActionSubjectId,
            isDisplayedToUser: Boolean,
            actionSubject: AuthActionSubject? = null
        ): AuthAnalytics.AuthEvent {
            // On this branch the actionSubject argument has no effect, and the subject is always
            // ERROR.
            return if (isDisplayedToUser) {
                AuthAnalytics.AuthEvent(
                    screen = screen,
                    action = AuthAction.SHOWN,
                    actionSubject = AuthActionSubject.ERROR,
                    actionSubjectId = actionSubjectId,
                    eventType = AuthEventType.UI
                )
            } else {
                // The elvis fallback keeps the subject non-null when the caller leaves
                // actionSubject at its default of null.
                AuthAnalytics.AuthEvent(
                    screen = screen,
                    action = AuthAction.FAILED,
                    actionSubject = actionSubject ?: AuthActionSubject.NONE_SUBJECT,
                    actionSubjectId = actionSubjectId,
                    eventType = AuthEventType.OPERATIONAL
                )
            }
        }
    }

    /**
     * Each constant's subjectName holds its string form. A constant can be renamed in Kotlin
     * without changing that string, but editing a string changes the value for every event that
     * uses the constant. Nothing here makes the strings unique, so two constants given the same
     * string could not be told apart by it.
     */
    enum class AuthActionSubject(val subjectName: String) {
        NONE_SUBJECT("none"),
        BUTTON("button"),
        LIST_ITEM("listItem"),
        BOTTOM_SHEET("bottomSheet"),
        ACCOUNT("account"),
        ERROR("error"),
        /**
         * The string is information, not info, so it differs from the constant name.
         */
        INFO("information"),
        API("api"),
        CAROUSEL("carousel"),
        LOADING("loading"),
        /**
         * The constants from here through DELETE_ACCOUNT_REST_API name REST calls rather than UI
         * elements. Most strings carry a mobile prefix and a RestApi suffix, but
         * CAN_CLOSE_REST_API and DELETE_ACCOUNT_REST_API drop the prefix.
         */
        ACCESSIBLE_PRODUCTS_REST_API("mobileAccessibleProductsRestApi"),
        USER_PROFILE_REST_API("mobileUserProfileRestApi"),
        TOKEN_INFO_REST_API("mobileTokenInfoRestApi"),
        JOINABLE_SITES_REST_API("mobileJoinableSitesRestApi"),
        JOIN_SITE_REST_API("mobileJoinSiteRestApi"),
        CREATE_CLOUD_REST_API("mobileCreateCloudRestApi"),
        CREATE_CLOUD_PROGRESS_REST_API("mobileCreateCloudProgressRestApi"),
        CLOUD_NAME_AVAILABILITY_REST_API("mobileCloudNameAvailabilityRestApi"),
        CAN_CLOSE_REST_API("canCloseRestApi"),
        DELETE_ACCOUNT_REST_API("deleteAccountRestApi"),
        MOBILE_AUTH_LIB("mobileAuthLib"),
        SITES("sites"),
        RECENT_SITES("recentSites"),
        EULA("eula"),
        MARKETING_CONSENT("marketingConsent"),
        SITE("site"),
        /**
         * REQUEST and SUCCESS also exist as AuthAction constants with the same strings. The
         * app-trust events use these two and FAIL as subjects, not actions.
         */
        REQUEST("request"),
        SUCCESS("success"),
        FAIL("fail"),
        BROWSER("browser"),
        LOGIN_ACCOUNT("loginAccount"),
        /**
         * The OAuth REST subjects follow the mobile...RestApi pattern of the REST constants above.
         */
        OAUTH_REFRESH_TOKEN_REST_API("mobileOAuthRefreshTokenRestApi"),
        OAUTH_CREATE_SESSION_REST_API("mobileOAuthCreateSessionRestApi"),
        OAUTH_LOGOUT_REST_API("mobileOAuthLogoutRestApi"),
        OAUTHTOKENS("oauthTokens"),
        PROGRESS("progress"),
        NOTIFICATION("notification"),
        ALERT("alert")
    }

    /**
     * screenName holds each screen's string. Several constants are not screens, such as the ones
     * ending in NOT_A_SCREEN, MOBILE_AUTH_API, the store, migration and library values, and NONE.
     * They let non-UI events fill the screen field.
     */
    enum class AuthScreen(val screenName: String) {
        MOBILE_LOGIN_SCREEN("mobileLoginScreen"),
        MOBILE_ATLASSIAN_LOGIN_SCREEN("mobileAtlassianLoginScreen"),
        MOBILE_INVITE_RECEIVE_SCREEN("mobileInviteReceiveScreen"),
        MOBILE_VERIFY_EMAIL_SCREEN("mobileVerifyEmailScreen"),
        /**
         * The string here does not follow the constant name, so search by the string when matching
         * recorded values.
         */
        MOBILE_SIGNUP_SCREEN("mobileAtlassianAccountSignupScreen"),
        MOBILE_TOKEN_FLOW_SCREEN("mobileTokenFlowScreen"),
        MOBILE_JOINABLE_SITES_SCREEN("mobileJoinableSitesScreen"),
        MOBILE_JOIN_SITE_PROGRESS_SCREEN("mobileJoinSiteProgressScreen"),
        MOBILE_CREATE_SITE_SCREEN("mobileCreateSiteScreen"),
        MOBILE_CREATE_SITE_PROGRESS_SCREEN("mobileCreateSiteProgressScreen"),
        MOBILE_SITE_SWITCHER_BOTTOM_SHEET("mobileSiteSwitcherBottomSheet"),
        MOBILE_SELECT_SITE_SCREEN("mobileSelectSiteScreen"),
        MOBILE_SITE_READY_SCREEN("mobileSiteReadyScreen"),
        /**
         * These use-case constants carry strings without a Screen suffix, such as
         * mobileAuthLoginUseCase.
         */
        MOBILE_LOGIN_USE_CASE_NOT_A_SCREEN("mobileAuthLoginUseCase"),
        MOBILE_SIGNUP_USE_CASE_NOT_A_SCREEN("mobileAuthSignupUseCase"),
        MOBILE_AUTH_API("mobileAuthApi"),
        MOBILE_DATAKIT_MIGRATION("mobileDataKitMigration"),
        MOBILE_DATAKIT_MIGRATION_JETPACK("mobileDataKitMigrationJetpack"),
        MOBILE_AUTH_STATE_STORE("mobileAuthStateStore"),
        MOBILE_AUTH_DATA_KIT("mobileAuthDataKit"),
        MOBILE_AUTH_ACCOUNT_STAT_SCREEN("mobileAuthAccountStat"),
        MOBILE_DELETE_ACCOUNT_CAN_CLOSE_SCREEN("mobileDeleteAccountCanCloseScreen"),
        MOBILE_DELETE_ACCOUNT_CONFIRMATION_SCREEN("mobileDeleteAccountConfirmationScreen"),
        MOBILE_DELETE_ACCOUNT_SUCCESS_SCREEN("mobileDeleteAccountSuccessScreen"),
        MOBILE_PASSWORD_RESET_SCREEN("mobilePasswordResetScreen"),
        MOBILE_OAUTH_BOTTOMSHEET_SCREEN("mobileOAuthBottomSheet"),
        /**
         * This string lacks the mobile prefix that most screen strings carry.
         */
        MOBILE_NO_SITE_WARNING_SCREEN("noSiteWarningScreen"),
        MOBILE_AUTH_LIB("mobileAuthLib"),
        MOBILE_OAUTH_SCREEN("mobileOAuthScreen"),
        MOBILE_AUTH_TOKEN_API("mobileAuthTokenApi"),
        MOBILE_OAUTH_USE_CASE_NOT_A_SCREEN("mobileOAuthUseCase"),
        MANAGE_BROWSER_SESSION_SCREEN("manageBrowserSessionScreen"),
        /**
         * NONE carries none, the same text as NONE_SUBJECT and NONE_ACTION in the other enums,
         * though these are separate types.
         */
        NONE("none"),
        SYSTEM_UI_SCREEN("systemUIScreen"),
        MOBILE_SESSION_TIMEOUT_ALERT_SCREEN("mobileSessionTimeoutAlertScreen")
    }

    /**
     * actionName holds each action's string in lower camel case, such as NOT_SHOWN as notShown.
     */
    enum class AuthAction(val actionName: String) {
        NONE_ACTION("none"),
        CLICKED("clicked"),
        SHOWN("shown"),
        NOT_SHOWN("notShown"),
        LOGGEDIN("loggedIn"),
        CREATED("created"),
        DISMISSED("dismissed"),
        INVOKED("invoked"),
        SWIPED("swiped"),
        VIEWED("viewed"),
        TOGGLED("toggled"),
        OPENED("opened"),
        /**
         * LOGGEDIN_SUCCESS and CREATED_SUCCESS are distinct strings from LOGGEDIN and CREATED, so
         * events built with one never match the other.
         */
        LOGGEDIN_SUCCESS("loggedInSuccess"),
        CREATED_SUCCESS("createdSuccess"),
        FAILED("failed"),
        REPORT("report"),
        /**
         * The four TASK_ values are the actions of the reliability events in the companion.
         */
        TASK_START("taskStart"),
        TASK_SUCCESS("taskSuccess"),
        TASK_FAIL("taskFail"),
        TASK_ABORT("taskAbort"),
        LOGGED("logged"),
        ACCOUNT_ALREADY_EXISTS("accountAlreadyExists"),
        COMPLETED("completed"),
        SUCCESS("success"),
        RETRIEVED("retrieved"),
        REQUEST("request"),
        LAUNCHED("launched"),
        FORCED("forced"),
        /**
         * REFRESHED and REFRESH_FAILED, SAVED and SAVE_FAILED, and LOADED and LOAD_FAILED are
         * separate constants, so each outcome is its own action value.
         */
        REFRESHED("refreshed"),
        REFRESH_FAILED("refreshFailed"),
        SAVED("saved"),
        SAVE_FAILED("saveFailed"),
        LOADED("loaded"),
        LOAD_FAILED("loadFailed"),
        LOGGED_IN_WITH_NO_SITES("loggedInWithNoSites"),
        RETRIEVE_FAILED("retrieveFailed")
    }

    /**
     * The only enum here without a string property. Its constants are identified by name, so
     * renaming one changes what name() returns.
     */
    enum class AuthEventType {
        SCREEN,
        UI,
        TRACK,
        OPERATIONAL
    }

    /**
     * reason holds each constant's string, for example NO_CONNECTIVITY as noConnectivity and
     * WRONG_CREDENTIALS as wrongCredentials, following the same lower camel case as the other
     * enums.
     */
    enum class AuthRestApiErrorReason(val reason: String) {
        TIMEOUT("timeout"),
        IO("io"),
        NO_CONNECTIVITY("noConnectivity"),
        WRONG_CREDENTIALS("wrongCredentials"),
        BAD_REQUEST("badRequest"),
        UNKNOWN("unknown"),
        EMPTY_RESULT("emptyResult")
    }

    /**
     * id holds the lower-camel string of each constant, for example VERIFY_EMAIL_VALIDATION_FLOW
     * as verifyEmailValidationFlow. Some ids match AuthActionSubject strings, such as
     * canCloseRestApi, but JOINABLE_SITES_REST_API is joinableSitesRestApi here and
     * mobileJoinableSitesRestApi there.
     */
    enum class AuthTaskId(val id: String) {
        LAUNCH_FLOW("launchFlow"),
        LOGIN_FLOW("loginFlow"),
        SIGNUP_FLOW("signupFlow"),
        PARTIAL_ACCOUNT_FLOW("partialAccountFlow"),
        INVITE_RECEIVED_FLOW("inviteReceivedFlow"),
        VERIFY_EMAIL_FLOW("verifyEmailFlow"),
        TOKEN_FLOW("tokenFlow"),
        JOINABLE_SITES_FLOW("joinableSitesFlow"),
        CREATE_SITE_FLOW("createSiteFlow"),
        SITE_READY_FLOW("siteReadyFlow"),
        DELETE_ACCOUNT_FLOW("deleteAccountFlow"),
        PASSWORD_RESET_FLOW("passwordResetFlow"),
        AVAILABLE_SITES_REST_API("availableSitesRestApi"),
        PROFILE_REST_API("profileRestApi"),
        JOINABLE_SITES_REST_API("joinableSitesRestApi"),
        JOIN_SITE_REST_API("joinSiteRestApi"),
        CNAS_REST_API("cnasRestApi"),
        CREATE_CLOUD_REST_API("createCloudRestApi"),
        TOKEN_INFO_REST_API("tokenInfoRestApi"),
        CAN_CLOSE_REST_API("canCloseRestApi"),
        DELETE_ACCOUNT_REST_API("deleteAccountRestApi"),
        TRELLO_CREATE_ACCOUNT("trelloCreateAccount"),
        GET_TOKEN_INFO("getTokenInfo"),
        GET_CONSENT("getConsent"),
        GET_CONSENT_FORM_CONFIGURATION("getConsentFormConfiguration"),
        PROVISION_SITE("provisionSite"),
        GET_SITE_PROVISIONING_STATUS("getSiteProvisioningStatus"),
        TRACK_SITE_PROVISIONING_STATUS("trackSiteProvisioningStatus"),
        REFRESH_SITES("refreshSites"),
        PROVISIONING_PROGRESS_API("provisioningProgressApi"),
        MANAGE_BROWSER_SESSION_FLOW("manageBrowserSessionFlow"),
        OAUTH_FLOW("oauthFlow"),
        EXPAND_SCOPE("expandScope"),
        /**
         * The three alarm ids are separate constants for adding, updating and cancelling, each
         * with its own string.
         */
        ADD_SESSION_TIMEOUT_ALARM("addSessionTimeoutAlarm"),
        UPDATE_SESSION_TIMEOUT_ALARM("updateSessionTimeoutAlarm"),
        CANCEL_SESSION_TIMEOUT_ALARM("cancelSessionTimeoutAlarm"),
        VERIFY_EMAIL_VALIDATION_FLOW("verifyEmailValidationFlow"),
        VERIFY_EMAIL_PROCESSING_FLOW("verifyEmailProcessingFlow")
    }

    /**
     * Three ids with lower-camel strings. CLOUD_NAME_AVAILABILITY is cloudNameAvailability here,
     * while AuthActionSubject.CLOUD_NAME_AVAILABILITY_REST_API carries
     * mobileCloudNameAvailabilityRestApi, so one enum's strings cannot stand in for the other's.
     */
    enum class SignupApi(val id: String) {
        CREATE_SITE("createSite"),
        CREATE_SITE_PROGRESS("createSiteProgress"),
        CLOUD_NAME_AVAILABILITY("cloudNameAvailability")
    }
}
