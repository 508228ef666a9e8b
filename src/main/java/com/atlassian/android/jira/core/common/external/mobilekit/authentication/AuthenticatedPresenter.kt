package com.atlassian.android.jira.core.common.external.mobilekit.authentication

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.toProductFamily
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.presentation.base.BasePresenter
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.common.internal.util.rx.observable.subscribeWithNoErrorHandling

import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

/**
 * Presenter which requires an authenticated account with which to do work.
 *
 * @param isTrackable : Indicates whether tracking should be applied or not, defaults to true
 */
abstract class AuthenticatedPresenter<V : MvpView>(
    private val isTrackable: Boolean = true
) : BasePresenter<V>() {

    private val analyticsProductTrackingSub = CompositeSubscription()
    /**
     * Seeded with DEFAULT so combineLatest can emit as soon as visibility emits, before any
     * changeProductTracking call.
     */
    private val analyticsSubproductSubject: BehaviorSubject<ProductFamily> = BehaviorSubject.create(ProductFamily.DEFAULT)

    private data class VisibilityAndProduct(
        val viewVisibility: Boolean,
        val product: ProductFamily)

    override fun onAttachView(view: V, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        if (isTrackable) {
            // Presenters built with isTrackable false never subscribe, so startUIViewingTracking
            // is never called for them.
            registerForAnalyticsSubproductUpdates()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subscription is released here or replaced on the next attach.
        analyticsProductTrackingSub.clear()
    }

    private fun registerForAnalyticsSubproductUpdates() {
        // onAttachView runs on every attach, including config changes. Clearing first keeps a
        // single subscriber instead of stacking one per attach.
        analyticsProductTrackingSub.clear()
        // Start UI viewing tracking whenever the view is visible or the product changes while visible
        analyticsProductTrackingSub += Observable.
                combineLatest(
                    viewVisibility,
                    analyticsSubproductSubject
                ) { viewVisibility, product ->
                    VisibilityAndProduct(viewVisibility, product)
                }.
                subscribeOn(mainThreadScheduler).
                observeOn(mainThreadScheduler).
                subscribeWithNoErrorHandling { (viewVisibility, _) ->
                    if (viewVisibility) {
                        // The product value is not read here. A product change only restarts
                        // viewing tracking while visible, because the tracker already carries the
                        // product through setSubProduct.
                        analytics.startUIViewingTracking()
                    }
                }
    }

    /**
     * Helper method for presenters to call when the product type of the current screen changes.
     * Allows the UI analytics to be automatically tracked with the correct product, while the UI event
     * tracking helper methods don't need to know the product type.
     *
     * @param productFamily The newly updated current product type
     */
    fun changeProductTracking(productFamily: ProductFamily) {
        // Update the current analytic product type tracker
        analytics = analytics.setSubProduct(productFamily)

        // Ensure that the ui tracking can pickup any new product changes
        if (!analyticsSubproductSubject.hasValue() || analyticsSubproductSubject.value != productFamily) {
            // Emits only on an actual change, so repeated calls with the same family do not
            // restart UI viewing tracking.
            analyticsSubproductSubject.onNext(productFamily)
        }
    }

    fun changeProductTracking(projectType: ProjectType) {
        changeProductTracking(projectType.toProductFamily())
    }

    /**
     * changeProductTracking replaces this with the tracker returned by setSubProduct.
     */
    abstract var analytics: JiraUserEventTracker
}
