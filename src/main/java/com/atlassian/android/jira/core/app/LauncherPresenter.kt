/*
 * Runs the app launch sequence. Attaching the view starts a local-auth check, and proceedFlow then
 * checks for a required app update before validating or choosing an account. The view is sent
 * either to the logged-in destination or to login. The destination intent, forced instance URI and
 * account id come from the launch extras and are shared by every account-selection step. Before
 * any account is chosen, local accounts linked to AA auth accounts are logged out under MAM
 * policy.
 */
package com.atlassian.android.jira.core.app

import android.accounts.AccountsException
import android.content.Intent
import android.net.Uri
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.common.localauth.AppEntryBasePresenter
import com.atlassian.android.jira.core.common.localauth.AppEntryMvpView
import com.atlassian.android.jira.core.features.appupdate.domain.AppUpdate
import com.atlassian.android.jira.core.features.appupdate.domain.GetAppUpdateUseCase
import com.atlassian.android.jira.core.features.settings.theme.TrackThemeOnStartupUseCase
import com.atlassian.android.jira.core.peripheral.push.registration.RegistrationReason
import com.atlassian.jira.feature.push.notification.registration.domain.PushReRegistrationPrefs
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.PushRegistrations
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.ui.presenter.launchWhenStarted
import com.atlassian.kotlinx.coroutines.rx1.asFlow
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthAppEntryGate
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import kotlinx.coroutines.flow.first
import okhttp3.HttpUrl.Companion.toHttpUrl
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers

class LauncherPresenter(
    private val accountRepository: AccountRepository,
    private val authApi: AuthApi,
    private val anonymousAnalytics: JiraEventTracker,
    private val authenticationDelegate: AuthenticationDelegate,
    appLockProvider: AppLockProvider,
    dispatcherProvider: DispatcherProvider,
    private val getAppUpdate: GetAppUpdateUseCase,
    private val trackThemeOnStartupUseCase: TrackThemeOnStartupUseCase,
    private val pushRegistrations: PushRegistrations,
    private val pushReRegistrationPrefs: PushReRegistrationPrefs,
    @Io private val ioScheduler: Scheduler,

    private val launchExtras: LauncherActivity.LaunchExtras
) : AppEntryBasePresenter<LauncherPresenter.LauncherMvpView>() {

    interface Factory {
        fun newInstance(launchExtras: LauncherActivity.LaunchExtras): LauncherPresenter
    }

    /**
     * Falls back to the delegate's default post-login destination when the launch extras carry no
     * intent.
     */
    private val destIntent: Intent = launchExtras.destIntent
        ?: authenticationDelegate.requestDefaultPostLoginDestination(false)
    private val forcedInstance: Uri? = launchExtras.optionalForcedInstance
    private val accountUniqueId = launchExtras.accountUniqueId

    /**
     * The gate receives this presenter as its app entry, so the overrides below receive its
     * startLocalAuth, finishFlow and proceedFlow outcomes.
     */
    override val appEntryGate = LocalAuthAppEntryGate(
        appEntry = this,
        appLockProvider = appLockProvider,
        dispatcherProvider = dispatcherProvider
    )

    override fun getMainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()

    override fun getIoThreadScheduler(): Scheduler = ioScheduler

    override fun onAttachView(view: LauncherMvpView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)

        // Theme tracking runs on every attach, but the local-auth check is skipped after a
        // configuration change so that, for example, a rotation does not start auth again.
        trackThemeOnStartupUseCase()
        if (!fromConfigChange) {
            appEntryGate.checkLocalAuth()
        }
    }

    override fun startLocalAuth(localAuthApi: LocalAuthModuleApi) {
        view.startLocalAuth(localAuthApi)
    }

    override fun finishFlow() {
        view.finishFlow()
    }

    override fun proceedFlow() {
        // The account flow is suspending and runs through launchWhenStarted rather than directly
        // from the gate's callback.
        launchWhenStarted {
            checkRequiredUpdateAndValidateAccount()
        }
    }

    private suspend fun checkRequiredUpdateAndValidateAccount() {
        // nonFatalOrThrow rethrows fatal throwables; any other failure becomes null so a broken
        // update check never blocks launch.
        val appUpdate = try {
            getAppUpdate.execute()
        } catch (t: Throwable) {
            t.nonFatalOrThrow()
            null // If we have an error while checking for an update, continue with launch
        }

        // An immediate update stops the launch here. An in-progress immediate update only asks the
        // view to continue it, then falls through to account validation.
        when (appUpdate) {
            is AppUpdate.Immediate -> {
                view.installRequiredUpdate(appUpdate)
                return
            }
            is AppUpdate.InProgress -> if (appUpdate.isImmediateUpdate) view.continueInProgressUpdate(appUpdate)
            else -> Unit
        }

        // Any non-fatal failure while validating, including a missing account for the forced
        // instance, sends the user to login with the same destination and instance.
        val account = try {
            validateAccount()
        } catch (t: Throwable) {
            t.nonFatalOrThrow()
            trackLoginDeeplinkAnalytics(forcedInstance, t)
            authenticationDelegate.requestLogin(destIntent, forcedInstance, true)
            view.finishNeedGoToLogin()
            return
        }

        view.onUserLoggedIn(account, destIntent)
    }

    /**
     * Logs the update result code as a tag and ends the flow instead of continuing into the app.
     */
    fun appUpdateFailed(resultCode: Int) {
        ErrorEventLogger.logError(
            "app update failed",
            tags = mapOf("resultCode" to resultCode.toString())
        )
        view.finishFlow()
    }

    /**
     * Keeps the current account only when shouldSwitchAccount accepts it, and makes it current. A
     * null result tells validateAccount to search all accounts. Errors are swallowed into null
     * only when a forced instance exists to search by; otherwise they propagate to the login path.
     */
    private suspend fun getAccount(): Account? {
        return try {
            val account = accountRepository.getCurrentAccount()
                .takeIf { shouldSwitchAccount(it) }

            account.also {
                if (it != null) {
                    accountRepository.setAccount(it)
                }
            }
        } catch (e: Exception) {
            e.nonFatalOrThrow()
            if (forcedInstance != null) {
                null
            } else {
                throw e
            }
        }
    }

    /**
     * Takes the first emission of the signed-in auth accounts, subscribes it on the IO scheduler
     * and suspends until its first value, a map whose values are iterated below.
     */
    private suspend fun checkAuthAccounts() {
        val authAccounts = authApi.getSignedInAuthAccounts()
            .first()
            .subscribeOn(ioScheduler)
            .asFlow()
            .first()

        val logoutMAMAccounts = mutableListOf<Account>()

        authAccounts.values.forEach { authAccount ->
            // Log out the local accounts linked to AA auth accounts, according to MAM policy.
            if (authAccount.accountType == AuthAccountType.AA) {
                // Only the first local account whose localAuthId matches the auth account's
                // localId is logged out.
                accountRepository.getAccounts().firstOrNull { it.localAuthId == authAccount.localId }
                    ?.also {
                        accountRepository.logoutAndClear(account = it, logoutReason = "MAM policy")
                        logoutMAMAccounts.add(it)
                    }
            }
        }

        // One error is logged no matter how many accounts were logged out.
        if (logoutMAMAccounts.isNotEmpty()) {
            val exception = AccountsException("Logout session/s based/AA account according to MAM policy.")
            ErrorEventLogger.logError(exception)
        }
    }

    /**
     * The MAM logout runs first, so the account lookups that follow happen after those logouts.
     */
    private suspend fun validateAccount(): Account {
        checkAuthAccounts()
        return getAccount() ?: findAccountToLaunchUri()
    }

    private fun shouldSwitchAccount(account: Account) = (
        forcedInstance == null ||
            (isForcedInstanceMatch(account) && account.uniqueId == accountUniqueId) ||
            isShortcutButNotAccountSwitch(forcedInstance.scheme, forcedInstance.pathSegments)
        )

    /**
     * Compares against the cloud default URL first, then the REST URI. toHttpUrl throws on a
     * malformed URL, and that exception surfaces in getAccount's catch.
     */
    private fun isForcedInstanceMatch(account: Account): Boolean {
        return account.cloudDefaultUrl?.let { isForcedInstanceMatchUrl(it) } == true ||
            isForcedInstanceMatchUrl(account.restUri)
    }

    private fun isForcedInstanceMatchUrl(url: String): Boolean {
        // The host comparison ignores case. With no forced instance, nothing matches.
        return forcedInstance?.host?.equals(url.toHttpUrl().host, ignoreCase = true) ?: false
    }

    private suspend fun findAccountToLaunchUri(): Account {
        val allAccounts = accountRepository.getAccounts()
        // The exception thrown here is the one trackLoginDeeplinkAnalytics reports.
        val newAccount: Account = pickAccount(allAccounts) ?: throw NoValidAccountFoundException("No valid account found")
        accountRepository.setAccount(newAccount)
        return newAccount
    }

    /**
     * Folds over the accounts, keeping the best candidate so far. A host match whose uniqueId
     * equals accountUniqueId returns at once. Other host matches keep the one with the latest
     * receivedDate. For a jira accountSwitch URI, the account whose uniqueId equals the last path
     * segment returns at once. An empty list yields null. getAccount returns null only when
     * forcedInstance is set, so the non-null assertion holds on this path.
     */
    private fun pickAccount(allAccounts: List<Account>): Account? {
        return allAccounts.fold(null as Account?) { account, e ->
            if (isForcedInstanceMatch(e)) {
                if (accountUniqueId != null && accountUniqueId == e.uniqueId) {
                    return e
                } else if ((account == null) || e.receivedDate.isAfter(account.receivedDate)) {
                    e
                } else {
                    account
                }
            } else if ("jira" == forcedInstance!!.scheme && forcedInstance.pathSegments.contains("accountSwitch")) {
                val lastSegement: String? = forcedInstance.lastPathSegment
                if (e.uniqueId == lastSegement) {
                    return e
                } else {
                    account
                }
            } else {
                account
            }
        }
    }

    private fun isShortcutButNotAccountSwitch(uriScheme: String?, pathSegments: List<String>) =
        "jira" == uriScheme && !pathSegments.contains("accountSwitch")

    /**
     * Only a missing-account failure with a forced instance is tracked, with the host or an empty
     * string as the instance.
     */
    private fun trackLoginDeeplinkAnalytics(instance: Uri?, e: Throwable) {
        instance?.run {
            when (e) {
                is NoValidAccountFoundException -> anonymousAnalytics.trackEvent(
                    "deeplink.open.login",
                    mapOf("instance" to (host ?: ""))
                )
            }
        }
    }

    /**
     * Re-registers only when the prefs flag it and push registration is enabled in the build. The
     * flag is then marked done so later launches skip it.
     */
    fun reRegisterForPush() {
        if (pushReRegistrationPrefs.isReRegistrationRequiredOnAppStart && BuildConfigValues.isPushRegistrationEnabled) {
            pushRegistrations.tokenChanged()
            pushReRegistrationPrefs.setReRegisteredOnAppStart()
        }
    }

    private inner class NoValidAccountFoundException(detailMessage: String) :
        IllegalStateException(detailMessage)

    /**
     * onUserLoggedIn and finishNeedGoToLogin are the two outcomes of account validation; the
     * update methods come from the update check that runs before it.
     */
    interface LauncherMvpView : AppEntryMvpView {
        fun onUserLoggedIn(account: Account, destIntent: Intent)
        fun finishNeedGoToLogin()
        fun installRequiredUpdate(update: AppUpdate.Immediate)
        fun continueInProgressUpdate(update: AppUpdate.InProgress)
    }
}
