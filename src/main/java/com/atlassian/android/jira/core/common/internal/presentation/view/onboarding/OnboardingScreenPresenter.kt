/*
 * Drives a paged onboarding screen by replacing an immutable Model holding the pages and current
 * index and pushing it to the view on each change, while recording which pages were shown. While
 * resumed with a nonzero interval, an Rx timer advances the page on the main thread, wrapping to
 * the first. Pause and detach stop the timer. A manual page selection or disableAutoScrolling also
 * zeroes the interval so later resumes don't restart it. Back, close and action clicks go straight
 * to the view.
 */
package com.atlassian.android.jira.core.common.internal.presentation.view.onboarding

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedPresenter
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription

/** Interval value that turns auto scrolling off **/
const val AUTO_SCROLLING_DISABLED: Long = 0

/**
 * Presenter that displays different information in each page.
 * Implement scrolling automatically behavior.
 *
 * @property autoScrollIntervalSec automatic scrolling time in seconds
 * @param pages pages to be displayed
 */
internal abstract class OnboardingScreenPresenter<T : PageContent>(
    private var autoScrollIntervalSec: Long,
    pages: List<T>
) : AuthenticatedPresenter<OnboardingScreenPresenter.OnboardingMvpView>() {

    interface OnboardingMvpView : MvpView {
        fun setModel(model: Model, animate: Boolean)
        fun action()
        fun close()
        fun navigateBack()

        data class Model(val pages: List<PageContent>, val currentPage: Int)
    }

    private var model = OnboardingMvpView.Model(pages, 0)
    private val pagesViewed: MutableSet<T> = mutableSetOf()

    private var autoScrollSubscription: Subscription? = null

    override fun onViewResumed(fromConfigChange: Boolean) {
        super.onViewResumed(fromConfigChange)

        // Animation is skipped after a config change so the restored page appears without a
        // transition.
        updateView(model, animate = !fromConfigChange)

        // Start automatic scrolling
        if (autoScrollIntervalSec != AUTO_SCROLLING_DISABLED) {
            // Cancels any earlier timer so a repeated resume doesn't stack two timers.
            autoScrollSubscription?.unsubscribe()

            autoScrollSubscription = Observable.interval(autoScrollIntervalSec, autoScrollIntervalSec, TimeUnit.SECONDS)
                    .observeOn(mainThreadScheduler)
                    .subscribe({
                        // Example: with 3 pages, index 2 becomes (2 + 1) % 3 = 0, returning to the
                        // first page.
                        model = model.copy(currentPage = (model.currentPage + 1) % model.pages.size)
                        updateView(model, animate = true)
                    })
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

    fun onBackPressed() {
        view!!.navigateBack()
    }

    fun onCloseClicked() {
        view!!.close()
    }

    fun onActionClicked() {
        view!!.action()
    }

    fun onPageSelected(page: PageContent) {
        disableAutoScrolling()

        pagesViewed.add(page.typed())

        // indexOf gives -1 for a page not in the model; updateView then skips recording it but
        // still passes the model to the view.
        model = model.copy(currentPage = model.pages.indexOf(page))
        updateView(model, animate = true)
    }

    fun disableAutoScrolling() {
        autoScrollIntervalSec = AUTO_SCROLLING_DISABLED
        autoScrollSubscription?.unsubscribe()
    }

    private fun updateView(model: OnboardingMvpView.Model, animate: Boolean) {
        val count = model.pages.size
        if (model.currentPage >= 0 && model.currentPage < count) {
            pagesViewed.add(model.pages[model.currentPage].typed())
        }

        view!!.setModel(model, animate)
    }

    /**
     * Unchecked cast from PageContent to the inferred page type so pages can be stored in
     * pagesViewed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> PageContent.typed() = this as T
}
