/*
 * Turns login, logout, account-switch and session-expiry requests into activity launches and
 * account cleanup. Every launch goes through the application context with NEW_TASK. Logouts run on
 * the process coroutine scope. They read all accounts, sign one account or a group of accounts
 * out, and can wipe stored data for every entry with the same account id. They then send the user
 * to a remaining account through MainActivity, or to the login screen, with the forced-out extras.
 * Data wipes run as Rx completables on the IO scheduler, and navigation does not wait for them.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.authenticated.putAccount
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate.Companion.EXTRA_ACCOUNT_CHANGE
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate.Companion.EXTRA_ACCOUNT_TO_BE_VIEWED_ON_PROFILE
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate.Companion.EXTRA_FORCED_OUT
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate.Companion.EXTRA_FORCED_OUT_DIALOG
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate.Companion.EXTRA_NEW_ACCOUNT
import com.atlassian.android.jira.core.common.internal.util.`object`.applyIf
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.internal.util.rx.completable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.widget.refreshAppWidget
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.jira.infrastructure.account.AuthenticationHelperRetriever
import com.atlassian.jira.infrastructure.account.LoginNavigation
import com.atlassian.jira.infrastructure.account.impl.config.AuthenticationFeatureFlagConfig
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rx.Completable
import rx.schedulers.Schedulers

/**
 * Reason passed to logoutAndClear when the user signs out of the current account.
 */
private const val LOGOUT_REASON = "user logout"

/**
 * Default reason for logoutFromAll when it is reached through requestLogoutFromAll.
 */
private const val LOGOUT_ALL_REASON = "logout from all accounts"

class DefaultAuthenticationDelegate(
    context: Context,
    private val accountRepository: AccountRepository,
    private val authenticationHelperRetriever: AuthenticationHelperRetriever,
    private val loginNavigation: LoginNavigation,
    private val processScope: CoroutineScope,
    private val analytics: JiraV3EventTracker,
    private val errorEventLogger: ErrorEventLogger,
    private val authenticationFeatureFlagConfig: AuthenticationFeatureFlagConfig
) : AuthenticationDelegate {

    /**
     * Only the application context is kept, so no activity is held. Because of this, every
     * startActivity call here adds FLAG_ACTIVITY_NEW_TASK.
     */
    private val context = context.applicationContext

    override fun requestLogin(destIntent: Intent?, forcedInstance: Uri?, gslEnabled: Boolean) {
        // Without a destination the main screen follows the login. CLEAR_TOP reuses a login screen
        // already in the task instead of stacking a second one.
        val intent = loginNavigation.getLoginIntent(context, destIntent ?: loginNavigation.postLoginIntent(context), gslEnabled, forcedInstance)
            .addFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP)

        context.startActivity(intent)
    }

    override fun requestLogout(wipeAllCurrentAccountData: Boolean, showNotification: Boolean, gslEnabled: Boolean) {
        // The selector ignores the account list and signs out whatever the repository reports as
        // current.
        logout(LOGOUT_REASON, wipeAllCurrentAccountData, showNotification, gslEnabled) { accountRepository.getCurrentAccount() }
    }

    /**
     * Signs out the account with the given local id, on behalf of a module that can't (step-up,
     * device compliance); the user is told they were signed out.
     */
    override fun requestLogout(localAccountId: String, reason: String) {
        // first throws if no account has this local id. The catch in logout then records a failed
        // LoggedOut event and logs the error, and nothing is signed out or opened.
        logout(reason, wipeAllCurrentAccountData = true, showNotification = true, gslEnabled = false) { accounts ->
            accounts.first { it.localAuthId == localAccountId }
        }
    }

    /**
     * The selector picks the target from the full account list, so both requestLogout variants
     * share one flow: sign out, optionally wipe, record the event, navigate.
     */
    private fun logout(
        reason: String,
        wipeAllCurrentAccountData: Boolean,
        showNotification: Boolean,
        gslEnabled: Boolean,
        accountToLogout: suspend (List<Account>) -> Account
    ) {
        processScope.launch {
            // The pair is built only after logoutAndClear succeeds, so the later steps always see
            // an account that was actually signed out.
            val (currentAccount, accounts) = try {
                val accounts = accountRepository.getAccounts()
                val currentAccount = accountToLogout(accounts)
                accountRepository.logoutAndClear(currentAccount, reason)
                currentAccount to accounts
            } catch (e: Throwable) {
                // On failure only analytics and logging run, so no navigation happens.
                analytics.trackOperationalEvent(AnalyticsScreenTypes.Unknown, AnalyticAction.LoggedOut(e.nonFatalOrThrow().analyticErrorType()))
                errorEventLogger.logError(e)
                return@launch
            }

            // The wipe runs only after the repository has signed the account out, and it is not
            // awaited before navigation.
            if (wipeAllCurrentAccountData) {
                wipeData(currentAccount, accounts)
            }

            analytics.trackEvent(AnalyticsScreenTypes.Unknown, AnalyticAction.LoggedOut())
            // The account list was read before logout. Example: with A(id 1), B(id 1) and C(id 2),
            // signing out A skips B because it shares id 1, and switches to C. With only A and B,
            // the user goes to login.
            goToNextAccountOrLogin(
                getSecondaryAccount(currentAccount, accounts),
                gslEnabled,
                showNotification
            )
        }
    }

    override fun requestLogoutFromAll(exceptOfEmail: String?) = logoutFromAll(exceptOfEmail, LOGOUT_ALL_REASON)

    override fun requestAllAccountsLogout(reason: String) = logoutFromAll(null, reason)

    /**
     * Accounts are grouped by user email. The group for exceptOfEmail is held back, and every
     * other group is signed out and wiped.
     */
    private fun logoutFromAll(exceptOfEmail: String?, reason: String) {
        processScope.launch {
            // Failures are swallowed, as nothing waits for this work.
            try {
                val loggedInAccounts: MutableList<Account> = accountRepository.getAccounts().toMutableList()
                // The map key is the email address, which may be null. Accounts without an email
                // fall into one shared group.
                val accountMap: MutableMap<String?, List<Account>> = loggedInAccounts.groupBy { it.user.emailAddress }
                    .toMutableMap()
                // Removing the kept group keeps it out of the loop below. Only its first account
                // is kept as the navigation target.
                val exceptOfAccount: Account? = accountMap.remove(exceptOfEmail)?.firstOrNull()

                accountMap.values.forEach { sites ->
                    // wipe all the data for each unique site based on email
                    val account = sites.first()
                    accountRepository.logoutAndClear(account, reason)
                    wipeData(account, sites)
                }

                // A failure to read the current account counts as having no current account, so
                // navigation still happens.
                val account = try {
                    accountRepository.getCurrentAccount()
                } catch (e: Throwable) {
                    e.nonFatalOrThrow()
                    null
                }
                if (account == null || account.user.emailAddress != exceptOfEmail) {
                    // Navigation happens only when there is no current account or it is not the kept email. If
                    // exceptOfAccount is null, this falls through to the login screen.
                    goToNextAccountOrLogin(
                        exceptOfAccount,
                        gslEnabled = false,
                        showNotification = false
                    )
                }
            } catch (e: Throwable) {
                // Any error is first passed through nonFatalOrThrow and otherwise dropped, so a
                // partial logout leaves the user where they are.
                e.nonFatalOrThrow()
            }
        }
    }

    override fun requestAccountSwitch(newAccount: Account) {
        // The account is attached both through putAccount and as EXTRA_ACCOUNT_CHANGE. CLEAR_TASK
        // removes the screens of the previous account.
        val intent: Intent = MainActivity.getIntent(context)
            .putAccount(newAccount)
            .putExtra(EXTRA_ACCOUNT_CHANGE, newAccount)
            .addFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK)

        context.startActivity(intent)
        // The app widget is refreshed after the switch, just as it is after navigation from a
        // logout.
        refreshAppWidget(context, errorEventLogger)
    }

    override fun requestDefaultPostLoginDestination(
        newAccount: Boolean,
        clearTaskStack: Boolean
    ) = homeIntent(context, newAccount, clearTaskStack)

    override fun requestNewAccountFlow() {
        // Unlike requestLogin, this adds no CLEAR_TOP. It marks the flow with EXTRA_NEW_ACCOUNT,
        // and afterwards the main screen opens without the profile-view extra set.
        val intent =
            loginNavigation.getLoginIntent(context, requestDefaultPostLoginDestination(false), false, null).putExtra(EXTRA_NEW_ACCOUNT, true)
                .addFlags(FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * On expiry the local data is kept and a notice is shown. The flow then continues through the
     * same logout of the current account.
     */
    override fun onSessionExpired() {
        analytics.trackEvent(AnalyticsScreenTypes.Unknown, AnalyticAction.Expired())
        requestLogout(wipeAllCurrentAccountData = false, showNotification = true, gslEnabled = true)
    }

    private fun goToNextAccountOrLogin(nextAvailableAccount: Account?, gslEnabled: Boolean, showNotification: Boolean) {
        // With another account, MainActivity replaces the whole task. With none, login also
        // replaces the whole task. Both paths carry the forced-out extras.
        val dest = when {
            // Switching to the remaining account clears the task in the same way as
            // requestAccountSwitch.
            nextAvailableAccount != null -> getAccountSwitchDestIntent(nextAvailableAccount)
            else -> loginNavigation.getLoginIntent(context, requestDefaultPostLoginDestination(false), gslEnabled, null)
                .addFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK)
        }.putExtra(EXTRA_FORCED_OUT, true)
            .putExtra(EXTRA_FORCED_OUT_DIALOG, showNotification)

        context.startActivity(dest)
        refreshAppWidget(context, errorEventLogger)
    }

    /**
     * Filtering by accountId wipes every entry that shares the signed-out account id, for example
     * the same user on several sites. Completable.merge runs the wipes together, and their errors
     * are not handled.
     */
    private fun wipeData(currentAccount: Account, accounts: List<Account>) {
        val allAccountsWipeDataCompletables = accounts
            .filter { it.accountId == currentAccount.accountId }
            .map {
                authenticationHelperRetriever
                    .getAuthenticationHelper(context, it)
                    .wipeAccountDataIfPresent()
            }
        Completable.merge(allAccountsWipeDataCompletables)
            .subscribeOn(Schedulers.io())
            .subscribeWithNoErrorHandling {}
    }

    private fun getAccountSwitchDestIntent(nextAvailableAccount: Account): Intent {
        // This builds the same intent as requestAccountSwitch, but does not start it, so the
        // caller can add the forced-out extras first.
        return MainActivity.getIntent(context)
            .putExtra(EXTRA_ACCOUNT_CHANGE, nextAvailableAccount)
            .addFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK)
            .putAccount(nextAvailableAccount)
    }

    /**
     * Returns null when every account shares the primary account id, and this sends
     * goToNextAccountOrLogin to the login screen.
     */
    private fun getSecondaryAccount(primaryAccount: Account, accounts: List<Account>): Account? =
        accounts.firstOrNull { it.accountId != primaryAccount.accountId }

    /**
     * The task is cleared when the login navigation has been created before or when the caller
     * asks. Example: createdAtLeastOneTime false and clearBackStack false gives a plain
     * MainActivity intent with no flags.
     */
    private fun homeIntent(context: Context, newAccount: Boolean, clearBackStack: Boolean = false): Intent {
        return MainActivity.getIntent(context)
            .putExtra(EXTRA_ACCOUNT_TO_BE_VIEWED_ON_PROFILE, newAccount)
            // Clearing the task before the home screen was ever created causes a visible flash on startup
            .applyIf(loginNavigation.createdAtLeastOneTime || clearBackStack) {
                this.addFlags(
                    FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK
                )
            }
    }
}
