/*
 * Drives the site selection screen. On first attach it finds the account by the id in the screen's
 * extras and shows its profile. It then shows the stored sites or refreshes them from the server,
 * and pull to refresh repeats that request. A wrong-credentials failure sets
 * closeOnErrorAcknowledged, so the error dialog's button ends the screen.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.app.Activity
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.MobileKitExtras.SelectSites
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.di.Computation
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import rx.Scheduler
import rx.Subscription
import javax.inject.Inject

/**
 * Lists the sites of the account the screen was started for, refreshed from the server when the
 * screen asks for it or on pull to refresh, and closes the screen with the sites picked.
 */
class SelectSitesPresenter @Inject constructor(
    @Main mainScheduler: Scheduler,
    @Io ioScheduler: Scheduler,
    @Computation computationScheduler: Scheduler,
    private val authApi: AuthApi,
    private val authInternal: AuthInternalApi,
    private val authConfig: AuthConfig,
    private val authAnalytics: AuthAnalytics,
) : BasePresenter<SelectSitesMvpView>(ioScheduler, mainScheduler, computationScheduler) {

    /**
     * The refresh in flight, if any. refreshSites unsubscribes it before starting another, and
     * onDestroy unsubscribes it, so only the latest request can reach the view.
     */
    private var refreshSubscription: Subscription? = null
    /**
     * Set only when a refresh fails with WRONG_CREDENTIALS and never cleared. From then on, the
     * error dialog's button closes the screen.
     */
    private var closeOnErrorAcknowledged = false

    override fun onAttachView(view: SelectSitesMvpView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        if (fromConfigChange) {
            return
        }
        if (view.getNavigationIconFromExtras() == SelectSites.NAVIGATION_ICON_CLOSE) {
            view.showNavigationIconClose()
        }
        // If the extras hold no account id, or no account is stored under it, the screen closes
        // with RESULT_CODE_ACCOUNT_NOT_FOUND before anything is shown.
        val account = findAccount() ?: run {
            view.closeScreen(null, SelectSites.RESULT_CODE_ACCOUNT_NOT_FOUND)
            return
        }
        view.setAccountData(account.userProfile)
        if (view.updateSitesFromServer()) {
            refreshSites(account.localId)
        } else {
            showSites(account)
        }
    }

    fun onPullToRefresh() {
        // The account is looked up again rather than kept, so an account removed since attach
        // closes the screen instead of refreshing.
        val account = findAccount() ?: run {
            view.closeScreen(null, SelectSites.RESULT_CODE_ACCOUNT_NOT_FOUND)
            return
        }
        refreshSites(account.localId)
    }

    fun onSiteSelected(workspaces: List<com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace>) {
        view.closeScreen(workspaces, Activity.RESULT_OK)
    }

    fun onBackPressed() {
        view.closeScreen(null, SelectSites.RESULT_CODE_NOTHING_SELECTED)
    }

    /** The error dialog is shown only for credentials that no longer work; the screen then closes. */
    fun onPositiveErrorDialogButtonClicked() {
        if (closeOnErrorAcknowledged) {
            view.closeScreen(null, SelectSites.RESULT_CODE_INVALID_CREDENTIAL_ERROR)
        }
    }

    override fun onDestroy() {
        refreshSubscription?.unsubscribe()
        super.onDestroy()
    }

    private fun findAccount(): AuthAccount? =
        view.getAccountIdFromExtras()?.let { authApi.getAuthAccount(it) }

    private fun refreshSites(localAccountId: String) {
        refreshSubscription?.unsubscribe()
        view.showLoading()
        // The work runs on the io scheduler and results arrive on the main one. Both callbacks
        // check isAttached, so a result that arrives after detach is dropped.
        refreshSubscription = authInternal.refreshSitesForLoggedInAccount(localAccountId)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { account ->
                    if (isAttached) {
                        view.hideLoading()
                        showSites(account)
                    }
                },
                { error ->
                    if (isAttached) {
                        view.hideLoading()
                        showRefreshError(error)
                    }
                }
            )
    }

    private fun showSites(account: AuthAccount) {
        // Example: workspaces A and B on cloud c1 and C on c2 give {c1: [A, B], c2: [C]}. No
        // workspaces give an empty map, which shows the placeholder with the product name;
        // setSites gets the map either way.
        val sites = account.allWorkspaces.groupBy { it.cloudId }
        if (sites.isEmpty()) {
            view.showPlaceholder(authConfig.productName)
        } else {
            view.hidePlaceholder()
        }
        view.setSites(sites)
    }

    private fun showRefreshError(error: Throwable) {
        // Only a ValidationError of type WRONG_CREDENTIALS opens the dialog that ends the screen.
        // Any other error, including one that isn't a ValidationError, shows the inline I/O
        // message and leaves the screen open.
        if ((error as? ValidationError)?.errorType == ValidationError.Type.WRONG_CREDENTIALS) {
            closeOnErrorAcknowledged = true
            view.showErrorDialog(R.string.auth_login_wrong_credentials_body)
        } else {
            view.showError(R.string.auth_login_io_error)
        }
    }
}
