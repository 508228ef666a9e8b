/*
 * Drives an onboarding pager for a project template: it keeps the page list and current index,
 * pushes them to the view, and can advance pages on a timer. Each resume re-sends the model and
 * restarts a repeating RxJava interval that wraps back to the first page. It also records a screen
 * analytics event unless the resume follows a configuration change. Pause and detach cancel the
 * timer, and a manual page selection or disableAutoScrolling stops it and sets the interval to
 * zero so later resumes do not restart it. Button callbacks forward straight to the view.
 */
package com.atlassian.android.jira.core.features.project.presentation.create

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedPresenter
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.android.jira.core.common.internal.presentation.view.onboarding.OnboardingPageContent
import com.atlassian.android.jira.core.features.project.data.ProjectTemplate
import rx.Observable
import rx.Scheduler
import rx.Subscription
import java.util.concurrent.TimeUnit

class ProjectTemplateOnboardingPresenter @AssistedInject constructor(
    override var analytics: JiraUserEventTracker,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    @Assisted private var autoScrollIntervalSec: Long,
    @Assisted pages: List<OnboardingPageContent>,
    @Assisted private val template: ProjectTemplate
) : AuthenticatedPresenter<ProjectTemplateOnboardingPresenter.OnboardingMvpView>() {

    /**
     * Dagger builds the presenter through this factory, supplying these three values at runtime
     * while the other constructor arguments are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            autoScrollIntervalSec: Long,
            pages: List<OnboardingPageContent>,
            template: ProjectTemplate
        ): ProjectTemplateOnboardingPresenter
    }

    interface OnboardingMvpView : MvpView {

        fun setModel(model: Model, animate: Boolean)

        fun close()

        fun action()

        fun navigateBack()

        data class Model(val pages: List<OnboardingPageContent>, val currentPage: Int)
    }

    /**
     * Each page that has been shown, through the timer or through selection.
     */
    private val pagesViewed = mutableSetOf<OnboardingPageContent>()

    override fun getMainThreadScheduler(): Scheduler =
        mainScheduler

    override fun getIoThreadScheduler(): Scheduler =
        ioScheduler

    /**
     * Starts on the first page.
     */
    private var model = OnboardingMvpView.Model(pages, 0)

    private var autoScrollSubscription: Subscription? = null

    override fun onViewResumed(fromConfigChange: Boolean) {
        super.onViewResumed(fromConfigChange)

        // Animate only on a fresh resume, so after a configuration change the restored page
        // appears without animation.
        updateView(model, !fromConfigChange)

        if (autoScrollIntervalSec != AUTO_SCROLLING_DISABLED) {
            // Cancel any earlier timer so repeated resumes never leave two intervals running.
            autoScrollSubscription?.unsubscribe()
            // The first tick comes after one full period, and ticks are handled on the main
            // scheduler because they replace the model and update the view.
            autoScrollSubscription = Observable.interval(autoScrollIntervalSec, autoScrollIntervalSec, TimeUnit.SECONDS)
                .observeOn(mainThreadScheduler)
                .subscribe {
                    // With three pages, page 2 advances to (2 + 1) % 3 = 0, wrapping back to the
                    // start.
                    model = model.copy(currentPage = (model.currentPage + 1) % model.pages.size)
                    updateView(model, true)
                }
        }

        // Skipped after a configuration change so a rotation does not count as a new screen view.
        if (!fromConfigChange) {
            analytics.trackScreenWithAttributes(
                AnalyticsScreenTypes.ProjectTemplateDescription,
                mapOf(
                    "projectTemplateKey" to template.key,
                    "projectType" to template.projectTypeKey
                )
            )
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
        view.navigateBack()
    }

    fun onCloseClicked() {
        view.close()
    }

    fun onActionClicked() {
        view.action()
    }

    fun onPageSelected(page: OnboardingPageContent) {
        // A manual choice stops auto-scrolling for good, because the interval is set to zero.
        disableAutoScrolling()
        pagesViewed += page
        // indexOf gives -1 for a page not in the list, and updateView then records nothing but
        // still sends the model.
        model = model.copy(currentPage = model.pages.indexOf(page))
        updateView(model, true)
    }

    fun disableAutoScrolling() {
        autoScrollIntervalSec = AUTO_SCROLLING_DISABLED
        autoScrollSubscription?.unsubscribe()
    }

    private fun updateView(model: OnboardingMvpView.Model, animate: Boolean) {
        val maxPages = model.pages.size
        // Guards the lookup so an out-of-range index such as -1 never reads the list.
        if (model.currentPage in 0 until maxPages) {
            pagesViewed += model.pages[model.currentPage]
        }
        view.setModel(model, animate)
    }
}
