/*
 * Holds the intent-extra keys that carry authentication state between screens, plus the login,
 * logout, session-expiry, account-switch and post-login navigation requests. processIntent reads
 * five extras into an AuthenticationInfo, and clearIntent removes the same five keys. Read an
 * intent with processIntent before clearing it, because clearing first leaves only defaults.
 * Because the interface extends the sign-in library's LogoutDelegate, one implementation also
 * serves that library's logout requests.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication

import android.content.Intent
import android.net.Uri

import com.atlassian.android.common.account.model.Account
import com.atlassian.mobilekit.module.user.LogoutDelegate

/**
 * Also signs accounts out on behalf of the sign-in library's modules (step-up, device compliance).
 */
interface AuthenticationDelegate : LogoutDelegate {

    companion object {
        val EXTRA_NEW_ACCOUNT = "com.atlassian.android.jira.core.base.EXTRA_NEW_ACCOUNT"
        val EXTRA_ACCOUNT_TO_BE_VIEWED_ON_PROFILE = "com.atlassian.android.jira.core.base.EXTRA_ACCOUNT_TO_BE_VIEWED_ON_PROFILE"
        val EXTRA_FORCED_OUT = "com.atlassian.android.jira.core.base.EXTRA_FORCED_OUT"
        val EXTRA_FORCED_OUT_DIALOG = "com.atlassian.android.jira.core.base.EXTRA_FORCED_OUT_DIALOG"
        val EXTRA_ACCOUNT_CHANGE = "com.atlassian.android.jira.core.base.EXTRA_ACCOUNT_CHANGE"

        /**
         * Missing boolean extras read as false and a missing account as null. The values go
         * positionally into AuthenticationInfo in new-account, view-on-profile, forced-out,
         * forced-out-dialog, account-change order.
         */
        fun processIntent(intent: Intent) = AuthenticationInfo(
                intent.getBooleanExtra(EXTRA_NEW_ACCOUNT, false),
                intent.getBooleanExtra(EXTRA_ACCOUNT_TO_BE_VIEWED_ON_PROFILE, false),
                intent.getBooleanExtra(EXTRA_FORCED_OUT, false),
                intent.getBooleanExtra(EXTRA_FORCED_OUT_DIALOG, false),
                intent.getParcelableExtra(EXTRA_ACCOUNT_CHANGE))

        /**
         * Clears the authentication data from the intent.
         */
        fun clearIntent(intent: Intent) {
            // Removes exactly the keys processIntent reads, so calling processIntent on the same
            // intent afterwards yields all false and a null account.
            intent.apply {
                removeExtra(EXTRA_NEW_ACCOUNT)
                removeExtra(EXTRA_ACCOUNT_TO_BE_VIEWED_ON_PROFILE)
                removeExtra(EXTRA_FORCED_OUT)
                removeExtra(EXTRA_FORCED_OUT_DIALOG)
                removeExtra(EXTRA_ACCOUNT_CHANGE)
            }
        }
    }

    fun requestLogout(wipeAllCurrentAccountData: Boolean, showNotification: Boolean, gslEnabled: Boolean)
    /**
     * exceptOfEmail is nullable, so callers may pass null here.
     */
    fun requestLogoutFromAll(exceptOfEmail: String?)

    fun onSessionExpired()

    fun requestNewAccountFlow()

    fun requestAccountSwitch(newAccount: Account)

    /**
     * Triggers a login flow
     *
     * @param forcedInstance the url of the instance we are trying to login to
     */
    fun requestLogin(destIntent: Intent?, forcedInstance: Uri?, gslEnabled: Boolean)

    /**
     * Builds the Intent to open after login; clearTaskStack is false unless the caller asks for
     * it.
     */
    fun requestDefaultPostLoginDestination(newAccount: Boolean, clearTaskStack: Boolean = false): Intent
}
