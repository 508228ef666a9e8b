/*
 * Drives the welcome screen by keeping a model of the page list and current page and pushing it to
 * the view on resume and on each change. An optional Rx timer advances pages; it starts on resume,
 * stops on pause or detach, and is turned off for good by a manual page selection. Every page
 * shown is recorded, so the get-started and back events report, per page id, whether the user saw
 * it.
 */
package com.atlassian.android.jira.core.features.welcome

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedPresenter
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.android.jira.core.di.authenticated.AuthenticatedComponent

import java.util.concurrent.TimeUnit

import rx.Observable
import javax.inject.Inject
import rx.Scheduler
import rx.Subscription

/**
 * An autoScrollIntervalSec of AUTO_SCROLLING_DISABLED means no auto-scroll; because it is a var,
 * disabling it also holds for later resumes.
 */
class WelcomePresenter(
    component: AuthenticatedComponent,
    private var autoScrollIntervalSec: Long
) : AuthenticatedPresenter<WelcomePresenter.WelcomeMvpView>() {

    interface WelcomeMvpView : MvpView {
        fun getStarted()
        fun navigateBack()
        fun setModel(model: Model, animate: Boolean)
        data class Model(
            val pages: List<WelcomePageContent>,
            val currentPage: Int
        )
    }

    @Inject
    override lateinit var analytics: JiraUserEventTracker

    @Inject
    lateinit var appPrefs: AppPrefs

    @Inject
    @Io
    lateinit var ioScheduler: Scheduler

    @Inject
    @Main
    lateinit var mainScheduler: Scheduler

    private var autoScrollSubscription: Subscription? = null

    /**
     * Holds the pages shown so far; being a set, it keeps each page once however often it is
     * shown.
     */
    private val pagesViewed = mutableSetOf<WelcomePageContent>()
    private var model = WelcomeMvpView.Model(pages = WELCOME_SCREEN_CONTENT, currentPage = 0)

    init {
        component.inject(this)
    }

    override fun onAttachView(view: WelcomeMvpView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        // Clears the show-welcome-screen preference on every attach.
        appPrefs.showWelcomeScreen().set(false)
    }

    override fun onViewResumed(fromConfigChange: Boolean) {
        super.onViewResumed(fromConfigChange)
        // Animates only on a real resume, not when the view comes back after a configuration
        // change.
        updateView(model, !fromConfigChange)

        if (autoScrollIntervalSec != AUTO_SCROLLING_DISABLED) {
            // Drops any earlier timer so two never tick at once.
            autoScrollSubscription?.unsubscribe()
            // The first tick comes one interval after resume and then once per interval; ticks are
            // observed on the main scheduler before they touch the model.
            autoScrollSubscription = Observable.interval(
                autoScrollIntervalSec,
                autoScrollIntervalSec,
                TimeUnit.SECONDS
            )
                .observeOn(mainThreadScheduler)
                .subscribe {
                    // Wraps around: with three pages, 2 becomes (2 + 1) % 3 = 0.
                    model = model.copy(currentPage = (model.currentPage + 1) % model.pages.size)
                    updateView(model, true)
                }
        }
    }

    override fun onViewPaused() {
        super.onViewPaused()
        autoScrollSubscription?.unsubscribe()
    }

    override fun onDetachView() {
        super.onDetachView()
        autoScrollSubscription?.unsubscribe()
    }

    override fun getMainThreadScheduler() = mainScheduler

    override fun getIoThreadScheduler() = ioScheduler

    fun onGetStartedClicked() {
        sendAnalytics("welcome.get_started_clicked")
        view.getStarted()
    }

    fun onBackPressed() {
        sendAnalytics("welcome.leave")
        view.navigateBack()
    }

    fun onPageSelected(page: WelcomePageContent) {
        // A user swipe stops auto-scroll permanently.
        disableAutoScrolling()
        pagesViewed += page
        // indexOf gives -1 for a page not in the list, and the range check in updateView then
        // records nothing.
        model = model.copy(currentPage = model.pages.indexOf(page))
        updateView(model, true)
    }

    fun disableAutoScrolling() {
        autoScrollIntervalSec = AUTO_SCROLLING_DISABLED
        autoScrollSubscription?.unsubscribe()
    }

    private fun updateView(model: WelcomeMvpView.Model, animate: Boolean) {
        val pageCount = model.pages.size
        if (model.currentPage in 0 until pageCount) {
            pagesViewed += model.pages[model.currentPage]
        }

        view.setModel(model, animate)
    }

    private fun sendAnalytics(event: String) {
        // Builds one attribute per welcome page; for example, if only the first page was seen,
        // issues is true and the other two are false.
        val eventAttributes = WELCOME_SCREEN_CONTENT
            .map { it.id to (it in pagesViewed) }
            .toMap()
        analytics.trackEvent(event, eventAttributes)
    }
}
