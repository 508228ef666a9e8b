/*
 * Builds analytics events about the signed-in accounts. Each report starts a fresh subscription
 * that takes the first account collection from the auth API stream on an IO thread. It splits
 * remote ids by account type, groups OAuth ids by organisation and sends one platform event. The
 * init path also asks the package manager which activities can open the OAuth redirect URL and
 * reports the packages other than this app. Failures only log.
 */
package com.atlassian.mobilekit.module.authentication.event

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.TransactionTooLargeException
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.utils.SimpleSubscriber
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Reports various stats about the authentication state of the user.
 *
 * Emits following events, which reflect the current authentication state of the user:
 *  * 1. The list of authenticated accounts(OAuth) and the list of accounts per organisation
 *  * 2. The list of session-linked accounts(AA)
 *  * 3. The list of other apps that are registered for the custom scheme, emitted only via reportOnInit.
 * The account stats are emitted via reportOnInit and on every call to report().
 *
 * In case of error, the reporting is skipped and the error is logged, because stats have no user-facing implications.
 */
open class AccountStatsReporter(
    private val context: Context,
    private val authConfig: AuthConfig,
    private val authInternalObservable: Observable<AuthInternalApi>,
    internal val authAnalytics: AuthAnalytics
) {
    /**
     * Event map keys; per-organisation keys are built as the org id plus "_count" or "_accounts".
     */
    companion object {
        const val SESSION_ACCOUNTS_COUNT = "session_accounts_count"
        const val OAUTH_ACCOUNTS_COUNT = "oauth_accounts_count"

        const val SESSION_ACCOUNTS_IDS = "session_accounts_ids"
        const val OAUTH_ACCOUNTS_IDS = "oauth_accounts_ids"

        const val UNKNOWN_ORG_ID = "unknownOrgId"
        const val TAG = "AccountStatsReporter"
    }

    open fun reportOnInit() {
        trackEvent()
        trackCustomSchemeRegisteredApps()
    }

    open fun report() {
        trackEvent()
    }

    /**
     * Takes the accounts once on an IO thread and reports the per-type and per-organisation account stats.
     */
    private fun trackEvent() {
        // Fresh collections per call, so overlapping reports never share state.
        val oauthAccountList: MutableList<String> = mutableListOf()
        val sessionAccountList: MutableList<String> = mutableListOf()
        val perOrgIDsList: MutableMap<String, MutableSet<String>> = mutableMapOf()
        val perOrgCountsAndIDsMap: MutableMap<String, Any> = mutableMapOf()

        val extractAccounts = { authInternal: AuthInternalApi -> authInternal.getAccounts() }

        // take(1) ends the subscription after the first collection, so later account changes do
        // not emit again; subscribeOn moves the subscription work onto an IO thread.
        authInternalObservable
            .flatMap(extractAccounts)
            .take(1)
            .subscribeOn(Schedulers.io())
            .subscribe(object : SimpleSubscriber<Collection<AuthAccount>>() {
                override fun onNext(accounts: Collection<AuthAccount>) {
                    // An empty collection sends no event at all, not a zero-count one.
                    if (accounts.isEmpty()) {
                        return
                    }
                    // Accounts with a null remoteId are skipped; only AA and OAUTH types add ids.
                    accounts.forEach { account ->
                        account.remoteId?.let { remoteId ->
                            when (account.accountType) {
                                AuthAccountType.AA -> sessionAccountList.add(remoteId)
                                AuthAccountType.OAUTH -> {
                                    oauthAccountList.add(remoteId)

                                    // distinct keeps one entry per organisation even when several
                                    // products or workspaces share it, and the set ignores
                                    // repeated ids. Example: account a1 with workspaces in o1, o1
                                    // and an empty org gives {o1=[a1], unknownOrgId=[a1]}.
                                    account.products.flatMap { product -> product.workspaces }
                                        .map { workspace -> workspace.orgId }
                                        .distinct()
                                        .forEach { orgId ->
                                            val orgIdString = orgId.value.ifEmpty { UNKNOWN_ORG_ID }
                                            perOrgIDsList.getOrPut(orgIdString) { mutableSetOf() }.add(remoteId)
                                        }
                                }
                            }
                        }
                    }

                    // Example: o1 mapped to {a1, a2} yields "o1_count"=2 and "o1_accounts"={a1,
                    // a2}.
                    perOrgIDsList.forEach {
                        perOrgCountsAndIDsMap["${it.key}_count"] = it.value.size
                        perOrgCountsAndIDsMap["${it.key}_accounts"] = it.value
                    }

                    val accountEvent = mutableMapOf<String, Any>(
                        SESSION_ACCOUNTS_COUNT to sessionAccountList.size,
                        OAUTH_ACCOUNTS_COUNT to oauthAccountList.size,

                        SESSION_ACCOUNTS_IDS to sessionAccountList,
                        OAUTH_ACCOUNTS_IDS to oauthAccountList
                    )
                    if (perOrgCountsAndIDsMap.isNotEmpty()) {
                        accountEvent.putAll(perOrgCountsAndIDsMap)
                    }
                    authAnalytics.trackPlatformEvent(
                        GASAuthEvents.accountStatsEvent,
                        accountEvent
                    )
                }

                // Logs only; no retry and no event.
                override fun onError(e: Throwable) {
                    Sawyer.safe.e(TAG, e, "Error in tracking AccountStats event")
                }
            })
    }

    /**
     * Builds a view intent for the redirect URL with browsable and default categories, matching
     * activities that could receive it from a browser link.
     */
    private fun trackCustomSchemeRegisteredApps() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(authConfig.oauthRedirectUrl))
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        val packageNames = getPackages(intent)
        // Do not advertise my own app
        packageNames.remove(context.packageName)

        if (packageNames.isNotEmpty()) {
            // The event map is keyed by the redirect URL itself, with the package list as its
            // value.
            authAnalytics.trackPlatformEvent(GASAuthEvents.customSchemeRegisteredEvent, mapOf(authConfig.oauthRedirectUrl to packageNames))
        }
    }

    /**
     * Returns an empty list when the package manager is null or when the binder transaction is too
     * large for the result.
     */
    private fun getPackages(intent: Intent): MutableList<String> {
        return try {
            val resolveInfoList =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // MATCH_ALL asks the platform not to filter the matching activities.
                    context.packageManager?.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong()))
                } else {
                    @Suppress("DEPRECATION")
                    context.packageManager?.queryIntentActivities(intent, PackageManager.MATCH_ALL)
                }

            // One entry per matching activity, so a package with several matching activities
            // appears more than once.
            resolveInfoList?.map { resolveInfo -> resolveInfo.activityInfo.packageName }?.toMutableList() ?: emptyList<String>().toMutableList()
        } catch (e: TransactionTooLargeException) {
            Sawyer.safe.wtf(TAG, e, "Retrieving packages failed")
            mutableListOf()
        }
    }
}
