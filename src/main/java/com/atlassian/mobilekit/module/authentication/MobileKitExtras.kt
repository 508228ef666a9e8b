package com.atlassian.mobilekit.module.authentication

import android.app.Activity
import android.content.Intent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace

/**
 * Typed reader for the extras on a result Intent. Every getter returns null when its extra is
 * absent.
 */
class MobileKitExtras(private val intent: Intent) {

    companion object {
        /**
         * JvmStatic lets Java callers write MobileKitExtras.newInstance(intent) without going
         * through Companion.
         */
        @JvmStatic
        fun newInstance(intent: Intent): MobileKitExtras =
            MobileKitExtras(intent)
    }

    fun getSitesAccountId(): String? = intent.getStringExtra(SelectSites.EXTRAS_ACCOUNT_ID)

    @Deprecated("This API is deprecated.")
    fun getSite(): AuthWorkspace? = intent.getParcelableExtra(SelectSites.EXTRAS_SITE)

    /**
     * Returns null, not an empty list, when no workspaces were put on the Intent.
     */
    fun getWorkspaces(): List<AuthWorkspace>? =
        intent.getParcelableArrayListExtra(SelectSites.EXTRAS_WORKSPACES)

    fun getLoginAccountLocalId(): String? = intent.getStringExtra(Login.EXTRAS_LOGIN_ACCOUNT_LOCAL_ID)

    fun getInvitationAccountLocalId(): String? =
        intent.getStringExtra(ProcessInvitation.EXTRAS_INVITATION_ACCOUNT_LOCAL_ID)

    fun getInvitationContinueUrl(): String? =
        intent.getStringExtra(ProcessInvitation.EXTRAS_INVITATION_CONTINUE_URL)

    fun getVerifyEmailAccountLocalId(): String? =
        intent.getStringExtra(ProcessVerifyEmail.EXTRAS_VERIFY_EMAIL_ACCOUNT_LOCAL_ID)

    fun getSiteIsReadyAccountLocalId(): String? =
        intent.getStringExtra(ProcessSiteIsReadyEmail.EXTRAS_SITE_IS_READY_ACCOUNT_LOCAL_ID)

    /**
     * Login result codes: canceled 0, error 1001, already exists 1002, reset requested 1003.
     * ProcessPasswordReset, ProcessInvitation, ProcessVerifyEmail and ProcessSiteIsReadyEmail use
     * 1002 for already exists and 1003 for failed. A code therefore has to be read together with
     * the flow that returned it.
     */
    object Login {
        /** Field containing the local account id of the authenticated account.  */
        const val EXTRAS_LOGIN_ACCOUNT_LOCAL_ID = "EXTRAS_LOGIN_ACCOUNT_LOCAL_ID"

        /** Field containing the remote account id of the authenticated account.  */
        const val EXTRAS_LOGIN_ACCOUNT_REMOTE_ID = "EXTRAS_LOGIN_ACCOUNT_REMOTE_ID"

        /**
         * Indicates that the user canceled the login process, this can happen
         * due to multiple reasons, which is specified by the [EXTRAS_LOGIN_ACCOUNT_LOCAL_ID] presence
         * or not.
         *
         *
         * If `EXTRAS_LOGIN_ACCOUNT_LOCAL_ID` is not found, then the flow was canceled by the user,
         * probably, by pressing the back button or cancel button, the possible error can be a
         * failure in the dependency injection framework. Otherwise; if `EXTRAS_LOGIN_ACCOUNT_LOCAL_ID`
         * is found, then the flow was canceled due error, most probably when trying to merge the
         * new account.
         */
        const val RESULT_CODE_LOGIN_CANCELED = 0

        /**
         * Indicates that the user logged in successfully.
         */
        const val RESULT_CODE_LOGIN_SUCCESSFUL = Activity.RESULT_OK

        /**
         * Indicates that the login fails due to an error.
         */
        const val RESULT_CODE_LOGIN_ERROR = 1001

        /**
         * Indicates that the login fails because the user already have his account logged in
         * within the app.
         */
        const val RESULT_CODE_LOGIN_ACCOUNT_ALREADY_EXISTS = RESULT_CODE_LOGIN_ERROR + 1

        /**
         * Indicates that a reset of the login flow was requested.
         */
        const val RESULT_CODE_LOGIN_RESET_REQUESTED = RESULT_CODE_LOGIN_ERROR + 2
    }

    /**
     * Failed is 1003 and already exists is 1002, the same literals used by the invitation,
     * verify-email and site-ready flows. A caller can treat these flows alike, but must not read
     * them with the Login meanings.
     */
    object ProcessPasswordReset {
        /** Field containing the local account id of the authenticated account.  */
        const val EXTRAS_PASSWORD_RESET_ACCOUNT_LOCAL_ID = "EXTRAS_PASSWORD_RESET_ACCOUNT_LOCAL_ID"

        /** Field containing the remote account id of the authenticated account.  */
        const val EXTRAS_PASSWORD_RESET_ACCOUNT_REMOTE_ID = "EXTRAS_PASSWORD_RESET_ACCOUNT_REMOTE_ID"

        /**
         * Indicates that the user canceled the process, this can happen
         * due to multiple reasons, which is specified by the [EXTRAS_PASSWORD_RESET_ACCOUNT_LOCAL_ID] presence
         * or not.
         *
         *
         * If `EXTRAS_PASSWORD_RESET_ACCOUNT_LOCAL_ID` is not found, then the flow was canceled by the user,
         * probably, by pressing the back button or cancel button, the possible error can be a
         * failure in the dependency injection framework. Otherwise; if `EXTRAS_PASSWORD_RESET_ACCOUNT_LOCAL_ID`
         * is found, then the flow was canceled due error, most probably when trying to merge the
         * new account.
         */
        const val RESULT_CODE_PASSWORD_RESET_PROCESS_CANCELED = 0

        /**
         * Indicates that the password reset process succeeds.
         */
        const val RESULT_CODE_PASSWORD_RESET_PROCESS_SUCCESSFUL = Activity.RESULT_OK

        /**
         * Indicates that the password reset process fails due to an error.
         */
        const val RESULT_CODE_PASSWORD_RESET_PROCESS_FAILED = 1003

        /**
         * Indicates that the password reset process fails because the user already have his
         * account logged in within the app.
         */
        const val RESULT_CODE_PASSWORD_RESET_ACCOUNT_ALREADY_EXISTS = 1002
    }

    /**
     * The continue URL is an extra of its own, separate from the account ids.
     * getInvitationContinueUrl returns null when it is not set.
     */
    object ProcessInvitation {
        /** Field containing the local account id of the authenticated account.  */
        const val EXTRAS_INVITATION_ACCOUNT_LOCAL_ID = "EXTRAS_INVITATION_ACCOUNT_LOCAL_ID"

        /** Field containing the remote account id of the authenticated account.  */
        const val EXTRAS_INVITATION_ACCOUNT_REMOTE_ID = "EXTRAS_INVITATION_ACCOUNT_REMOTE_ID"

        /** Field containing the continue url to complete the invitation.  */
        const val EXTRAS_INVITATION_CONTINUE_URL = "EXTRAS_INVITATION_CONTINUE_URL"

        /**
         * Indicates that the user canceled the process, this can happen
         * due to multiple reasons, which is specified by the [EXTRAS_INVITATION_ACCOUNT_LOCAL_ID] presence
         * or not.
         *
         *
         * If `EXTRAS_INVITATION_ACCOUNT_LOCAL_ID` is not found, then the flow was canceled by the user,
         * probably, by pressing the back button or cancel button, the possible error can be a
         * failure in the dependency injection framework. Otherwise; if `EXTRAS_INVITATION_ACCOUNT_LOCAL_ID`
         * is found, then the flow was canceled due error, most probably when trying to merge the
         * new account.
         */
        const val RESULT_CODE_INVITATION_PROCESS_CANCELED = 0

        /**
         * Indicates that the invitation process succeeds.
         */
        const val RESULT_CODE_INVITATION_PROCESS_SUCCESSFUL = Activity.RESULT_OK

        /**
         * Indicates that the invitation process fails because the user already have his account logged in
         * within the app.
         */
        const val RESULT_CODE_INVITATION_ACCOUNT_ALREADY_EXISTS = 1002

        /**
         * Indicates that the invitation process fails due to an error.
         */
        const val RESULT_CODE_INVITATION_PROCESS_FAILED = 1003
    }

    /**
     * Same cancel, success, already-exists and failed values as ProcessInvitation: 0, RESULT_OK,
     * 1002 and 1003.
     */
    object ProcessVerifyEmail {
        /** Field containing the local account id of the authenticated account.  */
        const val EXTRAS_VERIFY_EMAIL_ACCOUNT_LOCAL_ID = "EXTRAS_VERIFY_EMAIL_ACCOUNT_LOCAL_ID"

        /** Field containing the remote account id of the authenticated account.  */
        const val EXTRAS_VERIFY_EMAIL_ACCOUNT_REMOTE_ID = "EXTRAS_VERIFY_EMAIL_ACCOUNT_REMOTE_ID"

        /**
         * Indicates that the user canceled the process, this can happen
         * due to multiple reasons, which is specified by the [EXTRAS_VERIFY_EMAIL_ACCOUNT_LOCAL_ID] presence
         * or not.
         *
         *
         * If `EXTRAS_VERIFY_EMAIL_ACCOUNT_LOCAL_ID` is not found, then the flow was canceled by the user,
         * probably, by pressing the back button or cancel button, the possible error can be a
         * failure in the dependency injection framework. Otherwise; if `EXTRAS_VERIFY_EMAIL_ACCOUNT_LOCAL_ID`
         * is found, then the flow was canceled due error, most probably when trying to merge the
         * new account.
         */
        const val RESULT_CODE_VERIFY_EMAIL_PROCESS_CANCELED = 0

        /**
         * Indicates that the verifyEmail process succeeds.
         */
        const val RESULT_CODE_VERIFY_EMAIL_PROCESS_SUCCESSFUL = Activity.RESULT_OK

        /**
         * Indicates that the verifyEmail process fails because an account is already logged in
         * the app with the same id that the one returned by the link.
         */
        const val RESULT_CODE_VERIFY_EMAIL_ACCOUNT_ALREADY_EXISTS = 1002

        /**
         * Indicates that the verifyEmail process fails due to an error.
         */
        const val RESULT_CODE_VERIFY_EMAIL_PROCESS_FAILED = 1003
    }

    /**
     * This flow defines no cancel code, only success, 1002 and 1003. It returns its local account
     * id under EXTRAS_SITE_IS_READY_ACCOUNT_LOCAL_ID.
     */
    object ProcessSiteIsReadyEmail {
        /**
         * Indicates that the process succeeds.
         */
        const val RESULT_CODE_SITE_IS_READY_PROCESS_SUCCESSFUL = Activity.RESULT_OK

        /**
         * Indicates that the process fails because an account is already logged in
         * the app with the same id that the one returned by the link.
         */
        const val RESULT_CODE_SITE_IS_READY_EMAIL_ACCOUNT_ALREADY_EXISTS = 1002

        /**
         * Indicates that the process fails due to an error.
         */
        const val RESULT_CODE_SITE_IS_READY_PROCESS_FAILED = 1003

        /** Field containing the local account id of the authenticated account.  */
        const val EXTRAS_SITE_IS_READY_ACCOUNT_LOCAL_ID = "EXTRAS_SITE_IS_READY_ACCOUNT_LOCAL_ID"

        /** Field containing the remote account id of the authenticated account.  */
        const val EXTRAS_SITE_IS_READY_ACCOUNT_REMOTE_ID = "EXTRAS_SITE_IS_READY_ACCOUNT_REMOTE_ID"
    }

    /**
     * Site selection results use 10 to 14 plus Activity.RESULT_OK. This range stays clear of the
     * 1001 to 1003 codes of the other flows.
     */
    object SelectSites {
        /**
         * Flag that indicates to synchronize the available sites of the account. The delivered sites shall be retrieved from the server.
         */
        const val EXTRAS_UPDATE_SITES_FROM_SERVER = "EXTRAS_UPDATE_SITES_FROM_SERVER"

        /**
         * Field can be passed in with an AuthWorkspace that will be selected when this flow starts up.
         * If not found, the currently-selected site will be marked as selected.
         */
        @Deprecated("This API is deprecated.")
        const val EXTRAS_SITE = "EXTRAS_SITE"

        /**
         * Field can be passed in with an list of AuthWorkspaces that will be shown to the user during
         * the selection process. If found, it has preference over server retrieving.
         */
        const val EXTRAS_WORKSPACES = "EXTRAS_WORKSPACES"

        /**
         * Field containing the account id of the authenticated account.
         */
        const val EXTRAS_ACCOUNT_ID = "EXTRAS_ACCOUNT_ID"

        /**
         * Field containing the flag to indicate which should be the appearance
         * of the navigation icon.
         */
        const val EXTRAS_NAVIGATION_ICON = "EXTRAS_NAVIGATION_ICON"

        /**
         * Value for EXTRAS_NAVIGATION_ICON that asks for an arrow icon.
         */
        const val NAVIGATION_ICON_ARROW = 0

        /**
         * Value for EXTRAS_NAVIGATION_ICON that asks for a close icon.
         */
        const val NAVIGATION_ICON_CLOSE = 1

        /**
         * Indicates that user has not selected any site
         */
        const val RESULT_CODE_NOTHING_SELECTED = 10

        /**
         * Indicates that the provided account_id does not exist in the account
         * module
         */
        const val RESULT_CODE_ACCOUNT_NOT_FOUND = 11

        /**
         * Indicates that something went wrong on restoring steps
         */
        const val RESULT_CODE_ACCOUNT_LOADING_ERROR = 12

        /**
         * Indicates that this logged in user is not valid
         */
        const val RESULT_CODE_INVALID_CREDENTIAL_ERROR = 13

        /**
         * Indicates that this logged in account doesn't have any site
         */
        const val RESULT_CODE_NO_SITE_FOUND = 14

        /**
         * Indicates that user has successfully selected a site
         */
        const val RESULT_CODE_OK = Activity.RESULT_OK
    }
}
