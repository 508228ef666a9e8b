/*
 * Tracks which products the current user can invite people to, and turns user actions into one-off
 * invite events for the UI. When the UI starts observing, the state LiveData is filled with the
 * user's application roles, each marked Uninitialized. Later calls to syncInviteState or
 * showDeeplinkToInvite run the per-product invite check through checkCanInvite. Each emission
 * replaces the role-to-Lce map, and a subscriber dispatches an event once every product has a
 * result. All Rx work runs on the IO scheduler and is delivered on the main scheduler, so LiveData
 * writes happen on the main thread.
 */
package com.atlassian.android.jira.core.features.invite

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.jiraplatform.user.MyselfProvider
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.ApplicationRole
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.Myself
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.util.`object`.isNotNullOrEmpty
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.common.internal.util.rx.observable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.features.config.JsdRebrandConfig
import com.atlassian.android.jira.core.features.invite.data.CanInviteStore
import com.atlassian.kotlinx.coroutines.rx1.asObservable
import javax.inject.Inject
import rx.Observable
import rx.Scheduler
import rx.Subscriber
import rx.subscriptions.CompositeSubscription

class InviteUserViewModel @Inject constructor(
    private val canInviteStore: CanInviteStore,
    private val analytics: JiraUserEventTracker,
    private val myselfProvider: MyselfProvider,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    private val context: Context,
    internal val jsdRebrandConfig: JsdRebrandConfig
) : ViewModel(), InviteUserViewModelInterface {

    /**
     * Holds every Rx subscription started here so that onCleared can unsubscribe them together.
     */
    private val subscriptions = CompositeSubscription()

    override val inviteEvent = createEvent<InviteUserViewModelInterface.Event>()

    /**
     * Holds the role-to-Lce map; it is never null after init, which the requireNotNull calls and
     * the copy calls rely on.
     */
    override val inviteProductState = object : MutableLiveData<InviteProductState>() {
        override fun onActive() {
            super.onActive()
            // Only fetch the user's active products if they have not been loaded yet
            if (value?.activeProducts.isNullOrEmpty()) {
                // Prefetch result: every role maps to Uninitialized, so a later syncInviteState
                // knows it still has to run the real check.
                subscriptions += checkCanInvite(true)
                    .subscribeWithNoErrorHandling { result ->
                        value = value?.copy(
                            activeProducts = if (jsdRebrandConfig.isJsdRebrandEnabled())
                                changeJSDString(result.toMap())
                            else result.toMap()
                        )
                    }
            }
        }
    }

    init {
        // Seeds an empty map before any observer is attached, so the empty check in onActive
        // triggers the first prefetch.
        inviteProductState.value = InviteProductState(emptyMap())
    }

    /**
     * Retrieves the product Application Roles and corresponding invite check state and sorts
     * them into their default original order. The result will differ depending on if we are
     * prefetching the application roles or checking invite capability.
     */
    private fun checkCanInvite(
        isPrefetch: Boolean
    ): Observable<List<Pair<ApplicationRole, Lce<Boolean>>>> {
        // Only the first Myself emission is used; if the roles list is null or empty, require
        // throws inside flatMap and the error reaches the subscriber's onError.
        return myselfProvider.getMyself(ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED).asObservable()
            .first()
            .map { it.data }
            .flatMap { myself ->
                require(myself.applicationRoles.isNotNullOrEmpty())

                // Prefetch emits one list and completes without calling the invite store.
                if (isPrefetch) {
                    myself.applicationRoles
                        .map { it to Lce.Uninitialized }
                        .let { Observable.just(it) }
                } else {
                    // Each role's store result is wrapped as Content, and a store failure becomes
                    // Error instead of failing the whole stream; startWith(Loading) gives every
                    // source an immediate value.
                    myself.applicationRoles
                        .map { appRole ->
                            canInviteStore.getProductInviteState(appRole.key)
                                .map<Lce<Boolean>> { Lce.Content(it) }
                                .onErrorReturn { Lce.Error(it) }
                                .toObservable()
                                .startWith(Lce.Loading)
                                .map { appRole to it }
                        }
                        .let {
                            // combineLatest waits until every source has emitted, so the first
                            // list has every role Loading, and a new list follows each time one
                            // store result arrives. For two roles that is three lists. Sorting by
                            // index in the roles list keeps the order as the server gives it.
                            Observable.combineLatest(it) { allProducts ->
                                allProducts
                                    .mapNotNull { item -> item as Pair<ApplicationRole, Lce<Boolean>> }
                                    .sortedBy { myself.applicationRoles.indexOf(it.first) }
                            }
                        }
                }
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }


    override fun invitePeopleClicked(productKey: String) {
        // Records the click before the invite check result is looked up.
        analytics.trackEvent("profile.invite.clicked")

        onCanInviteResult(productKey)
    }

    /**
     * Unsubscribes all pending checks, so no LiveData writes or events happen after the ViewModel
     * is cleared.
     */
    override fun onCleared() = subscriptions.clear()

    /**
     * Dispatches the invite event matching the current product state, re-checking invite
     * capability when the products are missing or not yet checked.
     */
    override fun syncInviteState() {
        // Throws if the map is null, which cannot happen after init.
        val product = requireNotNull(inviteProductState.value?.activeProducts)

        // If invite products is uninitialized (has users active products but not checked invite status)
        // or there are no invite products in the cached map, check invite capability again
        when {
            // Needs a fresh check. With more than one product the list is shown at once, and
            // InviteCheckResultSubscriber shows it again when every check is done. With one
            // product, the UI waits for the subscriber's event.
            product.isEmpty() || product.any { it.value is Lce.Uninitialized } -> {
                if (product.size > 1) {
                    // Multiple products are shown while their invite checks are still running
                    inviteEvent.dispatch(InviteUserViewModelInterface.Event.ShowInvitableProductList)
                }
                subscriptions += checkCanInvite(false).subscribe(InviteCheckResultSubscriber())
            }
            // All products have a cached state, and several of them exist, so the user picks from
            // the list.
            product.size > 1 -> inviteEvent.dispatch(
                InviteUserViewModelInterface.Event.ShowInvitableProductList
            )
            // From here on the map holds a single product. Example: one entry mapped to
            // Content(false) dispatches ShowCannotInvite with that role's name.
            product.values.first() == Lce.Content(false) -> inviteEvent.dispatch(
                InviteUserViewModelInterface.Event.ShowCannotInvite(product.keys.first().name)
            )
            product.values.first() == Lce.Content(true) -> inviteEvent.dispatch(
                InviteUserViewModelInterface.Event.ShowInviteUi(product.keys.first().key)
            )
            // With a Loading value, onCanInviteResult reaches its no-op branch, so no event is
            // dispatched.
            product.values.first() == Lce.Loading -> onCanInviteResult(product.keys.first().key)
            // A single product that failed earlier is checked again.
            product.values.first() is Lce.Error || product.values.first() is Lce.Uninitialized -> {
                subscriptions += checkCanInvite(false).subscribe(InviteCheckResultSubscriber())
            }
        }
    }

    /**
     * Displays invite product list UI.
     * This will happen even if the access information for any of the products has not
     * yet been calculated.
     */
    override fun showDeeplinkToInvite() {
        // Both branches show the list; the first also starts the check, so the list can fill in
        // results as they arrive.
        val product = requireNotNull(inviteProductState.value?.activeProducts)

        if (product.isEmpty() || product.any { it.value is Lce.Uninitialized }) {
            inviteEvent.dispatch(InviteUserViewModelInterface.Event.ShowInvitableProductList)
            // DeepLinkToInviteSubscriber shows the list again once all checks are done.
            subscriptions += checkCanInvite(false).subscribe(DeepLinkToInviteSubscriber())
        } else {
            inviteEvent.dispatch(InviteUserViewModelInterface.Event.ShowInvitableProductList)
        }
    }


    private fun onCanInviteResult(productKey: String) {
        // Finds the entry whose role key matches; an unknown key yields null and falls into the
        // no-op branch.
        val product = inviteProductState.value?.activeProducts
            ?.filter { it.key.key == productKey }

        when (val result = product?.values?.firstOrNull()) {
            is Lce.Content -> {
                // Only an allowed invite is tracked as a button click before ShowInviteUi.
                if (result.value) {
                    analytics.trackUIEvent(
                        screen = AnalyticsScreenTypes.Account,
                        action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
                        attributes = mapOf("invitedProduct" to productKey),
                        subjectId = "inviteAccountButton",
                    )

                    inviteEvent.dispatch(
                        InviteUserViewModelInterface.Event.ShowInviteUi(productKey)
                    )
                } else {
                    inviteEvent.dispatch(
                        InviteUserViewModelInterface.Event.ShowCannotInvite(product.keys.first().name)
                    )
                }
            }
            is Lce.Error -> {
                // Clearing the map means the next onActive or syncInviteState fetches the roles
                // again instead of reusing the failed state.
                inviteProductState.value = inviteProductState.value?.copy(activeProducts = emptyMap())
                inviteEvent.dispatch(
                    InviteUserViewModelInterface.Event.InviteCapabilityCheckFailed(result.cause)
                )
            }
            else -> Unit
        }
    }

    /**
     * Updates the name of Jira Service Management
     */
    private fun changeJSDString(
        activeProducts: Map<ApplicationRole, Lce<Boolean>>
    ): Map<ApplicationRole, Lce<Boolean>> {
        // Works on a LinkedHashMap copy; the input map is not changed.
        return activeProducts.toMutableMap().let { currentMap ->
            val productUpdated = activeProducts
                .filter { entry -> entry.key.key == "jira-servicedesk" }

            // Only the entry keyed "jira-servicedesk" is affected, and any other map is returned
            // with the same contents.
            if (productUpdated.isNotEmpty()) {
                // The role is the map key, so renaming means removing the old entry and inserting
                // a new role. Insertion order puts the renamed entry last: with keys [a,
                // jira-servicedesk, b], the result iterates a, b, jira-servicedesk.
                currentMap.remove(productUpdated.keys.first())
                val productNewName = context.getString(R.string.product_jsm_name)
                val updatedProduct = ApplicationRole(key = "jira-servicedesk", name = productNewName)
                // Keeps the product's existing invite state under the renamed role.
                currentMap[updatedProduct] = productUpdated.values.first()
            }
            currentMap
        }.toMap()
    }

    /**
     * Handles the non-prefetch check started from syncInviteState and picks the final event when
     * the stream completes.
     */
    private inner class InviteCheckResultSubscriber : Subscriber<List<Pair<ApplicationRole, Lce<Boolean>>>>() {
        override fun onCompleted() {
            // The map read here is the one written by the last onNext before completion.
            val product = requireNotNull(inviteProductState.value?.activeProducts)
            // only once every product's invite check has completed
            if (product.values.all { it is Lce.Content }) {
                when {
                    // The dispatch rules match syncInviteState: a list for several products,
                    // otherwise Cannot Invite or the invite UI for the single one.
                    product.size > 1 -> inviteEvent.dispatch(
                        InviteUserViewModelInterface.Event.ShowInvitableProductList
                    )
                    product.values.first() == Lce.Content(false) -> inviteEvent.dispatch(
                        InviteUserViewModelInterface.Event.ShowCannotInvite(
                            product.keys.first().name
                        )
                    )
                    else -> inviteEvent.dispatch(
                        InviteUserViewModelInterface.Event.ShowInviteUi(product.keys.first().key)
                    )
                }
            }
        }

        /**
         * Each intermediate list, including the all-Loading first one, replaces the whole map, so
         * observers see progress per product.
         */
        override fun onNext(result: List<Pair<ApplicationRole, Lce<Boolean>>>) {
            inviteProductState.value = inviteProductState.value?.copy(
                activeProducts = if (jsdRebrandConfig.isJsdRebrandEnabled())
                    changeJSDString(result.toMap())
                else result.toMap()
            )
        }

        /**
         * Reached when fetching Myself fails or the user has no roles.
         */
        override fun onError(error: Throwable) {
            inviteEvent.dispatch(InviteUserViewModelInterface.Event.ShowNoAvailabilityError)
        }
    }

    /**
     * Same state updates as InviteCheckResultSubscriber, but completion always leads to the
     * product list for the deep link.
     */
    private inner class DeepLinkToInviteSubscriber : Subscriber<List<Pair<ApplicationRole, Lce<Boolean>>>>() {
        override fun onCompleted() {
            val product = requireNotNull(inviteProductState.value?.activeProducts)
            // only once every product's invite check has completed
            if (product.values.all { it is Lce.Content }) {
                inviteEvent.dispatch(
                    InviteUserViewModelInterface.Event.ShowInvitableProductList
                )
            }
        }

        override fun onNext(result: List<Pair<ApplicationRole, Lce<Boolean>>>) {
            inviteProductState.value = inviteProductState.value?.copy(
                activeProducts = if (jsdRebrandConfig.isJsdRebrandEnabled())
                    changeJSDString(result.toMap())
                else result.toMap()
            )
        }

        /**
         * Same roles failure path as for syncInviteState; the list shown earlier stays on screen.
         */
        override fun onError(error: Throwable) {
            inviteEvent.dispatch(InviteUserViewModelInterface.Event.ShowNoAvailabilityError)
        }
    }
}
