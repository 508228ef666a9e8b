/*
 * Presenter for a site switcher screen that loads the signed-in accounts once, turns them into one
 * view model per account and site, and keeps the view, badge counts and analytics in step with
 * that list. On a fresh attach it refreshes sites and subscribes for the first account map. That
 * map is flattened, grouped and sorted, stored in sortedAuthSiteViewModels, filtered through the
 * delegate's exclusions and shown; badge counts are then fetched through the delegate and the list
 * is shown again. Selecting a site may first require a step-up flow, whose first status is awaited
 * on the main dispatcher. The delegate should be set before data arrives, because exclusions and
 * badges consult it; onDestroy tears down both the Rx subscriptions and the step-up job.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.AuthSiteViewModel
import com.atlassian.mobilekit.module.authentication.SiteSwitcherView
import com.atlassian.mobilekit.module.authentication.di.Computation
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.eus.AuthEUSStepUpApi
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.CurrentWorkspace
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.siteselection.AuthSiteLinkedData
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import com.atlassian.mobilekit.module.eus.StepUpStatus

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

/**
 * The selected account id and site cloud id are only compared against the loaded list to choose
 * which start or invalid-input analytics events fire; they never filter what is shown.
 */
class SiteSwitcherPresenter constructor(
    private val selectedAccountId: String,
    private val selectedSiteCloudId: String?,
    private val mobileKitAuth: Observable<AuthApi>,
    private val authAnalytics: AuthAnalytics,
    private val sitesRefresher: AuthSiteRefresher,
    private val authEUSStepUpApi: AuthEUSStepUpApi,

    @Main
    private val mainDispatcher: CoroutineDispatcher,

    @param:Main
    mainScheduler: Scheduler,

    @param:Io
    ioScheduler: Scheduler,

    @param:Computation
    computationScheduler: Scheduler
) : BasePresenter<SiteSwitcherView>(ioScheduler, mainScheduler, computationScheduler) {

    /**
     * While null, getExcludedSites excludes nothing and badge lookup calls nothing, but the badge
     * refresh still runs.
     */
    private var siteSwitcherDlg: SiteSwitcherDelegate? = null
    /**
     * Created anew by each subscribeToAuthSiteData call and set back to null in onDestroy, so
     * badge subscriptions added after destroy are dropped by the safe call.
     */
    private var compositeSubscription: CompositeSubscription? = null
    private val TAG = "SiteSwitcherPresenter"

    /**
     * Null until the first account map arrives; showSites dereferences it with !!, so it must only
     * run after this is set.
     */
    private var sortedAuthSiteViewModels: List<AuthSiteViewModel>? = null
    private var startStepUpJob: Job? = null

    /**
     * Computed once per load from the delegate, before the first showSites call that filters by
     * it.
     */
    private var excludedSites: List<AuthSiteViewModel> = emptyList()

    fun setSiteSwitcherDelegate(siteSwitcherDelegate: SiteSwitcherDelegate) {
        this.siteSwitcherDlg = siteSwitcherDelegate
    }

    /**
     * When step-up is required, the selection is saved on the view and completion is awaited;
     * otherwise it is tracked and handed to the view at once. Only the model's first workspace is
     * checked.
     */
    fun handleSiteSelection(selectedItem: AuthSiteViewModel) {
        val launchFlowIfRequired = authEUSStepUpApi.launchStepUpIfRequired(
            selectedItem.accountLocalId,
            selectedItem.authSite.first()
        )
        if (launchFlowIfRequired) {
            view.saveSelection(selectedItem)
            startStepUpTracking(selectedItem)
        } else {
            trackSiteSelected(selectedItem)
            view.onSiteSelectionHandled(selectedItem)
        }
    }

    /**
     * Example: account A has Jira and Confluence workspaces on cloud X, and account B has a Jira
     * workspace on X. Grouping by cloudId gives X, then grouping by account gives A with two
     * workspaces and B with one, so two view models result. Both get isSharedSite true because two
     * accounts share X. An account with a null remoteId or userProfile throws here, which ends the
     * load in the subscription's error callback.
     */
    private fun populateAuthSiteViewModelListFromSignedInAccounts(authAccounts: Collection<AuthAccount>)= authAccounts.flatMap { account ->
        account.products.flatMap { product ->
            product.workspaces.map { workspace ->
                Pair(account, workspace)
            }
        }
    }
        .groupBy { it.second.cloudId }
        .filterValues { it.isNotEmpty() }
        .mapValues { entry ->
            entry.value
                .groupBy { it.first }
                .filterValues { it.isNotEmpty() }
                .mapValues { workspaceMap ->
                    AuthSiteViewModel(
                        accountRemoteId = workspaceMap.key.remoteId!!,
                        authSite = workspaceMap.value.map { it.second },
                        accountEmail = workspaceMap.key.userProfile!!.email,
                        accountLocalId = workspaceMap.key.localId,
                        isSharedSite = false,
                        badgeData = 0,
                        avatarUrl = workspaceMap.key.userProfile.pictureUrl
                    )
                }
        }.values.flatMap { viewModelMap ->
            viewModelMap.values.map { viewModel ->
                viewModel.copy(isSharedSite = viewModelMap.size > 1)
            }
        }.sortList()

    /**
     * Only the first emitted status is read; if it is not StepUpCompleted, or the status flow is
     * null, the selection is never handed to the view. The job is kept so onDestroy can cancel it.
     */
    internal fun startStepUpTracking(selectedItem: AuthSiteViewModel) {
        startStepUpJob = CoroutineScope(mainDispatcher).launch {
            authEUSStepUpApi.stepUpFlowStatus?.take(1)?.collect { stepUpStatus: StepUpStatus ->
                if (stepUpStatus is StepUpStatus.StepUpCompleted) {
                    trackSiteSelected(selectedItem)
                    view.onSiteSelectionHandled(selectedItem)
                }
            }
        }
    }

    /**
     * Both take(1) calls limit the load to the first AuthApi and its first account map, so later
     * account changes are not picked up without a new subscription.
     */
    private fun subscribeToAuthSiteData() {
        compositeSubscription = CompositeSubscription()

        val d = mobileKitAuth
            .take(1)
            .flatMap { it.getSignedInAuthAccounts() }
            .take(1)
            .subscribeOn(ioScheduler)
            .map { allAccountsWithSignedInAccountsFirst: Map<String, AuthAccount> ->
                populateAuthSiteViewModelListFromSignedInAccounts(allAccountsWithSignedInAccountsFirst.values)
            }
            .observeOn(mainScheduler)
            .subscribe({ sortedAuthSiteDataList: List<AuthSiteViewModel> ->
                sortedAuthSiteViewModels = sortedAuthSiteDataList
                // Exclusions must be known before showSites runs, since showSites reads
                // excludedSites.
                excludedSites = getExcludedSites(sortedAuthSiteDataList)
                if (sortedAuthSiteDataList.isEmpty()) {
                    view.noSitesAvailable()
                } else {
                    showSites()
                    // Badges are fetched only after the first display, so the list appears once
                    // without badges and again with them.
                    getBadgeCount(sortedAuthSiteDataList)
                }
                // Runs even for an empty list, in which case no account matches and the
                // invalid-account event fires.
                validateAccountAndSiteAndHandleAnalytics()
            }) { throwable: Throwable? ->
                Sawyer.safe.wtf(
                    TAG,
                    throwable,
                    "Could not fetch signed in auth accounts"
                )
            }
        compositeSubscription?.add(d)
    }


    /**
     * The delegate gets a copy of the list holding the same AuthSiteLinkedData objects; the
     * callable's return value is ignored, and badgeCount and its description are read back from
     * those objects afterwards.
     */
    private fun getBadgeCount(viewModelList: List<AuthSiteViewModel>) {
        val authSiteLinkedDataList: List<AuthSiteLinkedData> = getAuthSiteLinkedDataList(viewModelList)
        val badgeCountObservable = Observable.fromCallable {
            siteSwitcherDlg?.provideLinkedData(ArrayList(authSiteLinkedDataList))
        }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
        val subscription = badgeCountObservable
            .subscribe({
                updateViewModelsWithBadgeCount(authSiteLinkedDataList)
                showSites()
            }, {
                Sawyer.safe.wtf(TAG, it, "Could not fetch the badge count")
            })
        compositeSubscription?.add(subscription)
    }

    /**
     * Each view model is represented by its first workspace only.
     */
    private fun getAuthSiteLinkedDataList(viewModelList: List<AuthSiteViewModel>): List<AuthSiteLinkedData> {
        return viewModelList.map { authSiteViewModel ->
            AuthSiteLinkedData(
                authSiteViewModel.accountLocalId,
                authSiteViewModel.authSite.first()
            )
        }
    }

    /**
     * A site is excluded only when the delegate explicitly returns false; a null delegate yields
     * null, which is not equal to false.
     */
    private fun getExcludedSites(sites: List<AuthSiteViewModel>): List<AuthSiteViewModel> {
        return sites.filter {
            siteSwitcherDlg?.shouldShowSite(it.accountLocalId, it.authSite) == false
        }
    }

    /**
     * Mutates the stored view models in place, matching by local account id and the cloudId of the
     * first workspace; entries with no match are skipped.
     */
    private fun updateViewModelsWithBadgeCount(siteLinkedDataList: List<AuthSiteLinkedData>) {
        siteLinkedDataList.forEach { linkedData ->
            val matchingViewModel =
                sortedAuthSiteViewModels?.firstOrNull {
                    it.accountLocalId == linkedData.accountLocalId &&
                            it.authSite.first().cloudId == linkedData.cloudId
                }
            matchingViewModel?.badgeData = linkedData.badgeCount
            matchingViewModel?.badgeContentDescription = linkedData.badgeContentDescription
        }
    }

    /**
     * Sorts the view models by account email, then by site name.
     */
    private fun List<AuthSiteViewModel>.sortList() = sortedWith(
        compareBy<AuthSiteViewModel> { viewModel ->
            viewModel.accountEmail
        }.thenBy { viewModel ->
            viewModel.firstSiteName
        }
    )

    /**
     * The account must match by local id, and its first workspace's cloudId value must equal
     * selectedSiteCloudId. If the account matches but the site does not, both the start and
     * invalid-URL events fire. If no account matches, an invalid-account event is sent with no
     * user id and the email "unknown".
     */
    private fun validateAccountAndSiteAndHandleAnalytics() {
        val matchingAccountViewModel = if (!sortedAuthSiteViewModels.isNullOrEmpty()) {
            sortedAuthSiteViewModels?.firstOrNull {
                it.accountLocalId == selectedAccountId
            }
        } else {
            null
        }
        val matchesPassedSiteUrl =
            matchingAccountViewModel?.authSite?.first()?.cloudId?.value == selectedSiteCloudId
        if (matchingAccountViewModel != null) {
            trackSiteSwitcherStartAnalytics(matchingAccountViewModel)
            if (!matchesPassedSiteUrl) {
                trackInvalidSiteUrlPassed(matchingAccountViewModel)
            }
        } else {
            trackInvalidAccountIdPassed(null, "unknown")
        }
    }

    /**
     * With a null userId the event is sent without account or workspace context; a null email
     * becomes an empty string.
     */
    private fun triggerAnalyticsEvent(
        authEvent: AuthAnalytics.AuthEvent,
        userId: String?,
        email: String?,
        workspace: AuthWorkspace?
    ) {
        userId?.let { id ->
            authAnalytics.trackEvent(
                authEvent,
                AtlassianAccountId(id, email.orEmpty()),
                CurrentWorkspace(workspace)
            )
        } ?: authAnalytics.trackEvent(authEvent)
    }

    /**
     * A workspace is attached only when the model holds exactly one workspace; multi-product
     * models send none.
     */
    fun trackAddSitesClicked(model: AuthSiteViewModel) {
        triggerAnalyticsEvent(
            authEvent = GASAuthEvents.siteSwitcherAddSitesClicked,
            userId = model.accountRemoteId,
            email = model.accountEmail,
            workspace = if (model.authSite.size == 1) model.authSite.first() else null)
    }

    fun trackSiteSwitcherCancelled(model: AuthSiteViewModel) {
        triggerAnalyticsEvent(
            authEvent = GASAuthEvents.siteSwitcherCancel,
            userId = model.accountRemoteId,
            email = model.accountEmail,
            workspace = if (model.authSite.size == 1) model.authSite.first() else null)
    }

    private fun trackSiteSwitcherStartAnalytics(viewModel: AuthSiteViewModel) {
        triggerAnalyticsEvent(
            authEvent = GASAuthEvents.siteSwitcherStart,
            userId = viewModel.accountRemoteId,
            email = viewModel.accountEmail,
            workspace = if (viewModel.authSite.size == 1) viewModel.authSite.first() else null
        )
    }

    /**
     * A site is hidden only when account, cloudId and productId of its first workspace all match
     * an excluded entry.
     */
    private fun showSites() {
        val filteredSites = sortedAuthSiteViewModels!!.filter { siteViewModel ->
            !excludedSites.any { excludedSite ->
                siteViewModel.accountLocalId == excludedSite.accountLocalId &&
                        siteViewModel.authSite.first().cloudId == excludedSite.authSite.first().cloudId &&
                        siteViewModel.authSite.first().productId == excludedSite.authSite.first().productId
            }
        }
        view.setSiteDisplayData(filteredSites)
    }

    internal fun trackInvalidAccountIdPassed(userId: String?, accountEmail: String) {
        triggerAnalyticsEvent(
            authEvent = GASAuthEvents.siteSwitcherAccountInvalid,
            userId = userId,
            email = accountEmail,
            workspace = null)
    }

    internal fun trackInvalidSiteUrlPassed(model: AuthSiteViewModel) {
        triggerAnalyticsEvent(
            authEvent = GASAuthEvents.siteSwitcherInvalidUrl,
            userId = model.accountRemoteId,
            email = model.accountEmail,
            workspace = if (model.authSite.size == 1) model.authSite.first() else null)
    }

    fun trackSiteSelected(model: AuthSiteViewModel) {
        triggerAnalyticsEvent(
            authEvent = GASAuthEvents.siteSwitcherSiteSelected,
            userId = model.accountRemoteId,
            email = model.accountEmail,
            workspace = if (model.authSite.size == 1) model.authSite.first() else null)
    }

    /**
     * After a configuration change the cached list is shown again without refetching; if nothing
     * has loaded yet, nothing is shown here. A fresh attach triggers a site refresh and then the
     * one-shot load.
     */
    override fun onAttachView(view: SiteSwitcherView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        if(fromConfigChange) {
            sortedAuthSiteViewModels?.let { viewModels ->
                if (viewModels.isEmpty()) {
                    view.noSitesAvailable()
                } else {
                    showSites()
                }
            }
        } else {
            sitesRefresher.refreshSites()

            // Get all sites the user has access to.
            subscribeToAuthSiteData()
        }
    }

    /**
     * Unsubscribing cancels the pending account load and badge fetch; the step-up job is cancelled
     * separately because it lives in its own coroutine scope.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeSubscription?.apply {
            unsubscribe()
            compositeSubscription = null
        }
        startStepUpJob?.cancel()
    }

    /**
     * Builds a presenter for one selected account id and an optional site cloud id.
     */
    interface Factory {
        fun create(selectedAccountId: String, selectedSiteCloudId: String?): SiteSwitcherPresenter
    }
}
